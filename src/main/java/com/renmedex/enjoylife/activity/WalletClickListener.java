package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.view.View;

import com.renmedex.enjoylife.R;
import com.ssx.five.model.PageBean;

/**
 * A tab button reloads that tab's records from the first page; submit opens the withdrawal form
 * with the loaded amounts and account.
 */
class WalletClickListener implements View.OnClickListener {
	final WalletActivity activity;

	WalletClickListener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.activity_wallet_btn_submit) {
			PageBean data = activity.walletData;
			if (data == null)
				return;
			Bundle extras = new Bundle();
			extras.putString("balance", data.getMoney());
			extras.putString("freeze", data.getFreezeMoney());
			extras.putString("raise", data.getRaisedMoney());
			extras.putString("alipay", data.getAlipayNum());
			activity.openActivity(WithdrawalsActivity.class, extras);
			return;
		}
		int tab = id == R.id.activity_wallet_btn_balance ? 1 : id == R.id.activity_wallet_btn_frozen ? 2 : 3;
		if (tab != activity.selectedTab) {
			activity.selectTab(tab);
			activity.resetList();
			activity.loadRecords();
		}
	}
}
