// Stand-in for the Tapjoy SDK (not rebuilt): only the members the code calls.
package com.tapjoy.mraid.view;

public class ActionHandler {
}
