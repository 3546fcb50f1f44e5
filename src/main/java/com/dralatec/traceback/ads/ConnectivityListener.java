/*
 * One no-argument callback, onDone, for telling a caller that work is done.
 */
package com.dralatec.traceback.ads;

public interface ConnectivityListener {

	void onDone();

}
