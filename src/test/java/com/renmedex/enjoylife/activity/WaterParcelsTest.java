/*
 * Drives the water-order and parcel screens as a signed-in courier against the test backend, each
 * screen holding one list fragment per tab. Tests reach a fragment's inner ListView through its
 * pull-to-refresh wrapper, read rows built straight from the adapter, switch tabs by clicking the
 * tab bar's children and press a row's action button. They then check both the rows and the order
 * records the server holds. Lists load asynchronously, so every read of a count or row first waits
 * with waitFor.
 */
package com.renmedex.enjoylife.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import backend.BackendServer;

import com.renmedex.enjoylife.BackendTestCase;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.ApiConfig;
import com.ssx.five.view.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class WaterParcelsTest extends BackendTestCase {

	@Before
	public void signInCourier() {
		signIn("2", 1, "1", 0);
	}

	static ListView list(Fragment f) {
		// The fragment lays out a pull-to-refresh wrapper; the rows live in the ListView it wraps.
		return ((PullToRefreshListView) f.getView().findViewById(R.id.activity_xsorder_listview)).getRefreshableView();
	}

	static View row(ListView l, int i) {
		return l.getAdapter().getView(i, null, l);
	}

	static List<String> nums(ListView l) {
		List<String> nums = new ArrayList<>();
		for (int i = 0; i < l.getCount(); i++)
			nums.add(text(row(l, i), R.id.activity_num));
		return nums;
	}

	/**
	 * The tab views sit inside the tab bar's first child, so i picks the i-th of them.
	 */
	static void tab(Activity a, int i) {
		((ViewGroup) ((ViewGroup) a.findViewById(R.id.activity_order_manager_tab)).getChildAt(0)).getChildAt(i).performClick();
	}

	/** Taps the row's button and waits until the row has gone. */
	static void press(ListView l, int i) {
		// Only suits a button that removes its row; if the count never drops by one, the wait is
		// never satisfied.
		int before = l.getCount();
		row(l, i).findViewById(R.id.activity_btn).performClick();
		waitFor(() -> l.getCount() == before - 1);
	}

	@Test
	public void aWaterOrderIsAcceptedThenFinished() throws Exception {
		SendWaterActivity a = Robolectric.buildActivity(SendWaterActivity.class).setup().get();
		waitFor(() -> a.finishedFragment != null);
		ListView waiting = list(a.pendingFragment), delivering = list(a.deliveringFragment);
		waitFor(() -> waiting.getCount() == 2 && delivering.getCount() == 1);
		assertEquals(List.of("SY0501002", "SY0501001"), nums(waiting));
		View reserved = row(waiting, 0);
		assertEquals("待接单", text(reserved, R.id.activity_statu));
		assertEquals("东湖花园1栋201室", text(reserved, R.id.activity_address));
		assertEquals("2024-05-01 15:00", text(reserved, R.id.activity_pretime));
		assertEquals(View.VISIBLE, reserved.findViewById(R.id.activity_time_block).getVisibility());

		// Accepting the order sets its state to 1 and records this courier's name as sender on the
		// server.
		press(waiting, 0);
		JSONObject order = server.find("syorders", "id", "2");
		assertEquals("1", order.getString("state"));
		assertEquals("李强", order.getString("sender"));
		tab(a, 1);
		// The accepted order now heads the delivering tab, ahead of the one that was there from
		// the start.
		waitFor(() -> nums(delivering).equals(List.of("SY0501002", "SY0501004")));
		assertEquals("配送中", text(row(delivering, 0), R.id.activity_statu));

		press(delivering, 0);
		assertEquals("订单完成，等待用户确认！", ShadowToast.getTextOfLatestToast());
		// Finishing moves the state to 2, and the finished tab then lists the order with its
		// action button hidden.
		assertEquals("2", order.getString("state"));
		tab(a, 2);
		ListView finished = list(a.finishedFragment);
		waitFor(() -> nums(finished).equals(List.of("SY0501002")));
		assertEquals(View.GONE, row(finished, 0).findViewById(R.id.activity_btn).getVisibility());
	}

	@Test
	public void aParcelIsAcceptedThenCompleted() throws Exception {
		PackageActivity a = Robolectric.buildActivity(PackageActivity.class).setup().get();
		waitFor(() -> a.completedFragment != null);
		ListView waiting = list(a.pendingFragment);
		waitFor(() -> waiting.getCount() == 2);
		assertEquals(List.of("KD0501002", "KD0501001"), nums(waiting));
		assertEquals("货到付款", text(row(waiting, 0), R.id.activity_paystatu));

		// Row 1 is KD0501001 (id 1); accepting it sets its state to complete.
		press(waiting, 1);
		assertEquals("complete", server.find("expresses", "id", "1").getString("state"));
		tab(a, 1);
		ListView delivering = list(a.deliveringFragment);
		waitFor(() -> nums(delivering).equals(List.of("KD0501001", "KD0501004")));

		// Row 1 of the delivering tab is now KD0501004 (id 4); finishing it gives state completed,
		// a different word from the accepted state.
		press(delivering, 1);
		assertEquals("恭喜，订单已完成！", ShadowToast.getTextOfLatestToast());
		assertEquals("completed", server.find("expresses", "id", "4").getString("state"));
		tab(a, 2);
		ListView completed = list(a.completedFragment);
		waitFor(() -> nums(completed).equals(List.of("KD0501004")));
		assertEquals("已完成", text(row(completed, 0), R.id.activity_statu));
	}

	@Test
	public void anOrdersPageShowsItsRowsAndDials() {
		SendWaterActivity water = Robolectric.buildActivity(SendWaterActivity.class).setup().get();
		waitFor(() -> water.pendingFragment != null && list(water.pendingFragment).getCount() == 2);
		// Row 1 of the pending tab is SY0501001; its details page hides the order-message line for
		// water, and its phone button dials the customer's number.
		Activity page = open(water, list(water.pendingFragment), 1);
		assertEquals("订单编号：SY0501001", text(page, R.id.activity_wp_details_num));
		assertEquals("订购数量：2", text(page, R.id.activity_wp_details_payorcount));
		assertEquals("商品备注：农夫山泉 18.9L", text(page, R.id.activity_wp_details_companyorx));
		assertEquals("备注：放门口即可", text(page, R.id.activity_wp_details_remark));
		assertEquals("收货地址：东湖小区3栋502室", text(page, R.id.activity_wp_details_address));
		assertEquals(View.GONE, page.findViewById(R.id.activity_wp_details_ordermessage).getVisibility());
		page.findViewById(R.id.activity_wp_details_phone).performClick();
		assertEquals("tel:13900000011", shadowOf(page).getNextStartedActivity().getData().toString());

		PackageActivity parcels = Robolectric.buildActivity(PackageActivity.class).setup().get();
		waitFor(() -> parcels.deliveringFragment != null);
		tab(parcels, 1);
		waitFor(() -> list(parcels.deliveringFragment).getCount() == 1);
		// For a parcel, the same page shows payment status, courier company, order message and
		// courier, and its second phone button starts ACTION_DIAL with the courier's number.
		page = open(parcels, list(parcels.deliveringFragment), 0);
		assertEquals("支付状态：已支付", text(page, R.id.activity_wp_details_payorcount));
		assertEquals("快递公司：京东物流", text(page, R.id.activity_wp_details_companyorx));
		assertEquals("下单留言：", text(page, R.id.activity_wp_details_ordermessage));
		assertEquals("备注：生鲜一箱", text(page, R.id.activity_wp_details_remark));
		assertEquals("配送员：李强", text(page, R.id.activity_wp_details_ssxname));
		page.findViewById(R.id.activity_wp_details_ssxphone).performClick();
		Intent dial = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800000002", dial.getData().toString());
	}

	/**
	 * Clicking the row only records the started intent, so the details screen is built here from
	 * that intent.
	 */
	static Activity open(Activity from, ListView l, int i) {
		l.performItemClick(row(l, i), i, i);
		return Robolectric.buildActivity(WaterAndPackageDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageOnce() throws Exception {
		// Twelve copies of order 1, with new ids, order numbers SYX10 to SYX21 and creation times
		// going back a minute each, bring the pending tab to 14 orders.
		for (int i = 0; i < 12; i++)
			server.list("syorders").put(new JSONObject(server.find("syorders", "id", "1").toString())
					.put("id", "1" + i).put("orderid", "SYX" + (10 + i)).put("createtime", String.valueOf(1714500000000L - i * 60000L)));
		SendWaterActivity a = Robolectric.buildActivity(SendWaterActivity.class).setup().get();
		// The first page holds 10 of them; selecting the last row asks for the next page, which
		// brings the other 4, with SYX21 last and no number repeated.
		waitFor(() -> a.pendingFragment != null && list(a.pendingFragment).getCount() == 10);
		ListView waiting = list(a.pendingFragment);
		waiting.setSelection(9);
		waitFor(() -> waiting.getCount() == 14);
		assertEquals("SYX21", nums(waiting).get(13));
		assertEquals(14, new java.util.HashSet<>(nums(waiting)).size());
		waiting.setSelection(13);
		// Selecting the end again, idling the looper and sleeping give any further request time to
		// reach the server; only the two page requests for state 0 may be counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Thread.sleep(300);
		assertEquals(2, server.received.stream().filter(r -> r.path.endsWith("get_syorder.json") && r.get("state").equals("0")).count());
	}

	@Test
	public void anOrderAnotherCourierTookIsNotAccepted() throws Exception {
		SendWaterActivity a = Robolectric.buildActivity(SendWaterActivity.class).setup().get();
		waitFor(() -> a.pendingFragment != null && list(a.pendingFragment).getCount() == 2);
		// The server record changes after the list has loaded, so the screen still shows the order
		// as free when it is pressed.
		server.find("syorders", "id", "2").put("state", "1").put("courier", "3");
		row(list(a.pendingFragment), 0).findViewById(R.id.activity_btn).performClick();
		waitFor(() -> "抱歉，接单失败！".equals(ShadowToast.getTextOfLatestToast()));
		// The refused order stays in the list, and the other courier keeps it.
		assertEquals(2, list(a.pendingFragment).getCount());
		assertEquals("3", server.find("syorders", "id", "2").getString("courier"));
	}

	@Test
	public void aListLeftAndReturnedToLoadsOnFromItsLastRow() throws Exception {
		// Eleven copies of order 4 make 12 orders in the delivering tab, two more than the first
		// page.
		for (int i = 0; i < 11; i++)
			server.list("syorders").put(new JSONObject(server.find("syorders", "id", "4").toString())
					.put("id", "4" + i).put("orderid", "SYD" + (10 + i)).put("createtime", String.valueOf(1714500000000L - i * 60000L)));
		ActivityController<SendWaterActivity> screen = Robolectric.buildActivity(SendWaterActivity.class).setup();
		SendWaterActivity a = screen.get();
		waitFor(() -> a.deliveringFragment != null && list(a.deliveringFragment).getCount() == 10);
		ListView delivering = list(a.deliveringFragment);
		tab(a, 1);
		waitFor(() -> delivering.getCount() == 10);
		// After the pause and resume, scrolling to the end still fetches the orders past the first
		// page, giving 12 distinct numbers, one per delivering order.
		screen.pause().resume();
		delivering.setSelection(9);
		waitFor(() -> delivering.getCount() > 10);
		assertEquals(12, new java.util.HashSet<>(nums(delivering)).size());
	}

	@Test
	public void twoParcelsTakenBeforeEitherReplyBothLeaveTheList() throws Exception {
		PackageActivity a = Robolectric.buildActivity(PackageActivity.class).setup().get();
		waitFor(() -> a.pendingFragment != null && list(a.pendingFragment).getCount() == 2);
		ListView waiting = list(a.pendingFragment);
		// Both row views are captured before either press, so the second press uses its row as
		// first shown even after the first has changed the list.
		View first = row(waiting, 0), second = row(waiting, 1);
		first.findViewById(R.id.activity_btn).performClick();
		Thread.sleep(500);
		second.findViewById(R.id.activity_btn).performClick();
		Thread.sleep(500);
		waitFor(() -> waiting.getCount() == 0);
	}

	@Test
	public void aRecreatedParcelScreenStillRefreshesTheTabChosen() {
		ActivityController<PackageActivity> screen = Robolectric.buildActivity(PackageActivity.class).setup();
		// After recreation, switching to tab 1 on the new instance must still load the delivering
		// list.
		screen.recreate();
		PackageActivity a = screen.get();
		tab(a, 1);
		waitFor(() -> nums(list(a.deliveringFragment)).equals(List.of("KD0501004")));
	}

	@Test
	public void aFailedListReplyEndsTheLoadingIndicator() {
		// From here on, every parcel list request gets a failure result.
		server.on(ApiConfig.GET_EXPRESS_URL, r -> BackendServer.result(false, ""));
		PackageActivity a = Robolectric.buildActivity(PackageActivity.class).setup().get();
		waitFor(() -> "获得数据失败！".equals(ShadowToast.getTextOfLatestToast()));
		ViewGroup pull = a.pendingFragment.getView().findViewById(R.id.activity_xsorder_listview);
		// The wrapper's first child, checked here as the loading indicator, must be hidden after
		// the failure.
		assertEquals(View.GONE, pull.getChildAt(0).getVisibility());
	}
}
