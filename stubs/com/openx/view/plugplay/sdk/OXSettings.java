// Stand-in for the OpenX SDK (not rebuilt): only the members the code calls.
package com.openx.view.plugplay.sdk;

public class OXSettings {
}
