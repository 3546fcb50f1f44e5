/*
 * Robolectric tests of CoherentStorageManager and CoherentStorage: values are put through the
 * manager, served from its cache, written to one SharedPreferences file per value type and checked
 * against changes on disk. setUp clears the static singleton by reflection, so each test starts
 * with a new manager. awaitDiskWrites shuts down the manager's pool and waits, so a file is read
 * only after queued writes finish. Tests that put again after waiting first start a new manager
 * through newProcess.
 */
package com.cydero;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydero.coherentstorage.CacheMissException;
import com.cydero.coherentstorage.ChecksumMismatchException;
import com.cydero.coherentstorage.CoherentStorage;
import com.cydero.coherentstorage.CoherentStorageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/**
 * Coherent storage: one SharedPreferences file per type behind an LRU cache, values checked by a
 * salted SHA-1, disk writes on the manager's pool.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * One salt for every manager, so values written in one step verify in the next; the tamper
     * test shows a different salt failing.
     */
    private static final String SALT = "test-salt";
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Cleared before each test so getInstance builds a manager on this test's context instead
        // of one left by an earlier test.
        newProcess();
    }

    /** Forgets the singleton, as a new process would. */
    static void newProcess() throws Exception {
        Field instance = CoherentStorageManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target object is null; the next getInstance call then
        // constructs a new manager.
        instance.set(null, null);
    }

    /** Waits until every disk write queued on the manager's pool has run. */
    static void awaitDiskWrites(CoherentStorageManager manager) throws Exception {
        Field pool = CoherentStorageManager.class.getDeclaredField("sExecutor");
        pool.setAccessible(true);
        // shutdown lets queued tasks finish but refuses new ones; awaitTermination returns false
        // after 10 seconds if they have not finished, which fails the assertion.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) pool.get(manager);
        executor.shutdown();
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
    }

    private CoherentStorageManager manager(List<Class<?>> excluded) {
        CoherentStorageManager manager = CoherentStorageManager.getInstance(context, SALT);
        // Classes in this list are stored without the checksum, as
        // excludedTypesAreStoredWithoutChecksum shows.
        manager.setExcludedTypes(excluded);
        return manager;
    }

    private SharedPreferences file(String type) {
        // Matches the files the storage writes: the prefix plus the type's simple name, e.g.
        // String gives SharedPreferencesString.
        return context.getSharedPreferences("SharedPreferences" + type, Context.MODE_PRIVATE);
    }

    @Test
    public void valuesAreKeptAcrossANewManagerAndDeleted() throws Exception {
        CoherentStorageManager manager = manager(new ArrayList<>());
        manager.put("a", "alpha");
        manager.put(7L, "seven");
        Map<String, String> more = new HashMap<>();
        more.put("b", "beta");
        more.put("c", "gamma");
        manager.putAll(more);
        // Served from the cache; no write has been awaited yet.
        assertEquals("beta", manager.get("b", String.class));
        // Writes must finish before the singleton is dropped, or the new manager could find the
        // file incomplete.
        awaitDiskWrites(manager);

        newProcess();
        manager = manager(new ArrayList<>());
        // The new manager has an empty cache, so these reads go to the disk file.
        assertEquals("alpha", manager.get("a", String.class));
        assertEquals("seven", manager.get(7L, String.class));
        // getAll returns the value under every key of the type, the Long key included; compared as
        // sets because the order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("alpha", "seven", "beta", "gamma")),
                new HashSet<>(manager.getAll(String.class)));

        manager.delete("a", String.class);
        assertNull(manager.get("a", String.class));
        // delete also removes the key from the file, checked on the preferences directly.
        assertFalse(file("String").contains("a"));
    }

    @Test
    public void clearsEmptyMemoryDiskOrBoth() throws Exception {
        CoherentStorageManager manager = manager(new ArrayList<>());
        manager.put("a", "alpha");
        manager.put("n", 5);
        awaitDiskWrites(manager);

        // Empties the files but leaves the cache, so alpha is still served from memory.
        manager.clearAllDiskData();
        assertTrue(file("String").getAll().isEmpty());
        assertEquals("alpha", manager.get("a", String.class));
        manager.clearAllCaches();
        // With cache and disk both empty, get returns null instead of throwing.
        assertNull(manager.get("a", String.class));

        // Drops cache and disk in one call, for the Integer file as well.
        manager.clearAllData();
        assertNull(manager.get("n", Integer.class));
        assertTrue(file("Integer").getAll().isEmpty());
    }

    @Test
    public void tamperedValueIsRefused() throws Exception {
        CoherentStorageManager manager = manager(new ArrayList<>());
        manager.put("gems", "10");
        manager.put("other", "99999");
        awaitDiskWrites(manager);
        String gems = file("String").getString("gems", "");
        String other = file("String").getString("other", "");
        // A checksummed entry starts with four spaces, and its first 32 characters hold the
        // checksum; the stored text follows from index 32.
        assertTrue(gems.startsWith("    "));
        // Keep the checksum of "10" but swap in the stored text of "99999".
        file("String").edit().putString("gems", gems.substring(0, 32) + other.substring(32)).commit();

        // The cache still holds the original value, so it is cleared to force the read through the
        // checksum check on disk.
        manager.clearAllCaches();
        // The manager turns the mismatch into null, while the untouched entry beside it still
        // reads.
        assertNull(manager.get("gems", String.class));
        assertEquals("99999", manager.get("other", String.class));
        // A CoherentStorage built directly over the same file reports the mismatch by throwing,
        // not by returning null.
        CoherentStorage<String> store = new CoherentStorage<>(context, "String", 60, SALT, true);
        assertThrows(ChecksumMismatchException.class, () -> store.get("gems"));
        // Another salt refuses even untouched values.
        CoherentStorage<String> otherSalt = new CoherentStorage<>(context, "String", 60, "x", true);
        // The salt enters the checksum, so the same stored text checked with another salt fails.
        assertThrows(ChecksumMismatchException.class, () -> otherSalt.get("other"));
    }

    @Test
    public void valueThatCannotBeSerializedKeepsTheStoredOne() throws Exception {
        CoherentStorageManager manager = manager(new ArrayList<>());
        // Saved while serializable, so a later failed write has a stored value to keep.
        manager.put("list", new ArrayList<>(Arrays.asList("kept")));
        awaitDiskWrites(manager);
        // An ArrayList is Serializable, but not with an element that is not.
        ArrayList<Object> broken = new ArrayList<>(Arrays.asList(new Object()));
        // A new manager, because awaitDiskWrites shut down the last one's pool.
        newProcess();
        manager = manager(new ArrayList<>());
        manager.put("list", broken);
        // Both the single and the bulk put are tried; neither may replace the stored value when
        // serialisation fails.
        manager.putAll(Collections.singletonMap("list", broken));
        awaitDiskWrites(manager);

        newProcess();
        // Read through a new manager, so the list comes from disk and shows the old value
        // survived.
        assertEquals(Arrays.asList("kept"), manager(new ArrayList<>()).get("list", ArrayList.class));
    }

    @Test
    public void cacheMissRaisesWhenAsked() throws Exception {
        CoherentStorageManager manager = manager(new ArrayList<>());
        manager.put("a", "alpha");
        awaitDiskWrites(manager);
        // Turned on after the value is cached, so the first read is a hit and returns normally.
        manager.setErrorIfCacheMiss(true);
        assertEquals("alpha", manager.get("a", String.class));
        manager.clearAllCaches();
        // After the cache is cleared, the same read throws instead of falling back to disk.
        assertThrows(CacheMissException.class, () -> manager.get("a", String.class));
        manager.setErrorIfCacheMiss(false);
        // Turned off again, a miss falls back to the disk file.
        assertEquals("alpha", manager.get("a", String.class));
    }

    @Test
    public void excludedTypesAreStoredWithoutChecksum() throws Exception {
        // Only Integer is excluded, so its file holds plain serialised text while String keeps the
        // checksum.
        CoherentStorageManager manager = manager(new ArrayList<>(Arrays.asList(Integer.class)));
        manager.put("n", 5);
        manager.put("s", "text");
        awaitDiskWrites(manager);
        // Plain Java serialisation in Base64 ("rO0AB" is its magic) versus a 32-char checksum.
        assertTrue(file("Integer").getString("n", "").startsWith("rO0AB"));
        assertTrue(file("String").getString("s", "").startsWith("    "));
        manager.clearAllCaches();
        // The value without checksum still reads back from disk after the cache is cleared.
        assertEquals(Integer.valueOf(5), manager.get("n", Integer.class));
    }

    @Test
    public void putInMemoryOnlyNeverReachesDisk() throws Exception {
        CoherentStorageManager manager = manager(new ArrayList<>());
        manager.putInMemoryOnly("m", "memo");
        manager.putInMemoryOnly(3L, "three");
        assertEquals("memo", manager.get("m", String.class));
        assertEquals("three", manager.get(3L, String.class));
        awaitDiskWrites(manager);
        // Waiting first rules out a write that was only still queued.
        assertTrue(file("String").getAll().isEmpty());
    }

    @Test
    public void lowMemoryTrimsTheCacheButKeepsDiskValues() throws Exception {
        CoherentStorageManager manager = manager(new ArrayList<>());
        manager.put("disk", "kept");
        // Nine String entries reach the cache: the one on disk plus eight memory-only ones.
        for (int i = 0; i < 8; i++) {
            manager.putInMemoryOnly("m" + i, "v" + i);
        }
        awaitDiskWrites(manager);
        manager.onLowMemory();
        // Five cache entries remain: the on-disk value is read back, three memory-only ones are gone.
        List<String> all = manager.getAll(String.class);
        // Nine entries shrink to five, so four went; with kept read back from disk the list has
        // six, and v0, the oldest memory-only value, is among those lost.
        assertEquals(6, all.size());
        assertTrue(all.contains("kept"));
        assertFalse(all.contains("v0"));
    }
}
