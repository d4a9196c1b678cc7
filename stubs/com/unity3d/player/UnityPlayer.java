// Stand-in for the Unity engine's player (the engine is not rebuilt here): logs each message that
// would reach the game's scripts.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Only logs under tag Unity; Unity's own call delivers the message to that GameObject's
		// method.
		Log.i("Unity", gameObject + "." + method + " " + message);
	}
}
