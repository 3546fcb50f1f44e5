/*
 * Runs at most one queued task per call. It does so only while the running set (TaskPool.a) is
 * below the limit TaskPool.b and the queue TaskPool.c is not empty. The check, the pop and the add
 * happen under one lock, and the finally block removes the task and calls TaskPool.d even if the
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
		synchronized (TaskPool.a(pool)) {
			if (TaskPool.a(pool).size() < TaskPool.b(pool) && TaskPool.c(pool).size() > 0) {
				toRun = (Runnable) TaskPool.c(pool).pop();
				TaskPool.a(pool).add(toRun);

			}
		}

		if (toRun != null) {
			try {
				toRun.run();
			} finally {
				synchronized (TaskPool.a(pool)) {
					TaskPool.a(pool).remove(toRun);
				}
				TaskPool.d(pool);
			}
		}
	}
}
