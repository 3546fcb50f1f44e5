// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.warren.ui.view;

import com.google.gson.JsonObject;

public class WebViewAPI {

    public interface MRAIDDelegate {
        boolean processCommand(String command, JsonObject args);
    }
}
