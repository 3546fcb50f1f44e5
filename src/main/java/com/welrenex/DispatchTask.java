/*
 * Runnable that flushes its AdDispatcher's queue, reached through AdDispatcher.getQueue, each time
 * it runs.
 */
package com.welrenex;

public class DispatchTask implements Runnable {
	
	public final AdDispatcher dispatcher;
	
	public DispatchTask(final AdDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}
	
	@Override
	public void run(){
		AdDispatcher.getQueue(dispatcher).flush();
	}
	
}
