/*
 * Adapts another ad SDK to NetworkAdapter by naming its entry class and producing its network id
 * from a block cipher run over constant int arrays. Credentials, client and adapter name all come
 * back null, so callers must handle a missing bridge and name. Every method, and decode as well,
 * steps two static counters kept in 0..127, and their parity chooses branches.
 */
package com.dralatec.traceback.ads;

import com.cloudtech.ads.core.CTService;
import com.dralatec.traceback.IAgent;

public final class CloudTechAdapter implements NetworkAdapter {

    @Override
    public final String getNetworkId() {
        flagCounter = (stateCounter + 125) % 128;
        // Sixteen ints give 32 chars, and the length argument of 32 keeps all of them.
        String intern = decode(new int[]{874846991, 1036311764, 228347052, 585218185, 62152613, -1368808062,
                1889667458, 89919647, -1188418230, -146153305, 253328076, 581376373, -1634807648, -1979372932, -139912467,
                -1928252396}, 32).intern();
        stateCounter = (flagCounter + 107) % 128;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int next = stateCounter + 103;
        flagCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 73 / 0;
        }
        return CTService.class;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        int next = flagCounter + 11;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            ((CloudTechAdapter) null).superHashCode();
        }
        stateCounter = (flagCounter + 113) % 128;
        return null;
    }

    @Override
    public final BridgeBase createClient(final IAgent agent) {
        flagCounter = (stateCounter + 49) % 128;
        flagCounter = (stateCounter + 65) % 128;
        return null;
    }

    @Override
    public final String getAdapterName() {
        int next = flagCounter + 119;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int after = stateCounter + 101;
        flagCounter = after % 128;
        if (after % 2 != 0) {
            ((CloudTechAdapter) null).superHashCode();
        }
        return null;
    }

    // Opaque-predicate state updated on every call
    private static int flagCounter = 0;
    private static int stateCounter = 1;
    /**
     * Key material for the cipher. decode only ever passes a clone of it, so this array itself is
     * never handed to processBlock.
     */
    private static int[] intTable = new int[]{-1262855157, -1052816179, -453803670, -14720991, -992821101, -1566509050,
            1962590900, 300654445, -1856899893, 1990168741, -1597258044, 1679319780, -209966079, -1259342693, 1203275322,
            -300571266, 1832677540, -291610375
    };

    // Decrypts pairs of ints into four chars each and returns the first length chars
    private static String decode(int[] data, int length) {
        char[] block;
        char[] out;
        int[] key;
        int pos;
        int next = stateCounter + 1;
        flagCounter = next % 128;
        if (next % 2 != 0) {
            block = new char[2];
            out = new char[data.length % 1];
            key = (int[]) intTable.clone();
            pos = 1;
        } else {
            block = new char[4];
            // Each int yields two chars, so the output holds twice as many chars as data has ints.
            out = new char[data.length << 1];
            key = (int[]) intTable.clone();
            pos = 0;
        }
        // Consumes ints two at a time, so data must have even length or data[pos + 1] runs past
        // the end.
        while (pos < data.length) {
            // The high 16 bits become one char and the low 16 bits the next; the casts drop
            // everything else.
            block[0] = (char) (data[pos] >> 16);
            block[1] = (char) data[pos];
            block[2] = (char) (data[pos + 1] >> 16);
            block[3] = (char) data[pos + 1];
            // Transforms the four-char block in place with the cloned key, with false passed as
            // the mode flag.
            Blowfish.processBlock(block, key, false);
            // Two ints at pos fill chars 2*pos to 2*pos+3; for example, pos 2 writes chars 4 to 7.
            int outPos = pos << 1;
            out[outPos] = block[0];
            out[outPos + 1] = block[1];
            out[outPos + 2] = block[2];
            out[outPos + 3] = block[3];
            pos += 2;
        }
        // Keeps the first length chars; a length above out.length makes the String constructor
        // throw.
        String str = new String(out, 0, length);
        int after = stateCounter + 71;
        flagCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 35 / 0;
        }
        return str;
    }

    /**
     * Returns the hash from Object directly, since this final class has no override of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
