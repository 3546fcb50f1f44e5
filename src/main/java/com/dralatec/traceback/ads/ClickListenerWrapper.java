/*
 * Wraps a View.OnClickListener held in a ValueHolder so that each click goes first to a
 * ClickDelegate and then to the wrapped listener, if one is set. A throwable from the delegate is
 * caught and passed to Logger.logDebug with two strings built by decodeString. decodeString
 * rebuilds text from a slice of the static keyChars table, then optionally transforms it. The
 * static counters seedA and seedB are rewritten at most steps, and their parity picks between
 * branches.
 */
package com.dralatec.traceback.ads;

import android.view.View;

public final class ClickListenerWrapper extends ValueHolder<View.OnClickListener> implements View.OnClickListener {
     
    /**
     * Receives every click before the wrapped listener; it is given this wrapper so it can reach
     * the wrapped value.
     */
    private ClickDelegate delegate;
    private static int seedA = 1;
    private static int seedB;
    private static char[] keyChars = {
    };
    public ClickListenerWrapper(View.OnClickListener value, ClickDelegate delegate)
    {
        super(value);
        this.delegate = delegate;
    }
    @Override
    public final void onClick(View v)
    {
        { int tmpSeedA = seedA + 101;seedB = (tmpSeedA % 128);
        boolean tmpSwitchA = (tmpSeedA % 2) != 0; }
        {
            // The delegate runs inside its own try, so a throwable from it goes to the log call
            // instead of leaving onClick.
            try {
                delegate.handleClick(this, v);
            }
            catch (Throwable t) {
                Logger.logDebug(decodeString("", new int[] {
                }, false).intern(), decodeString(null, new int[] {
                }, true).intern(), t);
            } 
        } 
        // With no wrapped listener, the click ends after the delegate.
        if (getValue() != null)
        { int tmpSeedB = seedB + 21;seedA = (tmpSeedB % 128);
            if ((tmpSeedB % 2) != 0) {
                getValue().onClick(v);
            } else {
                getValue().onClick(v);
                // throws NullPointerException
                ((ClickListenerWrapper) null).superHashCode();
            }
            { int tmpSeedA = seedA + 39;seedB = (tmpSeedA % 128);
            int tmpOffset = tmpSeedA % 2; } }
    }
    /**
     * Layout of keys: start index into keyChars, slice length, subtract amount, rotate amount;
     * clref, when non-null, steers the accumulation step one byte per character.
     */
    private static String decodeString(String clref, int[] keys, boolean cipher) {
        try {
            { int tmpSeedB = seedA + 61;seedB = (tmpSeedB % 128);
            int tmpOffset = tmpSeedB % 2; }
            // ISO-8859-1 maps each char up to 0xFF to exactly one byte, so c1[i] lines up with
            // character i.
            byte[] c1 = (clref != null) ? clref.getBytes("ISO-8859-1") : null;
            int start = keys[0];
            int len = keys[1];
            int shift = keys[2];
            int rShift = keys[3];
            char[] keyBank = keyChars;
            char[] pieces = new char[len];
            // start + len must stay within keyChars, or arraycopy throws and sneakyThrow rethrows
            // it.
            System.arraycopy(keyBank, start, pieces, 0, len);
            char[] c2;
            if (c1 == null) {
                c2 = pieces;
            } else {
                char[] newChars = new char[len];
                char accumulator = 0x00;
                // Each output is twice the table char, plus one when the byte is 1, minus the
                // previous output; pieces {3,5} with bytes {1,0} give 6+1-0=7, then 10-7=3.
                for (int i = 0x00; i < len; i++) {
                    { int tmpSeedB = seedA + 59;seedB = (tmpSeedB % 128);
                    int tmpOffset = tmpSeedB % 2; }
                    if (c1[i] == 0x01)
                        newChars[i] = (char) ((pieces[i] << 0x01) + 0x01 - accumulator);
                    else
                        newChars[i] = (char) ((pieces[i] << 0x01) - accumulator);
                    accumulator = newChars[i];
                }
                c2 = newChars;
            }
            // Rotates left by rShift: with len 5 and rShift 2, "abcde" becomes "cdeab".
            if (rShift > 0) {
                char[] tempBuffer = new char[len];
                System.arraycopy(c2, 0x00, tempBuffer, 0x00, len);
                System.arraycopy(tempBuffer, 0x00, c2, len - rShift, rShift);
                System.arraycopy(tempBuffer, rShift, c2, 0x00, len - rShift);
            }
            // Copies c2 back to front into a new array, with a start index chosen by the counter's
            // parity.
            if (cipher) {
                char[] reverse;
                int tmpSeedB = seedB + 125;seedA = (tmpSeedB % 128);
                int cpy;
                if ((tmpSeedB % 2) != 0) {
                    reverse = new char[len];
                    cpy = 0;
                } else {
                    reverse = new char[len];
                    cpy = 1;
                }
                for (; cpy < len; cpy++) { { int tmpSeedC = seedB + 29;seedA = (tmpSeedC % 128);
                int tmpOffset = tmpSeedC % 2; }
                reverse[cpy] = c2[len - cpy - 0x01]; }
                c2 = reverse;
            }
            // Lowers every character by keys[2], the same value tested as shift.
            if (shift > 0) {
                { int tmpSeedA = seedA + 45;seedB = (tmpSeedA % 128);
                int tmpOffset = tmpSeedA % 2; }
                for (int i = 0; i < len; i++) { { int tmpSeedB = seedB + 27;seedA = (tmpSeedB % 128);
                int tmpOffset = tmpSeedB % 2; }
                c2[i] -= keys[2]; } }
            return new String(c2);
        } catch (Throwable t) {
            // Rethrows checked exceptions such as UnsupportedEncodingException without declaring
            // them.
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface ClickDelegate
    {
        void handleClick(ClickListenerWrapper wrapper, View v);
    }

    /**
     * Gives a private route to the superclass hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
