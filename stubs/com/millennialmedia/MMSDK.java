// Stand-in for the Millennial Media SDK (not rebuilt): only the members the code calls.
package com.millennialmedia;

public class MMSDK {
}
