// Stand-in for the AdColony SDK (not rebuilt): only the members the code calls.
package com.adcolony.sdk;

public class AdColonyEventTracker {
}
