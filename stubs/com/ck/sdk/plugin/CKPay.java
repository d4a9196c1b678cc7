// Stand-in for the CK SDK's payments (billing is not rebuilt here): logs each payment and answers
// it unpaid through the SDK's listener; only a test's own call makes it answer paid.
package com.ck.sdk.plugin;

import android.app.Activity;

import com.ck.sdk.CKSDK;
import com.ck.sdk.PayParams;
import com.ck.sdk.interfaces.RewardListener;

public class CKPay {
	private static final CKPay instance = new CKPay();

	public RewardListener rewardListener;
	private boolean answerPaid = false;

	public static CKPay getInstance() { return instance; }

	public void setRewardListener(RewardListener rewardListener) { CKSDK.log("setRewardListener"); this.rewardListener = rewardListener; }

	/** For tests only. */
	public void setAnswerPaid(boolean answerPaid) { this.answerPaid = answerPaid; }

	public void pay(Activity activity, PayParams params) {
		CKSDK.log("pay " + params);
		CKSDK.getInstance().listener.onPayResult(answerPaid);
	}
}
