/*
 * Describes one class in a script-driven ad runtime: its type, modifier bits, an optional flag and
 * a list of interfaces, on top of the state it inherits from ScriptFunction. ClassSpec's own
 * invoke maps incoming method names, matched by hash code and then by exact string, to configure
 * or to one of the field reads. Names it does not recognise go to the superclass. The nested
 * ClassSpecBuilder fills a single ClassSpec through the static access$ helpers or through
 * inherited fields. Scripts can drive it through its own invoke, and build hands back that same
 * instance.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public class ClassSpec extends ScriptFunction {
    // Decoder settings and lookup table for the obfuscated string constants.
    private static boolean decodeFromChars = true;
    // Counters driving the opaque control-flow branches.
    private static int flowCounter;
    /**
     * Both counters are always stored modulo 128, so they stay within 0..127; most methods below
     * add a fixed step to one counter and store the result in the other.
     */
    private static int flowState = 1;
    private static boolean decodeFromBytes = true;
    /**
     * Subtracted from every table entry that decode looks up, after the input code and shift have
     * chosen the entry.
     */
    private static int decodeOffset = 287;
    private static char[] decodeTable = {};
    /**
     * The list is created once per instance and never replaced; getInterfaces, access$6100 and
     * invoke hand out this same list, so callers add to it in place and reset empties it with
     * clear.
     */
    private List<Class> interfaces = new ArrayList<>();
    /**
     * Stays null until configure, access$6200 or the builder sets it, and goes back to null on
     * every reset.
     */
    private Class type;
    private int modifiers;
    /**
     * Defaults to true after construction, reset and the first half of configure; only an explicit
     * false from configure, invoke or the builder clears it.
     */
    private boolean optional;

    /**
     * Static accessor that lets the nested builder write the private modifiers field; it returns
     * the value it was given, so a call can be used as an expression.
     */
    static int access$6000(ClassSpec classSpec, int i) {
        int i1 = flowCounter + 9;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        classSpec.modifiers = i;
        int i3 = flowCounter + 69;
        flowState = i3 % 128;
        if ((i3 % 2 == 0 ? 23 : 2) != 23) {
            return i;
        }
        int i4 = 50 / 0;
        return i;
    }

    /**
     * Returns the live interfaces list itself rather than a copy, which lets the builder append to
     * it directly.
     */
    static List access$6100(ClassSpec classSpec) {
        int i = flowState + 29;
        flowCounter = i % 128;
        int i1 = i % 2;
        List<Class> list = classSpec.interfaces;
        int i2 = flowState + 105;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    /**
     * Writes the private type field for the builder and returns the same Class it received.
     */
    static Class access$6200(ClassSpec classSpec, Class cls) {
        int i = flowState + 81;
        flowCounter = i % 128;
        int i1 = i % 2;
        classSpec.type = cls;
        int i2 = flowState + 87;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return cls;
    }

    /**
     * Both branches store z into optional; the helper returns z so the builder can chain it the
     * way the other accessors are chained.
     */
    static boolean access$6300(ClassSpec classSpec, boolean z) {
        int i = flowCounter + 93;
        flowState = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            classSpec.optional = z;
        } else {
            classSpec.optional = z;
            int length = ((Object[]) null).length;
        }
        int i1 = flowCounter + 73;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        return z;
    }

    /**
     * Calls super.reset() directly instead of the overridden reset(), then repeats the same field
     * defaults by hand, so a new instance starts in the same state reset() produces.
     */
    public ClassSpec() {
        super.reset();
        this.type = null;
        this.modifiers = 0;
        this.optional = true;
        this.interfaces.clear();
    }

    /**
     * Restores the inherited state first and then this class's four fields, so a reused instance
     * carries nothing over from earlier configure or builder calls.
     */
    @Override
    protected final void reset() {
        int i = flowCounter + 103;
        flowState = i % 128;
        super.reset();
        this.type = null;
        this.modifiers = 0;
        this.optional = true;
        this.interfaces.clear();
    }

    /**
     * Replaces the whole state in one call: cls, i and z become type, modifiers and optional,
     * while i2, i3, z2 and i4 go unchanged to the superclass.
     */
    public final void configure(Class cls, int i, boolean z, int i2, int i3, boolean z2, int i4) {
        int i5 = flowCounter + 13;
        flowState = i5 % 128;
        int i6 = i5 % 2;
        // The full reset runs first so that interfaces added earlier are dropped; after configure
        // the interfaces list is always empty.
        super.reset();
        this.type = null;
        this.modifiers = 0;
        this.optional = true;
        this.interfaces.clear();
        // setState has to run after super.reset(), or the reset would wipe the values just passed
        // in.
        super.setState(i2, i3, z2, i4);
        this.type = cls;
        this.modifiers = i;
        this.optional = z;
        int i7 = flowCounter + 23;
        flowState = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * Returns the stored type directly; it is null if nothing has set it since the last reset.
     */
    public final Class getType() {
        int i = flowCounter + 71;
        flowState = i % 128;
        Class cls;
        if ((i % 2 == 0 ? 94 : 63) != 63) {
            cls = this.type;
            ((ClassSpec) null).superHashCode();
        } else {
            cls = this.type;
        }
        int i1 = flowCounter + 31;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        return cls;
    }

    public final int getModifiers() {
        int i = flowCounter + 39;
        flowState = i % 128;
        int i1 = i % 2 == 0 ? 52 : 23;
        int result;
        if (i1 != 23) {
            result = this.modifiers;
            int i2 = 3 / 0;
        } else {
            result = this.modifiers;
        }
        int i3 = flowCounter + 85;
        flowState = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 0) {
            ((ClassSpec) null).superHashCode();
            return result;
        }
        return result;
    }

    public final boolean isOptional() {
        int i = flowCounter + 69;
        flowState = i % 128;
        boolean z;
        if ((i % 2 == 0 ? 66 : 41) != 66) {
            z = this.optional;
        } else {
            z = this.optional;
            ((ClassSpec) null).superHashCode();
        }
        int i1 = flowCounter + 35;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        return z;
    }

    /**
     * Returns the same mutable list object the instance holds, so changes made through it show up
     * in later reads and in invoke.
     */
    public final List<Class> getInterfaces() {
        int i = flowCounter + 9;
        flowState = i % 128;
        int i1 = i % 2;
        List<Class> list = this.interfaces;
        int i2 = flowCounter + 119;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return list;
        }
        int i3 = 33 / 0;
        return list;
    }

    /**
     * Script entry point: str names the operation, list holds positional arguments, and the result
     * is either a field value, null after a configure, or whatever super.invoke returns.
     */
    @Override
    public final Object invoke(String str, List<Object> list, ScriptContext scriptContext, AdRequest2 adRequest2) {
        int i = flowState + 7;
        flowCounter = i % 128;
        int i1 = i % 2;
        int index = -1;
        // A hash code match alone is not enough; each case still compares the full string, and an
        // unmatched name leaves index at -1.
        switch (str.hashCode()) {
            case -1697766748:
                if ((str.equals(decode(127, null, null, "").intern()) ? 0 : 1) != 1) {
                    int i3 = flowState + 123;
                    flowCounter = i3 % 128;
                    index = 1;
                }
                break;
            case -1694235413:
                if ((str.equals(decode(127, null, null, "").intern()) ? 0 : 1) != 0) {
                    break;
                }
                int i3 = flowState + 51;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                index = 3;
                break;
            case -514282226:
                if (str.equals(decode(127, null, null, "").intern())) {
                    index = 2;
                }
                break;
            case 206689723:
                if (str.equals(decode(127, null, null, "").intern())) {
                    index = 0;
                }
                break;
            case 463659024:
                if (str.equals(decode(127, null, null, "").intern())) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        // Index 0 runs configure, 1 returns type, 2 returns modifiers boxed as an Integer, 3
        // returns the optional flag, 4 returns the interfaces list, and -1 falls through to the
        // superclass.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            // Any name this class does not handle is passed on unchanged to the
                            // inherited implementation, together with the same context and
                            // request.
                            return super.invoke(str, list, scriptContext, adRequest2);
                        }
                        // Hands the script the live list object, just as getInterfaces does.
                        List<Class> list1 = this.interfaces;
                        int i3 = flowState + 79;
                        flowCounter = i3 % 128;
                        int i4 = i3 % 2;
                        return list1;
                    }
                    return isOptional();
                }
                return this.modifiers;
            }
            return this.type;
        }
        // Seven positional arguments are read in configure's parameter order: Class, int, boolean,
        // int, int, boolean, int; each one is fetched by index and expected type through
        // getArgument.
        configure(getArgument(list, 0, Class.class), getArgument(list, 1, Integer.class).intValue(),
                getArgument(list, 2, Boolean.class).booleanValue(), getArgument(list, 3, Integer.class).intValue(),
                getArgument(list, 4, Integer.class).intValue(), getArgument(list, 5, Boolean.class).booleanValue(),
                getArgument(list, 6, Integer.class).intValue());
        // configure yields nothing, so this operation always returns null to the script.
        return null;
    }

    // Decodes an obfuscated string constant.
    private static String decode(int shift, String chars, int[] codes, String bytes) {
        // Chooses one of three input forms, in order of priority: the byte form when
        // decodeFromBytes is set, the char form when decodeFromChars is set, and the int array
        // otherwise.
        try {
            Object byteSource = bytes;
            Object charSource = chars;
            if ((bytes != null ? 92 : 84) != 84) {
                int i1 = flowCounter + 51;
                flowState = i1 % 128;
                if (i1 % 2 == 0) {
                    byteSource = bytes.getBytes("");
                    ((ClassSpec) null).superHashCode();
                } else {
                    byteSource = bytes.getBytes("");
                }
            }
            byte[] byteCodes = (byte[]) byteSource;
            // Converts chars only when it is non-null; when it is null the original reference,
            // also null, is kept.
            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : charSource);
            char[] table = decodeTable;
            int base = decodeOffset;
            boolean fromBytes = decodeFromBytes;
            int index = 0;
            // Each output character is produced independently from one input code, the shift, the
            // lookup table and the base offset.
            if (fromBytes) {
                int length = byteCodes.length;
                char[] out = new char[length];
                for (; index < length; index++) {
                    int i3 = flowState + 31;
                    flowCounter = i3 % 128;
                    int i4 = i3 % 2;
                    // Input is read back to front: with length 3, out[0] comes from byteCodes[2],
                    // out[1] from byteCodes[1] and out[2] from byteCodes[0], each one offset by
                    // shift into the table and then reduced by base.
                    out[index] = (char) (table[byteCodes[length - 1 - index] + shift] - base);
                }
                return new String(out);
            }
            if ((decodeFromChars ? 44 : 93) != 93) {
                int i3 = flowCounter + 109;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                int length = charCodes.length;
                char[] out = new char[length];
                while (index < length) {
                    int i5 = flowCounter + 65;
                    flowState = i5 % 128;
                    if (i5 % 2 == 0) {
                        out[index] = (char) (table[charCodes[(length + 0) / index] * shift] % base);
                        index += 41;
                    } else {
                        // Same reverse-order formula as the byte path, except that the shift is
                        // subtracted from the char code instead of added.
                        out[index] = (char) (table[charCodes[length - 1 - index] - shift] - base);
                        index++;
                    }
                    int i6 = flowState + 89;
                    flowCounter = i6 % 128;
                    int i7 = i6 % 2;
                }
                return new String(out);
            }
            int length = codes.length;
            char[] out = new char[length];
            while (index < length) {
                int i3 = flowState + 9;
                flowCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    out[index] = (char) (table[codes[length * 1 * index] << shift] % base);
                    index += 55;
                    continue;
                }
                // The int path uses the same reverse-order formula as the char path, reading
                // codes[length - 1 - index].
                out[index] = (char) (table[codes[length - 1 - index] - shift] - base);
                index++;
            }
            String result = new String(out);
            int i3 = flowCounter + 91;
            flowState = i3 % 128;
            if ((i3 % 2 == 0 ? 77 : 60) != 77) {
                return result;
            }
            int length1 = ((Object[]) null).length;
            return result;
        } catch (Throwable thrown) {
            // Any failure, checked or not, is thrown again unwrapped through rethrow, so callers
            // see the original exception type.
            throw rethrow(thrown);
        }
    }

    /**
     * Relies on generic type erasure: the cast to T is unchecked, so a checked Throwable passes
     * through without being declared or wrapped, and the RuntimeException return type exists only
     * so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Every setter changes the one ClassSpec held in target and returns this, so calls can be
     * chained; invoke offers the same operations to scripts, addressed by name.
     */
    public static class ClassSpecBuilder extends ScriptFunction.Node2 implements Invocable {
        private static int builderState = 1;
        private static int xorInt;
        private static int builderCounter;
        private static long xorLong;
        private static char xorChar = '\u7686';
        /**
         * Created once per builder and never replaced, so build, reset and every setter all act on
         * the same instance.
         */
        private ClassSpec target = new ClassSpec();

        /**
         * Stores cls as the target's type through the static accessor, because type is private to
         * ClassSpec.
         */
        public final ClassSpecBuilder setType(Class cls) {
            int i = builderState + 15;
            builderCounter = i % 128;
            if ((i % 2 != 0 ? 27 : 7) != 27) {
                ClassSpec.access$6200(target, cls);
            } else {
                ClassSpec.access$6200(target, cls);
                int i1 = 72 / 0;
            }
            return this;
        }

        /**
         * Sets the target's optional flag to false; there is no builder method that sets it back
         * to true, only invoke case 2 or a reset.
         */
        public final ClassSpecBuilder clearOptional() {
            int i = builderCounter + 97;
            builderState = i % 128;
            int i1 = i % 2;
            ClassSpec.access$6300(target, false);
            int i2 = builderState + 37;
            builderCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                int length = ((Object[]) null).length;
                return this;
            }
            return this;
        }

        public final ClassSpecBuilder markStatic() {
            int i = builderCounter + 21;
            builderState = i % 128;
            int i1 = i % 2;
            // ORs bit 8 into the inherited offset field, so any bits set earlier are kept.
            target.offset |= 8;
            int i2 = builderCounter + 35;
            builderState = i2 % 128;
            if ((i2 % 2 == 0 ? 67 : 0) != 67) {
                return this;
            }
            ((ClassSpecBuilder) null).superHashCode();
            return this;
        }

        public final ClassSpecBuilder markFinal() {
            int i = builderState + 105;
            builderCounter = i % 128;
            ScriptFunction spec;
            int flags;
            if ((i % 2 != 0 ? 92 : 7) != 92) {
                spec = target;
                flags = spec.length | 0x10;
            } else {
                spec = target;
                flags = spec.length ^ 0;
            }
            // Writes the computed flag word back into the inherited length field; in the 0x10
            // branch the OR sets that bit and leaves earlier bits as they were.
            spec.length = flags;
            return this;
        }

        /**
         * Appends to the target's live interfaces list; duplicates are not filtered, so adding the
         * same Class twice stores it twice.
         */
        public final ClassSpecBuilder addInterface(Class cls) {
            int i = builderState + 91;
            builderCounter = i % 128;
            if ((i % 2 != 0 ? 62 : 18) != 18) {
                ClassSpec.access$6100(target).add(cls);
                int i1 = 17 / 0;
            } else {
                ClassSpec.access$6100(target).add(cls);
            }
            int i1 = builderState + 69;
            builderCounter = i1 % 128;
            int i2 = i1 % 2;
            return this;
        }

        /**
         * Returns target itself rather than a fresh copy, so builder calls made after build still
         * change the spec that was already handed out.
         */
        public final ClassSpec build() {
            int i = builderCounter + 121;
            builderState = i % 128;
            int i1 = i % 2;
            ClassSpec classSpec;
            if ((i1 == 0 ? 0 : 1) != 1) {
                classSpec = target;
                ((ClassSpecBuilder) null).superHashCode();
            } else {
                classSpec = target;
            }
            int i3 = builderState + 111;
            builderCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : 0) != 1) {
                ((ClassSpecBuilder) null).superHashCode();
                return classSpec;
            }
            return classSpec;
        }

        /**
         * Script-facing form of the builder: a recognised name sets the index of an action, and
         * setters return the builder so a script can chain them.
         */
        @Override
        public final Object invoke(String str, List<Object> list, ScriptContext scriptContext, AdRequest2 adRequest2) {
            int i = builderCounter + 23;
            builderState = i % 128;
            int index = 2;
            int i2 = i % 2;
            // index starts at 2, so the first case keeps 2 on a match and sets -1 otherwise; every
            // other case writes its own index or -1.
            switch (str.hashCode()) {
                case -1347544616:
                    if (str.equals(decode(0, '\u2542', "", "", "\0\0\0\0").intern())) {
                        break;
                    }
                    index = -1;
                    break;
                case -923635536:
                    if (str.equals(decode(792131686, '\uc5fa', "", "", "\0\0\0\0").intern())) {
                        int i5 = builderCounter + 49;
                        builderState = i5 % 128;
                        int i6 = i5 % 2;
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case -216533736:
                    if (str.equals(decode(0, '\0', "", "", "\0\0\0\0").intern())) {
                        int i5 = builderCounter + 73;
                        builderState = i5 % 128;
                        int i6 = i5 % 2;
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 94094958:
                    if (str.equals(decode(2144950874, '\ue224', "", "", "\0\0\0\0").intern())) {
                        int i5 = builderState + 55;
                        builderCounter = i5 % 128;
                        index = i5 % 2 != 0 ? 109 : 8;
                        break;
                    }
                    index = -1;
                    break;
                case 108404047:
                    if ((str.equals(decode(-2139063530, '\u79d8', "", "", "\0\0\0\0").intern()) ? 0 : 1) != 1) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                case 387034026:
                    if (str.equals(decode(0, '\u5a61', "", "", "\0\0\0\0").intern())) {
                        int i5 = builderCounter + 107;
                        builderState = i5 % 128;
                        int i6 = i5 % 2;
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                case 391966482:
                    if ((str.equals(decode(1675352485, '\0', "", "", "\0\0\0\0").intern()) ? 0 : 1) != 0) {
                        index = -1;
                        break;
                    }
                    index = 3;
                    break;
                case 1067445448:
                    if ((str.equals(decode(65441719, '\u437a', "", "", "\0\0\0\0").intern()) ? 75 : 77) != 77) {
                        int i5 = builderCounter + 61;
                        builderState = i5 % 128;
                        int i6 = i5 % 2;
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                case 1423210564:
                    if (str.equals(decode(-1577124303, '\0', "", "", "\0\0\0\0").intern())) {
                        int i5 = builderState + 3;
                        builderCounter = i5 % 128;
                        if (i5 % 2 != 0) {
                            index = 5;
                            break;
                        }
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 0: {
                    Class cls = getArgument(list, 0, Class.class);
                    ClassSpec.access$6200(target, cls);
                    return this;
                }
                case 1: {
                    int intValue = getArgument(list, 0, Integer.class).intValue();
                    ClassSpec.access$6000(target, intValue);
                    return this;
                }
                case 2: {
                    boolean booleanValue = getArgument(list, 0, Boolean.class).booleanValue();
                    ClassSpec.access$6300(target, booleanValue);
                    return this;
                }
                case 3: {
                    int intValue = getArgument(list, 0, Integer.class).intValue();
                    ScriptFunction spec = target;
                    // ORs the argument into the inherited offset field, the same field markStatic
                    // sets bit 8 in; for example, an existing 8 combined with 4 gives 12.
                    spec.offset = intValue | spec.offset;
                    return this;
                }
                case 4: {
                    int intValue = getArgument(list, 0, Integer.class).intValue();
                    ScriptFunction spec = target;
                    // ORs the argument into the inherited length field, so flags build up across
                    // calls and none is cleared here.
                    spec.length = intValue | spec.length;
                    return this;
                }
                case 5: {
                    boolean booleanValue = getArgument(list, 0, Boolean.class).booleanValue();
                    // The second argument is optional: with a single argument aliasIndex becomes
                    // -1, and with two, for example [true, 3], it becomes 3.
                    int aliasIndex = (list.size() <= 1 ? 56 : 8) != 56 ? getArgument(list, 1, Integer.class).intValue() : -1;
                    ScriptFunction spec = target;
                    spec.enabled = booleanValue;
                    spec.index = aliasIndex;
                    return this;
                }
                case 6: {
                    Class cls = getArgument(list, 0, Class.class);
                    // Same effect as addInterface: the Class argument is appended to the target's
                    // live list.
                    ClassSpec.access$6100(target).add(cls);
                    return this;
                }
                case 7:
                    // Calls ClassSpec's reset override, which clears both the inherited and the
                    // own fields of the same target instance.
                    target.reset();
                    return this;
                case 8:
                    // Returns the built target rather than the builder, so it ends a script chain
                    // just as build ends a Java chain.
                    return target;
                default:
                    // Unmatched names return null here; unlike ClassSpec.invoke there is no
                    // fallback to the superclass.
                    return null;
            }
        }

        // Decodes an obfuscated string constant.
        private static String decode(int shift, char seed, String data, String key, String nonce) {
            // Keystream decoder: it copies key and nonce, mixes the seed and shift into the
            // copies, then XORs each data character with one word of the running state and three
            // static constants.
            int i1 = builderState + 51;
            builderCounter = i1 % 128;
            int i2 = i1 % 2;
            char[] nonceChars = (nonce != null ? 84 : 11) != 11 ? nonce.toCharArray() : null;
            int index = 0;
            char[] keyChars = (key != null ? 1 : 0) != 0 ? key.toCharArray() : null;
            char[] dataChars = (data != null ? 0 : 1) == 0 ? data.toCharArray() : null;
            // KeyStream.advance receives these clones, so the arrays built from key and nonce are
            // left as they were.
            char[] state = keyChars.clone();
            char[] counter = nonceChars.clone();
            // The seed changes only the first state word, by XOR, before any keystream step runs.
            state[0] = (char) (seed ^ state[0]);
            // The shift is added into the third nonce character, with char arithmetic wrapping
            // modulo 65536.
            counter[2] += (char) shift;
            int length = dataChars.length;
            char[] out = new char[length];
            int i4 = builderCounter + 31;
            builderState = i4 % 128;
            int i5 = i4 % 2;
            for (; index < length; index++) {
                KeyStream.advance(state, counter, index);
                // Advance runs before each character; the state word used rotates as index + 3 mod
                // 4, so indexes 0, 1, 2, 3 use words 3, 0, 1, 2 and then repeat.
                out[index] = (char) (int) (dataChars[index] ^ state[(index + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
            }
            String result = new String(out);
            int i6 = builderCounter + 101;
            builderState = i6 % 128;
            int i7 = i6 % 2;
            return result;
        }

        /**
         * Calls the inherited hashCode directly, skipping any override this class might declare.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Gives ClassSpec the same direct path to the inherited hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
