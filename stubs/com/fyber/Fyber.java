// Stand-in for the Fyber SDK (not rebuilt): only the members the code calls.
package com.fyber;

public class Fyber {
    public static String RELEASE_VERSION_STRING;
}
