// Stand-in for the CK SDK's reward listener (the SDK is not rebuilt here).
package com.ck.sdk.interfaces;

public interface RewardListener {
	void onReward(int number);
}
