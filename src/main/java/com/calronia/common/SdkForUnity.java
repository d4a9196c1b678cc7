package com.calronia.common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.mirolia.ul.CommonBaseSdk;
import com.mirolia.ul.CommonCK;
import com.mirolia.ul.CommonTool;

import java.io.InputStreamReader;

/**
 * Hands the activity's lifecycle to the CK bridge, and is the entry that the game's scripts call
 * the bridge's V2_ methods through.
 */
public class SdkForUnity implements SdkReflecter {

	public static final String CONFIG_FILE_NAME = "config.json";

	private CommonBaseSdk sdk;

	@Override
	public void onCreate(Activity activity) {
		// Everything the bridge reads is stored first: CommonTool.init below takes recBuyStyle
		// from sConfigJsonObject. If config.json is missing or unreadable, this is only logged and
		// sConfigJsonObject is not assigned, so recBuyStyle falls back to 0.
		CommonBaseSdk.sActivity = activity;
		try (InputStreamReader reader = new InputStreamReader(
				activity.getAssets().open(CONFIG_FILE_NAME), "UTF-8")) {
			CommonBaseSdk.sConfigJsonObject = JsonObject.readFrom(reader);
		} catch (Exception e) {
			Log.e("cksdk", "read " + CONFIG_FILE_NAME + " error.");
			e.printStackTrace();
		}
		CommonTool.init(activity);
		// The static init runs before the instance is made and asked for its channel info.
		CommonCK.initSdk();
		sdk = new CommonCK();
		sdk.ResultChannelInfo();
	}

	/**
	 * Calls the public static method of that name on the class that sdkJavaName names, with the
	 * parsed JSON text, and returns its String; an unknown name or bad JSON is logged and gives "".
	 */
	public String callSdk(String methodName, String jsonText) {
		try {
			// The method must be public, static, take exactly one JsonValue and return a String. A
			// null or unset sdkJavaName, a missing method, a thrown exception or a non-String
			// result all give "". A null return passes through as null.
			return (String) Class.forName(CommonBaseSdk.sdkJavaName).getMethod(methodName, JsonValue.class)
					.invoke(null, JsonValue.readFrom(jsonText));
		} catch (Exception e) {
			Log.e("cksdk", "callSdk " + methodName + " " + jsonText + " error: " + e);
			return "";
		}
	}

	/**
	 * Each event goes to the bridge that onCreate made. An event before onCreate finds sdk null
	 * and throws.
	 */
	@Override public void onNewIntent(Intent intent) { sdk.onMNewIntent(intent); }
	@Override public void onDestroy() { sdk.onMDestroy(); }
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) { sdk.onMActivityResult(requestCode, resultCode, data); }
	@Override public void onStart() { sdk.onMStart(); }
	@Override public void onPause() { sdk.onMPause(); }
	@Override public void onResume() { sdk.onMResume(); }
	@Override public void onStop() { sdk.onMStop(); }
	@Override public void onRestart() { sdk.onMRestart(); }
	@Override public void onConfigurationChanged(Configuration newConfig) { sdk.onMConfigurationChanged(newConfig); }
}
