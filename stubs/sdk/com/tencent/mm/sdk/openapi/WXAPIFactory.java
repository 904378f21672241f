// Stand-in for the old WeChat SDK's WXAPIFactory: its API records each request sent. A pay request is
// answered as WeChat answers, by starting the app's wxapi.WXPayEntryActivity with the result: unpaid
// (user cancelled, -2) unless a test set the next answer with setNextErrCode. Nothing is shared.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
	public static String appId;
	public static final List<BaseReq> requests = new ArrayList<>();
	private static Integer nextErrCode;

	public static void setNextErrCode(Integer errCode) {
		nextErrCode = errCode;
	}

	public static IWXAPI createWXAPI(final Context context, String appId) {
		WXAPIFactory.appId = appId;
		return new IWXAPI() {
			@Override
			public boolean sendReq(BaseReq req) {
				requests.add(req);
				if (!(req instanceof PayReq))
					return false;
				int errCode = nextErrCode != null ? nextErrCode : -2;
				nextErrCode = null;
				Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
				context.startActivity(answer.putExtra("errCode", errCode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (!intent.hasExtra("errCode"))
					return false;
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("errCode", -1);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
