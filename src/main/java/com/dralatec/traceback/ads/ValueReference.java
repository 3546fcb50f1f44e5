/*
 * Points at one value reachable from an owner object, either through a reflected field or as a
 * collection or map. It links to the parent accessor it was reached from, forming a chain back
 * toward the root. Each constructor sets exactly one of field, collection or map, and that choice
 * decides how getValue and setValue behave. invoke exposes the same data to a script layer by name
 * and compares against names that decodeString produces.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ValueReference<T> extends FunctionBase implements Invocable, FieldAccessor<T> {
    private Field field;
    private Object owner;
    private Collection collection;
    private Map map;
    private FieldAccessor parent;

    ValueReference(Field field, Object owner, FieldAccessor parent) {
        this.field = field;
        this.owner = owner;
        this.parent = parent;
    }

    ValueReference(Collection collection, Object owner, FieldAccessor parent) {
        this.collection = collection;
        this.owner = owner;
        this.parent = parent;
    }

    ValueReference(Map map, Object owner, FieldAccessor parent) {
        this.map = map;
        this.owner = owner;
        this.parent = parent;
    }

    /**
     * A field reference reads the field from owner and returns null on any reflective failure.
     * Collection and map references return owner itself, not the wrapped container. The cast is
     * unchecked, so a wrong T shows up only at the caller.
     */
    @Override
    public final T getValue() {
        if (hasField()) {
            try {
                Object local = field.get(owner);
                return (T) local;
            } catch (Exception e) {
            }

            return null;
        } else if (hasCollection() || hasMap()) {
            return (T) owner;
        }

        return null;
    }

    /**
     * Only field references are written. Any exception, such as IllegalAccessException or
     * IllegalArgumentException for a wrong value type, is swallowed.
     */
    @Override
    public final void setValue(T value) {
        if (hasField()) {
            try {
                field.set(owner, value);
            } catch (Exception e) {
                // ignore this
            }
        }
    }

    @Override
    public final Field getField() {
        return field;
    }

    private boolean hasField() {
        return field != null;
    }

    private boolean hasCollection() {
        if (collection == null) {
            return false;
        }

        return true;
    }

    private boolean hasMap() {
        return map != null;
    }

    @Override
    public final Object invoke(String name, List<Object> args, ScriptContext context, AdRequest2 scope) {

        // Dispatches on String.hashCode first and then confirms with equals, so a different name
        // with the same hash falls through to break and the final null. Boolean answers are
        // autoboxed.
        switch (name.hashCode()) {
            case -2039060844: {
                if (name.equals(decodeString(5, 13, "", 165, false).intern())) {
                    return collection;
                }
                break;
            }

            case -1249356250: {
                if (name.equals(decodeString(3, 6, "", 162, true).intern())) {
                    return map;
                }
                break;
            }

            case 100472786: {
                if (name.equals(decodeString(1, 5, "", 162, true).intern())) {
                    return hasMap();
                }
                break;
            }

            case 429960040: {
                if (name.equals(decodeString(6, 12, "", 165, true).intern())) {
                    return hasCollection();
                }
                break;
            }

            case 700591008: {
                if (name.equals(decodeString(7, 9, "", 165, true).intern())) {
                    return parent;
                }
                break;
            }

            case 1406685743: {
                if (name.equals(decodeString(4, 8, "", 166, true).intern())) {
                    // Writes the argument at index 0 just as setValue does and always returns
                    // null, also for non-field references.
                    Object value = getArgument(args, 0, Object.class);
                    if (hasField()) {
                        try {
                            field.set(owner, value);
                        } catch (Exception e) {
                            // ignore this
                        }
                    }
                    return null;
                }
                break;
            }

            case 1953253188: {
                if (name.equals(decodeString(1, 8, "", 161, false).intern())) {
                    return field;
                }
                break;
            }

            case 1967798203: {
                if (name.equals(decodeString(6, 8, "", 164, false).intern())) {
                    return getValue();
                }
                break;
            }

            case 2058833392: {
                if (name.equals(decodeString(5, 7, "", 161, false).intern())) {
                    return hasField();
                }
                break;
            }

        }

        // Unknown names return null, the same as a matched name whose value is null.
        return null;
    }

    /**
     * Subtracted from every shifted character; as a mutable static it affects every later decode.
     */
    private static int decodeOffset = 61;

    // Shifts each character, rotates the result and optionally reverses it
    private static String decodeString(int rotation, int length, String encoded, int offset, boolean reverse) {
        char[] source = encoded != null ? encoded.toCharArray() : ((char[]) null);
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            // The net shift per character is offset minus decodeOffset, and char arithmetic wraps
            // modulo 65536.
            decoded[index] = (char) (source[index] + offset);
            decoded[index] -= decodeOffset;
        }
        // Rotates left by rotation places: for length 5 and rotation 2, split is 3, so "abcde"
        // becomes "cdeab". rotation must not exceed length, or split goes negative and arraycopy
        // throws.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        // Reversal runs after rotation, so "cdeab" comes out as "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = decoded[length - index - 1];
            }
            return new String(reversed);
        } else {
            return new String(decoded);
        }
    }
}
