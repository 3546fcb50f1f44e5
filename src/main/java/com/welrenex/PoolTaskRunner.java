/*
 * Runs at most one queued task per call. It does so only while the running set (TaskPool.getRunning) is
 * below the limit TaskPool.getLimit and the queue TaskPool.getQueue is not empty. The check, the pop and the add
 * happen under one lock, and the finally block removes the task and calls TaskPool.runNext even if the
 * task throws.
 */
package com.welrenex;

public class PoolTaskRunner implements Runnable {
	public final TaskPool pool;

	public PoolTaskRunner(TaskPool pool) {
		this.pool = pool;
	}

	@Override
	public void run() {
		Runnable toRun = null;
		synchronized (TaskPool.getRunning(pool)) {
			if (TaskPool.getRunning(pool).size() < TaskPool.getLimit(pool) && TaskPool.getQueue(pool).size() > 0) {
				toRun = TaskPool.getQueue(pool).pop();
				TaskPool.getRunning(pool).add(toRun);

			}
		}

		if (toRun != null) {
			try {
				toRun.run();
			} finally {
				synchronized (TaskPool.getRunning(pool)) {
					TaskPool.getRunning(pool).remove(toRun);
				}
				TaskPool.runNext(pool);
			}
		}
	}
}
