// Backend replacement: the customer's errands ("tasks", as the publish route stores them): his list, an
// errand's progress with the courier's position, confirm, remind, cancel, the rating tags, the rating
// (points for him, the rating kept in "evaluations" for the courier) and the details.
package backend;

import com.renmedex.enjoylife.util.ApiConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

class OrderRoutes {
	static final String DONE = "已完成", CANCELLED = "已取消";
	/** 闪金 that a rating earns; an unpaid errand can be paid for 15 minutes; an immediate errand is due 30 minutes after it is taken. */
	static final int AWARD = 10;
	static final long PAY_TIME = 15 * 60000, DUE_TIME = 30 * 60000;

	static void register(BackendServer s) {
		s.on(ApiConfig.LUCKY_TASK_LIST_URL, r -> {
			List<JSONObject> mine = new ArrayList<>();
			JSONArray tasks = s.list("tasks");
			for (int i = 0; i < tasks.length(); i++)
				if ("1".equals(r.get("type")) && r.get("id").equals(tasks.getJSONObject(i).optString("user_id")))
					mine.add(tasks.getJSONObject(i));
			mine.sort((a, b) -> Long.compare(time(b.optString("createtime")), time(a.optString("createtime"))));
			long before = time(r.get("createtime"));
			JSONArray page = new JSONArray();
			for (JSONObject t : mine)
				if (page.length() < 5 && (before == 0 || time(t.optString("createtime")) < before))
					page.put(view(s, t));
			return ok("").put("total", mine.size()).put("list", page);
		});
		s.on(ApiConfig.LUCKY_TASK_DETAILS_URL, r -> {
			JSONObject t = s.find("tasks", "id", r.get("id"));
			return t == null ? fail("订单不存在") : ok("").put("o", view(s, t));
		});
		s.on(ApiConfig.LUCKY_TASK_TRANSIT_URL, r -> {
			JSONObject t = s.find("tasks", "id", r.get("id"));
			if (t == null)
				return fail("订单不存在").put("tel", "").put("tasktime", "");
			JSONObject courier = s.find("users", "id", t.optString("sender_id"));
			long made = time(t.optString("createtime")), taken = t.has("accepttime") ? time(t.optString("accepttime")) : made;
			JSONArray steps = new JSONArray().put(step("订单已提交", made)).put(step("等待闪送员接单", made));
			if (CANCELLED.equals(t.optString("status")))
				steps.put(step("订单已失效", time(t.optString("canceltime"))));
			else if (courier != null)
				steps.put(step("闪送员已接单", taken));
			if (DONE.equals(t.optString("status")))
				steps.put(step("订单已完成", time(t.optString("confirmtime"))));
			long due = t.has("tasktime") ? time(t.optString("tasktime")) : taken + DUE_TIME;
			return ok("").put("list", steps).put("tel", courier == null ? "" : courier.optString("tel")).put("tasktime", String.valueOf(due))
					.put("lat", courier == null ? 0 : courier.optDouble("lat")).put("lng", courier == null ? 0 : courier.optDouble("lng"));
		});
		s.on(ApiConfig.LUCKY_TASK_CONFIRM_URL, r -> {
			JSONObject t = s.find("tasks", "id", r.get("id"));
			String why = refusal(t, true, "订单还未被接，不能确认收货");
			if (why != null)
				return fail(why);
			t.put("status", DONE).put("confirmtime", String.valueOf(System.currentTimeMillis()));
			return ok("确认收货成功");
		});
		s.on(ApiConfig.LUCKY_TASK_REMIND_URL, r -> {
			JSONObject t = s.find("tasks", "id", r.get("id"));
			String why = refusal(t, true, "订单还未被接，请耐心等待");
			if (why != null)
				return fail(why);
			t.put("reminds", t.optInt("reminds") + 1);
			return ok("已提醒闪送员尽快送达");
		});
		s.on(ApiConfig.LUCKY_TASK_CANCEL_URL, r -> {
			JSONObject t = s.find("tasks", "id", r.get("id"));
			String why = refusal(t, false, "订单已接，不能取消");
			if (why != null)
				return fail(why);
			t.put("status", CANCELLED).put("canceltime", String.valueOf(System.currentTimeMillis()));
			return ok("订单已取消");
		});
		s.on(ApiConfig.LUCKY_TASK_COMMENTS_URL, r -> ok("").put("list", s.list("evaluate_tags")));
		s.on(ApiConfig.LUCKY_TASK_EVALUATE_URL, r -> {
			JSONObject t = s.find("tasks", "id", r.get("id"));
			if (t == null || !DONE.equals(t.optString("status")) || t.optInt("evaluateflag") == 1)
				return fail("该订单不能评价");
			JSONObject user = s.find("users", "id", t.optString("user_id"));
			if (user == null)
				return fail("用户不存在");
			t.put("evaluateflag", 1);
			user.put("gold", user.optInt("gold") + AWARD);
			if (!s.data.has("evaluations"))
				s.data.put("evaluations", new JSONArray());
			s.list("evaluations").put(BackendServer.json("ssx_id", t.optString("sender_id"), "task_id", t.optString("id"),
					"face", user.optString("face"), "username", user.optString("username"), "content", r.get("content"),
					"createtime", String.valueOf(System.currentTimeMillis()), "ontime", r.getInt("ontime", 0),
					"service", r.getInt("service", 0), "politely", r.getInt("politely", 0), "ids", r.get("ids")));
			return ok("评价成功").put("gold", AWARD);
		});
	}

	/** Why an errand refuses a change (missing, cancelled, done, or msg when it is taken or not as the change needs), or null. */
	static String refusal(JSONObject t, boolean taken, String msg) {
		String why = t == null ? "订单不存在" : CANCELLED.equals(t.optString("status")) ? "订单已失效" : DONE.equals(t.optString("status")) ? "订单已完成" : null;
		return why != null ? why : t.optString("sender_id").isEmpty() == taken ? msg : null;
	}

	/** The errand as the app's parsers read it: times in ms, the pay deadline, the courier's name and phone. */
	static JSONObject view(BackendServer s, JSONObject t) throws Exception {
		JSONObject v = new JSONObject(t.toString());
		JSONObject courier = s.find("users", "id", t.optString("sender_id"));
		long made = time(t.optString("createtime"));
		v.put("createtime", String.valueOf(made)).put("invalidtime", String.valueOf(t.has("invalidtime") ? time(t.optString("invalidtime")) : made + PAY_TIME));
		if (!t.has("paystatus"))
			v.put("paystatus", "0");
		if (courier != null && !t.has("sender"))
			v.put("sender", courier.optString("realname")).put("sender_mobile", courier.optString("tel"));
		return v;
	}

	static JSONObject step(String name, long time) throws Exception {
		return BackendServer.json("name", name, "time", String.valueOf(time));
	}

	/** A time field in ms: stored as ms or as "yyyy-MM-dd HH:mm:ss" (the app's form); 0 when absent. */
	static long time(String v) {
		try {
			return v.matches("\\d+") ? Long.parseLong(v) : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(v).getTime();
		} catch (java.text.ParseException e) {
			return 0;
		}
	}

	static JSONObject ok(String msg) throws Exception {
		return BackendServer.json("isSuccess", true, "msg", msg, "result_code", "SUCCESS");
	}

	static JSONObject fail(String msg) throws Exception {
		return BackendServer.json("isSuccess", false, "msg", msg, "result_code", "FAIL");
	}
}
