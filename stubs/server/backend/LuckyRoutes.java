// Backend replacement: adverts and lucky goods (with a plain picture each), the goods' draws, a courier's profile and his reviews.
package backend;

import static backend.BackendServer.json;

import com.renmedex.enjoylife.util.ApiConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

class LuckyRoutes {
	static final int PAGE = 5;
	static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	static void register(BackendServer s) throws IOException, JSONException {
		s.servePictures("adverts", "img", 0x9966CC);
		s.servePictures("luckyGoods", "pic_url", 0x33AA55);
		// flag 1: the circle's running goods, ending soonest first; flag 0: the ended ones, latest first
		s.on(ApiConfig.LUCKY_GOOD_LIST_URL, r -> {
			boolean running = r.getInt("flag", 1) == 1;
			String now = TIME.format(new Date());
			List<JSONObject> goods = new ArrayList<>();
			for (JSONObject g : each(s.list("luckyGoods")))
				if (g.optString("circle").equals(r.get("id")) && g.optString("end_time").compareTo(now) > 0 == running) {
					int attended = 0;
					for (JSONObject d : draws(s, g.optString("id")))
						attended += d.optInt("attend_num");
					goods.add(new JSONObject(g.toString()).put("attend_num", attended));
				}
			Comparator<JSONObject> byEnd = Comparator.comparing(g -> g.optString("end_time"));
			goods.sort(running ? byEnd : byEnd.reversed());
			return json("success", true, "total", goods.size(), "luckyList", page(goods, r.getInt("offset", 0)));
		});
		s.on(ApiConfig.LUCKY_GOOD_ONE_CLICK_URL, r -> {
			JSONObject good = s.find("luckyGoods", "id", r.get("luckyGoodId")), user = s.find("users", "id", r.get("userId"));
			if (good == null || user == null || good.optString("end_time").compareTo(TIME.format(new Date())) <= 0
					|| user.optInt("gold") < good.optInt("credit"))
				return json("success", false);
			user.put("gold", user.optInt("gold") - good.optInt("credit"));
			JSONObject draw = null;
			for (JSONObject d : draws(s, good.optString("id")))
				if (d.optString("userId").equals(user.optString("id")))
					draw = d;
			if (draw == null)
				s.list("luckyDraws").put(draw = json("id", s.nextId("luckyDraws"), "luckyGoodId", good.optString("id"),
						"userId", user.optString("id"), "attend_num", 0, "flag", 0));
			draw.put("attend_num", draw.optInt("attend_num") + 1);
			return json("success", true);
		});
		s.on(ApiConfig.LUCKY_GOOD_USER_LIST_URL, r -> {
			List<JSONObject> users = new ArrayList<>();
			for (JSONObject d : draws(s, r.get("luckyGoodId"))) {
				JSONObject u = s.find("users", "id", d.optString("userId"));
				users.add(json("attend_num", d.optInt("attend_num"), "user_id", u.optString("id"), "face", u.optString("face"),
						"username", u.optString("username"), "tel", u.optString("tel"), "flag", d.optInt("flag")));
			}
			return json("success", true, "total", users.size(), "userList", page(users, r.getInt("offset", 0)));
		});
		// rating: the mean score of his reviews (his seeded xingping while he has none); tags: their titles
		s.on(ApiConfig.COURIER_DETAILS_URL, r -> {
			JSONObject c = s.find("users", "id", r.get("id"));
			if (c == null || c.optInt("type") == 0)
				return json("isSuccess", false);
			List<JSONObject> reviews = reviews(s, c.optString("id"));
			Set<String> tags = new LinkedHashSet<>();
			for (JSONObject e : reviews) {
				JSONArray t = e.optJSONArray("tags");
				for (int i = 0; t != null && i < t.length(); i++)
					tags.add(t.optString(i));
			}
			JSONArray titles = new JSONArray();
			for (String t : tags)
				titles.put(json("title", t));
			return json("isSuccess", true, "commentslist", titles, "user", json("face", c.optString("face"), "name",
					c.optString("realname"), "count", c.optInt("buycount"), "tel", c.optString("tel"), "average", rating(s, c), "size", reviews.size()));
		});
		// a page of his reviews older than createtime, newest first
		s.on(ApiConfig.COURIER_EVALUATION_LIST_URL, r -> {
			JSONObject c = s.find("users", "id", r.get("id"));
			if (c == null || c.optInt("type") == 0)
				return json("isSuccess", false);
			long before = TIME.parse(r.get("createtime")).getTime();
			JSONArray list = new JSONArray();
			for (JSONObject e : reviews(s, c.optString("id")))
				if (e.optLong("createtime") < before && list.length() < PAGE) {
					JSONObject u = s.find("users", "id", e.optString("user_id"));
					list.put(json("face", u == null ? "" : u.optString("face"), "username", u == null ? "" : u.optString("username"),
							"content", e.optString("content"), "createtime", e.optString("createtime")));
				}
			return json("isSuccess", true, "evaluationlist", list);
		});
	}

	static List<JSONObject> each(JSONArray array) {
		List<JSONObject> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++)
			list.add(array.optJSONObject(i));
		return list;
	}

	static JSONArray page(List<JSONObject> list, int offset) {
		return new JSONArray(list.subList(Math.min(offset, list.size()), Math.min(offset + PAGE, list.size())));
	}

	static List<JSONObject> draws(BackendServer s, String goodId) {
		List<JSONObject> list = each(s.list("luckyDraws"));
		list.removeIf(d -> !d.optString("luckyGoodId").equals(goodId));
		return list;
	}

	/** A courier's rating, as his profile and the home map show it: the mean score of his reviews, his seeded xingping while he has none. */
	static String rating(BackendServer s, JSONObject courier) {
		List<JSONObject> reviews = reviews(s, courier.optString("id"));
		double sum = 0;
		for (JSONObject e : reviews)
			sum += (e.optInt("ontime") + e.optInt("service") + e.optInt("politely")) / 3.0;
		return reviews.isEmpty() ? courier.optString("xingping") : String.format(Locale.ROOT, "%.1f", sum / reviews.size());
	}

	static List<JSONObject> reviews(BackendServer s, String courierId) {
		List<JSONObject> list = each(s.list("evaluations"));
		list.removeIf(e -> !e.optString("courier_id").equals(courierId));
		list.sort(Comparator.comparingLong((JSONObject e) -> e.optLong("createtime")).reversed());
		return list;
	}
}
