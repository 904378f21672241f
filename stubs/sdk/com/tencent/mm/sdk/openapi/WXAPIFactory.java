// Stand-in for the old WeChat SDK's WXAPIFactory: its API records each request sent and answers false, as with no WeChat on the device; nothing is paid or shared.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
	public static String appId;
	public static final List<BaseReq> requests = new ArrayList<>();

	public static IWXAPI createWXAPI(Context context, String appId) {
		WXAPIFactory.appId = appId;
		return req -> {
			requests.add(req);
			return false;
		};
	}
}
