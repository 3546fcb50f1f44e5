/*
 * Each test starts from empty storage and first checks the legacy getter's empty answer. It then
 * writes data the way the earlier app would and checks the migrated text. The user and FTUE tests
 * write through CoherentStorageManager and wait for its disk writes before reading back.
 */
package com.cydero;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.cydero.coherentstorage.CoherentStorageManager;
import com.cydero.diceunity.LegacyStorage;
import com.withbuddies.core.home.api.v3.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.*;

/**
 * Migration of what the earlier app stored: the user in coherent storage, the account in the
 * default preferences, first-time-user states in the String store.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyStorageTest {
    private ActivityController<Activity> controller;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // A plain Activity is enough to serve as the Context for storage and preferences.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        // Runs once the activity exists, so that the first storage call in each test is the one
        // that creates the manager, as the first test's opening comment relies on.
        StorageTest.newProcess();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void displayNameComesFromTheStoredUser() throws Exception {
        // The first call creates the manager with LegacyStorage's salt; nothing is stored yet.
        assertNull(LegacyStorage.getDisplayName(42, activity));

        // User has no setter, so its private field is set by reflection.
        User user = new User();
        Field name = User.class.getDeclaredField("displayName");
        name.setAccessible(true);
        name.set(user, "Ann");
        // Returns the manager the call above created, so the salt passed here has no effect and
        // the user is stored where LegacyStorage reads.
        CoherentStorageManager manager = CoherentStorageManager.getInstance(activity, "ignored");
        manager.put(42L, user);
        StorageTest.awaitDiskWrites(manager);
        // With the caches emptied, the next read comes from disk, so the stored User is
        // deserialised rather than handed back from memory.
        manager.clearAllCaches();

        assertEquals("Ann", LegacyStorage.getDisplayName(42, activity));
    }

    @Test
    public void userInfoIsJoinedFromDefaultPreferences() {
        assertEquals("", LegacyStorage.getLegacyUserInfo(activity));

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong("UserId", 12345).putString("Email", "a@b.c").putString("Name", "Ann")
                .putString("SessionToken", "tok").putBoolean("show_ads", false).commit();
        // Fields are joined with pipes: email at index 0, name at 1, three empty fields, the user
        // id at 5 and the token at 6.
        assertEquals("a@b.c|Ann||||12345|tok|null|null|null|null|false|false|false|true|false|false|true|true"
                + "|false|false|false|0|0|", LegacyStorage.getLegacyUserInfo(activity));

        // An id saved as text is read as text.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("UserId", "678").commit();
        assertEquals("678", LegacyStorage.getLegacyUserInfo(activity).split("\\|")[5]);
    }

    @Test
    public void ftueStatesListTheLimitedEvents() throws Exception {
        assertEquals("", LegacyStorage.getLegacyFtueStates(activity));

        CoherentStorageManager manager = CoherentStorageManager.getInstance(activity, "ignored");
        manager.put("wb_limited_events_spin", "3");
        manager.put("tutorial", "done");
        StorageTest.awaitDiskWrites(manager);

        // Only the wb_limited_events_ key is listed, as key=value with a trailing newline; the
        // tutorial key is left out.
        assertEquals("wb_limited_events_spin=3\n", LegacyStorage.getLegacyFtueStates(activity));
    }
}
