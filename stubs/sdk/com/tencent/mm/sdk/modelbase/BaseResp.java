// Stand-in for the old WeChat SDK's BaseResp: WeChat's answer, 0 when done.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	public int errCode;
}
