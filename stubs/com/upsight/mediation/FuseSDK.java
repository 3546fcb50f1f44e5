// Stand-in for the Fuse SDK (not rebuilt): only the members the code calls.
package com.upsight.mediation;

public class FuseSDK {
}
