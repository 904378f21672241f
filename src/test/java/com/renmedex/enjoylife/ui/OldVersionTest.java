/*
 * Covers the photo-taking add screens and the notice broadcast receiver with Robolectric. The
 * photo tests mount external storage, click the picture view and write a 92×92 PNG to the file the
 * camera intent names. They then hand back OK results for the camera and for the crop step that
 * follows. The notice tests send the receiver's broadcast, idle the main looper so it runs, and
 * read the posted notification and the screen its content intent opens.
 */
package com.renmedex.enjoylife.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.renmedex.enjoylife.BackendTestCase;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.activity.OrderActivity;
import com.renmedex.enjoylife.activity.StartActivity;
import com.renmedex.enjoylife.reveiver.NoticeReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class OldVersionTest extends BackendTestCase {

	@Test
	public void addingABrandWithAPhotoReachesTheBackend() throws Exception {
		// With storage mounted, the screen gives the camera a file to write to, read here from
		// EXTRA_OUTPUT.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AddBrandAct act = Robolectric.buildActivity(AddBrandAct.class).setup().get();
		((EditText) act.findViewById(R.id.nameET)).setText("新品牌");
		act.findViewById(R.id.picIV).performClick();
		Intent camera = shadowOf(act).getNextStartedActivityForResult().intent;
		String photo = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(92, 92, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The OK result carries no data, and the screen goes on to start the crop activity.
		shadowOf(act).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(act).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(act).receiveResult(crop, Activity.RESULT_OK, null);

		// The head-right button submits; the new brand is the second entry, with its name as typed
		// and its uploaded file byte for byte the photo on disk.
		act.findViewById(R.id.headRightBTN).performClick();
		waitFor(() -> server.list("brands").length() == 2);
		JSONObject brand = server.list("brands").getJSONObject(1);
		assertEquals("新品牌", brand.getString("name"));
		assertArrayEquals(Files.readAllBytes(Paths.get(photo)), server.files.get(brand.getString("pic")));
		// The name field is emptied once the submission has gone through.
		waitFor(() -> ((EditText) act.findViewById(R.id.nameET)).getText().length() == 0);
	}

	@Test
	public void aPhotoTakenWhileTheScreenIsRecreatedIsShown() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		for (Class<? extends Activity> screen : Arrays.asList(AddBrandAct.class, AddSortAct.class)) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			controller.get().findViewById(R.id.picIV).performClick();
			Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
			try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
				Bitmap.createBitmap(92, 92, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			// Recreating between taking the photo and getting the result checks that the new
			// instance can still find the photo file, for both screens.
			Activity act = controller.recreate().get();
			shadowOf(act).receiveResult(camera, Activity.RESULT_OK, null);
			shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
			// 92 is the width written above, so the picture view shows that photo.
			assertEquals(92, ((BitmapDrawable) ((ImageView) act.findViewById(R.id.picIV)).getDrawable()).getBitmap().getWidth());
		}
	}

	@Test
	public void theNoticeOpensTheOrderList() {
		Application app = RuntimeEnvironment.getApplication();
		// ACT_FLAG 0 makes the notice open the order list.
		app.sendBroadcast(new Intent(NoticeReceiver.TAG).putExtra(NoticeReceiver.NOTIFICATION_ID, 7)
				.putExtra(NoticeReceiver.TITLE, "订单提醒").putExtra(NoticeReceiver.CONTENT, "您的订单已送达")
				.putExtra(NoticeReceiver.ACT_FLAG, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The notification is posted under the id carried in the broadcast.
		Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
		assertEquals("订单提醒", shadowOf(notice).getContentTitle());
		assertEquals(OrderActivity.class.getName(),
				shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void aNoticeWithoutATargetOpensTheApp() {
		Application app = RuntimeEnvironment.getApplication();
		// Without ACT_FLAG, the notice falls back to the start screen.
		app.sendBroadcast(new Intent(NoticeReceiver.TAG).putExtra(NoticeReceiver.NOTIFICATION_ID, 8)
				.putExtra(NoticeReceiver.TITLE, "系统通知").putExtra(NoticeReceiver.CONTENT, "新的优惠活动"));
		shadowOf(Looper.getMainLooper()).idle();
		Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(8);
		assertEquals(StartActivity.class.getName(),
				shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
