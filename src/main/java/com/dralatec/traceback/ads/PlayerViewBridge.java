/*
 * Declares the hooks that other code uses to attach callbacks to MediaPlayer and View instances
 * and to get an Activity's view. It also covers resolving a name from credentials and a callback,
 * and building a FieldAccessor over an object under a SearchConfig. Implementations supply the
 * behaviour; the interface fixes only the signatures.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

public interface PlayerViewBridge {
    void setPlayerErrorListener(MediaPlayer player, CompletionEvent.CompletionCallback delegate);
    void setPlayerProgressListener(final MediaPlayer player, final InfoListenerWrapper.InfoDelegate delegate);
    void setViewClickListener(View view, ClickListenerWrapper.ClickDelegate delegate);
    void setViewTouchListener(View view, TouchListenerWrapper.TouchDelegate delegate);
    String resolveName(SplitCipherString.XorString file, StringCallback payload);
    void setPlayerListener(final MediaPlayer player, final MediaPreparedListener.PreparedCallback delegate);
    View getActivityView(Activity activity);
    <T> FieldAccessor<T> createWrapper(Object object, SearchConfig config);
    void setPlayerPreparedListener(final MediaPlayer player, final SeekCompleteListenerWrapper.SeekCompleteDelegate delegate);
}
