/*
 * Static accessors that read values out of an AdContext, its agent or its connector, plus helpers
 * that create an EventPayload, fetch agent info from the ServiceLocator singleton, forward an
 * event to the TracebackManager controller and decode a fixed label. The methods also advance two
 * shared static counters, pathIndex and pathState, by writing one as a sum over the other modulo
 * 128. In most methods the parity of that sum picks a branch. This means the branch a call takes
 * depends on which methods ran before it. The counters are plain statics with no locking.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;

import com.dralatec.traceback.DralatecConnector;

import java.util.List;

import org.json.JSONObject;

// AdContext 값 조회용 정적 헬퍼
public final class SdkBridgeUtils extends FunctionBase {
    // 분기 선택에 쓰이는 카운터
    private static int pathIndex;
    // 문자열 복호화 시 각 문자에서 빼는 값
    private static int decodeShift = 114;
    /**
     * Starts at 1 while pathIndex starts at 0. Both stay in 0..127 because every write to either
     * is a non-negative sum taken modulo 128.
     */
    private static int pathState = 1;

    /**
     * Both branches read the same connector from the AdContext. With pathIndex 0, step is 75,
     * which is odd, so the first branch runs and pathState becomes 75.
     */
    public static Object connectorOf(AdContext adContext) {
        int step = pathIndex + 75;
        pathState = step % 128;
        DralatecConnector connector;
        if (step % 2 != 0) {
            connector = adContext.getConnector();
        } else {
            connector = adContext.getConnector();
            ((SdkBridgeUtils) null).superHashCode();
        }
        return connector;
    }

    /**
     * Returns the Android Context held by the AdContext. With pathIndex 0, step 47 is odd, so the
     * first branch runs and pathState becomes 47.
     */
    public static Object contextOf(AdContext adContext) {
        int step = pathIndex + 47;
        pathState = step % 128;
        Context context;
        if (step % 2 != 0) {
            context = adContext.getContext();
        } else {
            context = adContext.getContext();
            int size = ((Object[]) null).length;
        }
        return context;
    }

    /**
     * Reads the agent clock in milliseconds. Here pathState feeds pathIndex, the reverse of
     * connectorOf, so call order changes the parity each method sees. With pathState 1, step is
     * 76, which is even, so the second branch runs.
     */
    public static long currentTimeOf(AdContext adContext) {
        int step = pathState + 75;
        pathIndex = step % 128;
        long currentTime;
        if (step % 2 != 0) {
            currentTime = adContext.getAgent().currentTimeInMilis();
            int failure = 59 / 0;
        } else {
            currentTime = adContext.getAgent().currentTimeInMilis();
        }
        return currentTime;
    }

    /**
     * With pathState 1, step 38 is even and the second branch reads the last touch. The update
     * after the branch then sets pathIndex to (1 + 121) mod 128 = 122.
     */
    public static JSONObject lastTouchOf(AdContext adContext) {
        int step = pathState + 37;
        pathIndex = step % 128;
        JSONObject lastTouch;
        if (step % 2 != 0) {
            lastTouch = adContext.getAgent().getLastTouch();
            ((SdkBridgeUtils) null).superHashCode();
        } else {
            lastTouch = adContext.getAgent().getLastTouch();
        }
        int next = pathState + 121;
        pathIndex = next % 128;
        return lastTouch;
    }

    /**
     * With pathState 1, step 32 is even, so the second branch fetches the current activity and
     * pathIndex becomes 32.
     */
    public static Activity currentActivityOf(AdContext adContext) {
        int step = pathState + 31;
        pathIndex = step % 128;
        Activity currentActivity;
        if (step % 2 != 0) {
            currentActivity = adContext.getAgent().getCurrentActivity();
            int failure = 32 / 0;
        } else {
            currentActivity = adContext.getAgent().getCurrentActivity();
        }
        return currentActivity;
    }

    /**
     * The payload is created before the counter update. With pathState 1, step 26 is even and the
     * conditional is skipped.
     */
    public static EventPayload newPayload() {
        EventPayload payload = new EventPayload();
        int step = pathState + 25;
        pathIndex = step % 128;
        if (step % 2 != 0) {
            int size = ((Object[]) null).length;
        }
        return payload;
    }

    /**
     * There is no branch. The id is read every time, and pathState is written twice, ending at
     * (pathIndex + 87) mod 128.
     */
    public static String connectorId(AdContext adContext) {
        int step = pathIndex + 13;
        pathState = step % 128;
        String id = adContext.getConnector().getId();
        int next = pathIndex + 87;
        pathState = next % 128;
        return id;
    }

    /**
     * The branch sense is the opposite of contextOf: the first branch runs on even steps. With
     * pathIndex 0, step 65 is odd, so the second branch runs.
     */
    public static String fullSdkVersionOf(AdContext adContext) {
        int step = pathIndex + 65;
        pathState = step % 128;
        String fullSdkVersion;
        if (step % 2 == 0) {
            fullSdkVersion = adContext.getConnector().getFullSdkVersion();
            int size = ((Object[]) null).length;
        } else {
            fullSdkVersion = adContext.getConnector().getFullSdkVersion();
        }
        return fullSdkVersion;
    }

    /**
     * Chooses between two parameter sets by parity. With pathState 1, step 60 is even, giving
     * rotation 3, length 6 and offset 163. Interning makes equal labels share one String instance.
     */
    public static String decodedLabel() {
        int step = pathState + 59;
        pathIndex = step % 128;
        int rotation;
        int length;
        int offset;
        if (step % 2 == 0) {
            rotation = 3;
            length = 6;
            offset = 163;
        } else {
            rotation = 4;
            length = 8;
            offset = 7599;
        }
        return decodeString(rotation, length, "", offset, false).intern();
    }

    /**
     * With pathState 1, the second update gives 64, which is even, so the info returns at the
     * first return statement.
     */
    public static JSONObject agentInfo() {
        int step = pathState + 15;
        pathIndex = step % 128;
        JSONObject info = ServiceLocator.getInstance().getAgentInfo();
        int next = pathState + 63;
        pathIndex = next % 128;
        if (next % 2 == 0) {
            return info;
        }
        int failure = 34 / 0;
        return info;
    }

    /**
     * Reads the event name from position 0 through getArgument with String.class, and the argument
     * list from position 1. The method always returns null, whatever the dispatch did.
     */
    public static Object dispatchEvent(List<Object> arg1471) {
        int step = pathState + 9;
        pathIndex = step % 128;
        String eventName = getArgument(arg1471, 0, String.class);
        List<Object> eventArgs = getArgList(arg1471, 1);
        AdController2 controller = TracebackManager.getInstance().getStringMap();
        // Without a controller the event is silently dropped and the post-dispatch counter update
        // is skipped.
        if (controller != null) {
            controller.dispatchEvent(eventName, eventArgs);
            int next = pathIndex + 111;
            pathState = next % 128;
        }
        return null;
    }

    // 문자열 복호화: 오프셋 적용 후 회전하고, 필요하면 역순으로 뒤집는다
    private static String decodeString(int rotation, int length, String source, int offset, boolean reverse) {
        char[] sourceChars = null;
        if (source != null) {
            int step = pathState + 97;
            pathIndex = step % 128;
            sourceChars = source.toCharArray();
        }
        // Each output char is the source char plus offset, truncated by the char cast, then
        // reduced by decodeShift with 16-bit wraparound. For example, a source char of value 10
        // with offset 163 becomes 173 - 114 = 59.
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            decoded[index] = (char) (sourceChars[index] + offset);
            decoded[index] -= decodeShift;
        }
        // Rotates left by rotation places: the first rotation chars move to the end. For example,
        // length 6 with rotation 3 gives split 3, so abcdef becomes defabc. A rotation larger than
        // length makes arraycopy throw IndexOutOfBoundsException.
        if (rotation > 0) {
            int step = pathState + 13;
            pathIndex = step % 128;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        char[] result;
        // Reversal copies back to front into a fresh array. Otherwise the rotated array itself
        // becomes the String contents.
        if (reverse) {
            result = new char[length];
            for (int index = 0; index < length; index++) {
                int loopStep = pathIndex + 25;
                pathState = loopStep % 128;
                result[index] = decoded[length - index - 1];
            }
            int step = pathIndex + 35;
            pathState = step % 128;
        } else {
            result = decoded;
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
