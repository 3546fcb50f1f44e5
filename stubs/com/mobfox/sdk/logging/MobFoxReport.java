// Stand-in for the MobFox SDK (not rebuilt): only the members the code calls.
package com.mobfox.sdk.logging;

public class MobFoxReport {
}
