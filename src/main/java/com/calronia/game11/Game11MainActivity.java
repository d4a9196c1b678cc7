/*
 * Hosts the Unity player and relays each lifecycle event it overrides, plus new intents, activity
 * results and configuration changes, to one static SDK bridge object. Every override calls the
 * Unity base implementation first and the bridge second, so the bridge always sees an event after
 * Unity has handled it.
 */
package com.calronia.game11;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.calronia.common.SdkForUnity;
import com.calronia.common.SdkReflecter;
import com.unity3d.player.UnityPlayerActivity;

public class Game11MainActivity extends UnityPlayerActivity {

	/**
	 * Static and created once when the class loads, so every instance of this activity and any
	 * other code reaching it through this class share the same bridge.
	 */
	public static SdkReflecter sdk=new SdkForUnity();
	
    @Override protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// The bridge is handed this activity here, which is the first forwarded callback in the
    	// activity lifecycle.
    	Game11MainActivity.sdk.onCreate(this);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    	Game11MainActivity.sdk.onNewIntent(intent);
    }

    @Override protected void onDestroy () {
        super.onDestroy();
    	Game11MainActivity.sdk.onDestroy();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	Game11MainActivity.sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override protected void onStart() {
    	super.onStart();
    	Game11MainActivity.sdk.onStart();
    }

    @Override protected void onPause() {
    	super.onPause();
    	Game11MainActivity.sdk.onPause();
    }

    @Override protected void onResume() {
    	super.onResume();
    	Game11MainActivity.sdk.onResume();
    }

    @Override protected void onStop() {
    	super.onStop();
    	Game11MainActivity.sdk.onStop();
    }

    @Override protected void onRestart() {
    	super.onRestart();
    	Game11MainActivity.sdk.onRestart();
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    	Game11MainActivity.sdk.onConfigurationChanged(newConfig);
    }

}
