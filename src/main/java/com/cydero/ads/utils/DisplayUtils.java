package com.cydero.ads.utils;

import android.content.res.Resources;

public class DisplayUtils {
    /**
     * The display's orientation as Configuration gives it: 1 portrait, 2 landscape.
     */
    public static int getDisplayOrientation() {
        return Resources.getSystem().getConfiguration().orientation;
    }
}
