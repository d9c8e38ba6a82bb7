// Stand-in for Unity's player classes: logs, tag Unity, what it would hand to the game.
package com.unity3d.player;

public class UnityPlayer {
    /**
     * Unlike Unity, which delivers the call to the named GameObject's method, this stub reaches no
     * game.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        android.util.Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
