/*
 * Callbacks for views entering or leaving the set that ViewTracker tracks.
 */
package com.dralatec.traceback.ads;

import android.view.View;

public interface ViewListener {
    
    void onViewAttached (View view);
    
    void onViewDetached (View view);
}
