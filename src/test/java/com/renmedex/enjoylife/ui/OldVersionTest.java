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
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.renmedex.enjoylife.BackendTestCase;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.activity.OrderActivity;
import com.renmedex.enjoylife.reveiver.NoticeReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public class OldVersionTest extends BackendTestCase {

	@Test
	public void theNoticeOpensTheOrderList() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(NoticeReceiver.TAG).putExtra(NoticeReceiver.NOTIFICATION_ID, 7)
				.putExtra(NoticeReceiver.TITLE, "订单提醒").putExtra(NoticeReceiver.CONTENT, "您的订单已送达")
				.putExtra(NoticeReceiver.ACT_FLAG, 0));
		shadowOf(Looper.getMainLooper()).idle();
		Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
		assertEquals("订单提醒", shadowOf(notice).getContentTitle());
		assertEquals(OrderActivity.class.getName(),
				shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
