/*
 * A single shared entry point that keeps one CoherentStorage per value class, created on first
 * use, and runs their disk writes on a background thread pool. On put, the runtime class of the
 * stored object picks its storage. get, getAll and delete pick it by the class the caller passes,
 * so both sides must name the exact same class. Bulk operations such as clearing or toggling
 * cache-miss errors only reach storages that already exist.
 */
package com.cydero.coherentstorage;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public class CoherentStorageManager {

    public static final String TAG = CoherentStorageManager.class.getCanonicalName();

    public static final int DEFAULT_CACHE_SIZE = 60;
    private static final int CORE_POOL_SIZE = 4;
    private static final int MAXIMUM_POOL_SIZE = 20;
    private static final int KEEP_ALIVE = 10;

    private List<Class<?>> excludedTypesList;

    private static Context mContext;
    private static CoherentStorageManager instance;
    private ThreadPoolExecutor sExecutor;
    private Map<Class<?>, CoherentStorage> coherentStorageMap;
    private String salt;

    private CoherentStorageManager(Context context, String salt) {
        // Keeps the application context, which outlives any single activity.
        mContext = context.getApplicationContext();
        this.salt = salt;
        coherentStorageMap = new HashMap<>();
        BlockingQueue<Runnable> threadPoolWorkQueue = new LinkedBlockingQueue<>();
        // With an unbounded LinkedBlockingQueue, a ThreadPoolExecutor adds threads beyond the core
        // size only when the queue refuses work, which never happens here. So at most four writes
        // run at once, and queued writes may finish in any order.
        sExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, threadPoolWorkQueue);
        // Lets even core threads exit after ten idle seconds.
        sExecutor.allowCoreThreadTimeOut(true);
    }

    @NotNull
    public static synchronized CoherentStorageManager getInstance(Context context, String salt) {
        // Only the first call builds the instance; later calls ignore their context and salt.
        if(instance == null) {
            instance = new CoherentStorageManager(context, salt);
        }
        return instance;
    }


    public <T extends Serializable> void put(String id, T object) {
        // For example, putting an ArrayList lands in the ArrayList storage, so it must be read
        // back with ArrayList.class, not List.class.
        addToWorkerQueue(getCoherentStorage(object.getClass()).put(id, object));
    }

    public <T extends Serializable> void put(long id, T object) {
        put(String.valueOf(id), object);
    }

    public <T> void putInMemoryOnly(String id, T object) {
        // The write Runnable is discarded, so the value lives only in the cache and needs no
        // Serializable bound.
        getCoherentStorage(object.getClass()).put(id, object);
    }

    public <T> void putInMemoryOnly(long id, T object) {
        putInMemoryOnly(String.valueOf(id), object);
    }

    /* WARNING: Only the first element of the map is used to determine the value type
     * so make sure the values are all of the same type. */
    public <T extends Serializable> void putAll(Map<String, T> objectMap) {
        // The loop exits after the first value. An empty map does nothing, and every entry is
        // written through the first value's storage.
        for(T outputObject: objectMap.values()) {
            CoherentStorage<T> coherentStorage = getCoherentStorage(outputObject.getClass());
            addToWorkerQueue(coherentStorage.putAll(objectMap));
            break;
        }
    }

    @Nullable
    public <T> T get(long id, Class<T> outputType) {
        return this.get(Long.toString(id), outputType);
    }

    @Nullable
    public <T> T get(String key, Class<T> outputType) {
        CoherentStorage<T> coherentStorage = getCoherentStorage(outputType);

        T outputObject = null;
        try {
            // A checksum mismatch is logged and becomes null; CacheMissException is unchecked and
            // reaches the caller.
            outputObject = coherentStorage.get(key);
        } catch (ChecksumMismatchException e) {
            Timber.e(e, "Checksum Mismatch Exception");
        }
        return outputObject;
    }

    @NotNull
    public <T> List<T> getAll(Class<T> outputType) {
        CoherentStorage<T> coherentStorage = getCoherentStorage(outputType);
        List<T> outputValue = coherentStorage.getAll();
        return outputValue == null ? new ArrayList<T>() : outputValue;
    }

    public <T> void delete(String id, Class<T> outputType) {
        CoherentStorage<T> coherentStorage = getCoherentStorage(outputType);
        coherentStorage.delete(id);
    }

    public <T> void delete(long id, Class<T> outputType) {
        delete(Long.toString(id), outputType);
    }

    void addToWorkerQueue(Runnable r) {
        sExecutor.execute(r);
    }

    public void setErrorIfCacheMiss(boolean errorIfCacheMiss) {
        // Reaches only storages that exist now; storages created later start with the flag off.
        for (Class type : coherentStorageMap.keySet()) {
            CoherentStorage coherentStorage = coherentStorageMap.get(type);
            coherentStorage.setErrorIfCacheMiss(errorIfCacheMiss);
        }
    }

    public void clearAllCaches() {
        for (Class type : coherentStorageMap.keySet()) {
            CoherentStorage coherentStorage = coherentStorageMap.get(type);
            coherentStorage.clearCache();
        }
    }

    public void clearAllData() {
        for (Class type : coherentStorageMap.keySet()) {
            CoherentStorage coherentStorage = coherentStorageMap.get(type);
            coherentStorage.clearAll();
        }
    }

    public <T> void clearData(Class<T> type) {
        CoherentStorage coherentStorage = getCoherentStorage(type);
        coherentStorage.clearAll();
    }

    /**
     * Trims each existing cache but keeps all disk data.
     */
    public void onLowMemory() {
        for (Class type : coherentStorageMap.keySet()) {
            CoherentStorage coherentStorage = coherentStorageMap.get(type);
            coherentStorage.trim();
        }
    }

    public void clearAllDiskData(){
        for (Class type : coherentStorageMap.keySet()) {
            CoherentStorage coherentStorage = coherentStorageMap.get(type);
            coherentStorage.clearDisk();
        }
    }

    @NotNull
    private <T> CoherentStorage<T> getCoherentStorage(Class type) {
        CoherentStorage coherentStorage = coherentStorageMap.get(type);
        if (coherentStorage == null) {
            // This reads excludedTypesList, so setExcludedTypes must be called before the first
            // storage is created. Classes in that list are stored without checksums.
            boolean isCheckSumOn = !excludedTypesList.contains(type);
            // The simple class name keys the preferences file, so classes with equal simple names
            // in different packages share one file.
            coherentStorage = new CoherentStorage(mContext, type.getSimpleName(),
                    DEFAULT_CACHE_SIZE, this.salt, isCheckSumOn);
            coherentStorageMap.put(type, coherentStorage);
        }
        return coherentStorage;
    }

    public void setExcludedTypes(List<Class<?>> excludedTypesList) {
        this.excludedTypesList = excludedTypesList;
    }
}
