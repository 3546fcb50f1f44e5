/*
 * Wraps a MediaPlayer.OnInfoListener so each info event reaches an InfoDelegate first and then the
 * wrapped listener, whose boolean result is returned. A throwable from the delegate is caught and
 * logged with two strings built by decodeString, which runs character pairs through
 * PairCipher.decodePair using four static keys. The static counters seedA and seedB are updated
 * along the way, and seedB's parity chooses between the two delegate branches.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

public final class InfoListenerWrapper extends ValueHolder<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
     
    private InfoDelegate delegate;
    private static int seedA = 0;
    private static int seedB = 1;
    private static char keyA = 28390;
    private static char keyB = 5360;
    private static char keyC = 31856;
    private static char keyD = 15242;
    public InfoListenerWrapper(MediaPlayer.OnInfoListener value, InfoDelegate delegate)
    {
        super(value);
        this.delegate = delegate;
    }
    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra)
    {
        // Both branches below call handleInfo; the parity of this sum picks which one runs.
        int tmpSeedB = seedB + 19;seedA = (tmpSeedB % 128);
        boolean tmpSwitchA = (tmpSeedB % 2) != 0;
        {
            try {
            	if (!tmpSwitchA)	{
            		delegate.handleInfo(this, mp, what, extra);
            	}
            	else {
            		delegate.handleInfo(this, mp, what, extra);
            		// throws NullPointerException
            		((InfoListenerWrapper) null).superHashCode();
				}
            }
            catch (Throwable t) {
                Logger.logDebug(decodeString("").intern(), decodeString("").intern(), t);
            } 
        } 
        // The delegate's own return value is ignored; only the wrapped listener's result is
        // reported, and false means the event was not handled.
        if (getValue() != null)
        { { int tmpSeedA = seedA + 33;seedB = (tmpSeedA % 128);
            int tmpOffset = tmpSeedA % 2; }
            return getValue().onInfo(mp, what, extra); }
        return false;
    }
    /**
     * Decodes in place two chars at a time; the first decoded char holds the text length, and the
     * string is read from index 1.
     */
    private static String decodeString(String key1) {
    	char[] tempChars = null;
    	if (key1 != null) {
    		{ int tmpSeedB = seedB + 41;seedA = (tmpSeedB % 128);
    		int tmpOffset = tmpSeedB % 2; }
    		tempChars = key1.toCharArray();
    	}
    	char[] DocumentFinished = new char[tempChars.length];
    	char[] Unwrapping = new char[0x02];
    	// Input length must be even, since each pass reads tempChars[i+1].
    	for (int i=0; i < tempChars.length; i+=2){
    		{ int tmpSeedA = seedA + 27;seedB = (tmpSeedA % 128);
    		int tmpOffset = tmpSeedA % 2; }
    		Unwrapping[0] = tempChars[i];
    		Unwrapping[0x01] = tempChars[i+1];
    		PairCipher.decodePair(Unwrapping, keyC , keyA, keyB, keyD);
    		DocumentFinished[i] = Unwrapping[0];
    		DocumentFinished[i + 1] = Unwrapping[0x01];
    	}
    	int DocumentFinishedLength = (int)DocumentFinished[0];
    	// Decoded {2, 'x', 'y', pad} gives length 2 and the string "xy" from indices 1 and 2.
    	return new String(DocumentFinished, 1, DocumentFinishedLength);
    }

    public interface InfoDelegate
    {
        boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer mp, int what, int extra);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
