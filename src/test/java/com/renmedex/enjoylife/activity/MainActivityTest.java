/*
 * Tests the home screen: locating the user and drawing the circle's couriers as map markers,
 * switching circles, the update offer with its download and install, the notice popup shown since
 * the last exit, the menu entries each user type sees, guest redirects, sliding the menu and the
 * double-back exit. Every home screen is opened through open(), which records its controller so
 * closeHome can tear each one down after the test. closeHome also clears the location fix and push
 * alias and tags, which are static and set during tests. Asynchronous results are awaited with
 * waitFor before asserting on overlays, dialogs, toasts or backend requests.
 */
package com.renmedex.enjoylife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.renmedex.enjoylife.BackendTestCase;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.FileUtil;
import com.renmedex.enjoylife.util.PrefsManager;
import com.ssx.five.model.DetailBean;
import com.ssx.five.model.UserPrefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class MainActivityTest extends BackendTestCase {

	/**
	 * Controllers of every home screen opened in the current test, kept so each can be torn down
	 * afterwards.
	 */
	private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

	@After
	public void closeHome() {
		// Pause, stop, destroy walks back down the lifecycle that setup() walked up.
		for (ActivityController<MainActivity> c : opened)
			c.pause().stop().destroy();
		// These fields are static, so they are cleared to stop one test's values from reaching the
		// next.
		LocationClient.setFix(null);
		JPushInterface.alias = null;
		JPushInterface.tags = null;
	}

	private MainActivity open() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		opened.add(c);
		return c.get();
	}

	/**
	 * Sets the static fix LocationClient hands out; home places the user's own marker at this
	 * point.
	 */
	private static void fix(double lat, double lng) {
		BDLocation f = new BDLocation();
		f.setLatitude(lat);
		f.setLongitude(lng);
		LocationClient.setFix(f);
	}

	/**
	 * Walks the received requests from the end and returns the latest to the path, or null if
	 * there is none.
	 */
	private BackendServer.Request last(String path) {
		for (int i = server.received.size() - 1; i >= 0; i--)
			if (server.received.get(i).path.equals(path))
				return server.received.get(i);
		return null;
	}

	@Test
	public void aFixShowsTheCirclesCouriersAndAMarkerOpensHisProfile() throws Exception {
		// Signs in user "2" as type 1 in circle "1".
		signIn("2", 1, "1", 0);
		fix(30.5505, 114.3705);
		// a new review of 张伟 (seeded 4.0) moves the rating his marker shows, as it moves his profile's
		server.list("evaluations").put(new JSONObject().put("courier_id", "3").put("ontime", 5).put("service", 5).put("politely", 5));
		MainActivity home = open();
		BaiduMap map = home.baiduMap;
		// Two courier markers plus the user's own at index 2, whose latitude matches the fix.
		waitFor(() -> map.overlays.size() == 3);
		assertEquals("东湖圈", home.localText.getText().toString());
		assertEquals("1", UserPrefs.getInstance(home).getUserCircle());
		assertEquals(30.5505, map.overlays.get(2).position.latitude, 0);
		assertEquals("2", JPushInterface.alias);
		JSONObject me = server.find("users", "id", "2");
		// The fix is also sent to the backend, which stores it on user 2's record.
		waitFor(() -> me.optDouble("lat") == 30.5505);

		map.markerClickListener.onMarkerClick(map.overlays.get(1));
		View info = map.infoWindow.bitmap.view;
		assertEquals("张伟", ((TextView) info.findViewById(R.id.pop_ssx_name)).getText().toString());
		assertEquals("13800000003", ((TextView) info.findViewById(R.id.pop_ssx_phone)).getText().toString());
		assertEquals("5.0分", ((TextView) info.findViewById(R.id.pop_ssx_tv)).getText().toString());
		// Clicking a marker swaps in the selected icon; opening the profile from its window then
		// clears the window and restores the unselected icon.
		assertSame(home.selectedIcon, map.overlays.get(1).icon);
		map.infoWindow.listener.onInfoWindowClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(SsxInformationActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("3", next.getStringExtra("id"));
		assertNull(map.infoWindow);
		assertSame(home.unselectedIcon, map.overlays.get(1).icon);
	}

	@Test
	public void switchingCircleRedrawsTheMarkersAndForgetsTheOpenWindow() {
		fix(30.5505, 114.3705);
		MainActivity home = open();
		BaiduMap map = home.baiduMap;
		waitFor(() -> map.overlays.size() == 3);
		map.markerClickListener.onMarkerClick(map.overlays.get(1));

		// The circle popup lists three circles; position 2 transfers to circle "3", whose map
		// keeps only the user's marker.
		home.findViewById(R.id.activity_main_circle).performClick();
		waitFor(() -> home.circlePopup != null && home.circlePopup.isShowing());
		ListView list = (ListView) home.circlePopup.getContentView().findViewById(R.id.popupwindow_circle_lv);
		assertEquals(3, list.getAdapter().getCount());
		list.performItemClick(null, 2, 2);
		waitFor(() -> map.overlays.size() == 1);
		assertEquals("汉口圈", home.localText.getText().toString());
		assertEquals("3", last("mobile/circle/transfer.do").get("id"));
		// The map click comes after the switch has dropped the window opened earlier, so it runs
		// with no window open.
		map.mapClickListener.onMapClick(null);

		home.findViewById(R.id.activity_main_circle).performClick();
		waitFor(() -> home.circlePopup.isShowing());
		// The list from the first popup is reused; position 1 picks the circle with one courier,
		// at latitude 30.5060.
		list.performItemClick(null, 1, 1);
		waitFor(() -> map.overlays.size() == 2);
		assertEquals("光谷圈", home.localText.getText().toString());
		assertEquals(30.5060, map.overlays.get(0).position.latitude, 0);
	}

	@Test
	public void aNewerVersionIsDownloadedAndInstalled() {
		MainActivity home = open();
		// The backend reports a newer version, so an offer dialog appears; accepting it starts the
		// apk download.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		Intent install = shadowOf(home).getNextStartedActivityForResult().intent;
		File apk = FileUtil.getCacheFile(home, "2NaQuHua.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("file://" + apk, install.getData().toString());
		// The file holds all 64 KiB the backend serves, and "finish" becomes "yes" once the
		// download completes.
		assertEquals(64 * 1024, apk.length());
		assertEquals("yes", PrefsManager.getInstance(home).getString("finish"));
	}

	@Test
	public void aRefusedDownloadClosesItsProgressAndSaysSo() {
		// left by an earlier update that finished
		PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putValue("finish", "yes");
		// Removing the apk from the backend's files makes the download fail.
		server.files.remove("upload/apk/enjoylife.apk");
		MainActivity home = open();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The first wait sees a progress dialog replace the offer; the second sees that dialog
		// dismissed.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != offer);
		waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("网络连接失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
		// The failure sets "finish" back to "no" even though it started as "yes".
		assertEquals("no", PrefsManager.getInstance(home).getString("finish"));
	}

	@Test
	public void aSkippedVersionIsNotOfferedAgain() {
		open();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Declining stores the offered version "2" under "version".
		offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> "2".equals(PrefsManager.getInstance(RuntimeEnvironment.getApplication()).getString("version")));
		MainActivity again = open();
		waitFor(() -> "2".equals(again.newVersion));
		// The second home still learns version "2" from the backend but shows no dialog, so the
		// latest dialog is still the first offer.
		assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theNewestNoticeSinceTheLastExitPopsUpAndOpensItsPage() {
		// The stored exit time goes out as createtime, so only notices newer than it come back.
		PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putValue("exittime", "2024-05-31 12:00:00");
		MainActivity home = open();
		waitFor(() -> home.popupWindow != null && home.popupWindow.isShowing());
		assertEquals("2024-05-31 12:00:00", last("mobile/news/lastnews.jhtml").get("createtime"));
		assertEquals("东湖圈开通夜间跑腿", home.selectedBean.getTitle());
		home.popupWindow.getContentView().findViewById(R.id.pop_messsage_iv).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(MessageDestailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("东湖圈开通夜间跑腿", ((DetailBean) next.getSerializableExtra("bean")).getTitle());
		// Tapping the notice image opens its detail screen with the notice bean and dismisses the
		// popup.
		assertFalse(home.popupWindow.isShowing());
	}

	/**
	 * IDS and SCREENS run in parallel: the entry at index i must open SCREENS[i], so the two
	 * orders must stay aligned.
	 */
	private static final int[] IDS = { R.id.activity_main_message, R.id.activity_main_user_block, R.id.activity_mian_left_redpacket,
			R.id.activity_mian_xuanshao, R.id.activity_main_order, R.id.activity_mian_left_rpbf, R.id.activity_mian_left_parttime,
			R.id.activity_mian_left_wallet, R.id.activity_mian_left_water, R.id.activity_mian_left_package, R.id.activity_main_qiang };
	private static final Class<?>[] SCREENS = { MessageActivity.class, MineActivity.class, GetRedEnvelopeActivity.class,
			RewardErrandsActivity.class, OrderActivity.class, RpbfActivity.class, PartTimeActivity.class, WalletActivity.class,
			SendWaterActivity.class, PackageActivity.class, OrderManagerActivity.class };

	/** Opens home for the type and clicks every entry; returns the screens the visible ones opened. */
	private List<Class<?>> screensFor(int type) throws Exception {
		// Each call signs user "9" in with the given type, so the visible entries follow that
		// type.
		signIn("9", type, "1", 0);
		MainActivity home = open();
		List<Class<?>> reached = new ArrayList<>();
		for (int i = 0; i < IDS.length; i++) {
			View v = home.findViewById(IDS[i]);
			// Hidden entries are skipped, so the result holds only what this type can reach, in
			// IDS order.
			if (v.getVisibility() != View.VISIBLE)
				continue;
			v.performClick();
			// getNextStartedActivity consumes the intent, so each click is checked against its own
			// start.
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(SCREENS[i].getName(), next.getComponent().getClassName());
			reached.add(SCREENS[i]);
		}
		return reached;
	}

	@Test
	public void theMenuOpensTheScreensTheUsersTypeShows() throws Exception {
		List<Class<?>> common = Arrays.asList(MessageActivity.class, MineActivity.class, GetRedEnvelopeActivity.class,
				RewardErrandsActivity.class, OrderActivity.class, RpbfActivity.class);
		List<Class<?>> customer = new ArrayList<>(common);
		customer.add(PartTimeActivity.class);
		// Type 0 gets the six common entries plus part-time, and only the "user" push tag.
		assertEquals(customer, screensFor(0));
		assertEquals(new HashSet<>(Arrays.asList("user")), JPushInterface.tags);
		List<Class<?>> courier = new ArrayList<>(common);
		courier.addAll(Arrays.asList(WalletActivity.class, SendWaterActivity.class, PackageActivity.class, OrderManagerActivity.class));
		// Type -2 gets the common entries plus the four courier ones but not part-time, tagged
		// "ssx", the circle id "1" and "1s".
		assertEquals(courier, screensFor(-2));
		assertEquals(new HashSet<>(Arrays.asList("ssx", "1", "1s")), JPushInterface.tags);
		// Type 1 gets every entry.
		assertEquals(Arrays.asList(SCREENS), screensFor(1));
	}

	@Test
	public void aGuestIsSentToSignInTheMenuSlidesOutAndBackTwiceExits() {
		MainActivity home = open();
		// A guest tapping a restricted entry is sent to sign-in and home finishes itself.
		home.findViewById(R.id.activity_mian_xuanshao).performClick();
		assertEquals(UserVerificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
		MainActivity again = open();
		again.findViewById(R.id.activity_main_order).performClick();
		assertEquals(UserVerificationActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

		MainActivity third = open();
		View content = third.dragLayout.getChildAt(1);
		// A drag from x 10 to x 300 slides the content right by exactly the width of the first
		// child, the menu.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP })
			third.dragLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 10 : 300, 300, 0));
		assertEquals(third.dragLayout.getChildAt(0).getWidth(), content.getTranslationX(), 0);
		assertTrue(content.getTranslationX() > 0);
		// Tapping the portrait slides the content back to 0.
		third.findViewById(R.id.activity_main_user_portrait_id).performClick();
		assertEquals(0, content.getTranslationX(), 0);
		// The first back press only shows the warning toast; the second finishes the activity.
		back(third);
		assertFalse(third.isFinishing());
		assertEquals("再按一次退出应用程序!", ShadowToast.getTextOfLatestToast());
		back(third);
		assertTrue(third.isFinishing());
	}

	private static void back(MainActivity home) {
		// Sends both halves of a back key press, down then up.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
