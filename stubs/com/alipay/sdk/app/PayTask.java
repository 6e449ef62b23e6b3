// Stand-in for Alipay PayTask: there is no Alipay here, so pay answers "user cancelled" (6001, unpaid).
// Tests only: PayTask.setNextResult(String) makes the next pay() return that result string instead.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";
	private static String nextResult;

	public PayTask(Activity activity) {}

	/** For tests only: the result the next pay() returns, in Alipay's resultStatus={..};memo={..};result={..} form. */
	public static synchronized void setNextResult(String result) { nextResult = result; }

	/**
	 * Ignores payInfo, where Alipay's PayTask runs the payment; a result set by setNextResult
	 * serves one call only.
	 */
	public String pay(String payInfo) {
		synchronized (PayTask.class) {
			String result = nextResult != null ? nextResult : CANCELLED;
			nextResult = null;
			return result;
		}
	}
}
