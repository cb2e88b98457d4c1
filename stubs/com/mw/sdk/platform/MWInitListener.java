// Stand-in for the channel SDK: the listener through which it answers the game.
package com.mw.sdk.platform;

import com.mw.sdk.verify.UToken;

public interface MWInitListener {
	void onInitResult(int resultCode, String msg);
	void onLoginResult(int resultCode, UToken token);
	void onLogout();
	void onPayResult(int resultCode, String msg);
	void onRealNameResult(String info);
	void onSwitchAccount(UToken token);
}
