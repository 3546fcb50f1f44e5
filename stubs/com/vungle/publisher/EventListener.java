// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.publisher;

public interface EventListener {
    void onAdEnd(boolean flag1, boolean flag2);
    void onAdPlayableChanged(boolean flag);
    void onAdStart();
    void onAdUnavailable(String text);
    void onVideoView(boolean flag, int number1, int number2);
}
