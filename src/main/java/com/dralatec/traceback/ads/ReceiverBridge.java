/*
 * Calls Android broadcast-related methods through reflection, using class and method names that
 * decodeChars builds at run time instead of string literals. getInstance invokes a static method
 * on the class from findBroadcastClass and returns the object it yields. registerReceiver and
 * unregisterReceiver then invoke instance methods on such an object, passing the receiver and, for
 * registration, the filter. Both return quietly when an invoke throws IllegalAccessException or
 * InvocationTargetException. Every method also advances the shared static counters modulo 128.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class ReceiverBridge {
    /**
     * Subtracted from every character that decodeChars produces, after the offset step.
     */
    private static int offsetA = 90;
    /**
     * Shared by all methods and not synchronized. Each method sets one counter from the other plus
     * a constant, modulo 128, so the branch a call takes depends on the calls made before it.
     */
    private static int counter = 1;
    private static int lastIndex;

    public static Object getInstance(Context context) {
        int step = counter + 97;
        lastIndex = step % 128;
        int parity = step % 2;
        try {
            // The method is static, so invoke gets null as its target. The context goes both into
            // the argument list used for the lookup and into the call itself.
            return ReflectionHelper.findStaticMethod(findBroadcastClass(), decodeChars(2, 11, "", 193, true).intern(),
                    Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // After a reflective failure, the counter parity picks the path, and the even branch
            // returns null to the caller.
            int failStep = counter + 77;
            lastIndex = failStep % 128;
            if (failStep % 2 == 0) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * The context is typed Object because it is whatever getInstance returned. It goes to
     * findMethod with a decoded name and the argument list, and it is then the invoke target.
     */
    public static void registerReceiver(Object context, BroadcastReceiver receiver, IntentFilter filter) {
        int step = lastIndex + 51;
        counter = step % 128;
        int parity = step % 2;
        try {
            ReflectionHelper.findMethod(context,
                    decodeChars(15, 16, "", 195, true)
                    .intern(), Arrays.asList(new Object[]{receiver, filter})).invoke(context, receiver, filter);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // A failed call returns at once and skips the counter update below.
            return;
        }
        int afterStep = counter + 47;
        lastIndex = afterStep % 128;
        if (afterStep % 2 == 0) {
            return;
        }
        try {
            ((ReceiverBridge) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Follows the same lookup-and-invoke pattern as registerReceiver, with the receiver as the
     * only argument.
     */
    public static void unregisterReceiver(Object context, BroadcastReceiver receiver) {
        int step = lastIndex + 117;
        counter = step % 128;
        int parity = step % 2;
        try {
            ReflectionHelper.findMethod(context,
                    decodeChars(5, 18, "",
                    196, false).intern(), Arrays.asList(new Object[]{receiver})).invoke(context, receiver);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        int afterStep = counter + 43;
        lastIndex = afterStep % 128;
        int afterParity = afterStep % 2;
    }

    /**
     * Tries one decoded class name first. A second name is tried only when loadClass returns null.
     * Which fallback name is used, and which boolean goes to loadClass, depends on counter parity.
     * If the fallback also yields null, null is returned.
     */
    public static Class findBroadcastClass() {
        int step = counter + 79;
        lastIndex = step % 128;
        int parity = step % 2;
        Class found = ReflectionHelper.loadClass(decodeChars(15, 60,
                "",
                191, true).intern(), false);
        if (found == null) {
            int fallbackStep = counter + 119;
            lastIndex = fallbackStep % 128;
            if (fallbackStep % 2 == 0) {
                found = ReflectionHelper.loadClass(decodeChars(42, 48,
                        "",
                        189, false).intern(), false);
            } else {
                found = ReflectionHelper.loadClass(decodeChars(10, 51,
                        "",
                        11483, false).intern(), true);
            }
        }
        int afterStep = lastIndex + 91;
        counter = afterStep % 128;
        if (afterStep % 2 != 0) {
            return found;
        }
        try {
            int trap = 1 / 0;
            return found;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decodes a string by shifting its characters, rotating them and optionally reversing them.
     */
    private static String decodeChars(int rotation, int length, String source, int offset, boolean reverse) {
        int step = counter + 85;
        lastIndex = step % 128;
        int parity = step % 2;
        // A null source leaves sourceChars null.
        char[] sourceChars = source != null ? source.toCharArray() : null;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int loopStep = counter + 81;
            lastIndex = loopStep % 128;
            if (loopStep % 2 == 0) {
                chars[index] = (char) (sourceChars[index] + offset);
                chars[index] -= offsetA;
                index++;
                continue;
            }
            chars[index] = (char) (offset % sourceChars[index]);
            chars[index] -= offsetA;
            index += 50;
        }
        // Rotates left by rotation and needs rotation at most length, or arraycopy throws. For
        // example, length 5 and rotation 2 give split 3, so "abcde" becomes "cdeab".
        if (rotation > 0) {
            int rotateStep = counter + 43;
            lastIndex = rotateStep % 128;
            int rotateParity = rotateStep % 2;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        char[] result;
        // Reversal runs after the rotation, so "abc" with rotation 1 becomes "bca" and then "acb".
        if (reverse) {
            int reverseStep = counter + 41;
            lastIndex = reverseStep % 128;
            int reverseParity = reverseStep % 2;
            result = new char[length];
            int position = 0;
            while (position < length) {
                result[position] = chars[length - position - 1];
                position++;
                int loopStep = counter + 111;
                lastIndex = loopStep % 128;
                if (loopStep % 2 != 0) {}
            }
        } else {
            result = chars;
        }
        return new String(result);
    }

    /**
     * Calls Object.hashCode directly.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
