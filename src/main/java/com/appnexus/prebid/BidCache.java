package com.appnexus.prebid;

import android.util.Log;

import com.appnexus.prebid.utils.LogMessages;
import com.appnexus.prebid.utils.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Holds bids for use by the SDK.
 */
class BidCache {

    /**
     * Maps each BidKey to a queue of Bids, oldest first. Every read and write of it holds the
     * map's own monitor.
     */
    private final HashMap queues;

    static synchronized BidCache getInstance() {
        if (instance == null) {
            instance = new BidCache();
        }
        return instance;
    }

    private static BidCache instance;
    
    private BidCache() {
        queues = new HashMap();
    }

    void prefetch(BidKey key) {
        synchronized(queues) {
            // Registers the key with an empty queue so getBid treats it as registered before any
            // bid arrives. An existing queue and its bids are kept.
            if (! queues.containsKey(key)) {
                LinkedList q = new LinkedList();
                queues.put(key, q);
            }
        }
        // The task is started after the lock is released.
        new PrefetchTask(key).execute();
    }
    
    /**
     * Adds a bid to the BidCache.
     * @param key The key the bid is stored under.
     * @param b The bid to be added.
     */
    void addBid(BidKey key, Bid b) {
        Queue q;
        synchronized(queues) {
            if (!queues.containsKey(key)) {
                q = new LinkedList();
                queues.put(key, q);
            } else {
                q = (Queue) queues.get(key);
            }

            Logger.d(Logger.LOGTAG, LogMessages.bid_cached);
            q.add(b);
        }
    }
    
    /**
     * Returns a valid bid from the BidCache. Only bids created within the hour will be reported as valid.
     * Triggers a new prefetch for registered keys.
     * @param key Key for looking up bids in the bidCache
     * @return A valid bid for the key, or null if there is none.
     */
    Bid getBid(BidKey key) {
        Bid cached_bid = null;
        if (key != null) {
            synchronized(queues) {
                if (queues.containsKey(key)) {
                    Queue q = (Queue) queues.get(key);

                    // Stale bids are polled and discarded until a fresh one turns up, so expired
                    // bids never stay queued ahead of a usable one.
                    while (!q.isEmpty()) {
                        cached_bid = (Bid) q.poll();
                        if (cached_bid != null && cached_bid.isFresh()) {
                            Logger.d(Logger.LOGTAG, LogMessages.bid_retrieved);
                            break;
                        }
                        cached_bid = null;
                    }

                    if (cached_bid == null) {
                        Logger.w(Logger.LOGTAG, String.format(LogMessages.no_valid_bid, key.getTagId(), key.getHeight(), key.getWidth()));

                    }
                    
                    // This runs while holding the lock. Java monitors are reentrant, so prefetch
                    // entering synchronized(queues) again does not block. A refill is requested
                    // whether or not a bid was found.
                    prefetch(key);

                } else {
                    // Keys never passed to prefetch or addBid return null and trigger no prefetch.
                    Log.w(Logger.LOGTAG, String.format(LogMessages.placement_not_registered, key.getTagId(), key.getHeight(), key.getWidth()));
                }
            }
        }
        return cached_bid;
    }
    


}
