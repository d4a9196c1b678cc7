// Stand-in for the CK SDK's game counts (the SDK is not rebuilt here).
package com.ck.sdk.bean;

public class GameMsg {
	private int coinNum, diamondNum, vit;

	public void setCoinNum(int coinNum) { this.coinNum = coinNum; }
	public void setDiamondNum(int diamondNum) { this.diamondNum = diamondNum; }
	public void setVIT(int vit) { this.vit = vit; }

	@Override
	public String toString() { return "coin " + coinNum + " diamond " + diamondNum + " vit " + vit; }
}
