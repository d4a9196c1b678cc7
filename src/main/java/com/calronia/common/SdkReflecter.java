package com.calronia.common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The SDK bridge as the activity sees it: each lifecycle event of Game11MainActivity.
 */
public interface SdkReflecter {
	/**
	 * Comes first: the other calls reach the bridge it sets up.
	 */
	void onCreate(Activity activity);
	void onNewIntent(Intent intent);
	void onDestroy();
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onStart();
	void onPause();
	void onResume();
	void onStop();
	void onRestart();
	void onConfigurationChanged(Configuration newConfig);
}
