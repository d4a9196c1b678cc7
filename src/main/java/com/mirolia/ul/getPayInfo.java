package com.mirolia.ul;

import com.eclipsesource.json.JsonObject;

/**
 * Name, pay code and price of a payId, from the config's payCodes table (the one the game gets as
 * payCode); null for an unknown payId.
 */
public class getPayInfo {

	public static String getproName(String payId) {
		return get(payId, "name");
	}

	public static String getpayCode(String payId) {
		return get(payId, "payCode");
	}

	public static String getPrice(String payId) {
		return get(payId, "price");
	}

	private static String get(String payId, String key) {
		// payCodes may be stored as an object or as its JSON text; both become text and are parsed
		// again. A missing table gives {}.
		JsonObject payCodes = JsonObject.readFrom(CommonBaseSdk.GetJsonVal2Str(CommonBaseSdk.opJsonObject, "payCodes", "{}"));
		// An unknown payId or key gives null.
		return CommonBaseSdk.GetJsonVal2Str(CommonBaseSdk.GetJsonValObject(payCodes, payId, null), key, null);
	}
}
