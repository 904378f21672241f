/*
 * Opens SsxInformationActivity for a courier id against the backend replacement. It checks the
 * profile header, the rating, the evaluation list and its loading on scroll, and the portrait
 * popup. It also checks that an id the backend does not know produces both failure toasts.
 */
package com.renmedex.enjoylife.activity;

import static com.renmedex.enjoylife.activity.LuckyGoodsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.renmedex.enjoylife.BackendTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CourierProfileTest extends BackendTestCase {

	SsxInformationActivity open(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsxInformationActivity.class).putExtra("id", id);
		// The id travels as the "id" extra, the only input the screen gets here.
		return Robolectric.buildActivity(SsxInformationActivity.class, intent).setup().get();
	}

	@Test
	public void theProfileShowsTheCourierAndHisReviews() {
		SsxInformationActivity p = open("2");
		ListView list = p.evaluateListView.getRefreshableView();
		// Waits for both the profile count and the first rows of the list, since they arrive from
		// separate requests.
		waitFor(() -> p.count == 6 && texts(list).contains("wangfang|稍微晚了一点|"));
		String t = texts(p.getWindow().getDecorView());
		assertTrue(t, t.startsWith("李强|提交|李强|已接12单|4.4|准时送达|礼貌|态度好|用户评价（6）|"));
		// The bar must show the same average as the header text.
		assertEquals(4.4f, p.ratingBar.getRating(), 0.01f);

		// Moving the selection toward the end scrolls the list, so the load-on-scroll path runs.
		// The wait then checks that six entries are held and the first load is over, before the
		// last row is shown.
		list.setSelection(4);
		waitFor(() -> p.evaluateList.size() == 6 && !p.firstLoad);
		list.setSelection(5);
		waitFor(() -> texts(list).contains("wangfang|送得很快|"));

		// The portrait opens the enlarged-image popup, and a click on its layout closes it again.
		p.portraitImage.performClick();
		assertTrue(p.popupWindow.isShowing());
		p.bigImageLayout.performClick();
		assertFalse(p.popupWindow.isShowing());
	}

	@Test
	public void anUnknownCourierShowsBothFailures() {
		open("99");
		// Both toasts must appear, so each of the two requests reports its own failure.
		waitFor(() -> ShadowToast.showedToast("获取数据失败！") && ShadowToast.showedToast("获取用户评论失败！"));
	}
}
