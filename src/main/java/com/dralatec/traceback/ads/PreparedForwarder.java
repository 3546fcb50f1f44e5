/*
 * Adapts a plain OnPreparedListener to MediaPreparedListener's callback. It drops the wrapper
 * argument and passes only the MediaPlayer on to the stored listener, which wrapPreparedListener
 * supplies.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class PreparedForwarder implements MediaPreparedListener.PreparedCallback {
    private MediaPlayer.OnPreparedListener preparedListener;

    PreparedForwarder(MediaPlayer.OnPreparedListener onPreparedListener) {
        this.preparedListener = onPreparedListener;
    }

    @Override
    public final void notifyPrepared(MediaPreparedListener mediaPreparedListener, MediaPlayer mediaPlayer) {
        this.preparedListener.onPrepared(mediaPlayer);
    }
}
