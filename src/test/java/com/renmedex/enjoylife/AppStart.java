/*
 * Builds StartActivity under Robolectric and advances the main looper's clock in 100 ms steps
 * until the activity finishes or ten real seconds pass. It then builds whichever activity was
 * started next and idles it for forty more steps. The final screen's visible text is printed
 * depth-first, and its decor view is laid out at 480×800 and drawn into a PNG bitmap.
 */
package com.renmedex.enjoylife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmedex.enjoylife.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not part of the test suite): the app runs from SsxApplication and
 * StartActivity against the backend replacement until the start settles, then the screen reached
 * is printed and drawn to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends BackendTestCase {

	@Test
	public void start() throws Exception {
		Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
		long end = System.currentTimeMillis() + 10000;
		// The short sleep gives answers arriving on other threads time to post back to the main
		// looper before the next step.
		while (!screen.isFinishing() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		Intent next = shadowOf(screen).getNextStartedActivity();
		if (next != null) {
			// The started intent is passed along, so the next screen gets its extras as it would
			// on a device.
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			// There is no finish condition for the second screen, so it gets a fixed 40 steps,
			// about 4 s of looper time.
			for (int i = 0; i < 40; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(50);
			}
		}
		System.out.println("screen reached: " + screen.getClass().getName());
		View root = screen.getWindow().getDecorView();
		printTexts(root);
		// Measuring and laying out at a fixed size gives the tree a size that matches the 480×800
		// bitmap drawn below.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target directory must exist; if it does not, the stream fails to open and the test
		// throws.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen drawn to target/start.png");
	}

	private static void printTexts(View view) {
		// A hidden or gone view is skipped together with all its children, and empty texts are not
		// printed.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  text: " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
