package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

public interface ResponseListener {

	public void onResponse(HttpResponse response, String url);

	public void onFailure(HttpResponse response)
			throws UnsupportedEncodingException;

}
