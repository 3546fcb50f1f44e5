/*
 * Single-method test that decides, for each Android View passed in, whether it is accepted.
 */
package com.dralatec.traceback.ads;

import android.view.View;

public interface ViewFilter {

	boolean accept(View view);

}
