/*
 * Keeps a fixed, ordered table that maps ad-network name keys to the detectors able to sense that
 * network's SDK, and answers which networks are listed and which of their detectors are present.
 * The keys are decoded from keyChars by unscramble when the class loads, so initKeys has to run
 * before any entry is built. hasDetector and getDetectors both rely on isAvailable, which treats
 * any Throwable raised during a class lookup as "not present". The static cursor and index
 * counters are shared by every method and are reassigned on almost every call, always modulo 128.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DetectorRegistry {

    /**
     * Values are either a list of detectors or null. A null value means the network is listed with
     * no detector, so getNames still returns it while hasDetector always reports false.
     * LinkedHashMap keeps the insertion order of the static block, and that order is what getNames
     * returns.
     */
    private static Map<String, List<? extends NetworkAdapter>> detectors;
    /**
     * Multiplied by the character position in unscramble to give a per-position XOR term. It is
     * set only by initKeys.
     */
    private static long scrambleKey;
    private static char[] keyChars;
    
    /**
     * These counters stay in 0..127 because every update takes the result modulo 128. They are
     * static and unsynchronized, so calls from any thread change the same two values.
     */
    private static int cursor = 1;
    private static int index;
    
    static {
        // This has to come first because each unscramble call below reads keyChars and
        // scrambleKey.
        initKeys();
        Map<String, List<? extends NetworkAdapter>> m = new LinkedHashMap<>();
        // Each key is a slice of keyChars given as offset and length, and the slices follow one
        // another: 0+8 gives 8, 8+8 gives 16, 16+5 gives 21. A mask of '\0' leaves only the
        // position term in the XOR. intern makes each key the canonical String instance.
        m.put(unscramble('\0', 0, 8).intern(), Arrays.asList(new AdColonyProvider()));
        m.put(unscramble('\0', 8, 8).intern(), null);
        m.put(unscramble('\0', 16, 5).intern(), Arrays.asList(new AdMobProvider()));
        m.put(unscramble('\0', 21, 7).intern(), Arrays.asList(new AerServAdapter()));
        m.put(unscramble('\u0c38', 28, 9).intern(), Arrays.asList(new AmazonAdsProvider()));
        m.put(unscramble('\u9f9f', 37, 9).intern(), Arrays.asList(new AmazonAdapter()));
        // A network with several detectors counts as present when any one of them finds its SDK.
        m.put(unscramble('\0', 46, 8).intern(), Arrays.asList(new ReportFilter.PrimaryAdapter(), new ReportFilter.AlternateAdapter()));
        m.put(unscramble('\0', 54, 7).intern(), null);
        m.put(unscramble('\0', 61, 8).intern(), null);
        m.put(unscramble('\u403c', 69, 9).intern(), Arrays.asList(new TikTokAdapter()));
        m.put(unscramble('\0', 78, 10).intern(), Arrays.asList(new StandaloneSdkAdapter()));
        m.put(unscramble('\u7f41', 88, 10).intern(), null);
        m.put(unscramble('\0', 98, 12).intern(), null);
        m.put(unscramble('\ueb1f', 110, 11).intern(), null);
        m.put(unscramble('\ud2ed', 121, 8).intern(), Arrays.asList(new FacebookAdapter()));
        m.put(unscramble('\ud513', 129, 6).intern(), Arrays.asList(new FiveAdAdapter()));
        m.put(unscramble('\0', 135, 6).intern(), Arrays.asList(new FlurryAdapter2()));
        m.put(unscramble('\u5172', 141, 5).intern(), Arrays.asList(new FyberAdapter()));
        m.put(unscramble('\0', 146, 4).intern(), Arrays.asList(new FuseSdkAdapter()));
        m.put(unscramble('\0', 150, 6).intern(), Arrays.asList(new SessionInfo.HeyzapAdapter()));
        m.put(unscramble('\0', 156, 6).intern(), Arrays.asList(new HyprMxAdapters.OfferAdapter(), new HyprMxAdapters.PlacementAdapter()));
        m.put(unscramble('\udbc3', 162, 6).intern(), Arrays.asList(new SdkAdapterA()));
        m.put(unscramble('\0', 168, 11).intern(), Arrays.asList(new InneractiveAdapters.InneractiveAdapter()));
        m.put(unscramble('\0', 179, 10).intern(), Arrays.asList(new SdkAdapterB()));
        m.put(unscramble('\ubbf5', 189, 4).intern(), null);
        m.put(unscramble('\0', 193, 8).intern(), Arrays.asList(new AppTrackerNetwork()));
        m.put(unscramble('\0', 201, 10).intern(), Arrays.asList(new SlotNetwork()));
        m.put(unscramble('\u5462', 211, 4).intern(), Arrays.asList(new SdkAdapterC()));
        m.put(unscramble('\uff99', 215, 6).intern(), null);
        m.put(unscramble('\u2477', 221, 9).intern(), Arrays.asList(new MediaBrixNetwork()));
        m.put(unscramble('\u5316', 230, 10).intern(), Arrays.asList(new MmSdkNetwork()));
        m.put(unscramble('\ud6e4', 240, 9).intern(), Arrays.asList(new MIntegralProvider()));
        m.put(unscramble('\ua016', 249, 7).intern(), null);
        m.put(unscramble('\u6e4b', 256, 6).intern(), Arrays.asList(new MobFoxProvider()));
        m.put(unscramble('\0', 262, 10).intern(), null);
        m.put(unscramble('\u6c6a', 272, 8).intern(), null);
        m.put(unscramble('\u491a', 280, 5).intern(), Arrays.asList(new MoPubProvider()));
        m.put(unscramble('\uaf0d', 285, 7).intern(), null);
        m.put(unscramble('\udf4f', 292, 5).intern(), Arrays.asList(new PresageAdapter2()));
        m.put(unscramble('\0', 297, 5).intern(), Arrays.asList(new OpenXProvider()));
        m.put(unscramble('\ue9ab', 302, 9).intern(), null);
        m.put(unscramble('\0', 311, 9).intern(), null);
        m.put(unscramble('\0', 320, 6).intern(), null);
        m.put(unscramble('\uf0e4', 326, 7).intern(), Arrays.asList(new AdManagerAdapter()));
        m.put(unscramble('\0', 333, 6).intern(), Arrays.asList(new SmaatoAdapters.SmaatoValuesAdapter(), new SmaatoAdapters.SmaatoSdkAdapter()));
        m.put(unscramble('\u83f0', 339, 8).intern(), null);
        m.put(unscramble('\0', 347, 6).intern(), Arrays.asList(new TapjoyAdapter()));
        m.put(unscramble('\ubb68', 353, 8).intern(), null);
        m.put(unscramble('\udeec', 361, 8).intern(), Arrays.asList(new MultiSdkAdapters.PrimaryAdapter(), new MultiSdkAdapters.SecondaryAdapter(), new MultiSdkAdapters.TertiaryAdapter()));
        m.put(unscramble('\u5964', 369, 7).intern(), Arrays.asList(new VasAdsAdapter()));
        m.put(unscramble('\ud7cc', 376, 6).intern(), Arrays.asList(new VungleAdapters.VunglePubProvider(), new VungleAdapters.NetworkClientProvider(), new VungleAdapters.ApiClientProvider()));
        m.put(unscramble('\uc75d', 382, 5).intern(), null);
        m.put(unscramble('\0', 387, 6).intern(), null);
        m.put(unscramble('\u9ae5', 393, 8).intern(), Arrays.asList(new CloudTechAdapter()));
        m.put(unscramble('\u5635', 401, 7).intern(), Arrays.asList(new YouAppiAdapter()));
        m.put(unscramble('\0', 408, 7).intern(), null);
        // Wrapping the map makes it read-only after class loading, so the static block is the only
        // place entries can be added.
        detectors = Collections.unmodifiableMap(m);
        
        // index is still 0 here, so cursor becomes (0+125)%128, which is 125.
        cursor = (index + 125) % 128;
    }
    
    /**
     * Returns a new mutable copy of the keys in table order, including networks whose value is
     * null. Changing the copy does not touch the table.
     */
    static List<String> getNames() {
        List<String> result = new ArrayList<>(detectors.keySet());
        // Throws a NullPointerException when the counter comes out odd.
        if (!(((index = (cursor + 43) % 128) % 2 == 0))) {
            ((DetectorRegistry) null).superHashCode();
        }
        return result;
    }

    /**
     * An unknown name and a name mapped to null both return false without any class lookup. Any
     * other name goes to anyAvailable.
     */
    static boolean hasDetector(String networkName) {
        index = (cursor + 73) % 128;
        List<? extends NetworkAdapter> e = detectors.get(networkName);
        // The char comparison is true exactly when e is non-null.
        if ((e != null ? 'P' : 'E') == 'P') {
            boolean z;
            if (((cursor = (index + 87) % 128) % 2 == 0)) {
                z = anyAvailable(e);
                do {} while (((Object[]) null).length > 0);
            } else z = anyAvailable(e);
            return z;
        }
        return false;
    }
    
    /**
     * Returns a new list holding the available detectors of the network, in table order. It may be
     * empty. The name must map to a non-null list, because the list is dereferenced directly.
     */
    static List<NetworkAdapter> getDetectors(String networkName) {
        List<NetworkAdapter> result = new ArrayList<>();
        Iterator<? extends NetworkAdapter> iterator;
        if ((((index = (cursor + 111) % 128) % 2 == 0))) {
            iterator = detectors.get(networkName).iterator();
        } else {
            iterator = detectors.get(networkName).iterator();
        }
        // The condition reduces to iterator.hasNext(), because 0 <= 0 is always true.
        while (iterator.hasNext() ? (0 <= 0) : !(0 <= 0)) {
            index = (cursor + 93) % 128;
            NetworkAdapter detector = iterator.next();
            // (3 &~ 3) is 0, so the condition reduces to isAvailable(detector).
            if (isAvailable(detector) ? true : (3 &~ 3) != 0)
                result.add(detector);
        }
        
        return result;
    }

    /**
     * Stops at the first available detector, so later detectors are not probed. An empty list
     * returns false.
     */
    private static boolean anyAvailable(List<? extends NetworkAdapter> detectors) {
        Iterator<? extends NetworkAdapter> iterator;
        if ((((cursor = (index + 25) % 128) % 2 == 0))) {
            iterator = detectors.iterator();
            // Throws an ArithmeticException when the counter comes out even.
            int zero = 55 / 0;
        } else iterator = detectors.iterator();
        index = (cursor + 61) % 128;
        while (iterator.hasNext()) {
            cursor = (index + 109) % 128;
            if ((isAvailable(iterator.next()))) {
                cursor = (index + 109) % 128;
                return true;
            }
        }
        
        return false;
    }
    
    private static boolean isAvailable(NetworkAdapter detector) {
        try {
            // The expression is 0 only when useDirectLookup() is false (4 ^ 4). In that case the
            // network id is loaded by name. When it is true (0 ^ 4 gives 4), getSdkClass is called
            // instead.
            if ((((Prode.useDirectLookup() ? 0 : 4) ^ 4) == 0)) {
                Class.forName(detector.getNetworkId());
            } else {
                cursor = (index + 91) % 128;
                detector.getSdkClass();
            }
                
            index = (cursor + 15) % 128;
        } catch (Throwable e) { return false; }
        return true;
    }
    
    // Decodes length chars of keyChars starting at offset, XOR-ing each with a position-based key and the mask.
    private static String unscramble(char mask, int offset, int length) {
        cursor = (index + 15) % 128;
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            cursor = (index + 49) % 128;
            // i * scrambleKey is computed as a long, and the char cast keeps only the low 16 bits
            // of the XOR. For i = 0 the position term is 0, so the first character is XORed with
            // the mask alone.
            buf[i] = (char) (keyChars[offset + i] ^ ((long) i * scrambleKey) ^ mask);
        }
        String s = new String(buf);
        if (!(((index = (cursor + 43) % 128) % 2 == 0))) {
            ((DetectorRegistry) null).superHashCode();
        }
        
        return s;
    }
    
    /**
     * Must run before unscramble, which reads both fields. The static block calls it first.
     */
    static void initKeys() {
        keyChars = new char[] {};
        scrambleKey = 4966579860185591463L;
    }

    /**
     * Returns the identity-based Object.hashCode, skipping any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
