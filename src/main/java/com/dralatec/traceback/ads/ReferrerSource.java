package com.dralatec.traceback.ads;

import android.content.Context;

/**
 * Implementers of this interface gather campaign attribution data using a particular source.
 *
 */
public interface ReferrerSource {
    /**
     * Name of the referrer source.
     *
     */
    public String getName();

    public String getSource();

    /**
     * Start gathering data. The data gathered must be sent to <code>callback</code>
     * when finished.
     *
     * @param context an Android {@link android.content.Context}.
     * @param callback a {@link Reporter3} object to which the gathered data should be sent.
     */
    public void requestReferrer(Context context, Reporter3 callback);
}
