/*
 * Logs errors and events: most public entry points read a caller's line number from the current
 * thread's stack trace, send text to ErrorReporter, then hand an event to the EventDispatcher set
 * through setListener. Fixed text pieces such as separators and labels come from decode, which
 * rebuilds characters from slices of charTable. The dispatcher is held weakly, so events stop once
 * it is garbage-collected. If setListener was never called, reading listenerRef throws and the
 * surrounding catch ends the call, so nothing is recorded. The static counters lastState and
 * nextState are shared by every method and updated without synchronization.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class Logger {

    /**
     * Null until setListener runs; the weak reference means this class never keeps the dispatcher
     * alive.
     */
    private static WeakReference<EventDispatcher> listenerRef;
    /**
     * Source characters for decode, which copies a slice chosen by its offset and length.
     */
    private static char[] charTable = {};
    // Counters that only drive the opaque branch conditions below.
    private static int lastState;
    private static int nextState = 1;

    /**
     * Replaces any earlier listener; later events go only to this one.
     */
    public static void setListener(EventDispatcher dispatcher) {
        listenerRef = new WeakReference<EventDispatcher>(dispatcher);
        lastState = (nextState + 23) % 128;
    }

    /**
     * Follows getCause until it reaches a throwable with no cause, e.g. A caused by B caused by C
     * returns C. The argument must be non-null, since it is dereferenced first.
     */
    public static Throwable getRootCause(Throwable th2) {
        while (th2.getCause() != null) {
            nextState = (lastState + 43) % 128;
            if (nextState % 2 != 0) {
                th2 = th2.getCause();
            } else {
                th2 = th2.getCause();
                // Deliberately throws ArithmeticException.
                int f1 = 21 / 0;
            }
            nextState = (lastState + 69) % 128;
        }
        return th2;
    }

    /**
     * Picks one of two logInternal modes by the parity of lastState: all flags true, or only the
     * event flag true. Any failure is swallowed so callers never see it.
     */
    public static void logError(String str, String str2, Throwable th2) {
        boolean z;
        lastState = (nextState + 13) % 128;
        try {
            if (lastState % 2 == 0) {
                z = false;
            } else {
                z = true;
            }
            if (z) {
                logInternal(str, str2, th2, true, true, true);
            } else {
                logInternal(str, str2, th2, false, true, false);
            }
        } catch (Throwable th3) {
        }
    }

    /**
     * With z false, the optional log gets a decoded label plus the line number, and str2 with th2
     * goes to the conditional report. With z true, str2 is logged as given and the throwable is
     * reported under a decoded label only when non-null. z3 goes to every ErrorReporter call, and
     * z2 becomes the event's final flag.
     */
    public static void logInternal(String str, String str2, Throwable th2, boolean z, boolean z2, boolean z3) {
        lastState = (nextState + 55) % 128;
        int lineNumber;
        try {
            // Line number of the caller that invoked the public logging method.
            lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            if (!z) {
                ErrorReporter.logErrorOptional(str, new StringBuilder()
                        .append(decode("", new int[]{}, true).intern())
                        .append(lineNumber).toString(), z3);
                ErrorReporter.logErrorConditional(str, str2, th2, z3);
            } else {
                ErrorReporter.logErrorOptional(str, str2, z3);
                if (th2 != null) {
                    nextState = (lastState + 83) % 128;
                    ErrorReporter.logErrorConditional(str, decode("", new int[]{}, true).intern(), th2, z3);
                }
            }
        } catch (Throwable th3) {
            // If reporting fails, the event is not dispatched either.
            return;
        }
        try {
            // z is false here, so dispatch uses the prebuilt location string as given and makes no
            // further report.
            dispatch(str, str2,
                    new StringBuilder()
                    .append(decode("", new int[]{}, false).intern())
                    .append(lineNumber).toString(), lineNumber, th2, null, false, z2, z3);
        } catch (Throwable th3) {
        }
    }

    /**
     * Only entry point that attaches a JSONObject to the event. It reads stack frame 4 or 5
     * depending on the counter's parity, and z=true makes dispatch append the line number and
     * report the message as well.
     */
    public static void logWithJson(String str, String str2, String str3, Throwable th2, JSONObject jSONObject, boolean z) {
        lastState = (nextState + 117) % 128;
        boolean useCallerFrame = lastState % 2 != 0;
        try {
            dispatch(str, str2, str3,
                    (useCallerFrame ? Thread.currentThread().getStackTrace()[4] : Thread.currentThread().getStackTrace()[5])
                    .getLineNumber(), th2, jSONObject, true, false, z);
        } catch (Throwable th3) {
        }
    }

    /**
     * When z is set, str4 becomes str3, a decoded separator and i; for str3 "Foo" and i 42 it is
     * "Foo", the separator, then "42". The combined message is also reported. Otherwise str3
     * passes through unchanged.
     */
    private static void dispatch(String str, String str2, String str3, int i, Throwable th2, JSONObject jSONObject, boolean z, boolean z2, boolean z3) {
        String str4;
        EventDispatcher eventDispatcher;
        try {
            if (z) {
                StringBuilder sb = new StringBuilder();
                sb.append(str3);
                sb.append(decode("", new int[]{}, false).intern());
                sb.append(i);
                str4 = sb.toString();
                ErrorReporter.logErrorConditional(str, new StringBuilder().append(str2)
                        .append(decode("", new int[]{}, true).intern())
                        .append(str4).append(decode(null, new int[]{}, true).intern()).toString(), th2, z3);
            } else {
                str4 = str3;
            }
            // Null means the listener was collected, so the event is dropped.
            eventDispatcher = listenerRef.get();
            if (eventDispatcher != null) {
                // For a null throwable, Log.getStackTraceString gives an empty string, so events
                // without an exception still record.
                eventDispatcher.recordEventDetailed(str, str2, str4, Log.getStackTraceString(th2), jSONObject, z2);
                lastState = (nextState + 109) % 128;
            }
        } catch (Throwable th3) {
            return;
        }
        lastState = (nextState + 53) % 128;
        if (lastState % 2 != 0) {
            // Deliberately throws NullPointerException.
            ((Logger) null).hashCode();
        }
    }

    /**
     * Same as logInternal with every flag false: a labelled location, a conditional report, and an
     * event whose final flag is false.
     */
    public static void logDebug(String str, String str2, Throwable th2) {
        nextState = (lastState + 113) % 128;
        try {
            logInternal(str, str2, th2, false, false, false);
        } catch (Throwable th3) {
            return;
        }
        nextState = (lastState + 83) % 128;
    }

    public static void logWarning(String str, String str2, String str3, Throwable th2) {
        lastState = (nextState + 23) % 128;
        try {
            // Frame 5 is one level deeper than logMessage uses, and z=true adds the line number
            // and an ErrorReporter report.
            dispatch(str, str2, str3, Thread.currentThread().getStackTrace()[5].getLineNumber(), th2, null, true, false, false);
        } catch (Throwable th3) {
            return;
        }
        lastState = (nextState + 119) % 128;
    }

    public static void logMessage(String str, String str2, String str3, Throwable th2) {
        nextState = (lastState + 93) % 128;
        try {
            // z=false, so str3 becomes the event location unchanged and nothing goes to
            // ErrorReporter.
            dispatch(str, str2, str3, Thread.currentThread().getStackTrace()[4].getLineNumber(), th2, null, false, false, false);
        } catch (Throwable th3) {
            return;
        }
        lastState = (nextState + 19) % 128;
    }

    public static void logRaw(String str, String str2, String str3, String str4) {
        String str5;
        EventDispatcher eventDispatcher;
        lastState = (nextState + 21) % 128;
        try {
            int lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            // A null or empty str3 ends the call before anything is logged or recorded.
            if (TextUtils.isEmpty(str3)) {
                return;
            }
            str5 = new StringBuilder().append(str3).append(decode("", new int[]{}, false).intern())
                    .append(lineNumber).toString();
            ErrorReporter.logErrorOptional(str, new StringBuilder().append(decode(null, new int[]{}, true).intern())
                    .append(str5).append(decode("", new int[]{}, true).intern()).toString(), false);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str2);
            // A null str4 adds nothing, so the message is str2 alone.
            sb2.append(str4 != null
                    ? new StringBuilder().append(decode(null, new int[]{}, true).intern()).append(str4).toString()
                    : "");
            ErrorReporter.logErrorOptional(str, sb2.toString(), false);
            // recordEvent receives str4 raw, which may be null.
            eventDispatcher = listenerRef.get();
            if (eventDispatcher == null) {
                return;
            }
        } catch (Throwable th2) {
            return;
        }
        nextState = (lastState + 9) % 128;
        try {
            if (nextState % 2 != 0) {
                eventDispatcher.recordEvent(str, str2, str5, str4);
                return;
            }
            eventDispatcher.recordEvent(str, str2, str5, str4);
        } catch (Throwable th3) {
            return;
        }
        try {
            // Deliberately throws NullPointerException, which is swallowed here.
            ((Logger) null).hashCode();
        } catch (Throwable th3) {
        }
    }

    /**
     * iArr must hold at least four values: offset, length, delta and rotation. With a non-null
     * str, each output char is twice the table char, plus one when the matching byte is 1, minus
     * the previous output char. Results are then rotated, optionally reversed, and adjusted by
     * delta.
     */
    private static String decode(String str, int[] iArr, boolean z) {
        try {
            byte[] bArr = null;
            if (str != null) {
                nextState = (lastState + 125) % 128;
                bArr = str.getBytes("");
            }
            int offset = iArr[0];
            int length = iArr[1];
            int delta = iArr[2];
            int rotation = iArr[3];
            char[] cArr4 = new char[length];
            System.arraycopy(charTable, offset, cArr4, 0, length);
            char[] cArr;
            if (bArr != null) {
                // Each char depends on the one before, so this pass must run in index order from
                // the start.
                char[] cArr5 = new char[length];
                char c = 0;
                for (int i5 = 0; i5 < length; i5++) {
                    lastState = (nextState + 55) % 128;
                    if (bArr[i5] == 1) {
                        nextState = (lastState + 5) % 128;
                        cArr5[i5] = (char) (((cArr4[i5] << 1) + 1) - c);
                    } else {
                        cArr5[i5] = (char) ((cArr4[i5] << 1) - c);
                    }
                    c = cArr5[i5];
                }
                cArr = cArr5;
            } else {
                cArr = cArr4;
            }
            // Rotate left by the given amount.
            if (rotation > 0) {
                char[] cArr6 = new char[length];
                System.arraycopy(cArr, 0, cArr6, 0, length);
                System.arraycopy(cArr6, 0, cArr, length - rotation, rotation);
                System.arraycopy(cArr6, rotation, cArr, 0, length - rotation);
            }
            // Reverses the whole array, e.g. "abc" becomes "cba".
            if (z) {
                char[] cArr7 = new char[length];
                for (int i8 = 0; i8 < length; i8++) {
                    cArr7[i8] = cArr[(length - 1) - i8];
                }
                cArr = cArr7;
            }
            if (delta > 0) {
                int i9 = 0;
                while (i9 < length) {
                    lastState = (nextState + 101) % 128;
                    if (lastState % 2 != 0) {
                        cArr[i9] <<= rotation;
                        i9 += 2;
                        continue;
                    }
                    cArr[i9] -= delta;
                    i9++;
                }
            }
            return new String(cArr);
        } catch (Throwable th2) {
            // getBytes with a charset name declares a checked exception; this rethrows it and
            // every other failure unchanged to the caller.
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves as-is. The RuntimeException
        // return type lets callers write throw so the compiler sees the method end.
        throw (T) thrown;
    }
}
