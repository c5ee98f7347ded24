// Stand-in for the Unity engine's player: no engine runs here; a message to the game is logged.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("UnityPlayer", "UnitySendMessage " + gameObject + "." + method + "(" + arg + ")");
    }
}
