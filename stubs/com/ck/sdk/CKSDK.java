// Stand-in for the CK channel SDK (its billing, statistics and ad services are not rebuilt here):
// logs each call it gets with its arguments and keeps the listeners it is handed. It has no exit
// dialog of its own, and its channel values are empty (null or 0) unless a test sets them.
package com.ck.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.interfaces.IAPListener;

import org.json.JSONObject;

public class CKSDK {
	private static final CKSDK instance = new CKSDK();

	public String channelName, carriersSubfix, sdkSwichUrl;
	public int currChannel;
	public boolean egamePlatform;
	public Bundle sdkParams;
	public JSONObject gamePersonalCfg;
	public IAPListener listener;

	public static CKSDK getInstance() { return instance; }

	public static void log(String call) { Log.d("CKSDK", call); }

	public void setSDKListener(IAPListener listener) { log("setSDKListener"); this.listener = listener; }
	public void init(Activity activity) { log("init " + activity); }
	public String getCKChannelName() { log("getCKChannelName"); return channelName; }
	public int getCurrChannel() { log("getCurrChannel"); return currChannel; }
	public String getCarriersSubfix() { log("getCarriersSubfix"); return carriersSubfix; }
	public String getSdkSwichUrl() { log("getSdkSwichUrl"); return sdkSwichUrl; }
	public JSONObject getGamePersonalCfg() { log("getGamePersonalCfg"); return gamePersonalCfg; }
	public Bundle getSDKParams() { log("getSDKParams"); return sdkParams; }
	public boolean isEgamePlatform() { log("isEgamePlatform"); return egamePlatform; }

	/** Asks the game to show its own exit dialog. */
	public void exitGame(ExitIAPListener exitListener) { log("exitGame"); exitListener.showExit(); }
	public void moreGame() { log("moreGame"); }

	public void onActivityResult(int requestCode, int resultCode, Intent data) { log("onActivityResult " + requestCode + " " + resultCode + " " + data); }
	public void onConfigurationChanged(Configuration newConfig) { log("onConfigurationChanged " + newConfig); }
	public void onNewIntent(Intent intent) { log("onNewIntent " + intent); }
	public void onStart() { log("onStart"); }
	public void onRestart() { log("onRestart"); }
	public void onResume() { log("onResume"); }
	public void onPause() { log("onPause"); }
	public void onStop() { log("onStop"); }
	public void onDestroy() { log("onDestroy"); }
}
