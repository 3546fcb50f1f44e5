// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.warren.network;

public class VungleApiClient {
}
