// Stand-in for the Fyber SDK (not rebuilt): only the members the code calls.
package com.fyber.reporters;

public class AdvertiserReporter {
}
