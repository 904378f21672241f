/*
 * Tests the profile screen: showing the user's name and phone, the disclaimer, changing the name
 * or phone through ChangeUserInfor, logging out, taking or picking a portrait that is cropped and
 * uploaded, and a courier's work switch. signInAs copies the user's name and phone from the
 * backend record into the prefs the profile reads. Results that depend on the backend are awaited
 * with waitFor.
 */
package com.renmedex.enjoylife.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.renmedex.enjoylife.BackendTestCase;
import com.renmedex.enjoylife.R;
import com.ssx.five.model.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class MineActivityTest extends BackendTestCase {

	/**
	 * Signs in under circle "1" with zero gold, then copies username and tel from the backend's
	 * user record into UserPrefs.
	 */
	private UserPrefs signInAs(String id, int type) {
		signIn(id, type, "1", 0);
		UserPrefs prefs = UserPrefs.getInstance(RuntimeEnvironment.getApplication());
		prefs.setUserName(server.find("users", "id", id).optString("username"));
		prefs.setPhone(server.find("users", "id", id).optString("tel"));
		return prefs;
	}

	@Test
	public void theProfileShowsTheUserAndOpensTheDisclaimer() {
		signInAs("1", 0);
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		assertEquals("wangfang", text(mine, R.id.activity_mine_username));
		assertEquals("13800000001", text(mine, R.id.activity_mine_phone));
		// For this type-0 user the switch view is hidden.
		assertEquals(View.GONE, mine.findViewById(R.id.activity_mine_switchview).getVisibility());
		mine.findViewById(R.id.activity_mine_state).performClick();
		Intent next = shadowOf(mine).getNextStartedActivity();
		Activity duty = Robolectric.buildActivity(NoDutyStatuActivity.class, next).setup().get();
		assertEquals(mine.getString(R.string.more_act_duty_declare_content_4), text(duty, R.id.contentTV_4));
	}

	@Test
	public void aNameChangeReachesTheBackendAndTheProfile() {
		signInAs("1", 0);
		ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup();
		controller.get().findViewById(R.id.activity_mine_username_block).performClick();
		Intent next = shadowOf(controller.get()).getNextStartedActivity();
		ChangeUserInfor change = Robolectric.buildActivity(ChangeUserInfor.class, next).setup().get();
		assertEquals("wangfang", change.nameEditText.getText().toString());
		change.nameEditText.setText("小芳");
		change.findViewById(R.id.commen_sumbit).performClick();
		waitFor(change::isFinishing);
		assertEquals("小芳", server.find("users", "id", "1").optString("username"));
		// The name was saved to the backend before ChangeUserInfor finished; pausing and resuming
		// makes the profile show it.
		controller.pause().resume();
		assertEquals("小芳", text(controller.get(), R.id.activity_mine_username));
	}

	@Test
	public void aBadOrTakenPhoneIsRefused() {
		signInAs("1", 0);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeUserInfor.class).putExtra("isChangePhone", true);
		ChangeUserInfor change = Robolectric.buildActivity(ChangeUserInfor.class, intent).setup().get();
		// A four-digit number fails the format check on the screen.
		change.phoneEditText.setText("1380");
		change.findViewById(R.id.commen_sumbit).performClick();
		assertEquals("输入手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
		// 13800000002 belongs to another user, so the backend refuses it, the screen stays open
		// and the stored phone is unchanged.
		change.phoneEditText.setText("13800000002");
		change.findViewById(R.id.commen_sumbit).performClick();
		waitFor(() -> "修改失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(change.isFinishing());
		assertEquals("13800000001", UserPrefs.getInstance(change).getPhone());
	}

	@Test
	public void logOutClearsTheUserAndOpensSignIn() {
		UserPrefs prefs = signInAs("1", 0);
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.findViewById(R.id.activity_mine_submit).performClick();
		// Logging out clears the sign-in state, starts sign-in and finishes the profile.
		assertFalse(prefs.isLoggedIn());
		assertEquals(UserVerificationActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
		assertTrue(mine.isFinishing());
	}

	@Test
	public void aPhotoIsCroppedAndUploadedAsThePortrait() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		UserPrefs prefs = signInAs("1", 0);
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.findViewById(R.id.activity_mine_port_block).performClick();
		mine.cameraPopup.getContentView().findViewById(R.id.pop_camera).performClick();
		Intent camera = shadowOf(mine).getNextStartedActivity();
		// The camera intent names its output file; the test writes four bytes there as the photo.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		byte[] picture = { 1, 2, 3, 4 };
		Files.write(photo.toPath(), picture);
		shadowOf(mine).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(mine).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// After the crop result the photo is uploaded; the stored head-image path keys the
		// backend's copy of the bytes and becomes the user's face field.
		shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, null);
		waitFor(() -> !prefs.getHeadImage().isEmpty());
		assertArrayEquals(picture, server.files.get(prefs.getHeadImage()));
		assertEquals(prefs.getHeadImage(), server.find("users", "id", "1").optString("face"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void anUnreadableGalleryPickIsDropped() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		signInAs("1", 0);
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		Uri chosen = Uri.parse("content://gallery/9");
		// The chosen URI resolves to a path that does not exist, so the pick can't be read and no
		// crop is started.
		galleryHolds(mine, chosen, () -> "/nowhere/gone.png");
		mine.findViewById(R.id.activity_mine_port_block).performClick();
		mine.cameraPopup.getContentView().findViewById(R.id.pop_picture).performClick();
		shadowOf(mine).receiveResult(shadowOf(mine).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(chosen));
		assertNull(shadowOf(mine).getNextStartedActivity());
	}

	@Test
	public void aPhotoTakenWhileTheProfileIsRebuiltIsStillCropped() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		signInAs("1", 0);
		ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup();
		controller.get().findViewById(R.id.activity_mine_port_block).performClick();
		controller.get().cameraPopup.getContentView().findViewById(R.id.pop_camera).performClick();
		Intent camera = shadowOf(controller.get()).getNextStartedActivity();
		// Recreating the activity between starting the camera and getting its result must keep the
		// output URI, so the crop still targets that file.
		controller.recreate();
		shadowOf(controller.get()).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
	}

	@Test
	public void theWorkSwitchPutsACourierToWork() {
		UserPrefs prefs = signInAs("3", 1);
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		// For courier "3" the switch is accepted, and both the prefs and the backend record turn
		// "on".
		mine.workSwitch.performClick();
		waitFor(() -> "on".equals(prefs.getIsOn()));
		assertEquals("on", server.find("users", "id", "3").optString("ison"));
	}

	@Test
	public void aRefusedSwitchIsTurnedBackWithoutAskingAgain() {
		// User "9" as type 1: the backend refuses the switch and the busy toast appears.
		signIn("9", 1, "1", 0);
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.workSwitch.performClick();
		waitFor(() -> "服务器繁忙，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
		// Waits 300 ms past the toast so that a second request, if unchecking the switch sent one,
		// would already be recorded; the switch must be unchecked and only one request sent.
		long settled = System.currentTimeMillis() + 300;
		waitFor(() -> System.currentTimeMillis() > settled);
		assertFalse(mine.workSwitch.isChecked());
		assertEquals(1, server.received.stream().filter(r -> r.path.equals("mobile/ssx/workOnOff.do")).count());
	}
}
