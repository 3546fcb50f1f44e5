/*
 * Forwards WebView bridge callbacks to an AdContext as named events. Each overridden put and
 * handle method builds an action name with decodeString and passes it, along with the message,
 * WebView, optional extra data and Activity, to sendToBridge. Some methods pick the decodeString
 * argument from the parity of a step computed from the static counters opIndex and opState.
 * sendToBridge puts a second decoded string in front of the action and calls owner.dispatchEvent
 * with the instance flag, false and a four-item list. The counters are static, so every instance
 * updates the same pair, and the branch a call takes depends on earlier calls.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Each three-argument overload passes null as the data element. Each four-argument overload passes
 * its extra argument through unchanged.
 */
final class ActionBridgeHandler extends WebViewHandler
{
	/**
	 * Passed unchanged as the second argument of every dispatchEvent call.
	 */
	private boolean flag;
	/**
	 * Receives every event. It is set once in the constructor and never reassigned.
	 */
	private AdContext owner;
    // counters driving the obfuscated control flow; opIndex stays odd and opState even
    private static int opIndex = 1, opState;
    /**
     * These choose what decodeString reads. With useForwardDecode set, it reads the bytes of the
     * encoded string. Otherwise it reads the int array when useDirectDecode is false, or the
     * characters of str when it is true.
     */
    private static boolean useDirectDecode = true, useForwardDecode = true;
    /**
     * Subtracted from each table entry that decodeString looks up.
     */
    private static int decodeKey = 93;
    /**
     * Table that decodeString indexes with each input element shifted by its offset argument.
     */
    private static char[] decodeTable = {};

    /**
     * Only stores the event receiver and the flag; nothing is sent until a callback method runs.
     */
    ActionBridgeHandler(AdContext ctx, boolean flag)
	{
		owner = ctx;
		this.flag = flag;
	}

	/**
	 * The untyped browser and activity arguments are cast to WebView and Activity, so an argument
	 * of another type raises ClassCastException before any event is sent.
	 */
	@Override
	public final void putValue(JSONObject message, Object browser, Object activity)
    {
        // Worked example: with opIndex at 1, step is 90, so opState becomes 90 and the next method
        // that reads opState starts from there.
        int step = opIndex + 89;
        opState = step % 128;
		this.sendToBridge(decodeString(127, null, null, "").intern(), message, (WebView)browser, null, (Activity)activity);
        step = opIndex + 107;
        opState = step % 128;
        if (step % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

	@Override
	public final void putValue(JSONObject message, Object webView, Object s, Object context)
    {
        // The parity of opState + 53 picks the decodeString argument. With opState at 0, step is
        // 53, which is odd, so 127 is used and opIndex becomes 53.
        int step = opState + 53;
        opIndex = step % 128;
        if (step % 2 == 0) {
            this.sendToBridge(decodeString(99, null, null, "").intern(), message, (WebView)webView, s, (Activity)context);
        } else {
            this.sendToBridge(decodeString(127, null, null, "").intern(), message, (WebView)webView, s, (Activity)context);
        }
        step = opIndex + 47;
        opState = step % 128;
        if (step % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

	@Override
	public final void putIfAbsent(JSONObject message, Object browser, Object activity)
    {
        int step = opState + 13;
        opIndex = step % 128;
		this.sendToBridge(decodeString(127, null, null, "").intern(), message, (WebView)browser, null, (Activity)activity);
        step = opState + 49;
        opIndex = step % 128;
    }

	@Override
	public final void putIfAbsent(JSONObject message, Object webView, Object s, Object context) {
        // An odd step selects 95. With opIndex at 1, step is 122, which is even, so the branch
        // using 127 runs.
        int step = opIndex + 121;
        opState = step % 128;
        if (step % 2 != 0) {
            this.sendToBridge(decodeString(95, null, null, "").intern(), message, (WebView)webView, s, (Activity)context);
        } else {
            this.sendToBridge(decodeString(127, null, null, "").intern(), message, (WebView)webView, s, (Activity)context);
        }
    }

	@Override
    public final void putNested(JSONObject message, Object browser, Object activity)
    {
        // With opState at 0, step is 59, which is odd, so the else branch decodes with 127.
        int step = opState + 59;
        opIndex = step % 128;
        if (step % 2 == 0) {
            this.sendToBridge(decodeString(8, null, null, "").intern(), message, (WebView)browser, null, (Activity)activity);
        } else {
            this.sendToBridge(decodeString(127, null, null, "").intern(), message, (WebView)browser, null, (Activity)activity);
        }
	}

	@Override
    public final void putNested(JSONObject message, Object webView, Object s, Object context)
	{
        // With opState at 0, step is 69, which is odd, so 127 is used rather than 28.
        int step = opState + 69;
        opIndex = step % 128;
        if (step % 2 != 0) {
            this.sendToBridge(decodeString(127, null, null, "").intern(), message, (WebView)webView, s, (Activity)context);
        } else {
            this.sendToBridge(decodeString(28, null, null, "").intern(), message, (WebView)webView, s, (Activity)context);
        }
        step = opState + 95;
        opIndex = step % 128;
    }

	@Override
	public final void putRaw(JSONObject message, Object browser, Object activity)
    {
        int step = opState + 9;
        opIndex = step % 128;
        this.sendToBridge(decodeString(127, null, null, "").intern(), message, (WebView)browser, null, (Activity)activity);
        step = opIndex + 35;
        opState = step % 128;
        if (step % 2 == 0) {
            return;
        }
        ((ActionBridgeHandler) null).baseHashCode();
    }

	@Override
	public final void putSafe(JSONObject message, Object browser, Object activity)
    {
        // With opState at 0, step is 31, which is odd, so the first branch decodes with 127.
        int step = opState + 31;
        opIndex = step % 128;
        if (step % 2 != 0) {
            this.sendToBridge(decodeString(127, null, null, "").intern(), message, (WebView)browser, null, (Activity)activity);
        } else {
            this.sendToBridge(decodeString(52, null, null, "").intern(), message, (WebView)browser, null, (Activity)activity);
        }
        step = opIndex + 69;
        opState = step % 128;
        if (step % 2 == 0) {
            return;
        }
        ((ActionBridgeHandler) null).baseHashCode();
    }

	@Override
    public final void handleOpenCallback(JSONObject message, WebView webView, Activity context)
    {
        int step = opIndex + 47;
        opState = step % 128;
        // Even steps choose 127 and odd steps choose 64. With opIndex at 1, step is 48, so 127 is
        // used.
        this.sendToBridge(decodeString(step % 2 == 0 ? 127 : 64, null, null, "").intern(), message, webView, null, context);
        step = opIndex + 49;
        opState = step % 128;
    }

	@Override
    public final void handleCloseCallback(JSONObject message, WebView webView, Activity context)
    {
        int step = opState + 45;
        opIndex = step % 128;
        this.sendToBridge(decodeString(127, null, null, "").intern(), message, webView, null, context);
        step = opState + 117;
        opIndex = step % 128;
        if (step % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

	@Override
    public final void handleOpenCallbackWithData(JSONObject message, WebView webView, Object data, Activity context)
    {
        int step = opIndex + 27;
        opState = step % 128;
        // With opIndex at 1, step is 28, which is even, so 127 is chosen over 56.
        this.sendToBridge(decodeString(step % 2 == 0 ? 127 : 56, null, null, "").intern(), message, webView, data, context);
        step = opIndex + 57;
        opState = step % 128;
        if (step % 2 == 0) {
            return;
        }
        ((ActionBridgeHandler) null).baseHashCode();
    }

	@Override
    public final void handleResultCallbackWithData(JSONObject message, WebView webView, Object data, Activity context)
    {
        int step = opState + 115;
        opIndex = step % 128;
		// The choice is reversed from the open callbacks: even steps use 32. With opState at 0,
		// step is 115, which is odd, so 127 is used.
		this.sendToBridge(decodeString(step % 2 == 0 ? 32 : 127, null, null, "").intern(), message, webView, data, context);
    }

	@Override
    public final void handleErrorCallback(JSONObject message, WebView browser, Activity activity)
    {
        int step = opIndex + 119;
        opState = step % 128;
		this.sendToBridge(decodeString(127, null, null, "").intern(), message, browser, null, activity);
        step = opIndex + 29;
        opState = step % 128;
        if (step % 2 != 0) {
            int quotient = 83 / 0;
        }
    }

	@Override
    public final void handleStartCallback(JSONObject message, WebView webb, Activity context) 
    {
        int step = opState + 21;
        opIndex = step % 128;
        // With opState at 0, step is 21, which is odd, so 127 is chosen over 26.
        this.sendToBridge(decodeString(step % 2 != 0 ? 127 : 26, null, null, "").intern(), message, webb, null, context);
        step = opState + 73;
        opIndex = step % 128;
        if (step % 2 == 0) {
            ((ActionBridgeHandler) null).baseHashCode();
        }
    }

	@Override
    public final void handleErrorCallbackWithData(JSONObject message, WebView browser, Object state, Activity activity)
    {
        int step = opState + 49;
        opIndex = step % 128;
		this.sendToBridge(decodeString(127, null, null, "").intern(), message, browser, state, activity);
        step = opIndex + 61;
        opState = step % 128;
        if (step % 2 == 0) {
            return;
        }
        int quotient = 2 / 0;
    }

	@Override
	public final void handleResultCallback(JSONObject message, WebView browser, Activity activity) {
        int step = opIndex + 11;
        opState = step % 128;
		this.sendToBridge(decodeString(127, null, null, "").intern(), message, browser, null, activity);
        step = opIndex + 33;
        opState = step % 128;
        if (step % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

	/**
	 * The event name is the decoded prefix plus action. The list always holds message, webView,
	 * data and activity in that order, and data may be null. Arrays.asList gives a fixed-size
	 * list, so receivers cannot add or remove elements. opIndex is advanced only after
	 * dispatchEvent returns, so an exception thrown by the owner leaves it unchanged.
	 */
	private void sendToBridge(String action, JSONObject message, WebView webView, Object data, Activity activity)
	{
		this.owner.dispatchEvent(decodeString(127, null, null, "").intern() + action, flag, false, 
				Arrays.asList(message, webView, data, activity));
        int step = opState + 11;
        opIndex = step % 128;
	}
 
    // Decodes an obfuscated string by reverse lookup in the decode table.
    private static String decodeString (int r, String str, int[] arr, String encoded)
    {
        byte[] bytes = null;
        // A checked encoding exception from getBytes is rethrown unchecked through sneakyThrow, so
        // this method needs no throws clause.
        if (encoded != null) {
            int step = opState + 15;
            opIndex = step % 128;
            try {
                bytes = encoded.getBytes("");
            } catch (UnsupportedEncodingException e) {
                throw ActionBridgeHandler.<RuntimeException>sneakyThrow(e);
            }
        }
        // Converted up front, even though the forward branch does not use it.
        char[] chars = str != null ? str.toCharArray() : null;
        // The static fields are copied into locals once, so a single call uses one table and one
        // key throughout.
        char[] table = decodeTable;
        int key = decodeKey;
        // Every branch fills its output from the last input element to the first, so the result
        // comes out reversed. Output position i reads input index len - 1 - i; for a length of 3,
        // position 0 reads element 2. That value plus r (forward branch) or minus r (other
        // branches) indexes the table, and key is subtracted from the entry.
        if (useForwardDecode) {
            int len = bytes.length;
            char[] arr2 = new char[len];
            for (int i = 0; i < len; i++) {
                int step = opState + 47;
                opIndex = step % 128;
                arr2[i] = (char)(table[bytes[len - 1 - i] + r] - key);
            }
            return new String(arr2);
        }
        // Reached only when useForwardDecode is false; this branch reads the int array arr.
        if (!useDirectDecode)
        {
            int len = arr.length;
            char[] arr2 = new char[len];
            for (int i = 0; i < len; i++)
            {
                int step = opIndex + 41;
                opState = step % 128;
                arr2[i] = (char)(table[arr[len - 1 - i] - r] - key);
            }
            return new String(arr2);
        }
        // Reached when useForwardDecode is false and useDirectDecode is true; this branch reads
        // the characters of str.
        int step = opState + 11;
        opIndex = step % 128;
        int len = chars.length;
        char[] arr2 = new char[len];
        for (int i = 0; i < len; i++) {
            arr2[i] = (char)(table[chars[len - 1 - i] - r] - key);
        }
        return new String(arr2);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Erasure makes the cast to T unchecked at runtime, so the original exception propagates
        // unchanged. The method never returns normally; its RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }

    /**
     * Returns the hash code as computed by WebViewHandler's implementation.
     */
    private int baseHashCode()
    {
        return super.hashCode();
    }
}
