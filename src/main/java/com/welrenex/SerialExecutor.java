/*
 * Executes runnables by queueing them and asking the delegate executor to run a QueueRunner after
 * each submission. The queue is shared with QueueRunner through getQueue, and execute guards it
 * with the queue's own monitor.
 */
package com.welrenex;

import java.util.LinkedList;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public LinkedList<Runnable> queue;
    public Executor delegate;
    public static final Logger log = LoggerFactory.getLogger(SerialExecutor.class);

    public SerialExecutor(Executor delegate) {
	queue = new LinkedList<Runnable>();
	this.delegate = delegate;
    }

    public static LinkedList<Runnable> getQueue(SerialExecutor executor) {
	return executor.queue;
    }

    public static void triggerNext(SerialExecutor executor) {
	executor.runNext();
    }

    // Holds at most two pending tasks; a newer task replaces the last waiting one.
    @Override
    public void execute(Runnable r) {
	synchronized (queue) {
	    if (queue.size() == 0) {
		queue.add(r);
		runNext();
	    } else if (queue.size() == 1) {
		queue.add(r);
		runNext();
	    } else if (queue.size() == 2) {
		queue.removeLast();
		queue.add(r);
		runNext();
	    }
	}
    }

    /**
     * Does nothing when the queue is empty; otherwise each call schedules one QueueRunner on the
     * delegate.
     */
    public final void runNext() {
	if (queue.size() > 0)
	    delegate.execute(new QueueRunner(this));
    }
}
