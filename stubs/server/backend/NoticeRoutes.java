// Backend replacement: the notices of a circle, newest first, one page older than the cursor,
// and a plain image for each.
package backend;

import com.renmedex.enjoylife.util.ApiConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class NoticeRoutes {

	static final int PAGE = 10;

	static void register(BackendServer s) throws IOException, JSONException {
		s.servePictures("notices", "img", 0x3399CC);
		JSONArray notices = s.list("notices");
		s.on(ApiConfig.NEWS_LIST_URL, r -> {
			long before;
			try {
				before = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.get("createtime")).getTime();
			} catch (ParseException e) {
				before = Long.MAX_VALUE;
			}
			List<JSONObject> mine = new ArrayList<>();
			for (int i = 0; i < notices.length(); i++)
				if (notices.getJSONObject(i).optString("circle").equals(r.get("circle_id")))
					mine.add(notices.getJSONObject(i));
			mine.sort(Comparator.comparingLong((JSONObject n) -> n.optLong("createtime")).reversed());
			JSONArray page = new JSONArray();
			for (JSONObject n : mine)
				if (n.optLong("createtime") < before && page.length() < PAGE)
					page.put(n);
			return BackendServer.json("isSuccess", true, "total", mine.size(), "list", page);
		});
	}
}
