// Stand-in for the Mintegral SDK (not rebuilt): only the members the code calls.
package com.mintegral.msdk.appwallex;

public class WallView {
}
