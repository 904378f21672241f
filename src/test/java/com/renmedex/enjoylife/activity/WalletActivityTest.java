/*
 * Drives the courier wallet and withdrawal form with Robolectric against the test backend in
 * server, checking both the views and the requests and records the server keeps. The wallet fills
 * in asynchronously, so each check of its list or totals first waits with waitFor. The form is
 * opened either from the intent the wallet starts or from a hand-built intent with balance and
 * alipay extras.
 */
package com.renmedex.enjoylife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renmedex.enjoylife.BackendTestCase;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.AppPreferences;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WalletActivityTest extends BackendTestCase {

	@Before
	public void signInCourier() {
		signIn("2", 1, "", 0);
	}

	static String row(WalletActivity wallet, int i) {
		// Builds the row view straight from the adapter with no recycled view or parent, so it
		// reads the adapter's current data without laying out any ListView.
		return ((TextView) wallet.adapter.getView(i, null, null).findViewById(R.id.item_wallet_money)).getText().toString();
	}

	@Test
	public void walletShowsFinishedErrandsAndRecordsPagedByTab() throws Exception {
		// Of the three tasks, only the first belongs to sender 2 and is finished; it shows as the
		// +10.00 record at the top.
		server.data.put("tasks", new JSONArray("[{id: '1', sender_id: '2', amount: 10, status: '已完成', createtime: 1715133600000},"
				+ "{id: '2', sender_id: '2', amount: 99, status: '配送中'}, {id: '3', sender_id: '3', amount: 50, status: '已完成'}]"));
		WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
		waitFor(() -> wallet.items.size() == 8);
		assertEquals("账户余额\n￥81.50", text(wallet, R.id.activity_wallet_btn_balance));
		assertEquals("已冻结\n￥18.00", text(wallet, R.id.activity_wallet_btn_frozen));
		assertEquals("已提现\n￥20.00", text(wallet, R.id.activity_wallet_btn_cash));
		assertEquals("+10.00", row(wallet, 0));
		// The last list request started at offset 5, so the eight rows came in more than one page,
		// and hasMoreData false shows paging has stopped.
		assertEquals("5", server.received.get(server.received.size() - 1).get("offset"));
		assertFalse(wallet.hasMoreData);

		// Each tab swaps the list: the cash tab holds the single 20.00 withdrawal as a minus, and
		// the frozen tab, requested with type 2, holds the 18.00 frozen sum.
		wallet.findViewById(R.id.activity_wallet_btn_cash).performClick();
		waitFor(() -> wallet.items.size() == 1);
		assertEquals("-20.00", row(wallet, 0));
		wallet.findViewById(R.id.activity_wallet_btn_frozen).performClick();
		waitFor(() -> wallet.items.size() == 1);
		assertEquals("+18.00", row(wallet, 0));
		assertEquals("2", server.received.get(server.received.size() - 1).get("type"));
		// back on the balance, the list pages again
		wallet.findViewById(R.id.activity_wallet_btn_balance).performClick();
		waitFor(() -> wallet.items.size() == 8);
	}

	/**
	 * Clears the field, then appends one character at a time, so a watcher on the field reacts to
	 * each keystroke as it would to typing.
	 */
	static void type(EditText edit, String keys) {
		edit.setText("");
		for (char c : keys.toCharArray())
			edit.append(String.valueOf(c));
	}

	int withdrawalRequests() {
		// Counts withdrawal submissions the server received, whether accepted or refused.
		return (int) server.received.stream().filter(r -> r.path.equals("mobile/cashOut/add.do")).count();
	}

	@Test
	public void aWithdrawalLowersTheBalanceAndShowsInTheCashRecords() throws Exception {
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putValue("LOW_MIN_CASH_FEE_TIPS", "提现金额最低 10 元");
		WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
		waitFor(() -> wallet.walletData != null);
		wallet.findViewById(R.id.activity_wallet_btn_submit).performClick();
		Intent next = shadowOf(wallet).getNextStartedActivity();
		WithdrawalsActivity form = Robolectric.buildActivity(WithdrawalsActivity.class, next).setup().get();
		// Without the finished task the first test adds, the balance reads 71.50, ten less than
		// the 81.50 seen there.
		assertEquals("账户余额\n￥71.50", ((TextView) form.findViewById(R.id.activity_wallet_btn_balance)).getText().toString());
		assertEquals("提现金额最低 10 元", ((TextView) form.findViewById(R.id.activity_Withdrawals_hint)).getText().toString());
		assertEquals("liqiang@example.com", form.payAccountEdit.getText().toString());
		// The amount starts as the whole balance and is replaced with 10.5, which reaches the
		// server as 10.50.
		assertEquals("71.50", form.amountEdit.getText().toString());
		type(form.amountEdit, "10.5");
		form.findViewById(R.id.activity_Withdrawals_btn_submit).performClick();
		waitFor(form::isFinishing);
		assertEquals("提现申请已提交！", ShadowToast.getTextOfLatestToast());
		// Index 1 because the new withdrawal follows the one record the server already holds.
		assertEquals("10.50", server.list("withdrawals").getJSONObject(1).getString("money"));

		wallet.findViewById(R.id.activity_wallet_btn_cash).performClick();
		waitFor(() -> wallet.items.size() == 2);
		assertEquals("-10.50", row(wallet, 0));
		// 71.50 − 10.50 = 61.00, and the new record heads the cash list above the earlier 20.00.
		assertEquals("账户余额\n￥61.00", text(wallet, R.id.activity_wallet_btn_balance));
	}

	@Test
	public void emptyMalformedTooLargeAndTooSmallAmountsAreCaught() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalsActivity.class)
				.putExtra("balance", "71.50").putExtra("alipay", "liqiang@example.com");
		WithdrawalsActivity form = Robolectric.buildActivity(WithdrawalsActivity.class, intent).setup().get();
		type(form.amountEdit, "12.345");
		// A third decimal is dropped, so 12.345 stays 12.34.
		assertEquals("12.34", form.amountEdit.getText().toString());
		type(form.amountEdit, "1..2");
		// A second point is refused, and below that a leading point gets a 0 put in front.
		assertEquals("1.2", form.amountEdit.getText().toString());
		type(form.amountEdit, ".5");
		assertEquals("0.5", form.amountEdit.getText().toString());

		// Empty and zero amounts are refused on the device; only the 100 and 9.99 attempts reach
		// the server, as the count of two below shows.
		type(form.amountEdit, "");
		form.findViewById(R.id.activity_Withdrawals_btn_submit).performClick();
		assertEquals("请输入提现金额！", ShadowToast.getTextOfLatestToast());
		type(form.amountEdit, "0");
		form.findViewById(R.id.activity_Withdrawals_btn_submit).performClick();
		assertEquals("请输入正确的提现金额！", ShadowToast.getTextOfLatestToast());
		type(form.amountEdit, "100");
		form.findViewById(R.id.activity_Withdrawals_btn_submit).performClick();
		// 100 is more than the 71.50 balance, and the server's refusal comes back as a toast.
		waitFor(() -> "提现失败：余额不足".equals(ShadowToast.getTextOfLatestToast()));
		type(form.amountEdit, "9.99");
		form.findViewById(R.id.activity_Withdrawals_btn_submit).performClick();
		waitFor(() -> "提现失败：提现金额最低 10 元".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, withdrawalRequests());
		// Neither refused request added a record, and the form stays open for another try.
		assertEquals(1, server.list("withdrawals").length());
		assertFalse(form.isFinishing());
	}
}
