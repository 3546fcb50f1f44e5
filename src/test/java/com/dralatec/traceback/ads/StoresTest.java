/*
 * Three tests: AsyncStore's writes and prefix queries, then its asynchronous reads, joined with a
 * latch; ServiceLocator's order of waiters and listeners across repeated updates; and the agent's
 * search for fields by type and modifiers on a small fixture class. Each test creates its own
 * objects. The store tests reopen the same store to show that data outlives an instance.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The key/value store, the server-config holder and the agent's reflection helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoresTest {

    @Test
    public void asyncStoreKeepsEntriesByPrefixInKeyOrder() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The same two strings are passed again further down to open this store a second time.
        AsyncStore store = new AsyncStore(application, "test_", "store");
        // Keys go in out of order; fetch later returns them sorted.
        store.put("event_2", "b");
        store.put("event_1", "a");
        store.put("event_3", "c");
        store.put("other", "x");
        store.update("event_3", "c2");
        // count matches by key prefix: three event_ keys, while other is excluded.
        assertEquals(3, store.count("event_"));
        // A limit of 2 returns the two lowest keys in key order.
        assertEquals(Arrays.asList("event_1", "event_2"), new ArrayList<String>(store.fetch("event_", 2).keySet()));
        store.delete("event_1");

        final Map<String, String> all = new HashMap<String, String>();
        final String[] one = new String[1];
        final CountDownLatch done = new CountDownLatch(2);
        // Both reads answer through callbacks. The latch of two waits up to 5 seconds for both.
        store.getAll("event_", entries -> {
            all.putAll(entries);
            done.countDown();
        });
        store.get("event_3", value -> {
            one[0] = value;
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // After event_1 is deleted, two event_ entries remain.
        assertEquals(2, all.size());
        assertEquals("c2", one[0]);
        // A new instance reads the updated c2, so the update was written to storage and not only
        // held by the first instance.
        assertEquals("c2", new AsyncStore(application, "test_", "store").fetch("event_3", 1).get("event_3"));
    }

    @Test
    public void serviceLocatorRunsWaitersOnceAndListenersEveryTime() {
        ServiceLocator locator = new ServiceLocator();
        final List<String> calls = new ArrayList<String>();
        // Nothing runs before the first update.
        locator.whenReady(() -> calls.add("ready"));
        locator.afterReady(() -> calls.add("update"));
        assertTrue(calls.isEmpty());
        List<String> networks = Arrays.asList("net");
        // Every update runs the afterReady listeners, but a whenReady waiter runs only on the
        // first. A waiter added once the locator is ready runs at once, giving ready, update,
        // update, late.
        locator.update(new JSONObject(), new ServerConfig(10, 2, 0), CollectionConfig.none(), networks, "token");
        locator.update(new JSONObject(), new ServerConfig(20, 2, 0), CollectionConfig.none(), networks, "token");
        locator.whenReady(() -> calls.add("late"));
        assertEquals(Arrays.asList("ready", "update", "update", "late"), calls);
        // The latest config wins: timestamp 20.
        assertEquals(20, locator.getServerConfig().getTimestamp());
        // True only when the name was in the update's network list and is absent from the list
        // passed in.
        assertTrue(locator.isRegistered("net", new ArrayList<String>()));
        assertFalse(locator.isRegistered("net", Arrays.asList("net")));
        assertFalse(locator.isRegistered("other", new ArrayList<String>()));
    }

    /**
     * The fixture declares, in order, a static final String, an instance String and a private
     * Integer.
     */
    static final class Fields {
        static final String first = "a";
        String second = "b";
        private Integer third;
    }

    @Test
    public void agentFindsFieldsByTypeAndModifiers() {
        Application application = RuntimeEnvironment.getApplication();
        AdController2 agent = TracebackManager.start(application).getStringMap();
        // With no modifier filter the first String field in declaration order is returned.
        Field any = agent.getFirstFieldOfType(Fields.class, String.class);
        // Fields carrying the STATIC modifier are skipped, so the instance field second is found.
        Field instanceOnly = agent.getFirstFieldOfType(Fields.class, String.class, 0, Modifier.STATIC);
        assertEquals("first", any.getName());
        assertEquals("second", instanceOnly.getName());
        // When no field has the type, the result is null.
        assertNull(agent.getFirstFieldOfType(Fields.class, Long.class));
    }
}
