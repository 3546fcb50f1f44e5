// Stand-in for the Google Play services SDK (not rebuilt): only the members the code calls.
package com.google.android.gms.ads;

public class MobileAds {
}
