/*
 * Each test launches Game11MainActivity fresh, drives it through callSdk or its lifecycle, and
 * then reads two log streams. Lines tagged CKSDK record what reached the CK classes, and lines
 * tagged Unity record each JsonRpcCall message sent to the game. The CK classes are static
 * singletons that outlive an activity, so launch resets their state first.
 */
package com.calronia.game11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import com.calronia.common.SdkForUnity;
import com.ck.sdk.CKSDK;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.plugin.CKUser;
import com.eclipsesource.json.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The bridge as the game's scripts and the phone use it, read from what reaches the CK stand-in and the game. */
@RunWith(RobolectricTestRunner.class)
public class Game11Test {

	private ActivityController<Game11MainActivity> app;

	@Before
	public void launch() {
		// Without this reset, the channel id set in startSendsChannelInfo or the paid answer set
		// in purchaseGoesToCKPayAndBack would carry into later tests.
		CKSDK.getInstance().sdkParams = null;
		CKPay.getInstance().setAnswerPaid(false);
		app = Robolectric.buildActivity(Game11MainActivity.class).setup();
		idle();
	}

	/**
	 * Runs tasks posted to the main looper so their log lines exist before an assertion reads
	 * them.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String call(String name, String json) {
		String answer = ((SdkForUnity) Game11MainActivity.sdk).callSdk(name, json);
		idle();
		return answer;
	}

	private static List<String> sdkCalls() {
		return ShadowLog.getLogsForTag("CKSDK").stream().map(l -> l.msg).collect(Collectors.toList());
	}

	/** The param of the last message with that cmd that reached the game, null when none did. */
	private static JsonObject toGame(String cmd) {
		JsonObject param = null;
		for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("Unity")) {
			// A Unity line reads "SdkManager.JsonRpcCall {json}", so the text after the first
			// space is the message, e.g. {"cmd":"GameExit","param":{"code":2}}.
			JsonObject msg = JsonObject.readFrom(l.msg.substring(l.msg.indexOf(' ') + 1));
			// Later matches overwrite earlier ones, so the last message wins; this is how the
			// second launch's channel info is read below.
			if (msg.get("cmd").asString().equals(cmd)) param = msg.get("param").asObject();
		}
		return param;
	}

	@Test
	public void startSendsChannelInfo() {
		assertTrue(sdkCalls().contains("init " + app.get()));
		JsonObject info = toGame("ResultChannelInfo");
		assertEquals("600", info.get("payCode").asObject().get("2").asObject().get("price").asString());
		assertEquals("{\"version\":1}", info.get("configInfo").toString());
		assertEquals("1.0", info.get("versionName").asString());
		// With no channel params set, isMoreGame is absent; with CK_CHANNELID 104 the second
		// launch sends it as true.
		assertNull(info.get("isMoreGame"));

		Bundle params = new Bundle();
		params.putString("CK_CHANNELID", "104");
		CKSDK.getInstance().sdkParams = params;
		// This second launch runs onCreate again, which sends a new ResultChannelInfo.
		Robolectric.buildActivity(Game11MainActivity.class).setup();
		assertTrue(toGame("ResultChannelInfo").get("isMoreGame").asBoolean());
	}

	@Test
	public void lifecycleReachesSdk() {
		app.pause().stop().restart().start().resume().newIntent(new Intent("again"));
		app.get().onActivityResult(7, Activity.RESULT_OK, null);
		app.get().onConfigurationChanged(new Configuration());
		app.pause().stop().destroy();
		List<String> calls = sdkCalls();
		for (String c : new String[] {"onStart", "onResume", "onPause", "onStop", "onRestart",
				"onNewIntent Intent { act=again }", "onActivityResult 7 -1 null", "onDestroy"}) {
			assertTrue(c, calls.contains(c));
		}
		// Only the prefix is checked because the Configuration's text is not fixed here.
		assertTrue(calls.stream().anyMatch(c -> c.startsWith("onConfigurationChanged")));
	}

	@Test
	public void statisticsReachCKUser() {
		call("V2_gameItem", "{\"id\":7,\"type\":1}");
		call("V2_gameLevel", "{\"type\":1,\"id\":\"3\",\"isSuccess\":true}");
		call("V2_useItem", "{\"id\":4,\"remain\":2}");
		call("V2_gameMain", "{\"type\":0}");
		// containsAll ignores order and the other logged calls, such as setSDKListener.
		assertTrue(sdkCalls().containsAll(List.of("getEquipment 7 1", "exitLevel 3 true", "consumeEquipment 4 2", "toMainView")));
		// callSdk turns an unknown method and malformed JSON alike into "".
		assertEquals("", call("V2_noSuchMethod", "{}"));
		assertEquals("", call("V2_gameMain", "{bad"));
	}

	@Test
	public void currencyIsPulledBySdk() {
		call("V2_currencyChange", "{\"coin\":5,\"diamon\":3}");
		// The SDK pulls the counts through the listener; "diamon" fills diamond, and vit, which is
		// absent, stays 0.
		assertEquals("coin 5 diamond 3 vit 0", CKUser.getInstance().gameMsgListener.returnGameMsgToCk().toString());
	}

	@Test
	public void purchaseGoesToCKPayAndBack() {
		assertEquals("OK", call("V2_openPay", "{\"payInfo\":{\"payId\":2}}"));
		// payId 2 becomes product "002" with price 600 and the table's name.
		assertTrue(sdkCalls().contains("pay 002 x1 price 600 60 diamonds (60 diamonds)"));
		// CKPay answers unpaid by default, and the result names the order's payId.
		assertEquals("{\"payId\":2,\"paid\":false}", toGame("PayResult").toString());

		CKPay.getInstance().setAnswerPaid(true);
		call("V2_openPay", "{\"payInfo\":{\"payId\":1}}");
		assertEquals("{\"payId\":1,\"paid\":true}", toGame("PayResult").toString());
	}

	@Test
	public void unknownPayIdPaysNothing() {
		// payId 9 has no entry in the pay table, so nothing is paid and no PayResult is sent.
		call("V2_openPay", "{\"payInfo\":{\"payId\":9}}");
		assertFalse(sdkCalls().stream().anyMatch(c -> c.startsWith("pay ")));
		assertNull(toGame("PayResult"));
	}

	@Test
	public void exitAsksGameToShowItsDialog() {
		call("V2_exitGame", "{}");
		// exitGame calls showExit on the listener, which reaches the game as GameExit with code 2.
		assertEquals(2, toGame("GameExit").get("code").asInt());
	}

	@Test
	public void callPhoneOpensDialer() {
		call("V2_callPhone", "{\"phoneNum\":\"12345\"}");
		Intent dial = shadowOf(app.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:12345", dial.getDataString());
		// Without phoneNum, a default number is dialled.
		call("V2_callPhone", "{}");
		assertEquals("tel:110120119", shadowOf(app.get()).getNextStartedActivity().getDataString());
	}

	@Test
	public void moreGameReachesSdk() {
		call("V2_openMoreGame", "{}");
		assertTrue(sdkCalls().contains("moreGame"));
	}

	@Test
	public void rewardReachesGame() {
		// The reward listener is registered at launch; a reward of 5 reaches the game as goodsId 0
		// with count 5.
		CKPay.getInstance().rewardListener.onReward(5);
		assertEquals("{\"goodsId\":0,\"goodsCount\":5}", toGame("PushRewards").toString());
	}
}
