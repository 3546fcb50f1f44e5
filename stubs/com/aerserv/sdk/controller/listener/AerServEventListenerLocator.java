// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk.controller.listener;

import com.aerserv.sdk.AerServEventListener;

public class AerServEventListenerLocator {
    public static void register(String text, AerServEventListener eventListener) {
    }
}
