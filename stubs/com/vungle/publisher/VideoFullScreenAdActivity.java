// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.publisher;

public class VideoFullScreenAdActivity {
}
