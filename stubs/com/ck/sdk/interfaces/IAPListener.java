// Stand-in for the CK SDK's listener that CKSDK.setSDKListener takes and that hears the answer to
// each payment (the SDK is not rebuilt here).
package com.ck.sdk.interfaces;

public interface IAPListener {
	void onPayResult(boolean paid);
}
