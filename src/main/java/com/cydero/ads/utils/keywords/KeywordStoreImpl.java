/*
 * Holds the app's targeting keywords in one process-wide store. Every put overload converts its
 * value to string elements and passes them to the String[] put. That put replaces the key's list
 * and then tells each update listener which key changed. toMopubString and getString read the
 * lists under the same lock.
 */
package com.cydero.ads.utils.keywords;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps keywords in memory, in the order they were first put; each value is kept as its text
 * elements.
 */
public class KeywordStoreImpl implements KeywordStore {
    private static KeywordStoreImpl store;

    /**
     * A key that is put again gets its new list but keeps its first position, because
     * LinkedHashMap keeps insertion order on re-insertion.
     */
    private final Map<String, List<String>> values = new LinkedHashMap<>();
    private final List<KeywordStoreUpdateListener> listeners = new ArrayList<>();

    /**
     * The one store of the process.
     */
    public static synchronized KeywordStore getStore(Context context) {
        if (store == null) {
            store = new KeywordStoreImpl();
        }
        return store;
    }

    @Override
    public void put(String key, boolean value) {
        put(key, new String[] {String.valueOf(value)});
    }

    @Override
    public void put(String key, int value) {
        put(key, new String[] {String.valueOf(value)});
    }

    @Override
    public void put(String key, String value) {
        put(key, new String[] {value});
    }

    @Override
    public void put(String key, boolean[] value) {
        String[] texts = new String[value.length];
        for (int i = 0; i < value.length; i++) {
            texts[i] = String.valueOf(value[i]);
        }
        // An empty array stores an empty list. The key then adds no entry to toMopubString, and
        // getString returns an empty string for it.
        put(key, texts);
    }

    @Override
    public void put(String key, int[] value) {
        String[] texts = new String[value.length];
        for (int i = 0; i < value.length; i++) {
            texts[i] = String.valueOf(value[i]);
        }
        put(key, texts);
    }

    @Override
    public void put(String key, String[] value) {
        List<KeywordStoreUpdateListener> toNotify;
        // Listeners are copied under the lock and called outside it, so a listener can read the
        // store from its own callback.
        synchronized (this) {
            List<String> texts = new ArrayList<>();
            for (String text : value) {
                texts.add(text);
            }
            values.put(key, texts);
            toNotify = new ArrayList<>(listeners);
        }
        for (KeywordStoreUpdateListener listener : toNotify) {
            listener.onKeywordStoreUpdate(key);
        }
    }

    @Override
    public synchronized void addUpdateListener(KeywordStoreUpdateListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized String toMopubString() {
        List<String> entries = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : values.entrySet()) {
            for (String text : entry.getValue()) {
                entries.add(entry.getKey() + ":" + text);
            }
        }
        // For example, "age" as 30 and "tags" as {"a","b"} give "age:30,tags:a,tags:b". A null
        // element is written as "key:null".
        return entries.isEmpty() ? null : TextUtils.join(",", entries);
    }

    @Override
    public synchronized String getString(String key) {
        List<String> texts = values.get(key);
        // For the "tags" example above this returns "a,b".
        return texts == null ? null : TextUtils.join(",", texts);
    }
}
