package com.renmedex.enjoylife;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.AppPreferences;
import com.renmedex.enjoylife.util.PrefsManager;
import com.ssx.five.model.UserBean;
import com.ssx.five.model.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Starts the backend replacement on a free port, points the app at it, and forgets the last test's singletons. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

	protected BackendServer server;

	@Before
	public void startBackend() throws Exception {
		for (Class<?> c : new Class<?>[] { PrefsManager.class, AppPreferences.class, UserPrefs.class }) {
			java.lang.reflect.Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		server = new BackendServer().start(0);
		ApiConfig.BASE_URL = server.url();
	}

	@After
	public void stopBackend() {
		server.stop();
	}

	/** Stores a signed-in user as sign-in would. */
	public static void signIn(String id, int type, String circle, int gold) {
		UserBean user = new UserBean();
		user.setId(id);
		user.setType(type);
		user.setCircle(circle);
		user.setGold(gold);
		UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setUser(user);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** Answers the screen's media query for a gallery pick of uri with the file path that path gives. */
	public static void galleryHolds(Activity activity, Uri uri, Supplier<String> path) {
		shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
			public boolean moveToFirst() { return true; }
			public int getColumnIndex(String column) { return 0; }
			public String getString(int column) { return path.get(); }
			public void close() { }
		});
	}

	/** Runs the main looper, its clock too, until the condition holds (the HTTP answers arrive on other threads). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("condition not reached");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
