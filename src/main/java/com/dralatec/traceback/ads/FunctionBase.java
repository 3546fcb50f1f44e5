package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/** Base of the classes a script can call: argument access. */
public abstract class FunctionBase {

    /** The argument at index as the given type; null when it is absent. */
    public static <T> T getArgument(List<Object> args, int index, Class<T> type) {
        if (args == null || index >= args.size()) {
            return null;
        }
        return type.cast(args.get(index));
    }

    /** The arguments from index on. */
    public static List<Object> getArgList(List<Object> args, int from) {
        if (args == null || from >= args.size()) {
            return new ArrayList<Object>();
        }
        return new ArrayList<Object>(args.subList(from, args.size()));
    }
}
