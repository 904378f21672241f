/*
 * Drives the courier's errand manager: its three tabs of pending, delivering and completed
 * errands, the detail page an errand opens, and the failure paths of the list request. Each test
 * signs user 2 in, builds the activity, reads rows through a fragment's list adapter, then checks
 * the backend's stored tasks and its request log. Rows are rendered through getView without a
 * recycled view, so each read reflects the adapter's data at that moment.
 */
package com.renmedex.enjoylife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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

public class OrderManagerActivityTest extends BackendTestCase {

	/**
	 * Set by open() or by a test that builds the screen itself; tab() and the row reads go through
	 * it.
	 */
	OrderManagerActivity activity;

	@Before
	public void signInCourier() {
		// Signs in user 2 in circle 1; the take test later expects this id as the errand's
		// sender_id.
		signIn("2", 1, "1", 0);
	}

	static ListView list(Fragment f) {
		// The fragment's pull-to-refresh view wraps the ListView that holds the rows.
		return ((PullToRefreshListView) f.getView().findViewById(R.id.activity_xsorder_listview)).getRefreshableView();
	}

	/** Each row as the screen shows it: "task|status|button". */
	static List<String> rows(Fragment f) {
		ListView l = list(f);
		List<String> rows = new ArrayList<>();
		// The button part is empty when the button is hidden, so a row with no action ends in "|".
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			rows.add(text(row(f, i), R.id.activity_xs_orde_task) + "|" + text(row(f, i), R.id.activity_xs_order_statu) + "|"
					+ (row(f, i).findViewById(R.id.activity_xs_orde_btn).getVisibility() == View.VISIBLE ? text(row(f, i), R.id.activity_xs_orde_btn) : ""));
		return rows;
	}

	static View row(Fragment f, int i) {
		// Passing null as the recycled view makes the adapter build the row from its current data.
		return list(f).getAdapter().getView(i, null, list(f));
	}

	void open() {
		activity = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
		// The pending list is filled from a reply after setup returns, so this waits for its first
		// rows.
		waitFor(() -> list(activity.pendingFragment).getAdapter().getCount() > 0);
	}

	void tab(int i) {
		// The tab strip's first child holds one view per tab, used here as pending, delivering and
		// completed in that order.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.activity_order_manager_tab)).getChildAt(0);
		tabs.getChildAt(i).performClick();
	}

	JSONObject task(String id) {
		return server.find("tasks", "id", id);
	}

	@Test
	public void aCourierTakesDeliversAndFinishesAnErrand() {
		open();
		// the open errands of his circle, newest first; not another circle's, not one in delivery
		assertEquals(List.of("任务：排队取号|待接单|接单", "任务：一份文件|待接单|接单", "任务：两瓶矿泉水|待接单|接单"), rows(activity.pendingFragment));
		// The list request carries the courier's circle id 1.
		assertEquals("1", server.received.get(server.received.size() - 1).get("circle_id"));

		// Taking the middle errand removes it from the pending list and records courier 2, with
		// that courier's phone, on the task.
		row(activity.pendingFragment, 1).findViewById(R.id.activity_xs_orde_btn).performClick();
		waitFor(() -> rows(activity.pendingFragment).size() == 2);
		assertEquals("接单成功，请及时送达！", ShadowToast.getTextOfLatestToast());
		assertEquals("配送中", task("2").optString("status"));
		assertEquals("2", task("2").optString("sender_id"));
		assertEquals("13800000002", task("2").optString("sender_mobile"));

		// Tab 1 loads the errands this courier is delivering, where the taken one now offers to
		// finish.
		tab(1);
		waitFor(() -> rows(activity.deliveringFragment).size() == 1);
		assertEquals(List.of("任务：一份文件|配送中|完成"), rows(activity.deliveringFragment));

		// Finishing sets the errand to the completed status and drops it from the delivering list.
		row(activity.deliveringFragment, 0).findViewById(R.id.activity_xs_orde_btn).performClick();
		waitFor(() -> rows(activity.deliveringFragment).isEmpty());
		assertEquals("恭喜，订单已完成！", ShadowToast.getTextOfLatestToast());
		assertEquals("已完成", task("2").optString("status"));

		tab(2);
		waitFor(() -> rows(activity.completedFragment).size() == 1);
		// A completed errand shows no button, so its row ends in an empty button part.
		assertEquals(List.of("任务：一份文件|已完成|"), rows(activity.completedFragment));
		// back on the first tab the list is loaded anew
		tab(0);
		waitFor(() -> rows(activity.pendingFragment).size() == 2);
	}

	@Test
	public void anErrandsPageShowsItsDetailsAndDialsThePublisher() {
		open();
		ListView l = list(activity.pendingFragment);
		// Row 0 is the newest open errand, task 3.
		l.performItemClick(row(activity.pendingFragment, 0), 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("3", intent.getStringExtra("orderId"));

		SsxOrderDestail detail = Robolectric.buildActivity(SsxOrderDestail.class, intent).setup().get();
		// The detail fields fill from a backend reply, so the test waits until the type text is
		// set.
		waitFor(() -> detail.typeText.getText().length() > 0);
		assertEquals("make", detail.typeText.getText().toString());
		assertEquals("取货地址：东湖医院", detail.pickupAddrText.getText().toString());
		assertEquals("物品：排队取号", detail.goodsText.getText().toString());
		assertEquals("赏金：20.0元", detail.priceText.getText().toString());
		assertEquals("联系人：王芳", detail.userNameText.getText().toString());

		// Tapping the publisher's phone starts a dial intent with the number as a tel: URI.
		detail.userPhoneText.performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800000001", dial.getDataString());
	}

	@Test
	public void anErrandAnotherCourierTookCannotBeTaken() throws Exception {
		open();
		// Changed on the backend after the list loaded, so the screen still offers the errand; the
		// take fails, the row stays and the other courier keeps it.
		task("2").put("status", "配送中").put("sender_id", "3");
		row(activity.pendingFragment, 1).findViewById(R.id.activity_xs_orde_btn).performClick();
		waitFor(() -> "抱歉，接单失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, rows(activity.pendingFragment).size());
		assertEquals("3", task("2").optString("sender_id"));
	}

	@Test
	public void theOpenErrandsComeAPageAtATimeWhenScrolledToTheEnd() throws Exception {
		// Adds seven copies of task 1 with ids 10 to 16, copy i being i minutes older than task 1,
		// so 16 is the oldest. With the three seeded open errands there are 10 in all.
		for (int i = 10; i < 17; i++)
			server.list("tasks").put(new JSONObject(task("1").toString()).put("id", "" + i).put("name", "件" + i)
					.put("createtime", "" + (task("1").optLong("createtime") - i * 60000L)));
		open();
		assertEquals(5, rows(activity.pendingFragment).size());
		ListView l = list(activity.pendingFragment);
		// Selecting the fifth row reaches the end of the first five-row page and loads the second,
		// for 10 rows.
		l.setSelection(4);
		waitFor(() -> l.getAdapter().getCount() == 10);
		// Reaching the end again once all 10 are loaded must send no third list request within 200
		// ms of looper time. The rows must be distinct and end with the oldest copy.
		l.setSelection(9);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		List<String> all = rows(activity.pendingFragment);
		assertEquals(10, all.stream().distinct().count());
		assertEquals("任务：件16|待接单|接单", all.get(9));
		assertEquals(2, server.received.stream().filter(r -> r.path.endsWith("list.jhtml")).count());
	}

	@Test
	public void twoErrandsTakenBeforeEitherReplyLeaveTheOtherListed() throws Exception {
		open();
		// Both rows are captured before either take, since a take changes which errand sits at
		// each position.
		View first = row(activity.pendingFragment, 0), last = row(activity.pendingFragment, 2);
		first.findViewById(R.id.activity_xs_orde_btn).performClick();
		Thread.sleep(500);
		last.findViewById(R.id.activity_xs_orde_btn).performClick();
		Thread.sleep(500);
		waitFor(() -> rows(activity.pendingFragment).size() < 3);
		// Only the middle errand may remain, so the reply to the second take must not bring back
		// the first.
		assertEquals(List.of("任务：一份文件|待接单|接单"), rows(activity.pendingFragment));
	}

	@Test
	public void aFailedListReplyEndsTheLoadingIndicator() {
		server.on(ApiConfig.LUCKY_TASK_LIST_URL, r -> BackendServer.result(false, ""));
		activity = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
		waitFor(() -> "获得数据失败！".equals(ShadowToast.getTextOfLatestToast()));
		ViewGroup pull = activity.pendingFragment.getView().findViewById(R.id.activity_xsorder_listview);
		// The pending fragment's list view's first child is taken as the loading indicator.
		assertEquals(View.GONE, pull.getChildAt(0).getVisibility());
	}

	@Test
	public void aFailedReplyAfterTheListIsLeftShowsNothing() {
		server.on(ApiConfig.LUCKY_TASK_LIST_URL, r -> BackendServer.result(false, ""));
		ActivityController<OrderManagerActivity> screen = Robolectric.buildActivity(OrderManagerActivity.class).setup();
		// 60 ms of looper time lets the first list request go out before the screen is destroyed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
		screen.pause().stop().destroy();
		// Waits one second of wall time for the failed reply. The last logged request must be the
		// list request, and no toast may appear for the destroyed screen.
		long end = System.currentTimeMillis() + 1000;
		waitFor(() -> System.currentTimeMillis() > end);
		assertEquals(ApiConfig.LUCKY_TASK_LIST_URL, server.received.get(server.received.size() - 1).path);
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
