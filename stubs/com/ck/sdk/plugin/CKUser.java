// Stand-in for the CK SDK's statistics (not rebuilt here): logs each event with its arguments and
// keeps the listener it pulls the game's counts from.
package com.ck.sdk.plugin;

import com.ck.sdk.CKSDK;
import com.ck.sdk.interfaces.GameMsgListener;

public class CKUser {
	private static final CKUser instance = new CKUser();

	public GameMsgListener gameMsgListener;

	public static CKUser getInstance() { return instance; }

	public void setGameMsg(GameMsgListener gameMsgListener) { CKSDK.log("setGameMsg"); this.gameMsgListener = gameMsgListener; }
	public void getEquipment(String id, int type) { CKSDK.log("getEquipment " + id + " " + type); }
	public void consumeEquipment(String id, int remain) { CKSDK.log("consumeEquipment " + id + " " + remain); }
	public void popupSale(String payId) { CKSDK.log("popupSale " + payId); }
	public void toMainView() { CKSDK.log("toMainView"); }
	public void exitMainView() { CKSDK.log("exitMainView"); }
	public void toLevel(String id) { CKSDK.log("toLevel " + id); }
	public void exitLevel(String id, boolean isSuccess) { CKSDK.log("exitLevel " + id + " " + isSuccess); }
	public void toSettlement() { CKSDK.log("toSettlement"); }
	public void exitSettlement() { CKSDK.log("exitSettlement"); }
	public void toStore() { CKSDK.log("toStore"); }
	public void exitStore() { CKSDK.log("exitStore"); }
}
