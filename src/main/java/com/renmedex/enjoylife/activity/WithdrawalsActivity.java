/*
 * Lets the user request a cash withdrawal. The three buttons have no listeners here and only
 * display the balance, frozen and withdrawn amounts from the intent extras. The account field is
 * prefilled from "alipay", and the amount starts at the balance and is limited by
 * DecimalInputFilter. Submitting goes through WithdrawalClickListener. submitWithdrawal sends the
 * user id, account and amount to CASH_OUT_ADD_URL and hands the reply to
 * WithdrawalResponseHandler.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Selection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.AppPreferences;
import com.renmedex.enjoylife.util.Logger;
import com.loopj.android.http.RequestParams;
import com.ssx.five.model.UserPrefs;

public class WithdrawalsActivity extends BaseActivity {
	/*****************************************************************************
	 * UI - VIEW
	 ****************************************************************************/
	private Button balanceButton;
	private Button frozenButton;
	private Button cashButton;
	EditText payAccountEdit;
	EditText amountEdit;

	/*****************************************************************************
	 * ACTIVITY - CALLBACK
	 ****************************************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawals);
		// The listener must exist before initTitleBar attaches it to the submit button.
		clickListener = new WithdrawalClickListener(this);
		initTitleBar();
		onRefresh();
	}

	@Override
	public void initTitleBar() {
		titleRes = R.string.activity_Withdrawals;
		super.initTitleBar();
		balanceButton = (Button) findViewById(R.id.activity_wallet_btn_balance);
		frozenButton = (Button) findViewById(R.id.activity_wallet_btn_frozen);
		cashButton = (Button) findViewById(R.id.activity_wallet_btn_cash);
		payAccountEdit = (EditText) findViewById(R.id.activity_Withdrawals_et_pay);
		amountEdit = (EditText) findViewById(R.id.activity_Withdrawals_et_mount);
		TextView hintText = (TextView) findViewById(R.id.activity_Withdrawals_hint);

		// The hint under the form is read from AppPreferences and shown as stored.
		String hintString = AppPreferences.getInstance(getActivity())
				.getLowMinCashFeeTips();
		hintText.setText(hintString);

		findViewById(R.id.activity_Withdrawals_btn_submit).setOnClickListener(
				clickListener);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();

		// setFilters replaces any filters on the amount field with this one filter.
		amountEdit.setFilters(new InputFilter[] { amountFilter });

		// A missing extra makes getStringExtra return null, and string concatenation then shows
		// the text "null".
		balanceButton.setText("账户余额\n￥"
				+ getIntent().getStringExtra("balance"));
		frozenButton
				.setText("已冻结\n￥" + getIntent().getStringExtra("freeze"));
		cashButton.setText("已提现\n￥" + getIntent().getStringExtra("raise"));

		payAccountEdit.setText(getIntent().getStringExtra("alipay"));
		// Moves the cursor to the end of the prefilled account, so typing appends to it.
		Selection.setSelection(payAccountEdit.getText(), payAccountEdit
				.getText().length());
		// The amount defaults to the full balance passed in by the caller.
		amountEdit.setText(getIntent().getStringExtra("balance"));
	}

	/*****************************************************************************
	 * MEMBER - HELPER
	 ****************************************************************************/
	private WithdrawalClickListener clickListener;
	/**
	 * The field initializer runs during construction, so the filter exists before onCreate reaches
	 * onRefresh.
	 */
	private InputFilter amountFilter = new DecimalInputFilter(this);

	/**
	 * Sends the user id from UserPrefs with the account and amount exactly as given, through
	 * ApiClient.get. No checks on the values are made here.
	 */
	void submitWithdrawal(String alipay, String money) {
		RequestParams params = new RequestParams();
		params.put("userId", UserPrefs.getInstance(getActivity()).getUserId());
		params.put("alipayNum", alipay);
		params.put("money", money);
		Logger.log(params.toString());

		ApiClient.get(ApiConfig.CASH_OUT_ADD_URL, params,
				new WithdrawalResponseHandler(this, getActivity()));

	}

}
