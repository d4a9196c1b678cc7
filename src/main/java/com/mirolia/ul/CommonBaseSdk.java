package com.mirolia.ul;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.unity3d.player.UnityPlayer;

/**
 * Base of the channel bridges: the state they share, the JSON helpers, the messages sent to the
 * game's scripts and the lifecycle calls, which do nothing here.
 */
public class CommonBaseSdk {

	/**
	 * The cmd values that the game's scripts match on. Renaming one silences that message.
	 */
	public static final String Lua_Cmd_GameExit = "GameExit";
	public static final String Lua_Cmd_PushRewards = "PushRewards";
	public static final String Lua_Cmd_ResultChannelInfo = "ResultChannelInfo";

	/**
	 * Static, so every bridge shares one activity and config. They are set in
	 * SdkForUnity.onCreate.
	 */
	public static Activity sActivity;
	public static String sdkJavaName;
	public static JsonObject sConfigJsonObject;
	public static JsonObject opJsonObject;

	// A missing key or a null object gives the default.
	public static int GetJsonValInt(JsonObject obj, String key, int def) {
		JsonValue val = obj == null ? null : obj.get(key);
		// A value that is not a number, JSON null included, throws instead of giving the default.
		return val == null ? def : val.asInt();
	}

	public static boolean GetJsonValBoolean(JsonObject obj, String key, boolean def) {
		JsonValue val = obj == null ? null : obj.get(key);
		return val == null ? def : val.asBoolean();
	}

	public static String GetJsonVal2Str(JsonObject obj, String key, String def) {
		JsonValue val = obj == null ? null : obj.get(key);
		// A value that is not a string comes back as its JSON text: 600 gives "600", an object
		// gives "{...}". getPayInfo re-parses that text.
		return val == null ? def : val.isString() ? val.asString() : val.toString();
	}

	public static JsonObject GetJsonValObject(JsonObject obj, String key, JsonObject def) {
		JsonValue val = obj == null ? null : obj.get(key);
		// A value that is not an object throws.
		return val == null ? def : val.asObject();
	}

	/**
	 * Sends the command and its param to the game's scripts as one JSON text.
	 */
	public static void JsonRpcCall(String cmd, JsonObject param) {
		JsonObject msg = new JsonObject();
		msg.add("cmd", cmd);
		msg.add("param", param);
		// JsonRpcCall("GameExit", {"code":2}) sends {"cmd":"GameExit","param":{"code":2}} to
		// SdkManager.JsonRpcCall. A null param throws.
		UnityPlayer.UnitySendMessage("SdkManager", "JsonRpcCall", msg.toString());
	}

	/**
	 * The channel info that a bridge adds its values to and sends to the game.
	 */
	public JsonObject ResultChannelInfo() {
		return new JsonObject();
	}

	/**
	 * No-ops; a bridge overrides the ones it needs.
	 */
	public void onMActivityResult(int requestCode, int resultCode, Intent data) {}
	public void onMConfigurationChanged(Configuration newConfig) {}
	public void onMDestroy() {}
	public void onMNewIntent(Intent intent) {}
	public void onMPause() {}
	public void onMRestart() {}
	public void onMResume() {}
	public void onMStart() {}
	public void onMStop() {}
}
