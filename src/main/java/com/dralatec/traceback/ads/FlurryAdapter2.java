package com.dralatec.traceback.ads;

import com.flurry.android.FlurryAgent;
import com.dralatec.traceback.IAgent;

/**
 * {@link NetworkAdapter} implementation for the Flurry SDK.
 *
 * @see NetworkAdapter
 */
public final class FlurryAdapter2 implements NetworkAdapter {
    @Override
    public final String getNetworkId() {
        return get(30, "", (byte) 14).intern();
    }

    /**
     * Returns the associated network's SDK class (as the class itself, instead of an instance
     * of it).
     *
     * @return the SDK class
     */
    @Override
    public final Class getSdkClass() {
        return FlurryAgent.class;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        return new SplitCipherString.XorString(get(17, "", (byte) 43).intern(), get(3, "", (byte) 61).intern());
    }

    @Override
    public final BridgeBase createClient(final IAgent agent) {
        return new FlurryAdapter(get(6, "", (byte) 21).intern(), agent);
    }

    @Override
    public final String getAdapterName() {
        return get(6, "", (byte) 21).intern();
    }

    private static char[] alphabet = {};
    private static char mask = '\u0005';

    /**
     * Decodes an obfuscated string: pairs of equal characters are shifted back by the key,
     * other pairs are mapped through a character grid.
     */
    private static String get(int len, String in, byte key) {
        Object source = in;
        if (in != null) {
            source = in.toCharArray();
        }

        final char[] data = ((char[]) source);
        final char[] bag = alphabet;
        final char mapper = mask;
        final char[] pick = new char[len];
        int i = 0;

        if ((len % 2) != 0) {
            len--;
            pick[len] = ((char) (data[len] - key));
        }

        if (len <= 1) {
            return new String(pick);
        }

        while (i < len) {
            final char cx = data[i];
            final char cy = data[(i + 1)];
            if (cx != cy) {
                final int rx = GridMath.divide(cx, mapper);
                final int ry = GridMath.remainder(cx, mapper);
                final int rxx = GridMath.divide(cy, mapper);
                final int rxy = GridMath.remainder(cy, mapper);
                if (ry == rxy) {
                    final int xx = GridMath.previousIndex(rx, mapper);
                    final int yy = GridMath.previousIndex(rxx, mapper);
                    final int x = GridMath.multiplyAdd(xx, ry, mapper);
                    final int y = GridMath.multiplyAdd(yy, rxy, mapper);
                    pick[i] = bag[x];
                    pick[(i + 1)] = bag[y];
                } else {
                    if (rx == rxx) {
                        final int cxx = GridMath.previousIndex(ry, mapper);
                        final int cyy = GridMath.previousIndex(rxy, mapper);
                        final int cxa = GridMath.multiplyAdd(rx, cxx, mapper);
                        final int cya = GridMath.multiplyAdd(rxx, cyy, mapper);
                        pick[i] = bag[cxa];
                        pick[(i + 1)] = bag[cya];
                    } else {
                        final int cxa = GridMath.multiplyAdd(rx, rxy, mapper);
                        final int cya = GridMath.multiplyAdd(rxx, ry, mapper);
                        pick[i] = bag[cxa];
                        pick[(i + 1)] = bag[cya];
                    }
                }
            } else {
                pick[i] = ((char) (cx - key));
                pick[(i + 1)] = ((char) (cy - key));
            }
            i += 2;
        }
        return new String(pick);
    }
}
