/*
 * Records an ad connector's state for a controller at most once per ad unit or connector id. It
 * first posts an AdStoreLoadTask, then takes one of two branches chosen by a connector check. One
 * branch logs, registers the tracker's handlers and pushes custom data, and can mark the ad unit
 * as handled. The other branch, on the main thread, posts a LOADED AdStoreTask, stores the
 * connector's JSON metadata and a status value keyed by the connector id, and logs that status.
 * Both guards read controller collections that these branches fill.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

final class AdSaveTask
        extends SafeRunnable {

    private static char[] cipherData = {};
    private static long cipherSeed = -2200719987801244330L;

    private static long streamMask;
    private static char streamKey = '\u1942';
    private static int streamOffset;

    private NetworkAdapter adUnit;
    private BridgeBase tracker;

    final AdController2 controller;
    final WebViewConnector connector;

    private String placement;
    private String adType;
    private boolean isRewarded;

    AdSaveTask(AdController2 controller, WebViewConnector connector, NetworkAdapter adUnit, String placement, boolean isRewarded, String adType, BridgeBase tracker) {

        super();

        this.controller = controller;
        this.connector = connector;
        this.adUnit = adUnit;

        this.placement = placement;
        this.isRewarded = isRewarded;
        this.adType = adType;

        this.tracker = tracker;

    }

    @Override
    public final void safeRun() {

        if (this.connector == null) {

            return;
        }

        // Ad units added to this collection further down make every later run for the same unit
        // stop here.
        if (AdController2.access$6000(controller).contains(adUnit)) {

            return;
        }

        // This is posted before the branch, so it runs for every ad unit that gets past the two
        // guards.
        ThreadUtil.runOnMainThread(new AdStoreLoadTask(AdController2.access$6300(controller), placement, connector, isRewarded));

        // When this connector check is true, handlers and custom data are set up at once; when it
        // is false, a metadata record is built on the main thread.
        if (AdController2.access$6900(connector)) {

            // The decode calls read contiguous slices of one table: 0+16=16, 16+13=29, 29+18=47,
            // 47+8=55, then 55 to 64. The last part is chosen by isRewarded.
            LogHelper.logDebug(decode('\0', 0, 16).intern(), decode('\u36a1', 16, 13).intern() + adType + decode('\0', 29, 18).intern()
                    + (isRewarded ? decode('\ufe98', 47, 8).intern() : decode('\0', 55, 9).intern()));


            this.tracker.registerHandlers();

            this.connector.setAdsCustomData(AdController2.access$6100(controller));

            if (!TracebackManager.getInstance().isStarted()) {

                AdController2.access$8300(controller, connector, adType);

                // The ad unit is added to the dedupe collection only when this controller check on
                // the connector id is false, so if it is true a later run can do this setup again.
                if (!AdController2.access$7300(controller, connector.getId())) {

                    AdController2.access$6000(controller).add(adUnit);
                }
            }

        } else {

            final AdSaveTask self = this;
            ThreadUtil.runOnMainThread(new SafeRunnable() {

                @Override
                public final void safeRun() {

                    // This map gets the connector id as a key at the end of this runnable, so a
                    // second run for the same connector stops here.
                    if (AdController2.access$6600(self.controller).containsKey(self.connector.getId())) {

                        return;
                    }

                    ThreadUtil.runOnMainThread(new AdStoreTask(AdController2.access$6300(self.controller), self.connector.getId(), Outcome.Kind.LOADED));

                    JSONObject metaData = AdController2.access$6700(self.connector);
                    // A failed put is ignored, and the metadata is stored anyway without that
                    // flag.
                    try {
                        metaData.put(decodeStream(-590258625, '\u2220', "", "", "").intern(), false);

                    } catch (JSONException e) {
                    }

                    // Two maps are written per connector id: one holds the metadata object and the
                    // other the status string that the guard above checks.
                    AdController2.access$6500(self.controller).put(self.connector.getId(), metaData);

                    String statusDetail = AdController2.access$6300(self.controller).getValue(self.connector.getId());

                    AdController2.access$6600(self.controller).put(self.connector.getId(), statusDetail);

                    Logger.logInternal(decodeStream(0, '\u012c', "", "", "").intern(), statusDetail, null, true, true, true);
                }
            });
        }
    }

    // Decodes an obfuscated string literal from the cipher table.
    private static String decode(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // The table character, the long product index * cipherSeed and key are XORed together,
            // and the cast keeps only the low 16 bits.
            chars[index] = (char) (int) (cipherData[offset + index] ^ index * cipherSeed ^ key);
        }
        return new String(chars);
    }

    // Decodes an obfuscated string literal with a rolling key state.
    private static String decodeStream(int shift, char key, String data, String state, String keyStream) {
        char[] keyChars = keyStream != null ? keyStream.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        // The state and key arrays are cloned so that KeyScheduler.advance changes only local
        // copies, and each call starts from the same inputs.
        char[] stateCopy = stateChars.clone();
        char[] keyCopy = keyChars.clone();
        stateCopy[0] = (char) (key ^ stateCopy[0]);
        keyCopy[2] += (char) shift;
        int length = dataChars.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            KeyScheduler.advance(stateCopy, keyCopy, index);
            // Each output character uses the state entry one position behind the index (index 0
            // uses entry 3, index 1 uses entry 0) after the schedule has advanced for that index.
            result[index] = (char) (int) (dataChars[index] ^ stateCopy[(index + 3) % 4] ^ streamMask ^ streamOffset ^ streamKey);
        }
        return new String(result);
    }
}
