package com.mirolia.ul;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

public class CommonTool {

	public static String IMSI = "";
	public static int recBuyStyle = 0;

	/**
	 * Reads the SIM's subscriber id ("" when the phone refuses it) and the config's recBuyStyle.
	 */
	public static void init(Activity activity) {
		try {
			// A refused permission throws and gives "". With no SIM the call itself can return
			// null, which is kept.
			IMSI = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (Exception e) {
			IMSI = "";
		}
		// Needs the config read first; when the config or key is missing, this gives 0.
		recBuyStyle = CommonBaseSdk.GetJsonValInt(CommonBaseSdk.sConfigJsonObject, "recBuyStyle", 0);
	}

	/**
	 * Opens the dialer on the number.
	 */
	public static void callPhone(Activity activity, String number) {
		// ACTION_DIAL only opens the dialer with the number filled in; nothing is called.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}
}
