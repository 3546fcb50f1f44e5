package com.withbuddies.core.home.api.v3;

import java.io.Serializable;

/**
 * A user as the earlier app stored it (Java-serialised in coherent storage); LegacyStorage reads
 * its display name.
 */
public class User implements Serializable {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
