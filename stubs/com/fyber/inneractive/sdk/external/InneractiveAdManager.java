// Stand-in for the Inneractive SDK (not rebuilt): only the members the code calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
}
