/*
 * Callback pair for a request's outcome; the error path also receives a message string.
 */
package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

public interface ResponseListener {

	public void onSuccess(HttpResponse response);

	public void onError(HttpResponse response, String message);

}
