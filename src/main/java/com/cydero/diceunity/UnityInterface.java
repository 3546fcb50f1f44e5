/*
 * Passes a string message to a named method on a Unity GameObject through UnitySendMessage.
 */
package com.cydero.diceunity;

import com.unity3d.player.UnityPlayer;

public class UnityInterface {
    public static void invokeSendMessage(String gameObject, String functionName,String s) {
        UnityPlayer.UnitySendMessage(gameObject,functionName,s);
    }

}
