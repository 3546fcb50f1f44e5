/*
 * Wraps a MediaPlayer.OnSeekCompleteListener so each seek completion goes to a
 * SeekCompleteDelegate and then to the wrapped listener. A throwable from the delegate is caught
 * and logged with strings produced by decodeString. decodeString maps each input unit through the
 * static keyChars table, offset by mo and shifted down by keyOffset. It writes the result in
 * reverse order, taking the input from one of three sources chosen by the static flags. The
 * counters seedA and seedB are updated, and their parity chooses which branch calls the wrapped
 * listener.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

public final class SeekCompleteListenerWrapper extends ValueHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
     
    private SeekCompleteDelegate delegate;
    private static int seedA = 0;
    private static int seedB = 1;
    private static boolean flagA = true;
    private static boolean flagB = true;
    /**
     * Subtracted from every table entry that decodeString reads.
     */
    private static int keyOffset = 76;
    private static char[] keyChars = {
    };
    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener value, SeekCompleteDelegate delegate)
    {
        super(value);
        this.delegate = delegate;
    }
    @Override
    public final void onSeekComplete(MediaPlayer mp)
    {
        {
            try { 
            	delegate.handleSeekComplete(this, mp);
            } catch (Throwable t) {
                // 127 is the mo offset: it is added to each key byte in the key branch and
                // subtracted from each value in the other two branches.
                Logger.logDebug(decodeString(127, null, null, "").intern(), decodeString(127, null, null, "").intern(), t);
            } 
        } 
        if ((getValue() != null) ? true : false) {
        	int tmpSeedA = seedB + 61;seedA = (tmpSeedA % 128);
        	boolean tmpSwitchD = (tmpSeedA % 2) == 0;
        	if (tmpSwitchD) {
        		getValue().onSeekComplete(mp); }
        	else {
        		getValue().onSeekComplete(mp);
        		// throws NullPointerException
        		((SeekCompleteListenerWrapper) null).superHashCode();
        	}
        	{ int tmpSeedB = seedA + 71;seedB = (tmpSeedB % 128);
        	boolean tmpSwitchA = (tmpSeedB % 2) == 0; }}
    }
    /**
     * Which input is used depends on flagB first, then flagA: key bytes, then the retVal ints,
     * then the chars of doDocument.
     */
    private static String decodeString(int mo, String doDocument, int[] retVal, String key) {
        try {
            byte[] keyBytes = (key != null)?key.getBytes("") : null;
            char[] output = (doDocument != null)?doDocument.toCharArray() : null;
            char[] keyBank = keyChars;
            int startPoint = keyOffset;
            // Since flagB starts as true, this key-bytes branch is the one taken; a null key would
            // leave keyBytes null here.
            if (flagB) {
                int doLen = keyBytes.length;
                char[] DocRoot = new char[doLen];
                // Output position j reads input position doLen-1-j, so with doLen 3, position 0
                // comes from keyBytes[2].
                for (int DocFrag = 0; DocFrag < doLen; DocFrag++) {
                    // Key bytes are signed in Java, so a byte at or above 0x80 lowers the table
                    // index below mo.
                    DocRoot[DocFrag] =
                        (char) (keyBank[(mo + keyBytes[(doLen-1 - DocFrag)])] - startPoint);
                }
                
                { int tmpSeedC = seedA + 9;seedB = (tmpSeedC % 128);
                int tmpDoKeys = tmpSeedC % 2; }
                
                return new String(DocRoot);
            }
            if (!flagA) {
                int doLen = retVal.length, DocFrag=0;
                
                char[] DocRoot = new char[doLen];
                while (DocFrag < doLen) {
                    DocRoot[DocFrag] =
                        (char ) (keyBank[(retVal[(doLen-1 - DocFrag)]-mo)] - startPoint);
                    DocFrag++;
                }
                return new String(DocRoot);
            }
            
            int doLen = output.length;
            
            char[] DocRoot = new char[doLen];
            int dwDocOffSet = 0;
            
            while (true) {
                if (!( dwDocOffSet < doLen))
                    break;
                { int tmpDoDocOf = seedB + 119;seedA = (tmpDoDocOf % 128);
                int tmpDwDocFor = tmpDoDocOf % 2; }
                // The post-increment inside the index both moves through the input backwards and
                // advances the loop.
                DocRoot[dwDocOffSet] =
                (char) (keyBank[(output[(doLen -1 - (dwDocOffSet++))]-mo)]
                - startPoint);
            }
            
            return new String(DocRoot);
        } catch (Throwable t) {
            // Rethrows any failure, such as an out-of-range table index, unchecked.
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface SeekCompleteDelegate
    {
        void handleSeekComplete(SeekCompleteListenerWrapper wrapper, MediaPlayer mp);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
