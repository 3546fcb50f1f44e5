package com.welrenex;

/**
 * Handle that only stores the service delegate it was constructed with.
 */
public class ServiceHolder implements ServiceHandle {

	
	public final ServiceDelegate delegate;
	
	public ServiceHolder(ServiceDelegate delegate) {
		this.delegate = delegate;
	}

}
