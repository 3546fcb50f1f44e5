/*
 * Callback that records an AsyncResult in a ResultCache under a fixed key and then forwards it to
 * the next callback.
 */
package com.welrenex;

public class CachingHandler implements Callback2 {
	public final ResultCache cache;
	public final Object key;
	public final Callback2 next;


	public CachingHandler(ResultCache cache, Object key, Callback2 next) {
		this.cache = cache;
		this.key = key;
		this.next = next;
	}

	@Override
	public Object invoke(Object parameter) {
		return handleResult((AsyncResult) parameter);

	}

	public Object handleResult(AsyncResult result) {
		// The status map records whether a successful result had a value. A non-null value is
		// cached even when an error is set, and next is invoked after both steps.
		if (result.getError() == null) {
			try {
				ResultCache.getStatusMap(cache).put(key, result.getValue() != null);
			} catch (ConvertException e) {
				ResultCache.getLog().warn("ERROR", e);
			}
		}

		if (result.getValue() != null) {

			try {
				ResultCache.getValueMap(cache).put(key, result.getValue());
			} catch (ConvertException e) {
				ResultCache.getLog().warn("ERROR", e);
			}}

		next.invoke(result);
		return false;
	}
}
