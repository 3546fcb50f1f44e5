// Stand-in for the YouAppi SDK (not rebuilt): only the members the code calls.
package com.youappi.sdk;

public class YouAPPi {
}
