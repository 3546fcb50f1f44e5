/*
 * Builds a search session from a stream of named calls. The nested Builder receives each call
 * through invoke, maps the name to a setting, and applies it either to a SearchConfig.Builder held
 * by the session or to its own RuleChain.Builder. Setting calls return the Builder so they can be
 * chained. One terminal call builds the RuleChain, stores it in the session and returns the
 * session. After that, createRequest joins a caller's filter with the names and timeout given to
 * the Builder constructor. getResult stays null until the terminal call has run.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public class AdSession2 {
    /**
     * Collects the depth, count, level, strict and extra settings applied by Builder.invoke, and
     * turns them into a SearchConfig only when createRequest runs.
     */
    private SearchConfig.Builder handler;
    private List<String> names;
    private int timeout;
    /**
     * Only set by the Builder's terminal call, so it is null for a session whose Builder never
     * reached that call.
     */
    private RuleChain result;

    /**
     * Passes the filter together with the names and timeout stored by the Builder constructor. A
     * session created directly with new AdSession2() has a null handler and would fail here, so
     * sessions are expected to come from Builder.
     */
    public final SearchConfig createRequest(FieldFilter filter) {
        return handler.build(filter, names, timeout);
    }

    public final RuleChain getResult() {
        return result;
    }

    public static final class Builder extends FunctionBase implements Invocable {
        /**
         * Created together with the Builder and never replaced. Calls made after the terminal call
         * therefore still change the session that was already returned.
         */
        private AdSession2 model = new AdSession2();
        /**
         * Static, so it is shared by every Builder instance together with key. decodeString mixes
         * it into each decoded character.
         */
        private static long seed = 5098015332966761867L;
        private static int sequence = 1;
        private static int cursor;
        private static char[] key = {};
        /**
         * Holds the type and name rules separately from the handler settings. It is built only by
         * the terminal call, which keeps rules in getResult rather than in the config from
         * createRequest.
         */
        private RuleChain.Builder builder;

        /**
         * names is stored as the very list passed in, so later changes to that list are seen by
         * createRequest.
         */
        public Builder(List<String> names, int timeout) {
            model.handler = new SearchConfig.Builder();
            model.names = names;
            model.timeout = timeout;
            builder = new RuleChain.Builder();
        }

        @Override
        public final Object invoke(String name, List<Object> list, ScriptContext context, AdRequest2 request) {
            int target = -1;
            int hash = name.hashCode();
            int fallback = 71;
            // Switching on hashCode narrows the choice quickly. Each case still confirms the match
            // with equals against a decoded string, because different strings can share a hash
            // code.
            switch (hash) {
                case -1930334554:
                    if ((name.equals(decodeString('\ude98', 153, 15).intern()) ? 1 : 0) != 1) {
                        break;
                    }
                    target = 7;
                    break;
                case -1826216039:
                    if (name.equals(decodeString('\0', 249, 10).intern())) {
                        target = 12;
                    }
                    break;
                case -994397843:
                    {
                        if ((name.equals(decodeString('\0', 135, 18).intern()) ? 1 : 24) != 1) {
                            break;
                        }
                        int next = cursor + 71;
                        sequence = next % 128;
                        target = next % 2 == 0 ? 41 : 6;
                        break;
                    }
                case -941967812:
                    if (name.equals(decodeString('\0', 66, 18).intern())) {
                        target = 3;
                    }
                    break;
                case -770599694:
                    if (name.equals(decodeString('\0', 0, 19).intern())) {
                        target = 0;
                    }
                    break;
                case -235079533:
                    if (name.equals(decodeString('\u9e6c', 215, 18).intern())) {
                        target = 10;
                    }
                    break;
                case -213689933:
                    if ((name.equals(decodeString('\0', 112, 23).intern()) ? 92 : 23) != 92) {
                        break;
                    }
                    target = 5;
                    break;
                case 94094958:
                    if (name.equals(decodeString('\u82cc', 286, 5).intern())) {
                        target = 15;
                    }
                    break;
                case 841006591:
                    {
                        if ((name.equals(decodeString('\0', 168, 25).intern()) ? 39 : 49) != 39) {
                            break;
                        }
                        int next = sequence + 9;
                        cursor = next % 128;
                        int parity = next % 2;
                        target = 8;
                        break;
                    }
                case 902024524:
                    if (name.equals(decodeString('\0', 259, 10).intern())) {
                        target = 13;
                    }
                    break;
                case 923334616:
                    if (name.equals(decodeString('\uf9e9', 269, 17).intern())) {
                        int next = sequence + 83;
                        cursor = next % 128;
                        target = (next % 2 != 0 ? 8 : fallback) != 8 ? 14 : 89;
                    }
                    break;
                case 1080975014:
                    if (name.equals(decodeString('\0', 193, 22).intern())) {
                        target = 9;
                    }
                    break;
                case 1083215325:
                    if (name.equals(decodeString('\u12b0', 233, 16).intern())) {
                        int next = sequence + 119;
                        cursor = next % 128;
                        int parity = next % 2;
                        target = 11;
                    }
                    break;
                case 1202614773:
                    if (name.equals(decodeString('\0', 45, 21).intern())) {
                        target = 2;
                    }
                    break;
                case 1689765750:
                    if (name.equals(decodeString('\u42f0', 84, 28).intern())) {
                        target = 4;
                    }
                    break;
                case 1766229249:
                    if (name.equals(decodeString('\0', 19, 26).intern())) {
                        int next = cursor + 63;
                        sequence = next % 128;
                        int parity = next % 2;
                        target = 1;
                    }
                    break;
                default:
                    break;
            }
            // Cases 0 through 10 write to the handler, 11 through 14 add rules, and 15 ends the
            // chain. A target number without a case here falls through to default.
            switch (target) {
                case 0:
                    {
                        // Each setter reads the first argument through getArgument with the
                        // expected wrapper type, unboxes it, and returns this so the caller can
                        // chain further calls.
                        model.handler.setMinDepth(getArgument(list, 0, Integer.class).intValue());
                        return this;
                    }
                case 1:
                    {
                        model.handler.setDepthLimit(getArgument(list, 0, Integer.class).intValue());
                        return this;
                    }
                case 2:
                    {
                        model.handler.setDepthUnlimited(getArgument(list, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 3:
                    {
                        model.handler.setReturnValue(getArgument(list, 0, Integer.class).intValue());
                        return this;
                    }
                case 4:
                    {
                        model.handler.setMinCount(getArgument(list, 0, Integer.class).intValue());
                        return this;
                    }
                case 5:
                    {
                        model.handler.setMinCountUnlimited(getArgument(list, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 6:
                    {
                        model.handler.setMaxCount(getArgument(list, 0, Integer.class).intValue());
                        return this;
                    }
                case 7:
                    {
                        model.handler.setMaxCountUnlimited(getArgument(list, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 8:
                    {
                        model.handler.setMaxLevel(getArgument(list, 0, Integer.class).intValue());
                        return this;
                    }
                case 9:
                    {
                        model.handler.setMaxLevelUnlimited(getArgument(list, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 10:
                    {
                        model.handler.setStrict(getArgument(list, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 11:
                    {
                        // The three type rules differ only in the RuleChain.Builder method they
                        // call: subtype, exact type or instance check, each taking a Class as the
                        // first argument.
                        builder.subtypeOf(getArgument(list, 0, Class.class));
                        return this;
                    }
                case 12:
                    {
                        builder.exactType(getArgument(list, 0, Class.class));
                        return this;
                    }
                case 13:
                    {
                        builder.instanceOf(getArgument(list, 0, Class.class));
                        return this;
                    }
                case 14:
                    {
                        // The single string feeds two places: a name rule in the RuleChain and the
                        // handler's extra value. This keeps the rule result and the search config
                        // in agreement.
                        String value = getArgument(list, 0, String.class);
                        builder.named(value);
                        model.handler.setExtra(value);
                        int next = cursor + 103;
                        sequence = next % 128;
                        int parity = next % 2;
                        return this;
                    }
                case 15:
                    {
                        // Returns the session rather than this, which ends chaining. The RuleChain
                        // is built from whatever rules were added up to this point, and may be
                        // empty if none were.
                        model.result = builder.build();
                        return model;
                    }
                default:
                    return null;
            }
        }

        /**
         * Produces length characters, each from the key entry at offset + index XORed with index *
         * seed and with mask. The cast to char keeps only the low 16 bits of that long. For
         * example, at index 0 the seed term is 0, so that character is just the key entry XOR
         * mask. With a mask of '\0', only the key and seed terms contribute.
         */
        private static String decodeString(char mask, int offset, int length) {
            int next = cursor + 35;
            sequence = next % 128;
            char[] chars;
            int index;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                chars = new char[length];
                index = 1;
            } else {
                chars = new char[length];
                index = 0;
            }
            for (; (index < length ? 0 : 1) == 0; index++) {
                int next2 = sequence + 89;
                cursor = next2 % 128;
                int parity2 = next2 % 2;
                chars[index] = (char) (int) (key[offset + index] ^ index * seed ^ mask);
            }
            return new String(chars);
        }
    }
}
