/*
 * Covers SMS sign-in, the start screen's choice between the guide and home, and the guide pager.
 * sendCode types a phone, taps send, and returns the code the backend stored for that phone, which
 * tests type back as a user would. startsInto builds StartActivity with its startTime zeroed,
 * waits until it is ready, and returns the class of the screen it started.
 */
package com.renmedex.enjoylife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renmedex.enjoylife.BackendTestCase;
import com.renmedex.enjoylife.R;
import com.ssx.five.model.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SignInTest extends BackendTestCase {

	/**
	 * Reads the code from the backend's smsCodes map once the sent toast shows the request has
	 * completed.
	 */
	private String sendCode(UserVerificationActivity a, String phone) {
		a.phoneEdit.setText(phone);
		a.sendCodeButton.performClick();
		waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		return server.data.optJSONObject("smsCodes").optString(phone);
	}

	@Test
	public void signInWithTheSmsCodeStoresTheNewUserAndOpensHome() {
		UserVerificationActivity a = Robolectric.buildActivity(UserVerificationActivity.class).setup().get();
		a.codeEdit.setText(sendCode(a, "13900000009"));
		// The send button stays disabled after a code is sent.
		assertFalse(a.sendCodeButton.isEnabled());
		// The referral phone ends up as the new user's commend field on the backend.
		a.referralEdit.setText("13800000001");
		a.findViewById(R.id.activity_verification_btn_submit).performClick();
		waitFor(a::isFinishing);
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		UserPrefs user = UserPrefs.getInstance(a);
		assertEquals("13900000009", user.getPhone());
		// The stored user id must be the id the backend created for this phone.
		assertEquals(server.find("users", "tel", "13900000009").optString("id"), user.getUserId());
		assertEquals("13800000001", server.find("users", "tel", "13900000009").optString("commend"));
	}

	@Test
	public void aBadPhoneOrAWrongCodeIsRefusedAndTheButtonComesBack() {
		UserVerificationActivity a = Robolectric.buildActivity(UserVerificationActivity.class).setup().get();
		// Seven digits are refused before any request is sent.
		a.phoneEdit.setText("1380000");
		a.sendCodeButton.performClick();
		assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
		assertTrue(server.received.isEmpty());
		String code = sendCode(a, "13800000002");
		// Picks a code that differs from the real one, whatever that is.
		a.codeEdit.setText(code.equals("123456") ? "654321" : "123456");
		a.findViewById(R.id.activity_verification_btn_submit).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(UserPrefs.getInstance(a).isLoggedIn());
		// 61 seconds of looper time outlast the send button's countdown, after which it is enabled
		// with its label restored.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(a.sendCodeButton.isEnabled());
		assertEquals("获取验证码", a.sendCodeButton.getText().toString());
	}

	private String startsInto() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// Zeroed before waiting on isReady; 2 s of looper time then let the screen start its next
		// activity.
		start.startTime = 0;
		waitFor(() -> start.isReady);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return shadowOf(start).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void theFirstStartShowsTheGuideAndTheNextGoesHome() {
		// Both calls build a StartActivity in the same app state, so the second sees that a start
		// has already happened and goes home.
		assertEquals(GuideActivity.class.getName(), startsInto());
		assertEquals(MainActivity.class.getName(), startsInto());
	}

	@Test
	public void theGuideDotsFollowThePagesAndItsLastPageSendsAGuestToSignIn() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_vp);
		// Moving to the third page must move the enabled dot from dot1 to dot3.
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(guide.findViewById(R.id.dot1).isEnabled());
		assertTrue(guide.findViewById(R.id.dot3).isEnabled());
		// Only the page whose open button is visible gets clicked, which for a guest opens sign-in
		// and finishes the guide.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View open = pager.getChildAt(i).findViewById(R.id.btn_open);
			if (open.getVisibility() == View.VISIBLE)
				open.performClick();
		}
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(UserVerificationActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}
}
