/*
 * Reflectively finds fields in Android views and media player objects, and replaces the listeners
 * stored there with wrappers that forward events to a supplied callback while keeping the original
 * listener. Click and touch listeners are read through ListenerReflector and put back through the
 * View setters. Completion and prepared listeners are found by type among declared fields and
 * written back with Field.set. Every field search ends in collectFieldsByFilter, which gathers
 * candidate fields, runs a FieldFilter over them, makes each match accessible and appends it to a
 * list. The cachedFields list and the reusable ClassSpec and FieldFilter are instance state that
 * each lookup clears and refills, so lookups hold a lock while they use them.
 */
package com.dralatec.traceback.ads;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class ReflectiveListeners {
    private static int stepIndex = 1;
    private static int decodeShift = 12;
    private static short[] shortTable;
    private static int stepIndexNext;
    private static byte[] byteTable = {
        -16, -4, 11, -8, -34, 31, 5, -6,
        1, -34, -125, 121, -121, 127, -113, -124,
        -109, 80, 113, -120, 123, -127, 119, 114,
        -115, 112, -94, 108, 118, -117, 113, -106,
        81, -111, 100, -116, -116, 123, 114, -123,
        125, -36, 60, -117, -57, 32, -115, 115,
        -114, -125, 46, -44, 42, -46, 34, 41,
        62, -53, -36, -48, 50, -46, 40, -48,
        1, -52, -37, 38, -36, 59, -4, 60,
        -55, 33, 33, -42, -33, 40, -48, 113,
        -111, 38, 106, -115, 32, -34, 35, 46,
        0, 0, 0
    };
    private static int keyOffset = -14350600;
    private static int charKey = -787101738;

    /**
     * Scratch list shared by findFieldByTypeName and findFieldMatching. It is cleared before every
     * search, so element 0 is always the first match of the current search, never one left over
     * from an earlier one.
     */
    private List<Field> cachedFields;
    /**
     * Reused filter whose query and skip count are reset by setQuery on every
     * collectFieldsMatching call.
     */
    private FieldFilter fieldFilter;
    /**
     * Reused query that findFieldWithQuery reconfigures in place before each search instead of
     * allocating a new one.
     */
    private ClassSpec fieldQuery;
    /**
     * Reused by isVisibleOnScreen so no Rect is allocated per call; its contents are overwritten
     * on every call.
     */
    private Rect hitRect = new Rect();

    public static ClassSpec.ClassSpecBuilder newQueryBuilder() {
        ClassSpec.ClassSpecBuilder builder = new ClassSpec.ClassSpecBuilder();
        int i = stepIndexNext + 69;
        stepIndex = i % 128;
        int i2 = i % 2;
        return builder;
    }

    public final boolean isVisibleOnScreen(View v) {
        int i = stepIndexNext + 87;
        stepIndex = i % 128;
        int i2 = i % 2;
        // getHitRect first fills the rect with parent-relative bounds. The next call overwrites
        // those bounds with screen coordinates and returns false when the view is entirely clipped
        // or hidden.
        v.getHitRect(this.hitRect);
        boolean globalVisibleRect = v.getGlobalVisibleRect(this.hitRect);
        int i3 = stepIndexNext + 61;
        stepIndex = i3 % 128;
        int i4 = i3 % 2;
        return globalVisibleRect;
    }

    public static void wrapClickListener(View v, ClickListenerWrapper.ClickDelegate callback) {
        int i = stepIndexNext + 99;
        stepIndex = i % 128;
        View.OnClickListener getClickListener;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            // The current listener may be null; it is still wrapped, and the wrapper then holds
            // null as the original.
            getClickListener = ListenerReflector.getClickListener(v);
            // An existing ClickListenerWrapper means this view was already hooked. Wrapping it
            // again would chain wrappers, and the callback would fire once per layer.
            if (!(getClickListener instanceof ClickListenerWrapper)) {
                v.setOnClickListener(new ClickListenerWrapper(getClickListener, callback));
            }
        } else {
            getClickListener = ListenerReflector.getClickListener(v);
            boolean wrapped = getClickListener instanceof ClickListenerWrapper;
            ((ReflectiveListeners) null).baseHashCode();
            if (!wrapped) {
                v.setOnClickListener(new ClickListenerWrapper(getClickListener, callback));
            }
        }
        int i2 = stepIndexNext + 23;
        stepIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 28 : 81) != 28) {
            return;
        }
        int i3 = 58 / 0;
    }

    public static void wrapTouchListener(View v, TouchListenerWrapper.TouchDelegate callback) {
        int i = stepIndex + 87;
        stepIndexNext = i % 128;
        int branch = i % 2 != 0 ? 7 : 1;
        int i2 = 0;
        View.OnTouchListener getTouchListener;
        if (branch != 7) {
            // Same double-wrap guard as for clicks, applied to the touch listener that
            // ListenerReflector reads out of the view.
            getTouchListener = ListenerReflector.getTouchListener(v);
            if (!(getTouchListener instanceof TouchListenerWrapper)) {
                v.setOnTouchListener(new TouchListenerWrapper(getTouchListener, callback));
            }
        } else {
            getTouchListener = ListenerReflector.getTouchListener(v);
            boolean wrapped = getTouchListener instanceof TouchListenerWrapper;
            int i3 = 69 / 0;
            if (!wrapped) {
                v.setOnTouchListener(new TouchListenerWrapper(getTouchListener, callback));
            }
        }
        int i4 = stepIndexNext + 29;
        stepIndex = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : i2) != 1) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public final void wrapCompletionListener(Class mediaPlayerClass, Object mediaPlayer, MediaPlayer.OnCompletionListener completedListener) {
        int i = stepIndexNext + 43;
        stepIndex = i % 128;
        int i2 = i % 2;
        try {
            Field findFieldWithQuery;
            // The two branches pass different query settings, but both search mediaPlayerClass for
            // a field whose type is OnCompletionListener. Only the first matching field is used.
            if (i2 == 0) {
                findFieldWithQuery = findFieldWithQuery(
                        mediaPlayerClass,
                        MediaPlayer.OnCompletionListener.class, 0, true, 1, 27, true, 1);
            } else {
                findFieldWithQuery = findFieldWithQuery(
                        mediaPlayerClass,
                        MediaPlayer.OnCompletionListener.class, 0, true, 0, 16, false, 0);
            }
            // When no such field exists, the player is left unchanged.
            if (findFieldWithQuery != null) {
                MediaPlayer.OnCompletionListener onCompletionListener = (MediaPlayer.OnCompletionListener) findFieldWithQuery.get(
                        mediaPlayer);
                // A CompletionEvent already in the field means the player is hooked. Otherwise the
                // current listener, possibly null, is kept inside the new CompletionEvent, and the
                // CompletionForwarder relays the event to completedListener.
                if (!(onCompletionListener instanceof CompletionEvent)) {
                    findFieldWithQuery.set(mediaPlayer, new CompletionEvent(onCompletionListener, new
                            CompletionForwarder(completedListener)));
                }
            }
        } catch (Exception exc) {
            // Any reflection failure (field read or write, cast) is logged at debug level and
            // swallowed, so callers never see it.
            Logger.logDebug(decodeText(
                    (byte) -3, (short) 0, 14350600, -1, 787101808).intern(), decodeText(
                    (byte) -114, (short) 0, 14350610, 29, 787101839).intern(), exc);
            return;
        }
        int i3 = stepIndexNext + 59;
        stepIndex = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public final void wrapPreparedListener(View videoView, MediaPlayer.OnPreparedListener preparedListener) {
        try {
            // The search runs on VideoView.class itself, not on the runtime class of videoView. A
            // default builder with only the type set matches the first field assignable to
            // OnPreparedListener.
            Field findFieldMatching = findFieldMatching(VideoView.class,
                    new ClassSpec.ClassSpecBuilder().setType(MediaPlayer.OnPreparedListener.class).build());
            if (findFieldMatching != null) {
                int i = stepIndexNext + 121;
                stepIndex = i % 128;
                MediaPlayer.OnPreparedListener currentListener =
                        (MediaPlayer.OnPreparedListener) findFieldMatching.get(videoView);
                // A MediaPreparedListener already in the field means the view is hooked. Otherwise
                // the old listener is kept inside the new wrapper so it is still notified.
                boolean wrapped = currentListener instanceof MediaPreparedListener;
                if (i % 2 == 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                if (!wrapped) {
                    findFieldMatching.set(videoView, new MediaPreparedListener(
                            currentListener,
                            new PreparedForwarder(preparedListener)));
                }
            }
        } catch (Exception exc) {
            Logger.logDebug(decodeText((byte) -3, (short) 0, 14350600, -1, 787101808).intern(),
                    decodeText((byte) 35, (short) 0, 14350650, 27, 787101839).intern(), exc);
            return;
        }
        int i2 = stepIndexNext + 95;
        stepIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 73 : 40) != 73) {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }

    public final Field findFieldByTypeName(Class clazz, String name) {
        // NameFieldFilter matches on the start of the field type's fully qualified name, ignoring
        // case. For example, "android.media" matches a field of type android.media.MediaPlayer. It
        // carries no query, so only the class's own declared fields are scanned.
        NameFieldFilter nameFieldFilter = new NameFieldFilter(name);
        // Holds the same lock as findFieldMatching while the shared cachedFields list is cleared,
        // filled and read.
        synchronized (Clock.class) {
            if (this.cachedFields == null) {
                this.cachedFields = new ArrayList();
            }
            this.cachedFields.clear();
            collectFieldsByFilter(clazz, nameFieldFilter, this.cachedFields);
            if (this.cachedFields.isEmpty()) {
                return null;
            }
            // "First" means first in the array from getDeclaredFields, which the JVM returns in no
            // guaranteed order.
            return this.cachedFields.get(0);
        }
    }

    public final <T> Field findFieldWithQuery(Class clazz, Class<T> type, int includeHierarchy, boolean isOptional, int modifiers, int requiredModifiers, boolean includeForeignAssignables, int excludedModifiers) {
        synchronized (Clock.class) {
            if (this.fieldQuery == null) {
                this.fieldQuery = new ClassSpec();
            }
            // The shared ClassSpec is overwritten in place. The lock must cover both this
            // configure and the search that reads it.
            this.fieldQuery.configure(type, includeHierarchy,
                    isOptional, modifiers, requiredModifiers,
                    includeForeignAssignables, excludedModifiers);
            return findFieldMatching(clazz, this.fieldQuery);
        }
    }

    public final Field findFieldMatching(Class clazz, ClassSpec query) {
        // Serialises use of cachedFields and, through collectFieldsMatching, of the shared
        // fieldFilter.
        synchronized (Clock.class) {
            if (this.cachedFields == null) {
                this.cachedFields = new ArrayList();
            }
            this.cachedFields.clear();
            collectFieldsMatching(clazz, query, this.cachedFields);
            if (this.cachedFields.isEmpty()) {
                return null;
            }
            return this.cachedFields.get(0);
        }
    }

    public final List<Field> listFieldsMatching(Class clazz, ClassSpec query) {
        // Uses a fresh list instead of cachedFields, so the returned list belongs to the caller
        // and is not cleared by later lookups.
        List arrayList = new ArrayList();
        collectFieldsMatching(clazz, query, arrayList);
        int i = stepIndex + 103;
        stepIndexNext = i % 128;
        int i2 = i % 2;
        return arrayList;
    }

    private void collectFieldsMatching(Class type, ClassSpec query, List<Field> outputList) {
        synchronized (Clock.class) {
            if (this.fieldFilter == null) {
                this.fieldFilter = new FieldFilter();
            }
            // setQuery also resets the filter's skip count from the query. It must run before
            // every collection, or the count would carry over from the previous search.
            this.fieldFilter.setQuery(query);
            collectFieldsByFilter(type, this.fieldFilter, outputList);
        }
    }

    public static Field[] getAllDeclaredFields(
            Class clazz,
            boolean includeParents,
            int maxParentsToSearch,
            List<String> terminatedInheritanceList) {
        // Walks up from clazz and stops at the first class that ReflectionHelper.containsClass
        // reports as present in terminatedInheritanceList. If no class in the chain qualifies,
        // clazz ends as null and an empty array is returned.
        for (; (clazz != null ? 21 : 23) != 23 && !ReflectionHelper.containsClass(clazz, terminatedInheritanceList);
                clazz = clazz.getSuperclass()) {
        }
        int depth = 0;
        Field[] fieldArr = new Field[0];
        if ((clazz != null ? 0 : 1) == 0) {
            int i = stepIndexNext + 41;
            stepIndex = i % 128;
            int i2 = i % 2;
            // Combines the class's declared fields of any visibility with its public fields, which
            // include inherited public ones.
            fieldArr = ReflectionHelper.concatFields(clazz.getDeclaredFields(), clazz.getFields());
            if (!includeParents) {
                int i3 = stepIndexNext + 123;
                stepIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                return fieldArr;
            }
            // depth counts the superclasses already merged. For example, maxParentsToSearch 1
            // merges only the direct superclass, and 0 merges none. A negative value never equals
            // depth, so the whole chain up to Object is merged.
            for (Class superclass = clazz.getSuperclass();
                    superclass != null && depth != maxParentsToSearch;
                    superclass = superclass.getSuperclass(), depth++) {
                fieldArr = ReflectionHelper.concatFields(ReflectionHelper.concatFields(fieldArr, superclass.getDeclaredFields()),
                        superclass.getFields());
            }
        }
        return fieldArr;
    }

    private static void collectFieldsByFilter(Class subject, FieldFilter filter, List<Field> outputList) {
        int i = stepIndex + 69;
        stepIndexNext = i % 128;
        int i2 = i % 2;
        ClassSpec query = filter.getQuery();
        Field[] declaredFields = null;
        // Without a query, or with a query that is not optional, only subject's own declared
        // fields are scanned.
        if (query != null) {
            int i3 = stepIndex + 73;
            stepIndexNext = i3 % 128;
            int i4 = i3 % 2;
            if ((query.isOptional() ? 1 : 0) != 0) {
                // The optional flag also switches on parent searching, and the query's
                // getModifiers value is passed as the maximum number of superclasses to search.
                declaredFields = getAllDeclaredFields(subject,
                        query.isOptional(),
                        query.getModifiers(), null);
            }
        }
        if (declaredFields == null) {
            declaredFields = subject.getDeclaredFields();
            int i3 = stepIndexNext + 49;
            stepIndex = i3 % 128;
            int i4 = i3 % 2;
        }

        int length = declaredFields.length;
        for (int index = 0; (index < length ? 25 : 47) == 25; index++) {
            int i3 = stepIndexNext + 39;
            stepIndex = i3 % 128;
            int i4 = i3 % 2;
            Field field = declaredFields[index];
            // The filter decides inclusion. For a FieldFilter with a match index, this depends on
            // how many fitting fields came earlier in this same pass.
            if ((filter.matches(field) ? 51 : 62) == 51) {
                // Made accessible so that callers can get and set private fields directly.
                field.setAccessible(true);
                outputList.add(field);
            }
        }
    }

    public static String findStaticStringField(Class clazz, String regex) {
        int i = stepIndex + 105;
        stepIndexNext = i % 128;
        String matchStringField;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            // A null instance means only static fields can be read. Reading an instance field
            // throws, and matchStringField skips that field.
            matchStringField = matchStringField(null, clazz, regex);
        } else {
            matchStringField = matchStringField(null, clazz, regex);
            ((ReflectiveListeners) null).baseHashCode();
        }
        return matchStringField;
    }

    public static String findStringField(Object instance, String regex) {
        int i = stepIndexNext + 79;
        stepIndex = i % 128;
        String matchStringField;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            // instance must be non-null, since its runtime class is taken from it. Only that
            // class's own declared fields are searched, not inherited ones.
            matchStringField = matchStringField(instance, instance.getClass(), regex);
            ((ReflectiveListeners) null).baseHashCode();
        } else {
            matchStringField = matchStringField(instance, instance.getClass(), regex);
        }
        int i2 = stepIndex + 99;
        stepIndexNext = i2 % 128;
        int i3 = i2 % 2;
        return matchStringField;
    }

    // Returns the first String field value of the class that fully matches the regex.
    private static String matchStringField(Object instance, Class clazz, String regex) {
        int i = stepIndexNext + 111;
        stepIndex = i % 128;
        int i2 = i % 2;
        Field[] declaredFields = clazz.getDeclaredFields();
        for (int index = 0; (index < declaredFields.length ? 0 : 1) != 1; index++) {
            int i3 = stepIndex + 69;
            stepIndexNext = i3 % 128;
            if (i3 % 2 != 0) {
                boolean isString = declaredFields[index].getType().equals(String.class);
                int trap = 78 / 0;
                if (!isString) {
                    continue;
                }
            } else if ((declaredFields[index].getType().equals(String.class) ? 64 : 11) == 11) {
                continue;
            }
            // Forced accessible so that private String fields can be read.
            declaredFields[index].setAccessible(true);
            try {
                String str = (String) declaredFields[index].get(instance);
                // The regex is compiled again for each String field. matches() requires the whole
                // value to fit, not just a substring, and null values are skipped.
                if (str != null && Pattern.compile(regex).matcher(str).matches()) {
                    return str;
                }
            } catch (Exception e) {
                // A field that cannot be read, for example an instance field read with a null
                // instance, is skipped rather than ending the search.
                continue;
            }
            int i4 = stepIndex + 97;
            stepIndexNext = i4 % 128;
            int i5 = i4 % 2;
        }
        return null;
    }

    // Decodes an obfuscated string stored in the byte table.
    private static String decodeText(byte mask, short delta, int index, int lengthKey, int charBase) {
        StringBuilder stringBuilder = new StringBuilder();
        // The output length comes from lengthKey plus decodeShift. Only when that sum is -1 is the
        // length read from a table entry instead.
        int length = lengthKey + decodeShift;
        int fromTable;
        if (length == -1) {
            int i = stepIndexNext + 31;
            stepIndex = i % 128;
            int i2 = i % 2;
            fromTable = 1;
        } else {
            int i = stepIndex + 107;
            stepIndexNext = i % 128;
            int i2 = i % 2;
            fromTable = 0;
        }
        if ((fromTable != 0 ? 0 : 82) == 0) {
            byte[] bArr = byteTable;
            if (bArr != null) {
                int i = stepIndex + 53;
                stepIndexNext = i % 128;
                length = (byte) (i % 2 != 0 ? bArr[index - keyOffset] % decodeShift : bArr[keyOffset + index] + decodeShift);
            } else {
                length = (short) (shortTable[keyOffset + index] + decodeShift);
            }
        }
        // A length of zero or less yields an empty string.
        if (length > 0) {
            int i = stepIndex + 107;
            stepIndexNext = i % 128;
            int i2 = i % 2;
            int start = index + length - 2 + keyOffset;
            int extra;
            if (fromTable != 0) {
                int i3 = stepIndex + 113;
                stepIndexNext = i3 % 128;
                int i4 = i3 % 2;
                extra = 1;
            } else {
                extra = 0;
            }
            int position = start + extra;
            // The first character comes from charBase and charKey alone. Every later character is
            // the previous one plus the table entry (with delta added) XOR mask, read while
            // walking the table backwards from position.
            char c = (char) (charBase + charKey);
            stringBuilder.append(c);
            for (int k = 1; (k < length ? 0 : 1) == 0; k++) {
                byte[] bArr = byteTable;
                int next;
                short step;
                if (bArr != null) {
                    next = position - 1;
                    step = (byte) (bArr[position] + delta);
                } else {
                    short[] sArr = shortTable;
                    next = position - 1;
                    step = (short) (sArr[position] + delta);
                }
                c += step ^ mask;
                position = next;
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Base field filter driven by a ClassSpec. Subclasses such as NameFieldFilter override matches
     * and ignore the query.
     */
    static class FieldFilter {
        private ClassSpec query;
        private int count;

        FieldFilter() {
        }

        public final void setQuery(ClassSpec query) {
            this.query = query;
            // Copies the query's match index into a countdown, so each setQuery restarts the count
            // of fitting fields to skip.
            this.count = query.getIndex();
        }

        public final ClassSpec getQuery() {
            return this.query;
        }

        // Accepts the field at the query's match index among the fields that fit its modifiers and type.
        public boolean matches(Field field) {
            // A field must carry every required modifier bit and none of the excluded bits before
            // its type is checked.
            if (this.query != null
                    && (field.getModifiers() & this.query.getOffset()) ==
                            this.query.getOffset()
                    && (field.getModifiers() & this.query.getLength()) == 0) {
                // Types in the query's interfaces collection are rejected outright, even if they
                // would otherwise fit the type test.
                if (this.query.getInterfaces().contains(field.getType())) {
                    return false;
                }
                // An exact-type query needs equal types. Otherwise any field type assignable to
                // the query type passes, such as a subclass or an implementation.
                if (this.query.isEnabled()
                        ? field.getType().equals(this.query.getType())
                        : this.query.getType().isAssignableFrom(field.getType())) {
                    // Fields that fit are skipped until the count reaches 0, and after that every
                    // fitting field is accepted. For example, with match index 2 and fitting
                    // fields A, B, C, D in order: A takes the count to 1, B takes it to 0, and C
                    // and D are accepted.
                    int i = this.count;
                    if (i == 0) {
                        return true;
                    }
                    this.count = i - 1;
                }
            }
            return false;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
