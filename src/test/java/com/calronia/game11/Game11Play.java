/*
 * Launches this package's launcher activity under Robolectric, then replays each non-blank line of
 * the file named by the calls property as one callSdk call. For each call it prints the answer and
 * any activity the call started. Without -Dcalls, only launch and teardown run.
 */
package com.calronia.game11;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calronia.common.SdkForUnity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: Robolectric plays the phone and each line of -Dcalls=FILE ("V2_name {json}") plays a
 * call of the game's scripts. Run as: mvn -q test -Dtest=Game11Play -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Game11Play {

	@Test
	public void play() throws Exception {
		// Sends every log line to the console, including the CKSDK and Unity tags, so the replay
		// shows what reached the SDK and the game.
		ShadowLog.stream = System.out;
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityController<? extends Activity> app = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		// Runs work posted during startup before the first call.
		shadowOf(Looper.getMainLooper()).idle();
		String calls = System.getProperty("calls");
		for (String line : calls == null ? new String[0] : Files.readAllLines(Paths.get(calls)).toArray(new String[0])) {
			// Splits at the first space only, so the JSON may hold spaces; "V2_exitGame" alone
			// gives one element and the JSON defaults to "{}".
			String[] call = line.trim().split(" ", 2);
			if (call[0].isEmpty()) continue;
			String answer = ((SdkForUnity) Game11MainActivity.sdk).callSdk(call[0], call.length > 1 ? call[1] : "{}");
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(call[0] + " answered \"" + answer + "\"");
			// Each recorded start is taken once, e.g. V2_callPhone prints its DIAL action and tel:
			// data.
			Intent started = shadowOf(app.get()).getNextStartedActivity();
			if (started != null) System.out.println("started " + started.getAction() + " " + started.getDataString());
		}
		app.pause().stop().destroy();
	}
}
