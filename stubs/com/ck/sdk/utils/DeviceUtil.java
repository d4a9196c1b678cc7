// Stand-in for the CK SDK's device helper (the SDK is not rebuilt here): reads the app's versionName.
package com.ck.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtil {
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
