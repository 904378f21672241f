/*
 * Exercises the lucky-goods screens against the test case's backend: the paged goods list and its
 * tab switch, the detail screen's draw button and participant list, and the red-envelope share to
 * WeChat. Each test signs a user in where it needs one and builds the activity with Robolectric.
 * Because replies arrive asynchronously, each test uses waitFor on view text, list sizes or toasts
 * before checking both the screen and what the backend received or stored.
 */
package com.renmedex.enjoylife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.renmedex.enjoylife.BackendTestCase;
import com.renmedex.enjoylife.R;
import com.ssx.five.model.RpbfBean;
import com.ssx.five.model.UserPrefs;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


public class LuckyGoodsTest extends BackendTestCase {

	/**
	 * Flattens a view tree depth first into the text of every TextView it holds, each followed by
	 * "|", so an assertion can match a row's fields in order; a view that is neither a TextView
	 * nor a ViewGroup yields "".
	 */
	static String texts(View v) {
		if (v instanceof TextView)
			return ((TextView) v).getText() + "|";
		StringBuilder b = new StringBuilder();
		// The instanceof check sits in the loop condition, so a view that is not a group runs zero
		// iterations instead of failing the cast.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	/**
	 * Signs in user "1" as type 0 in circle "1" with the given gold; that balance decides how many
	 * draws the detail screen allows.
	 */
	static void login(int gold) {
		signIn("1", 0, "1", gold);
	}

	/**
	 * Keeps overwriting the match across all received requests, so the result is the latest
	 * request to the path, or null if none arrived.
	 */
	BackendServer.Request last(String path) {
		BackendServer.Request found = null;
		for (BackendServer.Request r : server.received)
			if (r.path.equals(path))
				found = r;
		return found;
	}

	/**
	 * Builds a detail screen from a bean holding only id and credit, passed under the "bean" extra
	 * the screen reads.
	 */
	ShopDetailsActivity openGood(String id, int credit) {
		RpbfBean good = new RpbfBean();
		good.setId(id);
		good.setCredit(credit);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("bean", good);
		return Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
	}

	@Test
	public void theListShowsTheCircleRunningGoodsAPageAtATime() {
		login(500);
		RpbfActivity a = Robolectric.buildActivity(RpbfActivity.class).setup().get();
		ListView list = a.refreshListView.getRefreshableView();
		// The first page holds five goods of seven in total, hence the page counter "1/2".
		waitFor(() -> texts(list).contains("电饭煲|开始时间：2024-06-01 09:00:00|100|闪金/次  |原价￥299.0|已参与3人次|"));
		assertEquals(5, a.dataList.size());
		assertTrue(texts(a.getWindow().getDecorView()).contains("1/2|"));
		assertEquals("luckygood", last("mobile/advert/list.jhtml").get("position"));

		// Selecting the last loaded row asks for the next page with offset 5, the count already
		// held; it brings the remaining two, making 7.
		list.setSelection(4);
		waitFor(() -> a.dataList.size() == 7);
		assertEquals("5", last("mobile/luckyGood/luckyList.do").get("offset"));
		assertEquals("电影票", ((RpbfBean) a.dataList.get(6)).getName());

		// The other tab reloads from scratch with flag "0" and replaces the list with its two
		// goods.
		a.doneText.performClick();
		waitFor(() -> a.dataList.size() == 2);
		assertEquals("0", last("mobile/luckyGood/luckyList.do").get("flag"));
		list.performItemClick(null, 1, 1);
		// The started intent carries the clicked good's bean, sold-out state included.
		RpbfBean opened = (RpbfBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("bean");
		assertEquals("水果礼盒", opened.getName());
		assertTrue(opened.isSoldOut());
	}

	@Test
	public void aTabSwitchTellsTheListAndAFailedPageEndsItsRefresh() throws Exception {
		login(500);
		// The flag "1" tab answers with five empty goods of seven; any other flag gets a refusal,
		// so the tab switch below meets a failure.
		server.on("mobile/luckyGood/luckyList.do", r -> "1".equals(r.get("flag"))
				? BackendServer.json("success", true, "total", 7, "luckyList", new JSONArray("[{},{},{},{},{}]"))
				: BackendServer.json("success", false));
		RpbfActivity a = Robolectric.buildActivity(RpbfActivity.class).setup().get();
		ListView list = a.refreshListView.getRefreshableView();
		waitFor(() -> list.getChildCount() > 0);
		// the rows of the tab left are dragged before the other tab's answer, a failure, arrives
		a.doneText.performClick();
		// Pressing at y 250 and releasing at y 10 drags the rows while the switched tab's request
		// is still pending.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP })
			list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 250 : 10, 0));
		waitFor(() -> ShadowToast.showedToast("获取列表失败！"));
		// The failed page must end the refresh, which leaves the refresh container's first child
		// hidden.
		assertEquals(View.GONE, a.refreshListView.getChildAt(0).getVisibility());
	}

	@Test
	public void aGoodWithoutACostOpensWithNoDraws() {
		login(500);
		// A cost of 0 shows zero draws left even with a balance of 500.
		assertEquals("剩余可爆发0次", openGood("1", 0).spareText.getText().toString());
	}

	@Test
	public void aDrawSpendsPointsAndTheUserJoins() throws Exception {
		login(500);
		ShopDetailsActivity d = openGood("1", 100);
		waitFor(() -> d.dataList.size() == 2);
		// 500 points at 100 per draw gives 5 draws.
		assertEquals("剩余可爆发5次", d.spareText.getText().toString());
		d.findViewById(R.id.item_shopdetails_action).performClick();
		// One draw costs 100, so the count drops to 4 and both the stored balance and the
		// backend's user record fall to 400.
		waitFor(() -> d.spareCount == 4);
		assertEquals("剩余可爆发4次", d.spareText.getText().toString());
		assertEquals(400, UserPrefs.getInstance(d).getJifen());
		assertEquals(400, server.find("users", "id", "1").getInt("gold"));

		// A fresh detail screen reloads participants, now listing this user's one draw beside the
		// other entries.
		ShopDetailsActivity again = openGood("1", 100);
		ListView list = again.refreshListView.getRefreshableView();
		waitFor(() -> texts(list).contains("wangfang|13800000001|参与1次|"));
		assertTrue(texts(list).contains("13800000002|13800000002|参与2次|"));
	}

	@Test
	public void aDrawNeedsEnoughPointsOnTheScreenAndOnTheServer() throws Exception {
		login(50);
		// 50 points is below the 100 cost, so the click is refused on the screen and no
		// oneClick.do request is sent.
		ShopDetailsActivity poor = openGood("1", 100);
		poor.findViewById(R.id.item_shopdetails_action).performClick();
		assertEquals("闪金不足，评论可获得闪金哦", ShadowToast.getTextOfLatestToast());
		assertEquals(null, last("mobile/luckyGood/oneClick.do"));

		login(500);
		ShopDetailsActivity stale = openGood("1", 100);
		// The backend balance is cut after the screen loaded 500, so the screen allows the draw
		// but the backend refuses it: the balance stays 50 and luckyDraws keeps four rows.
		server.find("users", "id", "1").put("gold", 50);
		stale.findViewById(R.id.item_shopdetails_action).performClick();
		waitFor(() -> "爆发失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(50, server.find("users", "id", "1").getInt("gold"));
		assertEquals(4, server.list("luckyDraws").length());
	}

	@Test
	public void theRedEnvelopeSharesTheInvitationPageToTheTimeline() {
		GetRedEnvelopeActivity g = Robolectric.buildActivity(GetRedEnvelopeActivity.class).setup().get();
		g.findViewById(R.id.activity_getRedPacket_btn).performClick();
		// Exactly one share request is expected; appId is nulled so the static factory state does
		// not carry into later tests.
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.requests.remove(0);
		WXAPIFactory.appId = null;
		assertTrue(WXAPIFactory.requests.isEmpty());
		// The shared page is the invitation page under the backend's base URL, sent to the
		// timeline scene.
		assertEquals(server.url() + "weixin/share/index.jhtml", req.message.mediaObject.webpageUrl);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("送您200个闪金，闪金可以抵现哦~", req.message.title);
	}
}
