// Stand-in for the channel SDK's sign-in, billing and data-report service, which is not rebuilt
// here. It signs in a local guest account, never bills (every order answers unpaid), and logs
// the reports it is handed. Answer codes: init 1 ok, 2 failed; login 4 ok, 5 failed; pay 10
// paid, 11, 33, 34 failed.
package com.mw.sdk.platform;

import android.app.Activity;
import android.util.Log;

import com.mw.sdk.PayParams;
import com.mw.sdk.UserExtraData;
import com.mw.sdk.verify.UToken;

import java.util.UUID;

public class MWPlatform {

	private static final String TAG = "MWPlatform";
	private static final MWPlatform instance = new MWPlatform();
	private final String guestAccount = "guest-" + UUID.randomUUID();

	/** The listener given to init; the SDK's own screens (and tests) raise answers through it. */
	public MWInitListener initListener;

	public static MWPlatform getInstance() {
		return instance;
	}

	public void init(Activity activity, MWInitListener listener) {
		Log.i(TAG, "init " + activity.getPackageName());
		initListener = listener;
		listener.onInitResult(1, "init ok");
	}

	public void login(Activity activity) {
		String token = UUID.randomUUID().toString();
		Log.i(TAG, "login " + guestAccount);
		initListener.onLoginResult(4, new UToken(guestAccount, token, String.valueOf(System.currentTimeMillis() / 1000), ""));
	}

	public void logout() {
		Log.i(TAG, "logout " + guestAccount);
		initListener.onLogout();
	}

	public void pay(Activity activity, PayParams params) {
		Log.i(TAG, "pay " + params);
		initListener.onPayResult(11, "unpaid: " + params);
	}

	public void exitSDK(MWExitListener listener) {
		Log.i(TAG, "exitSDK");
		listener.onGameExit();
	}

	public void submitExtraData(UserExtraData data) {
		Log.i(TAG, "submitExtraData " + data);
	}
}
