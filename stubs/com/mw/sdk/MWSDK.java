// Stand-in for the channel SDK, a service that is not rebuilt here: its lifecycle calls log one line each.
package com.mw.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Arrays;

public class MWSDK {

	private static final String TAG = "MWSDK";
	private static final MWSDK instance = new MWSDK();

	public static MWSDK getInstance() {
		return instance;
	}

	public void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent " + intent); }
	public void onDestroy() { Log.i(TAG, "onDestroy"); }
	public void onPause() { Log.i(TAG, "onPause"); }
	public void onResume() { Log.i(TAG, "onResume"); }
	public void onStart() { Log.i(TAG, "onStart"); }
	public void onRestart() { Log.i(TAG, "onRestart"); }
	public void onStop() { Log.i(TAG, "onStop"); }
	public void onConfigurationChanged(Configuration config) { Log.i(TAG, "onConfigurationChanged " + config); }

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.i(TAG, "onRequestPermissionResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
	}
}
