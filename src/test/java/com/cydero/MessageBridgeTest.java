/*
 * The tests register a message with argument definitions, trigger it through Leanplum and read
 * what Unity received, then act on the triggered messages. MessageBridge keeps each triggered
 * context on a private static stack. The newest context supplies the current name and id and takes
 * the next action, and acting on it pops it.
 */
package com.cydero;

import com.cydero.messages.MessageBridge;
import com.cydero.unity.CyderoUnityActivity;
import com.leanplum.ActionContext;
import com.leanplum.Leanplum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.Stack;

import static org.junit.Assert.*;

/**
 * In-app messages: a Leanplum action registered by the game reaches Unity as JSON; the game then
 * runs one of the message's actions or closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBridgeTest {
    /**
     * Four argument definitions: a string, a number and a bool with default values, plus an action
     * named Accept, which is not sent to Unity.
     */
    private static final String ARGS = "[{\"type\":\"string\",\"name\":\"title\",\"value\":\"Hi\"},"
            + "{\"type\":\"number\",\"name\":\"count\",\"value\":3},"
            + "{\"type\":\"bool\",\"name\":\"flag\",\"value\":true},"
            + "{\"type\":\"action\",\"name\":\"Accept\",\"value\":\"\"}]";
    private final UnityMessages unity = new UnityMessages();
    private ActivityController<CyderoUnityActivity> activity;

    @Before
    public void setUp() throws Exception {
        // The stack is static, so contexts left by an earlier test are dropped before the activity
        // is built.
        messages().clear();
        // Leanplum delivers once an activity is active.
        activity = Robolectric.buildActivity(CyderoUnityActivity.class).setup();
    }

    @After
    public void tearDown() {
        activity.pause().stop().destroy();
        unity.close();
    }

    @SuppressWarnings("unchecked")
    private static Stack<ActionContext> messages() throws Exception {
        Field contexts = MessageBridge.class.getDeclaredField("_contexts");
        contexts.setAccessible(true);
        // The field is static, so get takes null.
        return (Stack<ActionContext>) contexts.get(null);
    }

    @Test
    public void triggeredMessageReachesUnityWithItsArguments() throws Exception {
        assertTrue(MessageBridge.registerMessage("Offer", ARGS, "Shop", "OnMessage"));
        Map<String, Object> values = Collections.singletonMap("title", "Sale");
        assertTrue(Leanplum.trigger("Offer", "m-1", values));

        // The triggered value replaces the title default, count and flag keep their defaults, and
        // the message name and id are added as _messageName and _messageId.
        assertTrue(unity.text().contains("UnitySendMessage Shop.OnMessage({\"title\":\"Sale\",\"count\":3,"
                + "\"flag\":true,\"_messageName\":\"Offer\",\"_messageId\":\"m-1\"})"));
        assertEquals("Offer", MessageBridge.getCurrentMessageName());
        assertEquals("m-1", MessageBridge.getCurrentMessageId());

        // Argument text that is not JSON makes registration fail.
        assertFalse(MessageBridge.registerMessage("Broken", "not json", "Shop", "OnMessage"));
    }

    @Test
    public void actionsRunOnTheNewestMessageUnlessClosed() throws Exception {
        MessageBridge.registerMessage("Offer", ARGS, "Shop", "OnMessage");
        Leanplum.trigger("Offer", "m-1", null);
        Leanplum.trigger("Offer", "m-2", null);
        // Stack.get counts from the bottom, so index 0 is the older m-1 and index 1 the newer m-2.
        ActionContext first = messages().get(0);
        ActionContext second = messages().get(1);

        assertEquals("m-2", MessageBridge.getCurrentMessageId());
        MessageBridge.executeMessageAction("Accept");
        // The action ran on the newest context, which was then popped, leaving m-1 as current.
        assertEquals(Collections.singletonList("Accept"), second.getTrackedActions());
        assertEquals("m-1", MessageBridge.getCurrentMessageId());

        MessageBridge.executeMessageAction("Close");
        // Close pops the last context without recording any action, so the stack is empty and both
        // name and id read null.
        assertTrue(first.getTrackedActions().isEmpty());
        assertNull(MessageBridge.getCurrentMessageName());
        assertNull(MessageBridge.getCurrentMessageId());
        // Nothing left to act on: ignored.
        MessageBridge.executeMessageAction("Accept");
    }
}
