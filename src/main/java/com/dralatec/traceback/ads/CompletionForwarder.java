/*
 * Adapts a plain OnCompletionListener to CompletionEvent's callback. It drops the CompletionEvent
 * argument and passes only the MediaPlayer on to the stored listener, which wrapCompletionListener
 * supplies.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class CompletionForwarder implements CompletionEvent.CompletionCallback {
    private MediaPlayer.OnCompletionListener completedListener;

    CompletionForwarder(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.completedListener = onCompletionListener;
    }

    @Override
    public final void onCompletion(CompletionEvent completionEvent, MediaPlayer mediaPlayer) {
        this.completedListener.onCompletion(mediaPlayer);
    }
}
