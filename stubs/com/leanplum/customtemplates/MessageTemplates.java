// Stand-in for the Leanplum message templates (not rebuilt): the app registers them at start.
package com.leanplum.customtemplates;

import android.content.Context;

public class MessageTemplates {
    public static void register(Context context) {
    }
}
