/*
 * Wraps an AdTask in a Runnable whose run method does nothing.
 */
package com.welrenex;

public class AdTaskRunnable implements Runnable {
	
	public final AdTask task;
	
	public AdTaskRunnable(final AdTask task) {
		this.task = task;
	}
	
	@Override
	public void run(){
	}
	
}
