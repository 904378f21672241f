package com.renmedex.enjoylife.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.renmedex.enjoylife.activity.OrderActivity;
import com.renmedex.enjoylife.activity.PayResultHandler;
import com.renmedex.enjoylife.activity.RewardErrandsActivity;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.PrefsManager;
import com.renmedex.enjoylife.util.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat answers a pay request by starting this screen: a paid order spends the points stored
 * under "attach" by PayActivity and opens my orders; any other answer goes back to the errands.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(BaseResp resp) {
		Intent intent;
		if (resp.errCode == 0) {
			PayResultHandler.spendPoints(getActivity(), PrefsManager.getInstance(getActivity()).getString("attach"));
			intent = new Intent(getActivity(), OrderActivity.class);
		} else {
			ToastUtils.showToast(getActivity(), "支付失败");
			intent = new Intent(getActivity(), RewardErrandsActivity.class);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
