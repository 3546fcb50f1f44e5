/*
 * Shifts timestamps in outgoing JSON payloads by offsets learned from the server configuration.
 * The constructor registers a callback with ServiceLocator; when that callback runs, it reads
 * expiry, offset and timestamp from ServerConfig and stores two candidate offsets, mLocalSkew and
 * mLocalTimeBase. applyServerTime returns false until the callback has run, because mTruth stays
 * null until then. After that, it picks one offset per payload, adds it to the payload's time
 * fields, and writes the offset it used back into the JSON. A later needsSync check on that key
 * makes further calls on the same object return false.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

final class TimeSync {
    /**
     * Shared counters, updated modulo 128 by most methods; their parity picks branches in several
     * places.
     */
    private static int mInitiateID = 1;
    private static int mId = 0;
    private static char[] mIsMatchingSet = {};
    /**
     * Multiplier combined with each index when decodeString builds characters from mIsMatchingSet.
     */
    private static long mSlavedOffset = -8317645238138713164L;
    /**
     * Expiry (or offset when expiry is zero) minus the server timestamp; applied when the source
     * id matches or the skew check passes.
     */
    private long mLocalSkew;
    /**
     * Expiry (or offset) minus the server offset; zero whenever expiry is zero, since both terms
     * are then the offset.
     */
    private long mLocalTimeBase;
    private ExpiringJsonStore mSaveData;
    private int mSourceIdKey;
    private long mSkew;
    /**
     * Null until the callback runs, which blocks applyServerTime; false when the server expiry was
     * zero.
     */
    private Boolean mTruth = null;
    private long mTimeBase;

    TimeSync(Context ctx, int sourceId) {
        this.mSaveData = new ExpiringJsonStore(ctx);
        this.mSourceIdKey = sourceId;
        // Offsets are filled in only when this callback executes, so payloads handled before then
        // are returned unchanged with false.
        ServiceLocator.getInstance().register(new Callback2() {
            private static int mId = 0;
            private static int mjax = 1;
            private static char[] mKeyChars = {};
            private static long mKeyMultiplier = 185076417669921187L;

            @Override
            public final void execute() {
                int i = mId + 9;
                mjax = i % 128;
                int value = i % 2;
                ServerConfig sc = ServiceLocator.getInstance().getServerConfig();
                long time = sc.getExpiry();
                // True only when expiry is zero; time then falls back to the offset and mTruth
                // becomes false.
                if ((time == 0 ? '4' : '>') != '>') {
                    TimeSync.this.mTruth = false;
                    time = sc.getOffset();
                    String decodeString1 = decode(0, '\0', 21).intern();
                    String decodeString2 = decode(21, '\0', 33).intern();
                    Logger.logDebug(decodeString1, decodeString2, null);
                    int i2 = mId + 119;
                    mjax = i2 % 128;
                } else {
                    TimeSync.this.mTruth = true;
                }
                TimeSync.this.mSkew = sc.getTimestamp();
                TimeSync.this.mTimeBase = sc.getOffset();
                // Example: expiry 5000, timestamp 3000 and offset 4000 give mLocalSkew 2000 and
                // mLocalTimeBase 1000.
                TimeSync.this.mLocalSkew = time - TimeSync.this.mSkew;
                TimeSync.this.mLocalTimeBase = time - TimeSync.this.mTimeBase;
            }

            // decodes an obfuscated string from this callback's key table
            private static String decode(int offset, char c, int length) {
                int i = mId + 69;
                mjax = i % 128;
                char[] cArr = new char[length];
                // Each output char is the table entry at offset+q XORed with (mKeyMultiplier*q)^c,
                // cut to 16 bits.
                for (int q = 0; q < length; q++) {
                    cArr[q] = (char) (mKeyChars[offset + q] ^ ((mKeyMultiplier * q) ^ c));
                }
                String s = new String(cArr);
                int i2 = mjax + 103;
                mId = i2 % 128;
                return s;
            }
        });
    }

    /**
     * Returns false when the payload already carries a sync key, when the callback has not run, or
     * on a non-JSON exception. Otherwise it returns true, even if a put throws JSONException
     * partway through, which can leave the payload partly changed.
     */
    final boolean applyServerTime(JSONObject json) {
        long timestamp;
        Long effectiveTimestamp;
        if (needsSync(json) || this.mTruth == null) {
            return false;
        }
        int i = mId + 39;
        mInitiateID = i % 128;
        boolean u2 = i % 2 != 0;
        try {
            boolean useLocalSkew;
            // The base offset is used only when the payload's source id (1 if absent) differs from
            // this instance's and the skew check fails; every other case uses the skew offset.
            if ((u2 ? json.optInt(decodeString(46, '\ua5ff', 3).intern(), 1) != this.mSourceIdKey
                    : json.optInt(decodeString(65, '\ua5ff', 2).intern(), 1) != this.mSourceIdKey)
                    && !isClockSkewSmall(json)) {
                timestamp = json.optLong(decodeString(54, '\0', 3).intern()) + this.mLocalTimeBase;
                // Recording the applied offset also marks the payload, so needsSync makes a repeat
                // call return false.
                json.put(decodeString(57, '\u3b3a', 3).intern(), this.mLocalTimeBase);
                useLocalSkew = false;
            } else {
                timestamp = json.optLong(decodeString(49, '\u5880', 2).intern()) + this.mLocalSkew;
                json.put(decodeString(51, '\uf32a', 3).intern(), this.mLocalSkew);
                useLocalSkew = true;
            }
            json.put(Constants.VC_TIMESTAMP_KEY, timestamp);
            // Flags payloads adjusted while the server expiry was zero.
            if (!this.mTruth.booleanValue()) {
                json.put(decodeString(60, '\u6e08', 3).intern(), false);
            }
            // An optional second time field is shifted by the same offset chosen above.
            if (json.has(decodeString(63, '\u409c', 3).intern())) {
                long virtualCurrentTime;
                if (useLocalSkew) {
                    virtualCurrentTime = json.optLong(decodeString(66, '\0', 3).intern()) + this.mLocalSkew;
                } else {
                    virtualCurrentTime = this.mLocalTimeBase + json.optLong(decodeString(63, '\u409c', 3).intern());
                }
                try {
                    json.put(decodeString(63, '\u409c', 3).intern(), virtualCurrentTime);
                } catch (JSONException e) {
                }
            }
            JSONObject bud = json.optJSONObject(decodeString(69, '\0', 9).intern());
            // Only positive values in the nested object are shifted; a zero or missing value
            // leaves it untouched.
            if (bud != null) {
                int i2 = mInitiateID + 1;
                mId = i2 % 128;
                if (i2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                if (useLocalSkew) {
                    long avs = bud.optLong(decodeString(78, '\0', 1).intern());
                    if (avs > 0) {
                        int i3 = mInitiateID + 5;
                        mId = i3 % 128;
                        if (i3 % 2 != 0) {
                            effectiveTimestamp = Long.valueOf(this.mLocalSkew | avs);
                        } else {
                            effectiveTimestamp = Long.valueOf(avs + this.mLocalSkew);
                        }
                    } else {
                        effectiveTimestamp = null;
                    }
                } else {
                    long avStart = bud.optLong(decodeString(79, '\ub8b8', 1).intern());
                    if (avStart > 0) {
                        effectiveTimestamp = Long.valueOf(avStart + this.mLocalTimeBase);
                    } else {
                        effectiveTimestamp = null;
                    }
                }
                if (effectiveTimestamp != null) {
                    try {
                        bud.put(decodeString(79, '\ub8b8', 1).intern(), effectiveTimestamp.longValue());
                    } catch (JSONException e) {
                    }
                }
            }
            // Records the payload's source id with its adjusted timestamp in the store, then drops
            // the pending marker.
            if (json.has(Constants.PENDING_KEY)) {
                int i3 = mId + 99;
                mInitiateID = i3 % 128;
                this.mSaveData.touch(json.optString(Constants.SOURCE_ID_KEY), timestamp);
                json.remove(Constants.PENDING_KEY);
                if (i3 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
            return true;
        } catch (JSONException e) {
            return true;
        } catch (Exception ex) {
            // Exceptions other than JSONException are logged and reported as failure.
            String decodeString1 = decodeString(0, '\u27fc', 21).intern();
            String decodeString2 = decodeString(21, '\ud690', 25).intern();
            Logger.logDebug(decodeString1, decodeString2, ex);
            return false;
        }
    }

    // true when the json already carries one of the sync offset keys
    private static boolean needsSync(JSONObject timeSyncJson) {
        int i = mInitiateID + 101;
        mId = i % 128;
        // The first key checked is the one applyServerTime writes in its skew-offset branch.
        if (!timeSyncJson.has(decodeString(51, '\uf32a', 3).intern())) {
            int i2 = mId + 39;
            mInitiateID = i2 % 128;
            if (!(i2 % 2 == 0)) {
                if (!timeSyncJson.has(decodeString(57, '\u3b3a', 3).intern())) {
                    return false;
                }
            } else if (!timeSyncJson.has(decodeString(91, '\u3b3a', 4).intern())) {
                return false;
            }
        }
        int i3 = mId + 53;
        mInitiateID = i3 % 128;
        if (i3 % 2 == 0) {
            ((TimeSync) null).superHashCode();
        }
        return true;
    }

    /**
     * Compares the server's offset-minus-timestamp with the payload's corresponding difference.
     * Example: server 4000-3000=1000 and payload 1500-505=995 differ by 5, within the limit of 10.
     */
    private boolean isClockSkewSmall(JSONObject timeSyncJson) {
        int i = mInitiateID + 115;
        mId = i % 128;
        boolean z = false;
        // A gap above 10 always yields false; within 10, the result follows the counter's parity
        // below.
        if (!(Math.abs((this.mTimeBase - this.mSkew) - (timeSyncJson.optLong(decodeString(54, '\0', 3).intern()) - timeSyncJson.optLong(decodeString(49, '\u5880', 2).intern()))) <= 10)) {
            return false;
        }
        int i2 = mInitiateID + 11;
        mId = i2 % 128;
        if (i2 % 2 == 0) {
            z = true;
        }
        int i3 = mId + 31;
        mInitiateID = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return z;
    }

    // decodes an obfuscated string from the class key table
    private static String decodeString(int offset, char c, int length) {
        // Builds length chars from mIsMatchingSet starting at offset, keyed by c and
        // mSlavedOffset.
        int i = mId + 13;
        mInitiateID = i % 128;
        char[] cArr = new char[length];
        int q = 0;
        while (q < length) {
            int i2 = mId + 101;
            mInitiateID = i2 % 128;
            if (i2 % 2 != 0) {
                cArr[q] = (char) (mIsMatchingSet[offset + q] ^ ((mSlavedOffset * q) ^ c));
                q++;
            } else {
                cArr[q] = (char) ((((long) mIsMatchingSet[offset >>> q]) & (((long) q) + mSlavedOffset)) % c);
                q += 69;
            }
        }
        return new String(cArr);
    }

    /**
     * Returns Object's identity-based hash, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
