package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * In-process broadcaster that delivers intents to registered {@link BroadcastReceiver}s on the main looper.
 */
public final class IntentBroadcaster {
    private static final Object lock = new Object();
    private static IntentBroadcaster sInstance;
    private static int tokenSeed;
    private static int tokenIndex = 1;
    private static char[] data;
    private boolean enabled = true;

    final Context context;

    final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> filtersByReceiver =
            new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>();

    private final HashMap<String, ArrayList<ReceiverEntry>> receiversByAction =
            new HashMap<String, ArrayList<ReceiverEntry>>();

    private final Handler handler;
    final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<PendingBroadcast>();

    static {
        initData();
        int seedB = tokenSeed + 81;
        tokenIndex = seedB % 128;
        // Throws a NullPointerException when the sum is even
        if (seedB % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    static final class PendingBroadcast {
        final Intent intent;
        final ArrayList<ReceiverEntry> receivers;

        PendingBroadcast(Intent intent, ArrayList<ReceiverEntry> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    static final class ReceiverEntry {

        private static char[] keys = {};
        private static int seeds = 1;
        private static int seed = 0;
        private static char xor = 4;

        boolean handled;
        final IntentFilter filter;
        final BroadcastReceiver receiver;

        ReceiverEntry(IntentFilter _filter, BroadcastReceiver _receiver) {
            filter = _filter;
            receiver = _receiver;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder(128);
            String decode1 = ReceiverEntry.decodeString(9, "", (byte) 57);
            builder.append(decode1.intern())
                    .append(receiver);
            String decode2 = ReceiverEntry.decodeString(8, "", (byte) 104);
            builder.append(decode2.intern())
                    .append(filter);
            String decode3 = ReceiverEntry.decodeString(1, "", (byte) 63);
            builder.append(decode3.intern());

            int seedsB = seed;
            seeds = seedsB + 85;
            seedsB = seeds % 128;
            seeds= seedsB;

            int i = (seedsB % 2);
            return builder.toString();
        }

        // Decodes characters pairwise with the key table; a pair of equal characters is shifted by the key byte
        private static String decodeString(int keyInt, String dataWithKey, byte key) {
            int seedsB;
            char[] data;
            if (!(dataWithKey != null)) {
                data = null;
            } else {
                seedsB = seeds;
                seed = seedsB + 63;
                seed = seed % 128;
                boolean b = (seed % 2) != 0;
                if (b) {
                    data = dataWithKey.toCharArray();
                    ((ReceiverEntry) null).superHashCode();
                } else {
                    data = dataWithKey.toCharArray();
                }
            }
            char[] keys1 = keys;
            char xor1 = xor;
            char[] decoded = new char[keyInt];
            int index = 0;
            if ((keyInt % 2) != 0) {
                keyInt--;
                decoded[keyInt] = (char) (data[keyInt] - key);
            }
            if (keyInt > 1) {
                seedsB = seed;
                seeds = seedsB + 29;
                seeds = seeds % 128;
                if ((seeds % 2 == 0)) {
                    index = 1;
                }

                while (index < keyInt) {
                    char v1 = data[index];
                    char v2 = data[index + 1];
                    if (v1 == v2) {
                        seedsB = seed;
                        seeds = seedsB + 21;
                        seeds = seeds % 128;
                        if (!((seeds % 2 == 0))) {
                            decoded[index] = (char) (v1 - key);
                            decoded[index + 1] = (char) (v2 - key);
                        } else {
                            decoded[index] = (char) (v1 + key);
                            decoded[index >>> 1] = (char) (v2 >> key);
                        }
                    }
                    else {
                        int q1 = IntMath.divide(v1, xor1);
                        int r1 = IntMath.remainder(v1, xor1);
                        int q2 = IntMath.divide(v2, xor1);
                        int r2 = IntMath.remainder(v2, xor1);

                        if (r1 == r2) {
                            q1 = IntMath.previousIndex(q1, xor1);
                            q2 = IntMath.previousIndex(q2, xor1);
                            q1 = IntMath.multiplyAdd(q1, r1, xor1);
                            q2 = IntMath.multiplyAdd(q2, r2, xor1);
                            decoded[index] = keys1[q1];
                            decoded[index + 1] = keys1[q2];
                        } else if (q1 == q2) {
                            seedsB = seed;
                            seeds = seedsB + 69;
                            seeds = seeds % 128;
                            int i = (seeds % 2);
                            r1 = IntMath.previousIndex(r1, xor1);
                            r2 = IntMath.previousIndex(r2, xor1);

                            q1 = IntMath.multiplyAdd(q1, r1, xor1);
                            q2 = IntMath.multiplyAdd(q2, r2, xor1);
                            decoded[index] = keys1[q1];
                            decoded[index + 1] = keys1[q2];
                        } else {
                            q1 = IntMath.multiplyAdd(q1, r2, xor1);
                            q2 = IntMath.multiplyAdd(q2, r1, xor1);
                            decoded[index] = keys1[q1];
                            decoded[index + 1] = keys1[q2];
                        }
                    }
                    index += 2;
                }
            }
            return new String(decoded);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private IntentBroadcaster(Context context) {
        this.context = context;
        this.handler = new Handler(context.getMainLooper()) {
            @Override
            public final void handleMessage(Message message) {
                if (message.what != 1) {
                    super.handleMessage(message);
                    return;
                }
                // Deliver queued broadcasts until the queue is empty
                while (true) {
                    PendingBroadcast[] broadcastsArr;
                    int i;
                    synchronized (filtersByReceiver) {
                        int size = pendingBroadcasts.size();
                        if (size <= 0) return;
                        broadcastsArr = new PendingBroadcast[size];
                        pendingBroadcasts.toArray(broadcastsArr);
                        pendingBroadcasts.clear();
                        i = 0;
                    }
                    int count = broadcastsArr.length;
                    while (i < count) {
                        PendingBroadcast pendingBroadcast = broadcastsArr[i];
                        int receiverCount = pendingBroadcast.receivers.size();
                        for (int i2 = 0; i2 < receiverCount; i2 += 1) {
                            pendingBroadcast.receivers.get(i2).receiver.onReceive(context, pendingBroadcast.intent);
                        }
                        i += 1;
                    }
                }
            }
        };
    }

    public static IntentBroadcaster getInstance(Context context) {
        synchronized (lock) {
            if (sInstance == null) {
                sInstance = new IntentBroadcaster(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    public final synchronized void enable() {
        int tokenIndexB = tokenIndex;
        tokenSeed = tokenIndexB + 53;
        tokenSeed = tokenSeed % 128;

        tokenIndexB = (tokenSeed % 2) != 0 ? 'O' : 'F';
        if (tokenIndexB != 'F') {
            this.enabled = false;
        } else {
            this.enabled = true;
        }
    }

    public final synchronized void disable() {
        this.enabled = false;
        synchronized (this.filtersByReceiver) {
            for (BroadcastReceiver receiver : new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>(this.filtersByReceiver).keySet()) {
                unregisterReceiver(receiver);
            }
        }
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (this.filtersByReceiver) {
            ReceiverEntry entry = new ReceiverEntry(filter, receiver);
            ArrayList filters = (ArrayList) this.filtersByReceiver.get(receiver);
            if (filters == null) {
                filters = new ArrayList(1);
                this.filtersByReceiver.put(receiver, filters);
            }
            filters.add(filter);
            for (int i = 0; i < filter.countActions(); i += 1) {
                String action = filter.getAction(i);
                ArrayList entries = (ArrayList) this.receiversByAction.get(action);
                if (entries == null) {
                    entries = new ArrayList(1);
                    this.receiversByAction.put(action, entries);
                }
                entries.add(entry);
            }
        }
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (this.filtersByReceiver) {
            ArrayList filters = (ArrayList) this.filtersByReceiver.remove(receiver);
            if (filters != null) {
                for (int j = 0; j < filters.size(); j += 1) {
                    IntentFilter filter = (IntentFilter) filters.get(j);
                    for (int k = 0; k < filter.countActions(); k += 1) {
                        String action = filter.getAction(k);
                        ArrayList entries = (ArrayList) this.receiversByAction.get(action);
                        if (entries != null) {
                            int i = 0;
                            while (i < entries.size()) {
                                if (((ReceiverEntry) entries.get(i)).receiver == receiver) {
                                    entries.remove(i);
                                    i -= 1;
                                }
                                i += 1;
                            }
                            if (entries.size() <= 0) {
                                this.receiversByAction.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    public final boolean dispatchIntent(Intent intent) {
        String decode = decodeString('\u0000', 0, 21).intern();
        if (this.enabled) {
            synchronized (this.filtersByReceiver) {
                String action = intent.getAction();
                String resolveTypeIfNeeded = intent.resolveTypeIfNeeded(this.context.getContentResolver());
                Uri data = intent.getData();
                String scheme = intent.getScheme();
                Set<String> categories = intent.getCategories();
                // Intent.FLAG_DEBUG_LOG_RESOLUTION
                boolean debug = (intent.getFlags() & 8) != 0;
                if (debug) {
                    String message = decodeString('\u0000', 21, 15);
                    message = message.intern();
                    String decodeString = decodeString('\u7372', 36, 8);
                    decodeString = decodeString.intern();
                    String decodeString2 = decodeString('\u4f27', 44, 11);
                    decodeString2 = decodeString2.intern();
                    Log.v(decode, message + resolveTypeIfNeeded + decodeString + scheme + decodeString2 + intent);
                }
                ArrayList<ReceiverEntry> entries = this.receiversByAction.get(intent.getAction());
                if (entries != null) {
                    if (debug) {
                        String message = decodeString('\ub840', 55, 13);
                        message = message.intern();
                        Log.v(decode, message + entries);
                    }
                    ArrayList<ReceiverEntry> matches = null;
                    for (int i = 0; i < entries.size(); i += 1) {
                        ReceiverEntry receiverEntry = entries.get(i);
                        if (debug) {
                            String message = decodeString('\u34b4', 68, 24);
                            message = message.intern();
                            Log.v(decode, message + receiverEntry.filter);
                        }
                        if (receiverEntry.handled) {
                            if (debug) {
                                String message = decodeString('\u1289', 92, 31);
                                message = message.intern();
                                Log.v(decode, message);
                            }
                        } else {
                            int match = receiverEntry.filter.match(action, resolveTypeIfNeeded, scheme, data, categories, decode);
                            if (match >= 0) {
                                if (debug) {
                                    String message = decodeString('\u0000', 123, 27);
                                    message = message.intern();
                                    Log.v(decode, message + Integer.toHexString(match));
                                }
                                if (matches == null) {
                                    matches = new ArrayList<ReceiverEntry>();
                                }
                                matches.add(receiverEntry);
                                receiverEntry.handled = true;
                            } else if (debug) {
                                String reason = match != -4 ? match != -3 ? match != -2 ? match != -1 ? decodeString('\u0000', 172, 14) : decodeString('\u49f9', 168, 4) : decodeString('\u0000', 164, 4) : decodeString('\u162c', 150, 6) : decodeString('\ua09c', 156, 8);
                                reason = reason.intern();
                                String decodeString3 = decodeString('\u0000', 186, 24);
                                decodeString3 = decodeString3.intern();
                                Log.v(decode, decodeString3 + reason);
                            }
                        }
                    }
                    if (matches != null) {
                        for (ReceiverEntry receiverEntry2 : matches) {
                            receiverEntry2.handled = false;
                        }
                        this.pendingBroadcasts.add(new PendingBroadcast(intent, matches));
                        if (!this.handler.hasMessages(1)) {
                            this.handler.sendEmptyMessage(1);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Decodes length characters of the static table, starting at keyInt, with the key and xorKey
    private static String decodeString(char key, int keyInt, int length) {
        char[] dataB = new char[length];
        int index = 0;
        while (index < length) {
            int tokenIndexC = tokenSeed;
            tokenIndex = tokenIndexC + 27;
            tokenIndex = tokenIndex % 128;

            tokenIndexC = (tokenIndex % 2) == 0 ? 'S' : '?';
            if (tokenIndexC != 'S') {
                dataB[index] = (char) (data[keyInt + index] ^ index * xorKey ^ key);
                index += 1;
            } else {
                dataB[index] = (char) (data[keyInt >> index] % (index / xorKey) % key);
                index += 90;
            }
            int tokenIndexB = tokenSeed;
            tokenIndex = tokenIndexB + 29;
            tokenIndex = tokenIndex % 128;
        }
        return new String(dataB);
    }

    static void initData() {
        data = new char[] {};
        xorKey = 5601384565103621864L;
    }
    private static long xorKey;
}
