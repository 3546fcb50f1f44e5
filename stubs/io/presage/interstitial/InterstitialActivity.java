// Stand-in for the Presage (Ogury) SDK (not rebuilt): only the members the code calls.
package io.presage.interstitial;

public class InterstitialActivity {
}
