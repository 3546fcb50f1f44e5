/*
 * Finds, by reflection, a value reachable from a root object's fields that a FieldFilter accepts,
 * and remembers the path to it. search first replays a FieldStack cached in states for the same
 * search options. If the replay fails or its result is rejected, the entry is dropped and visit
 * runs a depth-first walk through fields, weak referents, collection elements and map entries. The
 * stack left by a successful walk becomes the new cached path. findReferences reuses the walk in
 * collecting mode to gather String values.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ReferenceFinder {
    private static char[] encodedChars = {};
    /**
     * decode multiplies this by each character's position and XORs the product into that
     * character.
     */
    private static long cipherKey = -5239415810929989471L;
    /**
     * Field paths keyed by the options from setTargetClass, so repeat searches for the same class
     * replay a path instead of walking the whole graph.
     */
    private Map<SearchConfig.Options, FieldStack> states = new HashMap();

    public final <T> FieldAccessor<T> find(Object obj, FieldFilter fieldFilter, FieldProvider fieldProvider, List<String> list, int i, boolean z) {
        return search(obj, new SearchConfig.Builder().setMinCountUnlimited(z).build(fieldFilter, fieldProvider, list, i));
    }

    public final <T> FieldAccessor<T> search(Object obj, SearchConfig searchConfig) {
        FieldAccessor<T> fieldAccessor;
        long currentTimeMillis = System.currentTimeMillis();
        // setTargetClass records the root's runtime class and yields the options used as the cache
        // key.
        SearchConfig.Options targetClass = searchConfig.setTargetClass(obj.getClass());
        FieldStack fieldStack = (FieldStack) this.states.get(targetClass);
        if (fieldStack != null) {
            fieldAccessor = searchPath(obj, fieldStack);
            // A replayed path counts only if it still ends at an accepted value, since the same
            // fields on another instance may hold something else.
            if (fieldAccessor != null && accepts(searchConfig.getFilter(), fieldAccessor)) {
                StringBuilder sb = new StringBuilder();
                sb.append(decode('\0', 0, 19).intern());
                sb.append(System.currentTimeMillis() - currentTimeMillis);
                sb.append(decode('\0', 19, 2).intern());
                logResult(fieldAccessor, obj, sb.toString());
                return fieldAccessor;
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append(obj);
            sb2.append(decode('\u5e70', 33, 11).intern());
            ErrorReporter.logErrorQuiet(decode('\udb62', 21, 12).intern(), sb2.toString());
            // Dropping the stale path lets the full walk below refill the cache.
            this.states.remove(targetClass);
        }
        TraversalContext traversalContext = new TraversalContext(searchConfig);
        fieldAccessor = visit(obj, traversalContext, 0, null);
        StringBuilder sb3;
        if (fieldAccessor != null) {
            sb3 = new StringBuilder();
            sb3.append(decode('\0', 44, 9).intern());
            sb3.append(System.currentTimeMillis() - currentTimeMillis);
            sb3.append(decode('\u9ea0', 53, 4).intern());
            sb3.append(traversalContext.getVisited().size());
            sb3.append(decode('\0', 57, 15).intern());
            logResult(fieldAccessor, obj, sb3.toString());
            // visit returns on a single-result hit without removing the field from the stack, so
            // the stack still holds the path to the match and is stored for replay.
            this.states.put(targetClass, traversalContext.getStack());
            return fieldAccessor;
        }
        sb3 = new StringBuilder();
        sb3.append(decode('\u287a', 72, 13).intern());
        sb3.append(System.currentTimeMillis() - currentTimeMillis);
        sb3.append(decode('\u9ea0', 53, 4).intern());
        sb3.append(traversalContext.getVisited().size());
        sb3.append(decode('\0', 57, 15).intern());
        logResult(null, obj, sb3.toString());
        return null;
    }

    // Replays a previously found field path on a new object of the same kind.
    private <T> FieldAccessor<T> searchPath(Object obj, FieldStack fieldStack) {
        try {
            // Level 0 is the chain of fields read from the root; each later level is a chain read
            // from one element of the collection or map reached so far.
            FieldAccessor walkFields = walkFields(obj, (List) fieldStack.getLevels().get(0), null);
            return searchLevel(walkFields, fieldStack, 1);
        } catch (Exception e) {
            ErrorReporter.logErrorUnchecked(decode('\udb62', 21, 12).intern(), decode('\ua751', 85, 35).intern(), e);
            return null;
        }
    }

    /**
     * Tries each element of the current value and recurses into level i + 1 with the first element
     * whose field chain reads without error; past the last level the accessor is the result. With
     * three levels, level 1 is tried on elements of the value reached by level 0, and the element
     * that works feeds level 2.
     */
    private <T> FieldAccessor<T> searchLevel(FieldAccessor<T> fieldAccessor, FieldStack fieldStack, int i) {
        List toList;
        if (i >= fieldStack.getLevels().size()) {
            return fieldAccessor;
        }
        List list2 = (List) fieldStack.getLevels().get(i);
        Object value2 = fieldAccessor.getValue();
        // Both flags are true, so collections and maps both expand; a map yields its values
        // followed by its keys.
        toList = toList(value2, true, true);
        if (toList == null) {
            ErrorReporter.logErrorQuiet(decode('\udb62', 21, 12).intern(), new StringBuilder().append(decode('\u4c71', 120, 37).intern()).append(value2.getClass()).toString());
            return null;
        }
        Iterator it = toList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            try {
                FieldAccessor walkFields = walkFields(next, list2, wrapElement(value2, next, fieldAccessor));
                if (walkFields != null) {
                    return searchLevel(walkFields, fieldStack, i + 1);
                }
            } catch (Exception e) {
                // An element lacking the recorded fields throws, and the next element is tried.
                continue;
            }
        }
        return null;
    }

    /**
     * Reads each field from the previous field's value, unwrapping WeakReference fields to their
     * referent, and chains one ValueReference per step onto the given parent; a null part way
     * along makes the next read throw, which callers catch.
     */
    private static <T> FieldAccessor<T> walkFields(Object obj, List<Field> list, FieldAccessor<T> fieldAccessor) throws IllegalAccessException {
        for (Field field : list) {
            Object value;
            if (WeakReference.class.isAssignableFrom(field.getType())) {
                value = ((WeakReference) field.get(obj)).get();
            } else {
                value = field.get(obj);
            }
            fieldAccessor = new ValueReference(field, obj, fieldAccessor);
            obj = value;
        }
        return fieldAccessor;
    }

    public static <T> FieldAccessor<T> wrap(Field field, Object obj) {
        return new ValueReference(field, obj, null);
    }

    private static <T> FieldAccessor<T> wrapElement(Object obj, Object obj2, FieldAccessor<T> fieldAccessor) {
        // Null for anything but a Collection or Map; callers reach here only after toList built a
        // list, which happens only for those two types.
        return obj instanceof Collection ? new ValueReference((Collection) obj, obj2, fieldAccessor) : obj instanceof Map ? new ValueReference((Map) obj, obj2, fieldAccessor) : null;
    }

    // Depth-first walk over the fields of an object, skipping activities below the root.
    private <T> FieldAccessor<T> visit(Object obj, TraversalContext<T> traversalContext, int i, FieldAccessor<T> fieldAccessor) {
        // Reaching the maximum depth ends the branch, as does a null or already visited object,
        // which also stops cycles.
        if (i != traversalContext.getConfig().getMaxDepth()) {
            if (obj != null && !traversalContext.getVisited().contains(obj)) {
                if (i > 0) {
                    if (obj instanceof Activity) {
                        return null;
                    }
                }
                traversalContext.getVisited().add(obj);
                try {
                    Field[] listFields;
                    // Without a handler, the object's declared fields are taken and then declared
                    // fields of up to valueForDepth classes are appended, walking up from its own
                    // class; 0 appends none, and a negative value never equals the counter, so the
                    // entire hierarchy is appended.
                    if (traversalContext.getConfig().getHandler() != null) {
                        listFields = traversalContext.getConfig().getHandler().listFields(obj);
                    } else {
                        Class cls = obj.getClass();
                        int valueForDepth = traversalContext.getConfig().valueForDepth(i);
                        listFields = cls.getDeclaredFields();
                        int i2 = 0;
                        while (cls != null && i2 != valueForDepth) {
                            int i3 = i2 + 1;
                            listFields = ReflectionHelper.concatFields(listFields, cls.getDeclaredFields());
                            cls = cls.getSuperclass();
                            i2 = i3;
                        }
                    }
                    FieldStack stack = traversalContext.getStack();
                    int length = listFields.length;
                    int i2 = 0;
                    while (i2 < length) {
                        Field field2 = listFields[i2];
                        field2.setAccessible(true);
                        // The field stays on the stack while its value is explored and is removed
                        // only when no single-result hit returned first.
                        stack.addField(field2);
                        FieldAccessor fieldAccessor3 = visitValue(new ValueReference(field2, obj, fieldAccessor), traversalContext, i);
                        if (fieldAccessor3 != null) {
                            if (!traversalContext.isEnabled()) {
                                return fieldAccessor3;
                            }
                        }
                        stack.removeField(field2);
                        i2++;
                    }
                } catch (Throwable th) {
                    // Any failure, including reflective access errors, is logged and ends this
                    // object's walk with no result.
                    ErrorReporter.logErrorUnchecked(decode('\udb62', 21, 12).intern(), decode('\ud1d5', 157, 25).intern(), th);
                }
            }
        }
        return null;
    }

    /**
     * A match is returned, or in collecting mode recorded while the walk goes on; otherwise weak
     * referents and objects of listed classes are entered at depth i + 1, and other collections
     * and maps expand element by element at depth i.
     */
    private <T> FieldAccessor<T> visitValue(FieldAccessor<T> fieldAccessor, TraversalContext<T> traversalContext, int i) {
        Object value = fieldAccessor.getValue();
        FieldAccessor<T> visit = null;
        // A value already in the results is never added again.
        if (!traversalContext.getVisited().contains(value) && !traversalContext.getResults().contains(value)) {
            if (traversalContext.getConfig().meetsMinDepth(i) && accepts(traversalContext.getConfig().getFilter(), fieldAccessor)) {
                if (traversalContext.isEnabled()) {
                    traversalContext.addResult((T) value);
                }
                return fieldAccessor;
            }
            // A weak referent is followed only while alive, within the count limit and of a listed
            // class; otherwise the reference itself is tested against the names.
            if (value instanceof WeakReference) {
                WeakReference weakReference = (WeakReference) value;
                if (weakReference.get() != null && traversalContext.getConfig().meetsMaxCount(i)
                        && matchesClassName(weakReference.get(), traversalContext.getConfig().getNames())) {
                    return visit(weakReference.get(), traversalContext, i + 1, fieldAccessor);
                }
            }
            if (matchesClassName(value, traversalContext.getConfig().getNames())) {
                visit = visit(value, traversalContext, i + 1, fieldAccessor);
            } else {
                // Strict mode marks a non-matching value visited so no later path reaches it
                // again.
                if (traversalContext.getConfig().isStrict()) {
                    if (value != null) {
                        traversalContext.getVisited().add(value);
                    }
                }
                SearchConfig config = traversalContext.getConfig();
                // Collections expand only while meetsMaxLevel holds, maps only while meetsMinCount
                // holds.
                List toList = toList(value, config.meetsMaxLevel(i), config.meetsMinCount(i));
                FieldStack stack = traversalContext.getStack();
                if (toList != null) {
                    Iterator it = toList.iterator();
                    while (it.hasNext()) {
                        FieldAccessor<T> wrapElement = wrapElement(value, it.next(), fieldAccessor);
                        // Each element gets its own stack slot, popped afterwards unless a
                        // single-result hit returns first.
                        stack.push();
                        visit = visitValue(wrapElement, traversalContext, i);
                        if (visit != null) {
                            if (!traversalContext.isEnabled()) {
                                return visit;
                            }
                        }
                        stack.pop();
                    }
                }
            }
        }
        return visit;
    }

    public final List<String> findReferences(Object obj, List<String> list, int i) {
        // Collecting mode with the String filter and no level or count limits keeps walking after
        // each hit, so the results gather the String values reached.
        SearchConfig build = new SearchConfig.Builder().setMaxLevelUnlimited(true).setMaxCountUnlimited(true).setReturnValue(-1).build(new StringFilter(), list, i);
        TraversalContext traversalContext = new TraversalContext(build);
        traversalContext.enable();
        visit(obj, traversalContext, 0, null);
        return new ArrayList(traversalContext.getResults());
    }

    private static boolean accepts(FieldFilter fieldFilter, FieldAccessor<?> fieldAccessor) {
        try {
            // A filter that throws counts as a rejection.
            return fieldFilter.accept(fieldAccessor);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean matchesClassName(Object obj, List<String> list) {
        if (obj != null) {
            return ReflectionHelper.containsClass(obj.getClass(), list);
        }
        return false;
    }

    private static List toList(Object obj, boolean z, boolean z2) {
        List<Object> list = null;
        if ((obj instanceof Collection) && z) {
            list = new ArrayList((Collection) obj);
        } else if (obj instanceof Map) {
            if (z2) {
                Map map = (Map) obj;
                list = new ArrayList(map.values());
                list.addAll(map.keySet());
            }
        }
        return list;
    }

    /**
     * Logs the root, the timing text and, when found, the matched value.
     */
    private static void logResult(FieldAccessor<?> fieldAccessor, Object obj, String str) {
        StringBuilder sb;
        if (fieldAccessor != null) {
            sb = new StringBuilder();
            sb.append(obj);
            sb.append(decode('\0', 182, 2).intern());
            sb.append(str);
            sb.append(decode('\u5fc2', 184, 8).intern());
            sb.append(fieldAccessor.getValue());
            ErrorReporter.logDebugQuiet(decode('\udb62', 21, 12).intern(), sb.toString());
            return;
        }
        sb = new StringBuilder();
        sb.append(obj);
        sb.append(decode('\0', 182, 2).intern());
        sb.append(str);
        ErrorReporter.logDebugQuiet(decode('\udb62', 21, 12).intern(), sb.toString());
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decode(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each output character is the table character at offset + i XORed with i times
            // cipherKey and with key, truncated to 16 bits.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * cipherKey ^ key);
        }
        return new String(chars);
    }
}
