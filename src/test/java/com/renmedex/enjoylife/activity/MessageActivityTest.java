/*
 * Checks circle "1"'s notices list: the first page, loading the next page keyed by the oldest
 * shown notice's time, the end of paging, and opening a notice's detail screen. pages() copies the
 * news-list requests while holding the server's monitor, so the copy is not taken while the
 * backend is still adding a request.
 */
package com.renmedex.enjoylife.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.renmedex.enjoylife.BackendTestCase;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.StringUtils;
import com.ssx.five.model.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

public class MessageActivityTest extends BackendTestCase {

	/**
	 * NEWEST is the newest notice's time in milliseconds and notices are one DAY apart, so row n
	 * is dated NEWEST - n * DAY, as the checks at rows 0, 9 and 12 rely on.
	 */
	static final long NEWEST = 1717200000000L, DAY = 86400000L;

	List<BackendServer.Request> pages() {
		synchronized (server) {
			return server.received.stream().filter(r -> r.path.equals(ApiConfig.NEWS_LIST_URL)).collect(Collectors.toList());
		}
	}

	@Test
	public void theListPagesTheCirclesNoticesAndATapOpensOne() {
		UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserCircle("1");
		MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
		ListView view = list.refreshListView.getRefreshableView();
		waitFor(() -> view.getChildCount() > 0);
		assertEquals(10, view.getCount());
		TextView title = view.getChildAt(0).findViewById(R.id.item_message_title);
		TextView time = view.getChildAt(0).findViewById(R.id.item_message_time);
		assertEquals("东湖圈开通夜间跑腿", title.getText().toString());
		assertEquals(StringUtils.formatDate("yyyy.MM.dd", NEWEST), time.getText().toString());

		view.setSelection(9);
		// Reaching row 9 requests the next page with createtime set to that row's time; it brings
		// three more rows, 13 in all, and hasMore turns false.
		waitFor(() -> view.getCount() == 13);
		List<BackendServer.Request> pages = pages();
		assertEquals("1", pages.get(1).get("circle_id"));
		assertEquals(StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", NEWEST - 9 * DAY), pages.get(1).get("createtime"));
		assertFalse(list.hasMore);
		view.setSelection(12);
		// Scrolling to the end after the last page must send no third request.
		waitFor(() -> view.getLastVisiblePosition() == 12);
		assertEquals(2, pages().size());

		view.performItemClick(null, 12, 12);
		MessageDestailActivity page = Robolectric.buildActivity(MessageDestailActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals("东湖圈暑期公告", ((TextView) page.findViewById(R.id.activity_messagedetails_title)).getText().toString());
		assertEquals("东湖圈暑期公告，详情请咨询客服。", ((TextView) page.findViewById(R.id.activity_messagedetails_content)).getText().toString());
		assertEquals(StringUtils.formatDate("yyyy.MM.dd", NEWEST - 12 * DAY),
				((TextView) page.findViewById(R.id.activity_messagedetails_time)).getText().toString());
	}
}
