/*
 * Wraps a View.OnTouchListener so each touch event reaches a TouchDelegate and then the wrapped
 * listener, whose result says whether the event was consumed. A throwable from the delegate is
 * caught and logged with two strings from decodeString. decodeString uses the first input char as
 * a key and XORs each later char with its position times that key and with the long seedB. The
 * counters seedA and seedC are rewritten, and their parity chooses between branches.
 */
package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper extends ValueHolder<View.OnTouchListener> implements View.OnTouchListener {
     
    private TouchDelegate delegate;
    private static int seedA = 0x00000000;
    private static long seedB = 5585853602617824673L;
    private static int seedC = 0x00000001;
    public TouchListenerWrapper(View.OnTouchListener value, TouchDelegate delegate)
    {
        super(value);
        this.delegate = delegate;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        { int tmpSeedA = seedC + 89;seedA = (tmpSeedA % 128);
        int tmpOffset = tmpSeedA % 2; }
        {
            try {
                // The delegate's boolean result is discarded; it is only given the chance to
                // observe or act on the event.
                delegate.handleTouch(this,v,event);
            }
            catch (Throwable t) {
                Logger.logDebug(decodeString("").intern(), decodeString("").intern(), t);
            } 
        } 
        // Without a wrapped listener, onTouch reports false, so the event is not consumed.
        if (getValue() != null) {
            int tmpSeedA = seedA + 5;seedC = (tmpSeedA % 128);
            boolean handled;
            if ((tmpSeedA % 2) == 0) {
                handled = getValue().onTouch(v,event);
                // throws NullPointerException
                int length = ((Object[]) null).length;
            } else {
                handled = getValue().onTouch(v,event);
            }
            { int tmpSeedC = seedA + 75;seedC = (tmpSeedC % 128);
            int tmpOffset = tmpSeedC % 2; }
            return handled;
        }
        return false;
    }
    /**
     * The output is one char shorter than the input because chars[0] is only a key.
     */
    private static String decodeString(String key1) {
    	char[] chars = (key1 != null) ? key1.toCharArray() : null;
    	char x = chars[0];
    	char[] clone = new char[chars.length-1];
        { int tmpSeedA = seedA + 95;seedC = (tmpSeedA % 128);
        int tmpOffset = tmpSeedA % 2; }
        int i = 0x00000001;
        while (i < chars.length) {
        	int tmpSeedA = seedA + 69;seedC = (tmpSeedA % 128);
            // On this branch, input i lands at output i-1 and i advances by one.
            if ((tmpSeedA % 2) != 0) {
                // With i=1, the char becomes chars[1] ^ x ^ seedB; the cast keeps only the low 16
                // bits of the long result.
                clone[i-1] = (char)((
                    (chars[i]^i*x) ^ seedB));
                i++;
                continue;
            }
            clone[i/1] = (char)((
                    (chars[i]^i%x) - seedB));
            i += 61;
        } 
        return new String(clone);
    }

    public interface TouchDelegate
    {
        boolean handleTouch(TouchListenerWrapper wrapper, View v, MotionEvent e);
    }
}
