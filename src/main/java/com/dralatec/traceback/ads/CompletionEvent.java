/*
 * Sits between a MediaPlayer and its completion listener. onCompletion first runs the callback
 * with this wrapper and the player, then passes the event on to the wrapped listener held by
 * ValueHolder.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/** Wraps an OnCompletionListener: notifies a callback, then forwards onCompletion() to the wrapped listener. */
public final class CompletionEvent extends ValueHolder<MediaPlayer.OnCompletionListener>
        implements MediaPlayer.OnCompletionListener {

    public interface CompletionCallback {
        void onCompletion(CompletionEvent event, MediaPlayer mediaPlayer);
    }

    private final CompletionCallback callback;

    public CompletionEvent(MediaPlayer.OnCompletionListener listener, CompletionCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // A throwing callback is logged and swallowed, so the wrapped listener still hears of the
        // completion.
        try {
            callback.onCompletion(this, mediaPlayer);
        } catch (Throwable t) {
            ErrorLogger.logDebug(CompletionEvent.class.getSimpleName(), String.valueOf(t), t);
        }
        // A null wrapped listener is allowed; in that case only the callback runs.
        if (getValue() != null) {
            getValue().onCompletion(mediaPlayer);
        }
    }
}
