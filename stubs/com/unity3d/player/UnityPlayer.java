// Stand-in for the Unity engine's player (not rebuilt): it holds the current activity and prints
// each message the game's C# side would receive, one line each.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }
}
