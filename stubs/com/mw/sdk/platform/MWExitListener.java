// Stand-in for the channel SDK: told when the player has chosen to leave the game.
package com.mw.sdk.platform;

public interface MWExitListener {
	void onGameExit();
}
