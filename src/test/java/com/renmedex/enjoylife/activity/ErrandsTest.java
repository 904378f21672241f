/*
 * Drives the three errand screens, the payment screen and the payment result screen end to end
 * against the backend replacement. The suggestion search and the two payment SDK entry points are
 * recording classes: their static lists and next answers are set in the tests and emptied after
 * each one. Before each test, user 1 is signed in with circle 1 and 500 points, and the fee
 * settings are fixed. Helpers type into fields, pick the first suggestion, drag the date wheels
 * and wait for a screen to finish. Assertions then read the task stored by the server and the
 * intents passed on.
 */
package com.renmedex.enjoylife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.fentero.datepicker.wheelview.WheelView;
import com.renmedex.enjoylife.BackendTestCase;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.AppPreferences;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.wxapi.WXPayEntryActivity;
import com.ssx.five.model.UserPrefs;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ErrandsTest extends BackendTestCase {

	@Before
	public void signIn() {
		// User id 1, type 0, circle 1 and 500 points; the circle id is expected later as circle_id
		// on every published task.
		signIn("1", 0, "1", 500);
		AppPreferences settings = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
		// The buy test's amount is its reward plus this 5.
		settings.putValue("QUICK_SEND_FEE", "5");
		// Per the buy test, 1.46 km is charged 2 for the first kilometre and 2 for the next,
		// giving the recommended 4.0.
		settings.putValue("ONE_KILOMETER_FEE", "2");
		// 100 points per yuan: 500 points allow at most 5.0 to be deducted, and deducting 1 costs
		// 100 points.
		settings.putValue("GOLD_DIKOU_RATE", "100");
		// The second place's latitude, 30.56, comes back as tasklat on a buy task.
		SuggestionSearch.addPlace("东湖超市", 30.55, 114.37);
		SuggestionSearch.addPlace("东湖路1号小区", 30.56, 114.38);
	}

	@After
	public void forget() {
		// Static state of the recording classes outlives the test, so it is cleared here or it
		// would leak into the next one.
		SuggestionSearch.places.clear();
		PayTask.orders.clear();
		PayTask.setNextStatus(null);
		WXAPIFactory.requests.clear();
		WXAPIFactory.setNextErrCode(null);
	}

	static void idle() {
		// Runs every task already due on the main looper without moving its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity a, int id, String text) {
		View v = a.findViewById(id);
		// Focus goes to the field and is recorded as the activity's current focus before the text
		// changes, as it would be when a user types.
		v.requestFocus();
		shadowOf(a).setCurrentFocus(v);
		((EditText) v).setText(text);
		idle();
	}

	/** Types a place and picks the first suggestion (the route search answers when both ends are picked). */
	static void pick(Activity a, int id, String place) {
		type(a, id, place);
		AutoCompleteTextView v = a.findViewById(id);
		// Calls the item listener directly with position 0 and a null parent, as a tap on the
		// first suggestion would.
		v.getOnItemClickListener().onItemClick(null, v, 0, 0);
		idle();
	}

	static void touch(View v, int action, float x, float y, long time) {
		// Down time 0 with the given event time, so MOVE and UP at 1000 share a timestamp after a
		// DOWN at 0.
		v.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
	}

	/** Turns the picker's wheels to tomorrow (1), 10 时 (2), 30 分 (3) and confirms. */
	static void book(PopupWindow popup) {
		int[] wheels = { R.id.year, R.id.month, R.id.day };
		for (int i = 0; i < 3; i++) {
			WheelView w = popup.getContentView().findViewById(wheels[i]);
			// One row is taken as 40 dp. Wheel i is dragged upward by i+1 rows; at density 1 the
			// second wheel goes from y 90 to y 10.
			float h = 40 * w.getResources().getDisplayMetrics().density;
			touch(w, MotionEvent.ACTION_DOWN, 10, 10 + h * (i + 1), 0);
			touch(w, MotionEvent.ACTION_MOVE, 10, 10, 1000);
			touch(w, MotionEvent.ACTION_UP, 10, 10, 1000);
		}
		// Clicking the content view confirms the choice, and the do-errand test expects the popup
		// to close.
		popup.getContentView().performClick();
	}

	static String tomorrowAt1030() {
		// Formats now plus 24 hours as a date and ends at the minutes plus ":", so only a prefix
		// is compared and the seconds are ignored.
		return StringUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis() + 24 * 3600 * 1000L) + " 10:30:";
	}

	JSONObject lastTask() {
		JSONArray tasks = server.list("tasks");
		// Returns the task added last. optJSONObject(-1) on an empty list returns null rather than
		// throwing.
		return tasks.optJSONObject(tasks.length() - 1);
	}

	static Intent started(Activity a) {
		// Waits until the screen finishes, then takes the intent it started; this is null if none
		// was started.
		waitFor(a::isFinishing);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void theHubShowsTheCircleAdvertsAndOpensTheThreeErrands() {
		RewardErrandsActivity hub = Robolectric.buildActivity(RewardErrandsActivity.class).setup().get();
		// Adverts come from a request answered on another thread, so the test waits for them
		// first.
		waitFor(() -> hub.adverts != null);
		assertEquals(2, hub.adverts.size());
		// The first request the server received must ask for the "luckytask" advert position.
		assertEquals("luckytask", server.received.get(0).get("position"));
		assertEquals("悬赏跑腿", ((TextView) hub.findViewById(R.id.commen_title)).getText().toString());
		int[] buttons = { R.id.activity_reward_buy, R.id.activity_reward_send, R.id.activity_reward_do };
		Class<?>[] screens = { RewardBuyActivity.class, RewardSendActivity.class, RewardDoActivity.class };
		for (int i = 0; i < 3; i++) {
			hub.findViewById(buttons[i]).performClick();
			// getNextStartedActivity takes each intent off the queue, so every click is checked
			// against its own intent.
			assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aBuyErrandIsPublishedAndPaidByAlipay() {
		RewardBuyActivity buy = Robolectric.buildActivity(RewardBuyActivity.class).setup().get();
		type(buy, R.id.activity_RewardErrands_buy_what, "两瓶牛奶");
		pick(buy, R.id.activity_RewardErrands_buy_addr, "东湖超市");
		pick(buy, R.id.activity_RewardErrands_buy_ower, "东湖路1号小区");
		// 1.46 km: 2 for the first kilometre, 2 for the next
		assertEquals("推荐悬赏：4.0 元", ((TextView) buy.findViewById(R.id.activity_reward_distance1)).getText().toString());
		View track = buy.findViewById(R.id.unselect_iv);
		// A DOWN at 60% of the track sets the reward; its exact value depends on the track's
		// width, so only a lower bound is asserted and the value is reused below.
		touch(track, MotionEvent.ACTION_DOWN, track.getWidth() * 0.6f, 5, 0);
		int reward = buy.reward;
		assertTrue(reward > 20);
		assertEquals(reward + "元", buy.seekbarMessage.getText().toString());
		type(buy, R.id.activity_reward_person, "王芳");
		type(buy, R.id.activity_reward_phone, "13800000001");
		buy.findViewById(R.id.activity_reward_submit).performClick();
		// Submitting publishes the task and then opens the payment screen, whose intent is checked
		// below.
		Intent pay = started(buy);

		JSONObject t = lastTask();
		assertEquals("buy", t.optString("type"));
		assertEquals("两瓶牛奶", t.optString("name"));
		assertEquals("东湖超市", t.optString("takeaddress"));
		assertEquals("东湖路1号小区", t.optString("taskaddress"));
		// For this "now" buy task, the amount is the slider reward plus the 5 from QUICK_SEND_FEE.
		assertEquals(reward + 5, t.optDouble("amount"), 0);
		assertEquals("now", t.optString("timetype"));
		assertEquals("30.56", t.optString("tasklat"));
		assertEquals("1", t.optString("circle_id"));
		// A newly published task is unpaid, "0".
		assertEquals("0", t.optString("paystatus"));
		// The payment intent carries the server's id and number for the new task, so payment
		// refers to that order.
		assertEquals(t.optString("id"), pay.getStringExtra("orderId"));
		assertEquals(t.optString("number"), pay.getStringExtra("orderNum"));
		assertEquals("两瓶牛奶", pay.getStringExtra("body"));

		PayActivity payment = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
		assertEquals(t.optString("number"), ((TextView) payment.findViewById(R.id.activity_pay_ordernum)).getText().toString());
		payment.findViewById(R.id.activity_pay_submit).performClick();
		Intent back = started(payment);
		// The recorded order string names the task id as out_trade_no and carries a sign field.
		assertTrue(PayTask.orders.get(0).contains("out_trade_no=\"" + t.optString("id") + "\""));
		assertTrue(PayTask.orders.get(0).contains("&sign=\""));
		// With no next status set, PayTask answers unpaid: the failure toast shows, the screen
		// returns to the hub and the task stays unpaid.
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals(RewardErrandsActivity.class.getName(), back.getComponent().getClassName());
		assertEquals("0", lastTask().optString("paystatus"));

		// paid (as only a test can make the stand-in answer): the points are spent and the orders open
		PayTask.setNextStatus("9000");
		PayActivity again = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
		// Deducting 1 yuan costs 100 points, so 500 becomes the 400 checked below.
		type(again, R.id.actvity_pay_gold, "1");
		again.findViewById(R.id.activity_pay_submit).performClick();
		assertEquals(OrderActivity.class.getName(), started(again).getComponent().getClassName());
		assertEquals(400, UserPrefs.getInstance(again).getJifen());
		assertTrue(PayTask.orders.get(1).contains("(.100.0)"));
	}

	@Test
	public void aSendErrandIsCheckedThenPublishedWithItsReceiver() {
		RewardSendActivity send = Robolectric.buildActivity(RewardSendActivity.class).setup().get();
		type(send, R.id.activity_reward_send_what, "一份文件");
		send.findViewById(R.id.activity_reward_submit).performClick();
		// Only the item name is filled, so the check stops at the first missing address.
		assertEquals("请填写您的取货地址！", ShadowToast.getTextOfLatestToast());
		// the delivery address cannot come first
		type(send, R.id.activity_reward_send_dest, "东湖路");
		// The delivery field refuses input until a pickup address has been picked.
		assertEquals("", send.toAddressInput.getText().toString());
		pick(send, R.id.activity_reward_send_addr, "东湖超市");
		pick(send, R.id.activity_reward_send_dest, "东湖路1号小区");
		type(send, R.id.activity_reward_person, "王芳");
		type(send, R.id.activity_reward_phone, "13800000001");
		type(send, R.id.activity_reward_dest_person, "刘洋");
		type(send, R.id.activity_reward_dest_phone, "1390000");
		send.findViewById(R.id.activity_reward_submit).performClick();
		// the slider's 2 is below the recommended 4
		assertEquals("您设置的悬赏金额小于推荐金额，请重新输入！", ShadowToast.getTextOfLatestToast());
		View track = send.findViewById(R.id.unselect_iv);
		// A DOWN at 30% of the track lifts the reward to at least the recommended amount, so the
		// next failed check is the 7-digit receiver phone.
		touch(track, MotionEvent.ACTION_DOWN, track.getWidth() * 0.3f, 5, 0);
		send.findViewById(R.id.activity_reward_submit).performClick();
		assertEquals("手机号码格式不对！", ShadowToast.getTextOfLatestToast());
		// No request has reached the server, so all these checks run on the screen before anything
		// is sent.
		assertEquals(0, server.received.size());
		type(send, R.id.activity_reward_dest_phone, "13900000009");
		send.findViewById(R.id.activity_reward_pre).performClick();
		// The time picker opened by the pre button is set to tomorrow at 10:30 before the last
		// submit.
		book(send.popup);
		send.findViewById(R.id.activity_reward_submit).performClick();
		Intent pay = started(send);

		JSONObject t = lastTask();
		assertEquals("send", t.optString("type"));
		assertEquals("一份文件", t.optString("name"));
		assertEquals("刘洋", t.optString("tasker"));
		assertEquals("13900000009", t.optString("tasker_mobile"));
		// Unlike the buy task, no 5 is added here: the amount equals the slider reward alone.
		assertEquals(send.reward, t.optDouble("amount"), 0);
		assertTrue(t.optString("tasktime").startsWith(tomorrowAt1030()));
		assertEquals(t.optString("id"), pay.getStringExtra("orderId"));
		// The price extra is a string, so it is parsed before it is compared with the stored
		// amount.
		assertEquals(t.optDouble("amount"), Double.parseDouble(pay.getStringExtra("price")), 0);
	}

	@Test
	public void aDoErrandIsBookedForTomorrowOnTheWheels() {
		RewardDoActivity make = Robolectric.buildActivity(RewardDoActivity.class).setup().get();
		type(make, R.id.activity_reward_details, "帮忙排队取号");
		make.findViewById(R.id.activity_reward_pre).performClick();
		// The popup must be open before the wheels are dragged and closed once book confirms.
		assertTrue(make.popup.isShowing());
		book(make.popup);
		assertFalse(make.popup.isShowing());
		assertTrue(make.taskTime, make.taskTime.startsWith(tomorrowAt1030()));
		type(make, R.id.activity_reward_person, "王芳");
		type(make, R.id.activity_reward_phone, "13800000001");
		make.findViewById(R.id.activity_reward_submit).performClick();
		Intent pay = started(make);

		JSONObject t = lastTask();
		assertEquals("make", t.optString("type"));
		assertEquals("帮忙排队取号", t.optString("name"));
		assertEquals("next", t.optString("timetype"));
		assertEquals(make.taskTime, t.optString("tasktime"));
		// The slider was never touched, and the stored amount is 2.
		assertEquals(2, t.optDouble("amount"), 0);
		// The "do" origin travels in the payment intent's "from" extra.
		assertEquals("do", pay.getStringExtra("from"));
	}

	@Test
	public void aWechatPaymentComesBackToItsResultScreenAndAPaidOrderIsRefused() throws Exception {
		// Task 91 is seeded unpaid and task 92 paid, straight into the server's list, so no
		// publishing is needed.
		server.list("tasks").put(new JSONObject().put("id", "91").put("paystatus", "0")).put(new JSONObject().put("id", "92").put("paystatus", "1"));
		Intent pay = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("from", "do")
				.putExtra("orderId", "91").putExtra("orderNum", "T91").putExtra("price", "12.0")
				.putExtra("title", "buy").putExtra("body", "悬赏买");
		PayActivity payment = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
		// 500 points at 100 per yuan allow at most 5.0.
		assertEquals("最多可抵扣 5.0 元", ((TextView) payment.findViewById(R.id.activity_pay_xsj_hint1)).getText().toString());
		type(payment, R.id.actvity_pay_gold, "9");
		// 9 is above the 5.0 cap, so the field is emptied.
		assertEquals("", ((TextView) payment.findViewById(R.id.actvity_pay_gold)).getText().toString());
		type(payment, R.id.actvity_pay_gold, "1");
		// 12.0 minus the 1.0 deducted leaves 11.0.
		assertEquals("应付：11.0 元", ((TextView) payment.findViewById(R.id.pay_ying_price)).getText().toString());
		payment.findViewById(R.id.activity_pay_wx).performClick();
		payment.findViewById(R.id.activity_pay_submit).performClick();
		// The prepay request is answered on another thread, so the test waits until the SDK has
		// recorded a request.
		waitFor(() -> !WXAPIFactory.requests.isEmpty());
		// The server receives the reduced fee, and "attach" holds the points spent: 1 yuan at 100
		// per yuan is 100.
		assertEquals("11.0", server.received.get(0).get("totalFee"));
		assertEquals("100", server.received.get(0).get("attach"));
		// The prepay id the server stored on task 91 is the one handed to the payment request.
		assertEquals(server.find("tasks", "id", "91").optString("prepay_id"), ((PayReq) WXAPIFactory.requests.get(0)).prepayId);
		assertEquals("正常调起支付", ShadowToast.getTextOfLatestToast());
		// WeChat answers unpaid by starting the app's result screen, which goes back to the errands
		Intent answer = shadowOf(payment).getNextStartedActivity();
		WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals(RewardErrandsActivity.class.getName(), started(result).getComponent().getClassName());
		// A failed payment leaves all 500 points unspent.
		assertEquals(500, UserPrefs.getInstance(result).getJifen());
		// paid (as only a test can make the stand-in answer): the points are spent and the orders open
		WXAPIFactory.setNextErrCode(0);
		PayActivity again = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
		type(again, R.id.actvity_pay_gold, "1");
		again.findViewById(R.id.activity_pay_wx).performClick();
		again.findViewById(R.id.activity_pay_submit).performClick();
		// The second prepay request must be recorded before its result screen is built.
		waitFor(() -> WXAPIFactory.requests.size() == 2);
		result = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
		assertEquals(OrderActivity.class.getName(), started(result).getComponent().getClassName());
		// The paid run spends 100 points: 500 becomes 400.
		assertEquals(400, UserPrefs.getInstance(result).getJifen());

		// an order already paid gets no prepay order, and the button works again
		PayActivity paid = Robolectric.buildActivity(PayActivity.class, pay.putExtra("orderId", "92")).setup().get();
		paid.findViewById(R.id.activity_pay_wx).performClick();
		paid.findViewById(R.id.activity_pay_submit).performClick();
		// The third request is the refused prepay for task 92. The wait also needs payInProgress
		// cleared, and no third payment request may be recorded.
		waitFor(() -> server.received.size() == 3 && !paid.payInProgress);
		assertEquals(2, WXAPIFactory.requests.size());
	}

	@Test
	public void pointsWorthPartOfAYuanAreOfferedAndSpentWholeAndAClearedDeductionIsDropped() throws Exception {
		// 550 points allow a deduction of 5.5, which is not a whole yuan.
		UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setJifen(550);
		server.list("tasks").put(new JSONObject().put("id", "91").put("paystatus", "0")).put(new JSONObject().put("id", "92").put("paystatus", "1"));
		Intent pay = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("from", "do")
				.putExtra("orderId", "92").putExtra("orderNum", "T92").putExtra("price", "12.0")
				.putExtra("title", "buy").putExtra("body", "悬赏买");
		// by Alipay, a deduction typed then cleared is not charged; the paid order's refused signature frees the button
		PayActivity paid = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
		type(paid, R.id.actvity_pay_gold, "1");
		((EditText) paid.findViewById(R.id.actvity_pay_gold)).getText().clear();
		paid.findViewById(R.id.activity_pay_submit).performClick();
		assertTrue(paid.orderParams.contains("total_fee=\"12.0\""));
		// Task 92 is already paid, so its signing request is refused; the wait needs exactly that
		// one request and payInProgress cleared.
		waitFor(() -> server.received.size() == 1 && !paid.payInProgress);

		// putExtra changes the same intent, so this screen opens for the unpaid task 91.
		PayActivity payment = Robolectric.buildActivity(PayActivity.class, pay.putExtra("orderId", "91")).setup().get();
		assertEquals("最多可抵扣 5.5 元", text(payment, R.id.activity_pay_xsj_hint1));
		type(payment, R.id.actvity_pay_gold, "5.5");
		EditText gold = payment.findViewById(R.id.actvity_pay_gold);
		// A second decimal point is refused, so the text stays "5.5".
		gold.append(".");
		assertEquals("5.5", gold.getText().toString());
		WXAPIFactory.setNextErrCode(0);
		payment.findViewById(R.id.activity_pay_wx).performClick();
		payment.findViewById(R.id.activity_pay_submit).performClick();
		waitFor(() -> !WXAPIFactory.requests.isEmpty());
		// Index 1 because index 0 was the refused request; 5.5 yuan at 100 points per yuan is 550,
		// all of the balance.
		assertEquals("550", server.received.get(1).get("attach"));
		WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(payment).getNextStartedActivity()).setup().get();
		// All 550 points are spent, leaving 0.
		assertEquals(0, UserPrefs.getInstance(result).getJifen());
	}
}
