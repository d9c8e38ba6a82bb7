// Stand-in for Unity's player classes: a plain Activity.
package com.unity3d.player;

/**
 * Unlike Unity's class, this stub creates no player view and forwards no lifecycle events.
 */
public class UnityPlayerActivity extends android.app.Activity {
}
