// Stand-in for the CK SDK's listener that it pulls the game's counts from (the SDK is not rebuilt here).
package com.ck.sdk.interfaces;

import com.ck.sdk.bean.GameMsg;

public interface GameMsgListener {
	GameMsg returnGameMsgToCk();
}
