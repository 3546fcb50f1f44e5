/*
 * Holds one connector config: five identity strings fixed at construction, plus a settings entry
 * and four collections that callers fill through the getters. Nothing here copies or checks
 * values, and each collection getter returns the live field.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A network's connector config: identity, web-view script, ad entries, globals and aliases. */
public final class Campaign2 {

    private final String id;
    private final String title;
    private final String kind;
    private final String locale;
    private final String version;
    /**
     * The only replaceable field; it stays null until setSettings is called.
     */
    private ConfigEntry settings;
    /**
     * A LinkedHashMap, so iterating items gives entries in the order they were added; template and
     * aliases are HashMaps with no set order.
     */
    private final Map<String, PageConfig> items = new LinkedHashMap<String, PageConfig>();
    private final Map<String, Object> template = new HashMap<String, Object>();
    private final Map<String, String> aliases = new HashMap<String, String>();
    private final List<String> tags = new ArrayList<String>();

    public Campaign2(String id, String title, String kind, String locale, String version) {
        this.id = id;
        this.title = title;
        this.kind = kind;
        this.locale = locale;
        this.version = version;
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getKind() {
        return kind;
    }

    public final String getLocale() {
        return locale;
    }

    public final String getVersion() {
        return version;
    }

    public final ConfigEntry getSettings() {
        return settings;
    }

    public final void setSettings(ConfigEntry settings) {
        this.settings = settings;
    }

    /**
     * Returns the map itself, not a copy, so adding to it changes this config; this is how items
     * are filled.
     */
    public final Map<String, PageConfig> getItems() {
        return items;
    }

    public final Map<String, Object> getTemplate() {
        return template;
    }

    public final List<String> getTags() {
        return tags;
    }

    /** The alias configured for a name, or null. */
    public final String findValue(String name) {
        // Returns null both when the name has no alias and when it maps to null; use
        // getAliases().containsKey to tell the two cases apart.
        return aliases.get(name);
    }

    public final Map<String, String> getAliases() {
        return aliases;
    }
}
