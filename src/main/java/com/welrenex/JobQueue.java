/*
 * A queue of jobs processed in batches by SequentialJobRunner. A subclass says how to prepare, how
 * to process a batch (returning the jobs done), what to do with jobs put back, and what to do
 * when the queue is empty. flush runs the queue to the end.
 */
package com.welrenex;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public abstract class JobQueue {
  public static final Logger log = LoggerFactory.getLogger(JobQueue.class);

  public final Queue<JobRequest> queue = new LinkedList<JobRequest>();
  public final String name;
  public final int batchSize;
  public final boolean batching;

  public JobQueue(String name, int batchSize, boolean batching) {
    this.name = name;
    this.batchSize = batchSize;
    this.batching = batching;
  }

  public static Queue<JobRequest> getQueue(JobQueue q) {
    return q.queue;
  }

  public static int getBatchSize(JobQueue q) {
    return q.batchSize;
  }

  public static Logger getLog() {
    return log;
  }

  public static String getName(JobQueue q) {
    return q.name;
  }

  public static boolean hasMore(JobQueue q) {
    synchronized (q.queue) {
      return !q.queue.isEmpty();
    }
  }

  public static boolean isBatching(JobQueue q) {
    return q.batching;
  }

  public void flush() {
    new SequentialJobRunner(this, true).run();
  }

  public abstract void onEmpty();

  public abstract void prepare() throws JobException;

  public abstract List<JobRequest> process(List<JobRequest> batch) throws JobException;

  public abstract void requeue(List<JobRequest> jobs);
}
