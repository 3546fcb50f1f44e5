// Stand-in for the AppTracker SDK (not rebuilt): only the members the code calls.
package com.apptracker.android.track;

public class AppTracker {
}
