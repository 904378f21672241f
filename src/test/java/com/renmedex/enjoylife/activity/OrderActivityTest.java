/*
 * Drives the customer's errand screens against the in-process test backend: the order list, the
 * details page, rating, and the list's failure path. The fixture seeds seven errands and signs
 * customer 1 in. Each test reads those errands back through the views, then checks the backend's
 * stored tasks, users and evaluations, or its log of received requests, to see what each tap sent.
 * Latches handed to server.on hold a reply until the screen reaches a chosen state, so a test can
 * fix the order of reply and lifecycle.
 */
package com.renmedex.enjoylife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import backend.BackendServer;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.renmedex.enjoylife.BackendTestCase;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.ApiConfig;
import com.ssx.five.model.UserPrefs;
import com.ssx.five.view.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

public class OrderActivityTest extends BackendTestCase {

	/** Errands 1-6 of customer 1, oldest first: waiting unpaid, waiting paid, delivering, done, done and rated, cancelled; 7 is another's. */
	@Before
	public void signInWithErrands() throws Exception {
		// Both arrays are read at i - 1 for errand i, and an empty courier means no courier has
		// taken it, so only errands 3, 4 and 5 have couriers (2, 3 and 2).
		String[] status = { "待接单", "待接单", "配送中", "已完成", "已完成", "已取消", "待接单" }, courier = { "", "", "2", "3", "2", "", "" };
		JSONArray tasks = new JSONArray();
		// Each createtime is one minute after the previous one, so on a newest-first list errand 6
		// comes right after any new errand. The amount is 2 * i, so errand 4 pays 8; only errands
		// 1 and 6 are unpaid, and only errand 5 is already rated.
		for (int i = 1; i <= 7; i++)
			tasks.put(BackendServer.json("id", "" + i, "number", "T" + i, "user_id", i == 7 ? "2" : "1", "type", "buy", "name", "task" + i,
					"takeaddress", "shop" + i, "taskaddress", "home", "amount", 2 * i, "status", status[i - 1], "paystatus", i == 1 || i == 6 ? "0" : "1",
					"createtime", "" + (1735693200000L + i * 60000), "sender_id", courier[i - 1], "evaluateflag", i == 5 ? 1 : 0));
		// Replaces the backend's whole task table, so only these seven errands exist for the list
		// to return.
		server.data.put("tasks", tasks);
		// Customer 1 is signed in before any screen is built; the last argument matches the 500
		// gold the rating test starts from.
		signIn("1", 0, "1", 500);
	}

	/**
	 * Passes the id through the same "orderId" extra the list puts on its intent; setup() runs the
	 * screen through create, start and resume.
	 */
	private Activity details(String orderId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", orderId);
		return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
	}

	private JSONObject task(String id) {
		return server.find("tasks", "id", id);
	}

	@Test
	public void aPublishedErrandShowsFirstAndOpensPaymentAndDetails() throws Exception {
		// Publishes a new errand by posting straight to the backend's make endpoint, and keeps the
		// id it replies with for the payment check.
		HttpURLConnection make = (HttpURLConnection) new URL(server.url() + ApiConfig.LUCKY_TASK_MAKE_URL).openConnection();
		make.setDoOutput(true);
		make.getOutputStream().write("user_id=1&circle_id=1&type=buy&name=milk&amount=6&takeaddress=shop&taskaddress=home".getBytes());
		String id = new JSONObject(new String(make.getInputStream().readAllBytes())).getString("id");
		Thread.sleep(1000);
		OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
		PullToRefreshListView pull = orders.findViewById(R.id.activity_xsorder_listview);
		ListView list = pull.getRefreshableView();
		// The first page holds five rows: the new errand, then errands 6, 5, 4 and 3, newest
		// first. Errand 7 belongs to customer 2 and is absent, so row 3 is errand 4 (done, not
		// rated) and row 2 is errand 5 (rated).
		waitFor(() -> list.getAdapter().getCount() >= 5);
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("订单号：T4", text(row, R.id.activity_xs_order_num));
		assertEquals("已完成", text(row, R.id.activity_xs_order_statu));
		assertEquals("评价", text(row, R.id.activity_xs_orde_btn));
		assertEquals("已评价", text(list.getAdapter().getView(2, null, list), R.id.activity_xs_orde_btn));
		// Row 0 is the new errand, which is unpaid, so its button offers to continue paying.
		Button pay = list.getAdapter().getView(0, null, list).findViewById(R.id.activity_xs_orde_btn);
		assertEquals("继续支付", pay.getText().toString());
		pay.performClick();
		Intent payment = shadowOf(orders).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), payment.getComponent().getClassName());
		assertEquals(id, payment.getStringExtra("orderId"));
		// The price extra is the posted amount 6 written as a double; "from", read as
		// milliseconds, must round to 15 minutes.
		assertEquals("6.0", payment.getStringExtra("price"));
		assertEquals(15, Math.round(Long.parseLong(payment.getStringExtra("from")) / 60000.0));

		// Reports first visible row 0 with 5 of 5 rows visible, the end of the list, which makes
		// the list request its next page.
		pull.onScroll(list, 0, 5, 5);
		// The second page adds errands 2 and 1, for seven rows. Row 5 is errand 2, waiting but
		// already paid, so it has no button.
		waitFor(() -> list.getAdapter().getCount() == 7);
		assertEquals("1", server.received.get(server.received.size() - 1).get("type"));
		assertEquals(View.GONE, list.getAdapter().getView(5, null, list).findViewById(R.id.activity_xs_orde_btn).getVisibility());

		// Clicking row 3 opens errand 4, and the detail screen is built from the very intent the
		// list started.
		list.performItemClick(row, 3, 3);
		Intent open = shadowOf(orders).getNextStartedActivity();
		assertEquals("4", open.getStringExtra("orderId"));
		Activity detail = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
		// The courier's name comes from courier 3, seeded on errand 4, and arrives after the
		// screen is up, hence the wait.
		waitFor(() -> text(detail, R.id.activity_order_details_ssxname).equals("闪送员：张伟"));
		assertEquals("取货地址：shop4", text(detail, R.id.activity_order_details_pickupaddr));
		// Errand 4's amount is 2 * 4 = 8, shown with one decimal.
		assertEquals("赏金：8.0元", text(detail, R.id.activity_order_details_price));
		waitFor(() -> text(detail, R.id.hint4).equals("订单已完成"));
	}

	@Test
	public void statusShowsTheCourierThenRemindsAndConfirmsButWillNotCancel() {
		// Errand 3 is being delivered by courier 2, so the page shows that courier's phone, hides
		// block4 and places one map marker.
		Activity a = details("3");
		waitFor(() -> text(a, R.id.phone).equals("13800000002"));
		assertEquals("闪送员已接单", text(a, R.id.hint3));
		assertEquals(View.GONE, a.findViewById(R.id.block4).getVisibility());
		BaiduMap map = ((MapView) a.findViewById(R.id.activity_statu_mapview)).getMap();
		assertEquals(1, map.overlays.size());
		assertEquals(30.5530, map.overlays.get(0).position.latitude, 1e-9);
		a.findViewById(R.id.phone).performClick();
		assertEquals("tel:13800000002", shadowOf(a).getNextStartedActivity().getDataString());

		// Cancelling an errand a courier already holds is refused on the device with a toast. The
		// loop at the end checks that no cancel request ever reached the backend.
		a.findViewById(R.id.activity_order_statu_cancel).performClick();
		assertEquals("亲，订单已接，不能取消哦，给你带来不便，请谅解！", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.activity_order_statu_reminder).performClick();
		waitFor(() -> "已提醒闪送员尽快送达".equals(ShadowToast.getTextOfLatestToast()));
		// The backend counts reminders on the task, so a single tap must leave exactly 1.
		assertEquals(1, task("3").optInt("reminds"));
		a.findViewById(R.id.activity_order_statu_sure).performClick();
		waitFor(() -> "成功确认收货，感谢有您相伴！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已完成", task("3").optString("status"));
		for (int i = 0; i < server.received.size(); i++)
			assertEquals(false, server.received.get(i).path.endsWith("cancel.jhtml"));
	}

	@Test
	public void aWaitingErrandIsCancelledOnceAndCannotBeConfirmed() {
		// Errand 2 waits for a courier and is paid, so the confirm-receipt button starts disabled.
		Activity a = details("2");
		waitFor(() -> a.findViewById(R.id.block2).getVisibility() == View.VISIBLE);
		assertEquals(false, a.findViewById(R.id.activity_order_statu_sure).isEnabled());
		a.findViewById(R.id.activity_order_statu_cancel).performClick();
		waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已取消", task("2").optString("status"));
		// The second tap still reaches the backend, which now answers with the invalid-order toast
		// because the errand is already cancelled.
		a.findViewById(R.id.activity_order_statu_cancel).performClick();
		waitFor(() -> "订单已失效".equals(ShadowToast.getTextOfLatestToast()));

		// A fresh screen for the same errand reads the cancelled status back; it hides the phone
		// block and disables the reminder.
		Activity again = details("2");
		waitFor(() -> text(again, R.id.hint3).equals("订单已失效"));
		assertEquals(View.GONE, again.findViewById(R.id.blockphone).getVisibility());
		assertEquals(false, again.findViewById(R.id.activity_order_statu_reminder).isEnabled());
	}

	@Test
	public void ratingStoresItForTheCourierAndAddsTheAwardOnce() throws Exception {
		// Errand 4 is done and was delivered by courier 3, so the rating must be stored against
		// courier 3.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class).putExtra("id", "4");
		EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
		LinearLayout tags = a.findViewById(R.id.activity_evaluate_msgs);
		// The tag views are filled from a backend reply, so the test waits for them before
		// tapping.
		waitFor(() -> tags.getChildCount() > 0);
		// The assertion on the stored rating expects these three taps to give ontime 4, service 5
		// and politely 3.
		a.findViewById(R.id.iv4).performClick();
		a.findViewById(R.id.iv10).performClick();
		a.findViewById(R.id.iv13).performClick();
		((View) a.tagViews.get(0)).performClick();
		((View) a.tagViews.get(2)).performClick();
		((View) a.tagViews.get(1)).performClick();
		((View) a.tagViews.get(1)).performClick();
		((EditText) a.findViewById(R.id.activity_evaluate_comment)).setText("很快");
		// Tag 1 was tapped twice, which turns it off again, so only tags 0 and 2 go with the
		// rating; the comment text is sent as content.
		a.findViewById(R.id.activity_evaluate_submit).performClick();
		waitFor(() -> a.isFinishing());
		// A successful rating finishes the screen and returns to the order list.
		assertEquals(OrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals("评论成功,人品爆表，获得10个闪金", ShadowToast.getTextOfLatestToast());
		// The award of 10 gold takes the customer from the 500 set at sign-in to 510, both in
		// local prefs and on the backend user.
		assertEquals(510, UserPrefs.getInstance(a).getJifen());
		assertEquals(510, server.find("users", "id", "1").getInt("gold"));
		assertEquals(1, task("4").getInt("evaluateflag"));
		JSONObject rating = server.list("evaluations").getJSONObject(server.list("evaluations").length() - 1);
		assertEquals("3", rating.getString("courier_id"));
		assertEquals("很快", rating.getString("content"));
		assertEquals("4 5 3 \"准时送达\",\"送货很快\"", rating.getInt("ontime") + " " + rating.getInt("service") + " " + rating.getInt("politely") + " " + rating.getJSONArray("tags").join(","));

		// A second screen submits again for the same errand, which is now flagged as rated. The
		// backend refuses it, so no screen starts, the gold stays 510, and assertSame proves no
		// evaluation was appended.
		EvaluateActivity twice = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
		twice.findViewById(R.id.activity_evaluate_submit).performClick();
		waitFor(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(twice).getNextStartedActivity());
		assertEquals(510, UserPrefs.getInstance(a).getJifen());
		assertSame(rating, server.list("evaluations").getJSONObject(server.list("evaluations").length() - 1));
	}

	@Test
	public void theDetailsComeBackWhenRecreatedAndTheLeftScreenIgnoresItsReply() throws Exception {
		CountDownLatch recreated = new CountDownLatch(1);
		// Every transit request blocks on the latch, so the first screen's reply is still pending
		// when recreate() destroys that screen and builds a new instance.
		server.on(ApiConfig.LUCKY_TASK_TRANSIT_URL, r -> {
			recreated.await();
			return BackendServer.result(true, "").put("list", new JSONArray().put(BackendServer.json("name", "订单已失效", "time", "1735693200000")))
					.put("tel", "").put("tasktime", "0");
		});
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", "4");
		ActivityController<OrderDetailsActivity> screen = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup();
		screen.recreate();
		// Released only after recreation, so both screens' replies arrive afterwards; the test
		// then expects the new instance to show the reply and the courier name.
		recreated.countDown();
		Activity a = screen.get();
		waitFor(() -> text(a, R.id.hint1).equals("订单已失效") && text(a, R.id.activity_order_details_ssxname).equals("闪送员：张伟"));
		// The last transit request the backend logged must still carry errand 4, so the recreated
		// screen read its orderId back from the intent.
		assertEquals("4", server.received.stream().filter(r -> r.path.endsWith(ApiConfig.LUCKY_TASK_TRANSIT_URL)).reduce((x, y) -> y).get().get("id"));
	}

	@Test
	public void aFailedListReplyEndsTheLoadingIndicator() {
		// The reply waits until the screen is up, so the indicator it ends has been shown.
		CountDownLatch shown = new CountDownLatch(1);
		server.on(ApiConfig.LUCKY_TASK_LIST_URL, r -> {
			shown.await();
			return BackendServer.result(false, "");
		});
		OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
		shown.countDown();
		waitFor(() -> "获得数据失败！".equals(ShadowToast.getTextOfLatestToast()));
		ViewGroup pull = orders.findViewById(R.id.activity_xsorder_listview);
		// The test takes the list view's first child as the loading indicator, which must be gone
		// once the failure toast is shown.
		assertEquals(View.GONE, pull.getChildAt(0).getVisibility());
	}
}
