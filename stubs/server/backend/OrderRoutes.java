// Backend replacement: the customer's errands ("tasks", as the publish route stores them, listed and
// detailed by CourierTaskRoutes in the shape view() gives): an errand's progress with the courier's
// position, confirm, remind, cancel, the rating tags and the rating (points for him, the rating kept
// in "evaluations" for the courier).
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
		s.on(ApiConfig.LUCKY_TASK_TRANSIT_URL, r -> {
			JSONObject t = s.find("tasks", "id", r.get("id"));
			if (t == null)
				return BackendServer.result(false, "订单不存在").put("tel", "").put("tasktime", "");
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
			return BackendServer.result(true, "").put("list", steps).put("tel", courier == null ? "" : courier.optString("tel")).put("tasktime", String.valueOf(due))
					.put("lat", courier == null ? 0 : courier.optDouble("lat")).put("lng", courier == null ? 0 : courier.optDouble("lng"));
		});
		s.on(ApiConfig.LUCKY_TASK_CONFIRM_URL, r -> {
			JSONObject t = s.find("tasks", "id", r.get("id"));
			String why = refusal(t, true, "订单还未被接，不能确认收货");
			if (why != null)
				return BackendServer.result(false, why);
			t.put("status", DONE).put("confirmtime", String.valueOf(System.currentTimeMillis()));
			return BackendServer.result(true, "确认收货成功");
		});
		s.on(ApiConfig.LUCKY_TASK_REMIND_URL, r -> {
			JSONObject t = s.find("tasks", "id", r.get("id"));
			String why = refusal(t, true, "订单还未被接，请耐心等待");
			if (why != null)
				return BackendServer.result(false, why);
			t.put("reminds", t.optInt("reminds") + 1);
			return BackendServer.result(true, "已提醒闪送员尽快送达");
		});
		s.on(ApiConfig.LUCKY_TASK_CANCEL_URL, r -> {
			JSONObject t = s.find("tasks", "id", r.get("id"));
			String why = refusal(t, false, "订单已接，不能取消");
			if (why != null)
				return BackendServer.result(false, why);
			t.put("status", CANCELLED).put("canceltime", String.valueOf(System.currentTimeMillis()));
			return BackendServer.result(true, "订单已取消");
		});
		s.on(ApiConfig.LUCKY_TASK_COMMENTS_URL, r -> BackendServer.result(true, "").put("list", s.list("evaluate_tags")));
		s.on(ApiConfig.LUCKY_TASK_EVALUATE_URL, r -> {
			JSONObject t = s.find("tasks", "id", r.get("id"));
			if (t == null || !DONE.equals(t.optString("status")) || t.optInt("evaluateflag") == 1)
				return BackendServer.result(false, "该订单不能评价");
			JSONObject user = s.find("users", "id", t.optString("user_id"));
			if (user == null)
				return BackendServer.result(false, "用户不存在");
			t.put("evaluateflag", 1);
			user.put("gold", user.optInt("gold") + AWARD);
			JSONArray tags = new JSONArray();
			for (String id : r.get("ids").split(","))
				if (s.find("evaluate_tags", "id", id) != null)
					tags.put(s.find("evaluate_tags", "id", id).optString("title"));
			s.list("evaluations").put(BackendServer.json("id", s.nextId("evaluations"), "courier_id", t.optString("sender_id"),
					"user_id", user.optString("id"), "order_id", t.optString("id"), "content", r.get("content"),
					"createtime", System.currentTimeMillis(), "ontime", r.getInt("ontime", 0),
					"service", r.getInt("service", 0), "politely", r.getInt("politely", 0), "tags", tags));
			return BackendServer.result(true, "评价成功").put("gold", AWARD);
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
}
