// Stand-in for the CK SDK's exit listener (the SDK is not rebuilt here).
package com.ck.sdk.interfaces;

public interface ExitIAPListener {
	void showExit();
	void onFinish();
	void onCancle();
}
