package com.mirolia.ul;

import android.app.Activity;

import com.ck.sdk.PayParams;
import com.ck.sdk.interfaces.IAPListener;
import com.ck.sdk.plugin.CKPay;
import com.eclipsesource.json.JsonObject;

/**
 * Starts each purchase with CKPay and hands the SDK's answer to the game, naming the order.
 */
public class SmsIAPListener implements IAPListener {

	public static final String Lua_Cmd_PayResult = "PayResult";

	public SmsIAPListener(Activity activity) {
	}

	public void StartIap(Activity activity, PayParams params) {
		CKPay.getInstance().pay(activity, params);
	}

	@Override
	public void onPayResult(boolean paid) {
		JsonObject result = new JsonObject();
		// orderParms must hold the order being answered, with a payInfo object, or this throws. A
		// missing payId gives 1; {"payInfo":{"payId":2}} gives 2.
		result.add("payId", CommonBaseSdk.GetJsonValInt(CommonCK.orderParms.asObject().get("payInfo").asObject(), "payId", 1));
		result.add("paid", paid);
		CommonBaseSdk.JsonRpcCall(Lua_Cmd_PayResult, result);
	}
}
