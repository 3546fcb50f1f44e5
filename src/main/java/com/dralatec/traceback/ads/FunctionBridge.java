package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

/** The objects and helpers a network's scripts share: named globals and the helper catalog. */
public final class FunctionBridge {

    private final Map<String, Object> globals;
    private final FunctionCatalog catalog;

    public FunctionBridge(Map<String, Object> globals, FunctionCatalog catalog) {
        this.globals = new HashMap<String, Object>(globals);
        this.catalog = catalog;
    }

    public final Map<String, Object> getGlobals() {
        return globals;
    }

    public final FunctionCatalog getCatalog() {
        return catalog;
    }
}
