/*
 * Checks what StartActivity fetches from the backend at launch: the app settings it stores in
 * AppPreferences, and a refresh of a stored user, after which a courier is also switched to work
 * and a customer is not. Each test waits on a value the reply sets, then reads local prefs and the
 * last request the backend logged.
 */
package com.renmedex.enjoylife.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.renmedex.enjoylife.BackendTestCase;
import com.renmedex.enjoylife.util.AppPreferences;
import com.ssx.five.model.UserBean;
import com.ssx.five.model.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartActivityTest extends BackendTestCase {

	@Test
	public void startStoresTheBackendSettings() {
		Robolectric.buildActivity(StartActivity.class).setup();
		AppPreferences settings = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
		// The tips setting serves as the sign that the reply has been stored; the other three
		// settings are then checked.
		waitFor(() -> settings.getLowMinCashFeeTips() != null);
		assertEquals("100", settings.getGoldDikouRate());
		assertEquals("5", settings.getQuickSendFee());
		assertEquals("2", settings.getOneKilometerFee());
		assertEquals("提现金额最低 10 元", settings.getLowMinCashFeeTips());
	}

	@Test
	public void startRefreshesAStoredCourierAndPutsHimToWork() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// A stale courier: user 2 of type 1, with an old name and isOn set to on.
		UserBean stale = new UserBean();
		stale.setId("2");
		stale.setType(1);
		stale.setUsername("old name");
		stale.setIsOn("on");
		UserPrefs.getInstance(app).setUser(stale);

		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		waitFor(() -> start.isReady);
		// The refreshed username and phone both come from the backend's record for user 2.
		assertEquals("13800000002", UserPrefs.getInstance(app).getUserName());
		assertEquals("13800000002", UserPrefs.getInstance(app).getPhone());
		// The last request switches the courier to work, with workOnOff set to 1.
		assertEquals("mobile/ssx/workOnOff.do", server.received.get(server.received.size() - 1).path);
		assertEquals("1", server.received.get(server.received.size() - 1).get("workOnOff"));
	}

	@Test
	public void aCustomerIsRefreshedButNotPutToWork() {
		Application app = RuntimeEnvironment.getApplication();
		UserBean stale = new UserBean();
		stale.setId("1");
		UserPrefs.getInstance(app).setUser(stale);

		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		waitFor(() -> start.isReady);
		// The 500 gold comes from the backend's record for user 1. The last request is the
		// user-info fetch, so no work switch followed it.
		assertEquals(500, UserPrefs.getInstance(app).getJifen());
		assertEquals("mobile/user/getUserInfo.do", server.received.get(server.received.size() - 1).path);
	}
}
