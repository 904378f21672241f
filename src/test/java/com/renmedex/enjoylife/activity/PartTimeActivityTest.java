/*
 * Exercises the part-time application form: filling its fields, choosing a circle from a popup,
 * picking and cropping a photo from a faked gallery, submitting to the backend, and refusing a bad
 * phone number. Pictures are real PNG files under the test temp directory. galleryHolds maps a
 * content Uri to a path supplier, so a test can change what the gallery yields between picks. The
 * backend's applications list and files map show what was uploaded.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import com.renmedex.enjoylife.BackendTestCase;
import com.renmedex.enjoylife.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

public class PartTimeActivityTest extends BackendTestCase {

	/** A PNG of the given size in a folder of its own, as a gallery would hold it. */
	private static File picture(String name, int width, int height) throws Exception {
		// Each picture gets its own temp folder named after it, so no two pictures share a
		// directory.
		File picture = RuntimeEnvironment.getTempDirectory().create(name).resolve(name + ".png").toFile();
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// The file holds a blank bitmap of exactly width by height pixels.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return picture;
	}

	@Test
	public void aFilledFormWithAPhotoReachesTheBackendAndIsKeptForNextTime() throws Exception {
		// Signs in user 1, which the submitted userId is checked against below.
		signIn("1", 0, "", 0);
		// The photo flow runs with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File picture = picture("card", 200, 120);

		PartTimeActivity form = Robolectric.buildActivity(PartTimeActivity.class).setup().get();
		Uri chosen = Uri.parse("content://gallery/7");
		galleryHolds(form, chosen, picture::getPath);
		form.nameEdit.setText("王芳");
		form.phoneEdit.setText("13800000001");
		form.wechatEdit.setText("wf_wx");
		// The first tap opens the popup and a tap on its outer layout closes it. A second tap
		// reopens it, and its circle list is read after the looper idles.
		form.findViewById(R.id.circle_block).performClick();
		waitFor(() -> form.circlePopup != null && form.circlePopup.isShowing());
		form.circlePopup.getContentView().findViewById(R.id.popupwindow_circle_rl).performClick();
		assertFalse(form.circlePopup.isShowing());
		form.findViewById(R.id.circle_block).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ListView circles = form.circlePopup.getContentView().findViewById(R.id.popupwindow_circle_lv);
		assertEquals(2, circles.getCount());
		// Position 1 is the second circle; its name is shown and its id 2 is sent as circleId.
		circles.performItemClick(null, 1, 1);
		assertEquals("光谷圈", form.circleView.getText().toString());

		form.findViewById(R.id.activity_parttime_photo).performClick();
		Intent pick = shadowOf(form).getNextStartedActivity();
		// Returning the chosen Uri from the gallery makes the form start a crop intent, and a crop
		// result with no data is accepted.
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
		Intent crop = shadowOf(form).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(form).receiveResult(crop, Activity.RESULT_OK, null);
		form.findViewById(R.id.commen_sumbit).performClick();
		waitFor(form::isFinishing);

		JSONObject sent = server.list("applications").getJSONObject(0);
		// alipayNum was never filled, so the joined string ends in an empty field.
		assertEquals("1|王芳|13800000001|2|wf_wx|", String.join("|", sent.getString("userId"), sent.getString("realName"),
				sent.getString("mobile"), sent.getString("circleId"), sent.getString("wechatNum"), sent.getString("alipayNum")));
		// The bytes stored under the returned photo name must equal the local photo file.
		assertArrayEquals(Files.readAllBytes(form.photoFile.toPath()), server.files.get(sent.getString("photo")));
		assertEquals("您的申请已成功提交", ShadowToast.getTextOfLatestToast());

		// A new form fills its fields and photo file from what the previous submission kept.
		PartTimeActivity again = Robolectric.buildActivity(PartTimeActivity.class).setup().get();
		assertEquals("王芳|13800000001|光谷圈|wf_wx", String.join("|", again.nameEdit.getText(), again.phoneEdit.getText(),
				again.circleView.getText(), again.wechatEdit.getText()));
		assertEquals(form.photoFile, again.photoFile);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aLargeSquarePhotoIsScaledDownBeforeCroppingAndAnUnreadableOneIsDropped() throws Exception {
		// NATIVE graphics mode lets BitmapFactory decode real pixels, so the width check sees the
		// written file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File picture = picture("square", 1000, 1000);
		PartTimeActivity form = Robolectric.buildActivity(PartTimeActivity.class).setup().get();
		Uri chosen = Uri.parse("content://gallery/8");
		String[] path = { picture.getPath() };
		galleryHolds(form, chosen, () -> path[0]);
		form.findViewById(R.id.activity_parttime_photo).performClick();
		Intent gallery = shadowOf(form).getNextStartedActivity();
		shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(chosen));
		// The 1000 x 1000 picture is written at width 500 before the crop starts.
		assertEquals(500, BitmapFactory.decodeFile(form.photoFile.getPath()).getWidth());
		File cropped = form.photoFile;
		// Takes the crop intent off the queue so the later null check sees only intents started
		// after it.
		shadowOf(form).getNextStartedActivity();
		// The path now names a file that does not exist. The next pick cannot be read, so
		// photoFile keeps the earlier crop and no crop starts.
		path[0] = picture.getPath() + ".gone";
		shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(chosen));
		assertEquals(cropped, form.photoFile);
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void aMalformedPhoneIsRefusedAndNothingIsSent() {
		PartTimeActivity form = Robolectric.buildActivity(PartTimeActivity.class).setup().get();
		form.nameEdit.setText("王芳");
		// Ten digits starting with 2 fail the phone check, which runs before any progress dialog
		// or request.
		form.phoneEdit.setText("2380000000");
		form.findViewById(R.id.commen_sumbit).performClick();
		assertEquals("手机号码格式不对！", ShadowToast.getTextOfLatestToast());
		assertNull(form.progressDialog);
		assertTrue(server.received.isEmpty());
	}
}
