/*
 * Reads Android view and media internals through reflection. It collects the views held by a
 * platform-owned object, pulls click and touch listeners out of a View, fetches the MediaPlayer
 * behind a VideoView, and replaces MediaPlayer listeners with wrappers that keep the original
 * listener and add a callback. Class, method and field names come from decodeString, and most
 * field lookups go through findField, which returns null on failure. Resolved classes, objects and
 * fields are cached in static fields on first use, and two static counters are advanced mod 128 as
 * calls run, with their parity choosing between alternative branches.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListenerReflector {
    // Rolling counters that steer the branch choices below.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    /**
     * Multiplier that decodeString mixes into each character together with its index.
     */
    private static long keyMix;
    private static char[] cipherTable;

    /**
     * Result of the static no-argument method invoked in getChildViews, cached with cachedClass so
     * the lookup runs only while either one is still null.
     */
    private static Object serviceObject;
    /**
     * Set once by readViewList and never reset, so it stays bound to whichever owner class was
     * first passed in.
     */
    private static Field childrenField;
    /**
     * The next three fields are assigned while holding the lock on Clock.class and are then reused
     * for every later view.
     */
    private static Field touchListenerField;
    private static Field clickListenerField;
    private static Field listenerHolderField;
    private static Class cachedClass;
    public static List<View> getChildViews() {
        try {
            // On API 15 branch is 24 and the SDK is below 17, so the first path runs; on API 13
            // branch is 53, the first path is skipped and the check below returns an empty list;
            // API 17 and up go to the second path.
            int branch = (Build.VERSION.SDK_INT >= 14) ? 24 : 53;
            if (branch != 53 && Build.VERSION.SDK_INT < 17) {
                // Example: with secondaryCounter at its initial 1, next is 86, primaryCounter
                // becomes 86 and the even branch is taken.
                int next = secondaryCounter + 85;
                primaryCounter = next % 128;
                boolean needsLegacyInit;
                if (next % 2 == 0) {
                    needsLegacyInit = cachedClass == null || serviceObject == null;
                } else {
                    Class current = cachedClass;
                    int trap = 79 / 0;
                    needsLegacyInit = current == null || serviceObject == null;
                }
                if (needsLegacyInit) {
                    // invoke(null) calls a static method with no arguments, and both the loaded
                    // class and the returned object are stored for reuse.
                    serviceObject = (cachedClass = Class.forName(decodeString('\u1f3a', 0, 30).intern()))
                            .getMethod(decodeString('\0', 30, 10).intern()).invoke(null);
                }
                return readViewList(cachedClass, serviceObject);
            }
            // Only devices below API 14 reach this line.
            if (Build.VERSION.SDK_INT < 17) {
                return new ArrayList<>();
            }

            boolean needsInit = cachedClass == null;
            if (!needsInit) {
                // Same counter scheme as above, with the roles of the two counters swapped.
                int next = primaryCounter + 51;
                secondaryCounter = next % 128;
                if (next % 2 != 0) {
                    needsInit = serviceObject == null;
                } else {
                    Object current = serviceObject;
                    ((ListenerReflector) null).superHashCode();
                    needsInit = current == null;
                }
            }
            if (needsInit) {
                serviceObject = (cachedClass = Class.forName(decodeString('\0', 40, 32).intern()))
                        .getMethod(decodeString('\u6be0', 72, 11).intern()).invoke(null);
            }
            return readViewList(cachedClass, serviceObject);
        } catch (Throwable t) {
            ErrorReporter.logDebugQuiet(decodeString('\u0853', 83, 12).intern(),
                    decodeString('\0', 95, 35).intern() + t.getLocalizedMessage());
        }
        return new ArrayList<>();
    }

    public static View.OnClickListener getClickListener(View view) {
        try {
            Object lInstance = view;
            Class<?>lClass = View.class;

            int sdkInt = Build.VERSION.SDK_INT;
            // At API 14 and below the listener field is read from the View itself.
            if (sdkInt > 14) {
                // On newer platforms the listener is read from a separate holder object
                lInstance = getListenerHolder(view);
                if (lInstance == null) return null;
                lClass = lInstance.getClass();
            }

            // The lock makes concurrent first calls resolve the field once. The field is looked up
            // on the class seen on the first call and reused for every later view. If findField
            // returns null, the field stays null, get throws a NullPointerException that is caught
            // below, and the lookup is tried again on the next call.
            synchronized(Clock.class) {
                if (clickListenerField == null) {
                    clickListenerField = findField(lClass, decodeString('\u6400', 130, 16).intern());
                }
            }

            // A value that is not an OnClickListener throws ClassCastException here, which is also
            // caught and reported as null.
            return (View.OnClickListener)clickListenerField.get(lInstance);
        } catch (Exception e) {
            return null;
        }
    }

    public static View.OnTouchListener getTouchListener(View view) {
        try {
            Object lInstance = view;
            Class<?>lClass = View.class;

            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt > 14) {
                // On newer platforms the listener is read from a separate holder object
                lInstance = getListenerHolder(view);
                if (lInstance == null) return null;
                lClass = lInstance.getClass();
            }

            synchronized(Clock.class) {
                if (touchListenerField == null) {
                    touchListenerField = findField(lClass, decodeString('\ua772', 146, 16).intern());
                }
            }

            return (View.OnTouchListener)touchListenerField.get(lInstance);
        } catch (Exception e) {
            return null;
        }
    }

    public static MediaPlayer getMediaPlayer(VideoView videoView) {
        // Example: secondaryCounter 1 gives next 54, so primaryCounter becomes 54 and the parity
        // is 0.
        int next = secondaryCounter + 53;
        primaryCounter = next % 128;
        int parity = next % 2;
        try {
            // Maps an odd parity to case 67 and an even parity to the default case, each of which
            // reads a different field name.
            parity = (parity != 0) ? 67 : 83;
            switch (parity) {
                case 67: {
                    Field f2 = findField(VideoView.class, decodeString('\0', 30964, 4).intern());
                    // When the field cannot be found, break leaves the switch and the method
                    // returns null.
                    parity = (f2 != null) ? 1 : 0;
                    if (parity == 1) {
                        return (MediaPlayer)f2.get(videoView);
                    }
                }
                break;
                default:
                    Field f = findField(VideoView.class, decodeString('\0', 162, 12).intern());
                    if (f != null) {
                        return (MediaPlayer)f.get(videoView);
                    }

            }
        } catch (Exception e) {
            // Failures while reading the field are logged here and the method still falls through
            // to return null.
            Logger.logDebug(decodeString('\u0853', 83, 12).intern(), decodeString('\0', 174, 23).intern(), e);
        }

        // The counter is advanced only on paths that do not return early.
        int after = primaryCounter + 27;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return null;
    }

    public static void wrapInfoListener(MediaPlayer mediaPlayer, InfoListenerWrapper.InfoDelegate callback) {
        int next = primaryCounter + 91;
        secondaryCounter = next % 128;
        int parity = next % 2;
        try {
            Field f = findField(MediaPlayer.class, decodeString('\0', 197, 15).intern());
            MediaPlayer.OnInfoListener listener = (MediaPlayer.OnInfoListener)f.get(mediaPlayer);
            // The instanceof check makes wrapping idempotent: a second call finds the wrapper and
            // leaves it in place, so callbacks are not chained twice. A null listener is not an
            // instance, so a wrapper around null is installed.
            if (!(listener instanceof InfoListenerWrapper)) {
                f.set(mediaPlayer, new InfoListenerWrapper(listener, callback));
                int wrapped = secondaryCounter + 51;
                primaryCounter = wrapped % 128;
                int wrappedParity = wrapped % 2;
            }
        } catch (Exception e) {
            Logger.logDebug(decodeString('\u0853', 83, 12).intern(), decodeString('\u1048', 212, 35).intern(), e);
            return;
        }
        int done = secondaryCounter + 85;
        primaryCounter = done % 128;
        int doneParity = done % 2;
    }

    public static void wrapCompletionListener(MediaPlayer mediaPlayer, CompletionEvent.CompletionCallback callback) {
        int next = secondaryCounter + 107;
        primaryCounter = next % 128;
        int parity = next % 2;
        try {
            Field f2 = findField(MediaPlayer.class, decodeString('\u152d', 247, 21).intern());
            MediaPlayer.OnCompletionListener listener = (MediaPlayer.OnCompletionListener)f2.get(mediaPlayer);
            // Returning early skips the counter update at the end of the method.
            if (listener instanceof CompletionEvent) {
                return;
            }
            f2.set(mediaPlayer, new CompletionEvent(listener, callback));
        } catch (Exception e) {
            Logger.logDebug(decodeString('\u0853', 83, 12).intern(), decodeString('\0', 268, 41).intern(), e);
            return;
        }
        int done = secondaryCounter + 71;
        primaryCounter = done % 128;
        int doneParity = done % 2;
    }

    public static void wrapPreparedListener(MediaPlayer mediaPlayer, MediaPreparedListener.PreparedCallback callback) {
        int next = primaryCounter + 33;
        secondaryCounter = next % 128;
        int parity = next % 2;
        try {
            // Same read, check and replace sequence as wrapInfoListener, applied to the prepared
            // listener.
            Field f = findField(MediaPlayer.class, decodeString('\u5941', 309, 19).intern());
            MediaPlayer.OnPreparedListener listener = (MediaPlayer.OnPreparedListener)f.get(mediaPlayer);
            if (!(listener instanceof MediaPreparedListener)) {
                f.set(mediaPlayer, new MediaPreparedListener(listener, callback));
            }

        } catch (Exception e) {
            Logger.logDebug(decodeString('\u0853', 83, 12).intern(), decodeString('\0', 328, 39).intern(), e);
            return;
        }
        int done = secondaryCounter + 67;
        primaryCounter = done % 128;
        if (done % 2 != 0) {
            int trap = 53 / 0;
        }
    }

    public static void wrapSeekListener(MediaPlayer mediaPlayer, SeekCompleteListenerWrapper.SeekCompleteDelegate callback) {
        int next = primaryCounter + 85;
        secondaryCounter = next % 128;
        int parity = next % 2;
        try {
            Field df;
            MediaPlayer.OnSeekCompleteListener ol;
            // Even parity maps to 34 and odd parity to 9, and each case resolves the seek listener
            // field under a different name.
            parity = (parity == 0) ? 34 : 9;
            switch (parity) {
                case 34: {
                    df = findField(MediaPlayer.class, decodeString('\0', 23999, 80).intern());
                    ol = (MediaPlayer.OnSeekCompleteListener) df.get(mediaPlayer);
                    break;
                }
                default: {
                    df = findField(MediaPlayer.class, decodeString('\0', 367, 23).intern());
                    ol = (MediaPlayer.OnSeekCompleteListener) df.get(mediaPlayer);
                    break;
                }
            }

            // Whichever field was resolved in the switch is the one that receives the wrapper.
            if (!(ol instanceof SeekCompleteListenerWrapper)) {
                df.set(mediaPlayer, new SeekCompleteListenerWrapper(ol, callback));
            }
        } catch (Exception e) {
            Logger.logDebug(decodeString('\u0853', 83, 12).intern(), decodeString('\0', 390, 38).intern(), e);
            return;
        }
        int done = secondaryCounter + 23;
        primaryCounter = done % 128;
        int doneParity = done % 2;
    }

    private static List<View> readViewList(Class ownerClass, Object owner) throws Exception {
        // Resolved only once; getDeclaredField sees only fields declared directly on ownerClass,
        // not inherited ones.
        if (childrenField == null) {
            int next = secondaryCounter + 73;
            primaryCounter = next % 128;
            if ((next % 2) != 0) {
                childrenField = ownerClass.getDeclaredField(decodeString('\0', 62, 18).intern());
                childrenField.setAccessible(false);
            } else {
                childrenField = ownerClass.getDeclaredField(decodeString('\0', 428, 6).intern());
                childrenField.setAccessible(true);
            }
        }

        Object value = childrenField.get(owner);
        // A List value is returned as the owner's own object, not a copy.
        if (value instanceof List) {
            int next = primaryCounter + 99;
            secondaryCounter = next % 128;
            List views;
            if ((next % 2) != 0) {
                views = (List)childrenField.get(owner);
            } else {
                views = (List)childrenField.get(owner);
                int length = ((Object[]) null).length;
            }
            int after = secondaryCounter + 95;
            primaryCounter = after % 128;
            if ((after % 2) == 0) {
                return views;
            }
            ((ListenerReflector) null).superHashCode();
            return views;
        } else if (value instanceof View[]) {
            // Arrays.asList gives a fixed-size list backed by the array, so add and remove throw
            // UnsupportedOperationException.
            return Arrays.asList((View[]) childrenField.get(owner));
        }

        // A null value or any other type yields a new empty list.
        return new ArrayList<>();
    }

    /**
     * Returns the object that holds a View's listeners, or null when the field is missing or the
     * read fails.
     */
    private static Object getListenerHolder(View view) {
        try {
            synchronized(Clock.class) {
                if (listenerHolderField == null) {
                    listenerHolderField = findField(View.class, decodeString('\u9ed8', 434, 13).intern());
                }
            }

            return listenerHolderField.get(view);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks up a declared field, including a private one, and makes it accessible; it returns null
     * instead of throwing, so every caller must handle a null Field.
     */
    private static Field findField(Class<?> clazz, String fieldName) {
        int next = secondaryCounter + 1;
        primaryCounter = next % 128;

        Field f;
        try {
            // getDeclaredField does not search superclasses, so the field must be declared on
            // clazz itself.
            f = clazz.getDeclaredField(fieldName);
            f.setAccessible(true);
        } catch (Exception e) {
            Logger.logDebug(decodeString('\u0853', 83, 12).intern(), decodeString('\u0f49', 447, 25).intern(), e);
            return null;
        }
        int after = primaryCounter + 3;
        secondaryCounter = after % 128;
        if ((after % 2) == 0) {
            int length = ((Object[]) null).length;
        }
        return f;
    }

    /**
     * Builds a string of length characters from cipherTable starting at offset, XORing each entry
     * with seed and with keyMix times its index.
     */
    private static String decodeString(char seed, int offset, int length) {
        int next = primaryCounter + 25;
        secondaryCounter = next % 128;
        boolean b = (next % 2) != 0;
        char[] arr;
        int i;
        if (b) {
            arr = new char[length];
            i = 0;
        } else {
            arr = new char[length];
            i = 1;
        }
        while (i < length) {
            // The long result is cast to char, keeping only its low 16 bits. At index 0 the keyMix
            // term is 0, so that character depends only on the table entry and seed.
            arr[i] = (char)(cipherTable[offset + i] ^ (keyMix * (long)i) ^ (long)seed);
            ++i;
        }
        String s = new String(arr);
        int after = secondaryCounter + 117;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return s;
    }

    // Only ever called through a null reference.
    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // Runs once when the class loads, before any static method can use the table or key.
        cipherTable = new char[] {};
        keyMix = -2779721300090821310L;
    }
}
