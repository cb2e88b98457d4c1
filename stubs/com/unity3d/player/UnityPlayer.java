// Stand-in for the Unity engine's player, which is not rebuilt here: a plain view that logs
// what the activity hands it. No game, rendering or scripting is imitated.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	private static final String TAG = "UnityPlayer";

	public UnityPlayer(Context context) {
		super(context);
		setFocusableInTouchMode(true);
	}

	/**
	 * This only logs; Unity instead calls the named method on the named GameObject.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + " " + message);
	}

	public boolean injectEvent(InputEvent event) {
		Log.i(TAG, "injectEvent " + event);
		return true;
	}

	public void destroy() { Log.i(TAG, "destroy"); }
	public void pause() { Log.i(TAG, "pause"); }
	public void resume() { Log.i(TAG, "resume"); }
	public void start() { Log.i(TAG, "start"); }
	public void stop() { Log.i(TAG, "stop"); }
	public void lowMemory() { Log.i(TAG, "lowMemory"); }
	public void configurationChanged(Configuration config) { Log.i(TAG, "configurationChanged " + config); }
	public void windowFocusChanged(boolean hasFocus) { Log.i(TAG, "windowFocusChanged " + hasFocus); }
}
