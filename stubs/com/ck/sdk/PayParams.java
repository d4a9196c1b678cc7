// Stand-in for the CK SDK's payment order (the SDK is not rebuilt here).
package com.ck.sdk;

public class PayParams {
	private String productId, productName, productDesc;
	private int buyNum, price;

	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
	public void setPrice(int price) { this.price = price; }

	@Override
	public String toString() {
		return productId + " x" + buyNum + " price " + price + " " + productName + " (" + productDesc + ")";
	}
}
