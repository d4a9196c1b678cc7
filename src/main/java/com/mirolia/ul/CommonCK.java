/*
 * Bridges the game to CKSDK: static V2_ handlers take a JSON parameter from the game side, read
 * fields through the GetJsonVal helpers and either report game events (items, levels, shop,
 * settlement, sales) to CKUser or open SDK screens such as exit, more games and payment. Most
 * screen calls are posted to the main looper, so the handlers return at once and outcomes reach
 * the game later through JsonRpcCall with a Lua_Cmd_ command. initSdk creates mSmsListener, which
 * V2_openPay needs, and registers listeners that read the static currency counts kept by
 * V2_currencyChange. ResultChannelInfo assembles channel data, and the onM methods pass activity
 * events to CKSDK.
 */
package com.mirolia.ul;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ck.sdk.CKSDK;
import com.ck.sdk.PayParams;
import com.ck.sdk.bean.GameMsg;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.interfaces.GameMsgListener;
import com.ck.sdk.interfaces.RewardListener;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.plugin.CKUser;
import com.ck.sdk.utils.DeviceUtil;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.InputStreamReader;

public class CommonCK extends CommonBaseSdk {

	public static String OrderNo;
	public static String payCode;
	public static String billingIndex;
	/**
	 * Created on the main thread by initSdk and registered there as the SDK listener; V2_openPay
	 * starts purchases through it.
	 */
	private static SmsIAPListener mSmsListener = null;
	/**
	 * Holds the parameter of the latest V2_openPay call; the posted runnable reads it later, so a
	 * second call before it runs replaces the order it will use.
	 */
	public static JsonValue orderParms;

	/**
	 * Set by initSdk from CKSDK, with null names turned into empty strings; channelId stays 0
	 * until then.
	 */
	private static String channelName = null;
	private static int channelId = 0;
	private static String ckOperaterName = null;
	public static final String COP_FILE_NAME = "copConfig.json";

	public static boolean isRepeated = false; // 免费商品是否已经领取过
	public static boolean useSms = false;

	/**
	 * These counts are written by V2_currencyChange and handed back to the SDK by the
	 * GameMsgListener registered in initSdk.
	 */
	private static int m_CoinNum = 0; // 金币，游戏币数量
	private static int m_DiamonNum = 0; // 钻石数量
	private static int m_VitNum = 0; // 体力数量
	
	public static boolean isMusicEnable=true;
	
	/**
	 * Each count is read with a fallback of 0, so a missing key resets it instead of keeping the
	 * old value: {"coin":50} gives coin 50, diamonds 0 and vitality 0.
	 */
	public static String V2_currencyChange(JsonValue param)
	{
		try
		{
			JsonObject obj = param.asObject();
			m_CoinNum = GetJsonValInt(obj, "coin", 0);
			m_DiamonNum = GetJsonValInt(obj, "diamon", 0);
			m_VitNum = GetJsonValInt(obj, "vit", 0);
			Log.d("cksdk", "call V2_currencyChange");
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}
	
	// 打点：能省则省
	public static String V2_gameItem(JsonValue param) {
		try {
			JsonObject obj = param.asObject();
			int id = GetJsonValInt(obj, "id", 0);
			int type = GetJsonValInt(obj, "type", -1);
			// The numeric id is passed on as a decimal string, e.g. 7 becomes "7"; a missing type
			// arrives as -1.
			CKUser.getInstance().getEquipment(id + "", type);
			Log.d("cksdk", "call V2_gameItem id:" + id + " type:" + type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	// 打点：能省则省
	public static String V2_gameMain(JsonValue param) {
		// Unlike V2_gameItem there is no try block, so a parameter that is not an object throws to
		// the caller.
		JsonObject obj = param.asObject();
		int type = GetJsonValInt(obj, "type", -1);
		// A missing type reads as -1 and lands in the default branch, which only logs an error.
		switch (type) {
		case 0: {
			CKUser.getInstance().toMainView();
			Log.d("cksdk", "call toMainView");
			break;
		}
		case 1: {
			CKUser.getInstance().exitMainView();
			Log.d("cksdk", "call exitMainView");
			break;
		}
		default:
			Log.e("cksdk", "V2_gameMain invalid type" + type);

		}
		return "";
	}

	// 打点：能省则省
	public static String V2_gameLevel(JsonValue param) {
		JsonObject obj = param.asObject();
		int type = GetJsonValInt(obj, "type", -1);
		// The id is read directly with no fallback, unlike the type.
		String id = obj.get("id").asString();
		if (type == 0) {
			CKUser.getInstance().toLevel(id);
			Log.d("cksdk", "call toLevel");
		}
		// Two separate ifs: any type other than 0 or 1 does nothing and, unlike V2_gameMain, is
		// not logged; isSuccess defaults to false.
		if (type == 1) {
			boolean isSuccess = GetJsonValBoolean(obj, "isSuccess", false);
			CKUser.getInstance().exitLevel(id, isSuccess);
			Log.d("cksdk", "call exitLevel");
		}
		return "";
	}

	// 打点：能省则省
	public static String V2_gameSettlement(JsonValue param) {
		JsonObject obj = param.asObject();
		int type = GetJsonValInt(obj, "type", -1);
		switch (type) {
		case 0: {
			CKUser.getInstance().toSettlement();
			Log.d("cksdk", "call toSettlement");
			break;
		}
		case 1: {
			CKUser.getInstance().exitSettlement();
			Log.d("cksdk", "call exitSettlement");
			break;
		}
		default:
			Log.e("cksdk", "V2_gameSettlement invalid type" + type);

		}
		return "";
	}

	// 打点：能省则省
	public static String V2_gameShop(JsonValue param) {
		JsonObject obj = param.asObject();
		int type = GetJsonValInt(obj, "type", -1);
		// As in V2_gameLevel, any type other than 0 or 1 is silently ignored.
		if (type == 0) {
			CKUser.getInstance().toStore();
			Log.d("cksdk", "call toStore");
		}
		if (type == 1) {
			CKUser.getInstance().exitStore();
			Log.d("cksdk", "call exitStore");
		}
		return "";
	}

	// 打点：能省则省
	public static String V2_popupSale(JsonValue param) {
		try {
			JsonObject obj = param.asObject();
			// A missing payId is sent as "0".
			int payId = GetJsonValInt(obj, "payId", 0);
			CKUser.getInstance().popupSale(payId + "");
			Log.d("cksdk", "call V2_popupSale payId:" + payId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	// 打点：能省则省
	public static String V2_useItem(JsonValue param) {
		try {
			JsonObject obj = param.asObject();
			int id = GetJsonValInt(obj, "id", 0);
			int remain = GetJsonValInt(obj, "remain", 0);
			// The remaining count is passed as read, defaulting to 0 when absent.
			CKUser.getInstance().consumeEquipment(id + "", remain);
			Log.d("cksdk", "call V2_useItem id:" + id + " type:" + remain);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}


	/**
	 * Tells the game how exit ended: 2 when the SDK shows its exit screen, 1 when exit finishes, 0
	 * when the player cancels.
	 */
	private static void gameExit(int code) {
		JsonObject param = new JsonObject();
		param.add("code", code);
		JsonRpcCall(Lua_Cmd_GameExit, param);
	}

	// 打点：调用
	public static String V2_exitGame(JsonValue param) {

		// The SDK dialog runs on the main thread; this method returns "" at once and the outcome
		// arrives only through gameExit.
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				try {
					CKSDK.getInstance().exitGame(new ExitIAPListener() {

						@Override
						public void showExit() {
							gameExit(2);
						}

						@Override
						public void onFinish() {
							// The game is notified before the activity finishes and the process
							// ends, since nothing after System.exit runs.
							gameExit(1);
							sActivity.finish();
							System.exit(0);
						}

						@Override
						public void onCancle() {
							gameExit(0);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return "";
	}

	// 打点：能省则省
	public static String V2_callPhone(JsonValue param) {
		// The fallback number is used only when phoneNum is absent.
		String phoneNum = GetJsonVal2Str(param.asObject(), "phoneNum",
				"110120119");
		CommonTool.callPhone(sActivity, phoneNum);
		return "";
	}

	public static String V2_openMoreGame(JsonValue param) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				try {
					CKSDK.getInstance().moreGame();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		return "";
	}

	public static String V2_openPay(JsonValue param) {
		try {
			// Stored before posting because the runnable reads the static field, not this
			// parameter.
			orderParms = param;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					try {
						// payId sits inside the nested payInfo object and defaults to 1; name,
						// product code and price are all looked up in getPayInfo by that id.
						String pay_id = String.valueOf(GetJsonValInt(orderParms.asObject().get("payInfo").asObject(), "payId", 1));
						String eventName = getPayInfo.getproName(pay_id);
						String eventID = getPayInfo.getpayCode(pay_id);

						String price = getPayInfo.getPrice(pay_id);
						// The price string must parse as an int, e.g. "600" gives 600; otherwise
						// the exception is caught and no purchase starts.
						int iprice = Integer.parseInt(price);

						PayParams params = new PayParams();
						params.setProductId(eventID);
						params.setBuyNum(1);// 购买数量
						params.setPrice(iprice);// 价格
						params.setProductName(eventName);
						// The product name doubles as its description.
						params.setProductDesc(eventName);
						Log.d("cksdk", eventID + "_" + iprice + "_" + eventName);

						mSmsListener.StartIap(sActivity, params);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
		}

		// "OK" only means the request was posted; the purchase result comes through the SDK
		// listener.
		return "OK";
	}

	/**
	 * Returns "" both when the SDK gives null and when the call throws, so callers always get a
	 * string.
	 */
	private String getCKUrl() {
		String ckurl = "";
        try {
        	ckurl = CKSDK.getInstance().getSdkSwichUrl();
        	if(ckurl == null){
        		ckurl = "";
        	}
        } catch (Exception e) {
            Log.e("cksdk", "getCKUrl error.");
            e.printStackTrace();
        }
        return ckurl;
    }
	/*
	 * 获取运营配置文件
	 */
	private JsonObject getCopConfig() {
		// The SDK personal config is re-parsed from its toString form; if it is absent or parsing
		// fails, the bundled asset config is used.
		JsonObject copConfig = null;
		try {
			if(CKSDK.getInstance().getGamePersonalCfg() != null){
			    Log.d("cksdk",CKSDK.getInstance().getGamePersonalCfg().toString());
			    copConfig = JsonObject.readFrom(CKSDK.getInstance().getGamePersonalCfg().toString()) ;
			}
		} catch (Exception e) {
			Log.e("cksdk", "getCopConfig error.");
			e.printStackTrace();
		}
		return copConfig == null ? getLocalCop() : copConfig;
	}
	
	/*
	 * 获取本地运营配置文件
	 */
	private JsonObject getLocalCop() {
		// Reads the "default" entry of the asset file; try-with-resources closes the reader even
		// when parsing fails.
		JsonObject copConfig = null;
		try (InputStreamReader reader = new InputStreamReader(sActivity.getAssets().open(
							COP_FILE_NAME), "UTF-8")) {

			copConfig = GetJsonValObject(JsonObject.readFrom(reader), "default", null);
		} catch (Exception e) {
			Log.e("cksdk", "getLocalCop error.");
			e.printStackTrace();
		} finally {
			// Guarantees a non-null result, so a missing asset or missing "default" yields an
			// empty object.
			if (copConfig == null) {
				copConfig = new JsonObject();
			}
		}
		return copConfig;
	}

	public static void initSdk() {
		// Recorded first so the base class can refer to this implementation by name.
		sdkJavaName = "com.mirolia.ul.CommonCK";
		// SDK init is posted to the main thread, while the channel queries below run at once on
		// the calling thread, so they may execute before init does.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					mSmsListener = new SmsIAPListener(sActivity);
					CKSDK.getInstance().setSDKListener(mSmsListener);
					CKSDK.getInstance().init(sActivity);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		channelName = CKSDK.getInstance().getCKChannelName();
		channelId = CKSDK.getInstance().getCurrChannel();
		ckOperaterName = CKSDK.getInstance().getCarriersSubfix();

		channelName = channelName == null ? "" : channelName;
		ckOperaterName = ckOperaterName == null ? "" : ckOperaterName;

		Log.d("cksdk", "ckOperaterName:" + ckOperaterName);
		Log.d("cksdk", "channelName:" + channelName);
		Log.d("cksdk", "channelid:" + channelId);

		// Every reward is reported with goodsId 0; e.g. number 5 sends
		// {"goodsId":0,"goodsCount":5}.
		CKPay.getInstance().setRewardListener(new RewardListener() {

			@Override
			public void onReward(int number) {
				Log.d("cksdk", "setRewardListener number is:" + number);
				JsonObject jsonObject = new JsonObject();
				jsonObject.add("goodsId", 0);
				jsonObject.add("goodsCount", number);
				JsonRpcCall(Lua_Cmd_PushRewards, jsonObject);
			}
		});

		// The SDK pulls the latest counts on demand, so they only change when V2_currencyChange is
		// called.
		CKUser.getInstance().setGameMsg(new GameMsgListener() {

			@Override
			public GameMsg returnGameMsgToCk() {
				GameMsg gameMsg = new GameMsg();
				gameMsg.setCoinNum(m_CoinNum);// 设置游戏币-金币数量
				gameMsg.setDiamondNum(m_DiamonNum);// 设置钻石数量
				gameMsg.setVIT(m_VitNum);// 设置体力
				return gameMsg;
			}
		});
	}

	@Override
	public JsonObject ResultChannelInfo() {
		JsonObject result = null;
		Log.d("cksdk", "ResultChannelInfo");
		
		// Starts from the base class result and adds CK-specific fields to it.
		result = super.ResultChannelInfo();

		JsonObject opsJsonObject = GetJsonValObject(sConfigJsonObject,
				"operatorList", null);
		try {
			// Assigns the opJsonObject field from the "default" entry under operatorList of
			// sConfigJsonObject.
			opJsonObject = GetJsonValObject(opsJsonObject, "default", null);

			// payCodes is stored as a JSON string and parsed here; the fallback "{}" gives an
			// empty object.
			result.set("payCode", JsonValue.readFrom(GetJsonVal2Str(opJsonObject,
					"payCodes", "{}")));
			result.set("imsi", CommonTool.IMSI);
			result.set("SubChannel", channelId);
			result.set("chn", ckOperaterName);
			result.set("isThirdExit", true);
			result.set("recBuyStyle", CommonTool.recBuyStyle);
			result.set("versionName", DeviceUtil.getVersionName(sActivity));
			if (CKSDK.getInstance().isEgamePlatform()) {
				result.set("isAbout", true); // 展示游戏版权信息
			}
			result.set("configInfo", getCopConfig());
			result.set("ckurl", getCKUrl());
			// isMoreGame is added only when the SDK params give the CK_CHANNELID value "104".
			if (CKSDK.getInstance().getSDKParams() != null && "104".equals(CKSDK.getInstance().getSDKParams().getString("CK_CHANNELID"))) {
				result.add("isMoreGame", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs whether or not the steps above threw, so the game always receives the result
			// through JsonRpcCall; the method itself returns null on both paths.
			JsonRpcCall(Lua_Cmd_ResultChannelInfo,result);
			Log.d("cksdk", "ResultChannelInfo:" + result.toString());
		}
		return null;
	}

    /**
     * Each onM method hands the matching activity event straight to CKSDK without handling of its
     * own.
     */
    @Override
    public void onMActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Activity执行onActivityResult时执行
        CKSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onMConfigurationChanged(Configuration newConfig)
    {
        // Activity执行onConfigurationChanged时执行
        CKSDK.getInstance().onConfigurationChanged(newConfig);
    }
    /**
     * Only CKSDK is told to release here; the static fields of this class keep their values.
     */
    @Override
    public void onMDestroy()
    {
        // Activity执行onDestroy时执行
        CKSDK.getInstance().onDestroy();
    }
    @Override
    public void onMNewIntent(Intent intent)
    {
        // Activity执行onNewIntent时执行
        CKSDK.getInstance().onNewIntent(intent);
    }
    @Override
    public void onMPause()
    {
        // Activity执行onPause时执行
        CKSDK.getInstance().onPause();
    }
    @Override
    public void onMRestart()
    {
        // Activity执行onRestart时执行
        CKSDK.getInstance().onRestart();
    }
    @Override
    public void onMResume()
    {
        // Activity执行onResume时执行
        CKSDK.getInstance().onResume();
    }
    @Override
    public void onMStart()
    {
        // Activity执行onStart时执行
        CKSDK.getInstance().onStart();
    }
    @Override
    public void onMStop()
    {
        // Activity执行onStop时执行
        CKSDK.getInstance().onStop();
    }
}
