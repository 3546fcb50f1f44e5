/*
 * Implements NetworkAdapter for the SDK whose entry class is AdProperties, building its id,
 * credential pair, adapter name and an AmazonAdsBridge client from strings passed through decode
 * with the static key.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.AdProperties;
import com.dralatec.traceback.IAgent;

public final class AmazonAdsProvider implements NetworkAdapter {
    private static long key = -4802936871213424589L;

    @Override
    public final String getNetworkId() {
        return decode("").intern();
    }

    @Override
    public final Class getSdkClass() {
        return AdProperties.class;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
        return new SplitCipherString.XorString(
                decode("").intern(), decode("").intern());
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
        return new AmazonAdsBridge(decode("").intern(), agent);
    }

    @Override
    public final String getAdapterName() {
        return decode("").intern();
    }

    /*
     * Position-dependent XOR: the first char is the seed,
     * out[i - 1] = in[i] ^ (i * seed) ^ key.
     */
    private static String decode(String encoded) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        char seed = input[0];
        char[] out = new char[input.length - 1];
        for (int i = 1; i < input.length; i++) {
            // The XOR is done in long arithmetic and cast down, so only the low 16 bits of each
            // value survive; the output is one char shorter than the input because the seed char
            // is consumed.
            out[i - 1] = (char) (int) (input[i] ^ i * seed ^ key);
        }
        return new String(out);
    }
}
