// Stand-in for the old WeChat SDK BaseResp: WeChat's answer (type 5 = pay; errCode 0 ok, -1 error, -2 cancelled).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	public int errCode;
	public String errStr;
	private final int type;

	public BaseResp(int type, int errCode, String errStr) {
		this.type = type;
		this.errCode = errCode;
		this.errStr = errStr;
	}

	public int getType() { return type; }
}
