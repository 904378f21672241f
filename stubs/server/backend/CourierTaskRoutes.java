// Backend replacement: errands ("tasks") listed by type, taken and finished by couriers, and their details.
package backend;

import com.renmedex.enjoylife.util.ApiConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class CourierTaskRoutes {

	static final String OPEN = "待接单", RUNNING = "配送中", DONE = "已完成";
	static final int PAGE = 5;

	static void register(BackendServer s) {
		s.on(ApiConfig.LUCKY_TASK_LIST_URL, r -> list(s, r));
		s.on(ApiConfig.LUCKY_TASK_UPDATE_URL, r -> update(s, r));
		s.on(ApiConfig.LUCKY_TASK_DETAILS_URL, r -> details(s, r));
	}

	/**
	 * type 1: the customer's (id) own errands; 2: the courier's (id), in delivery, or finished when
	 * status is "complete"; 3: the open errands of circle_id. Newest first, a page older than createtime.
	 */
	static JSONObject list(BackendServer s, BackendServer.Request r) throws Exception {
		String id = r.get("id"), cursor = r.get("createtime");
		List<JSONObject> all = new ArrayList<>();
		JSONArray tasks = s.list("tasks");
		for (int i = 0; i < tasks.length(); i++) {
			JSONObject t = tasks.getJSONObject(i);
			String status = t.optString("status");
			if (r.get("type").equals("1") ? id.equals(t.optString("user_id"))
					: r.get("type").equals("2") ? id.equals(t.optString("sender_id"))
							&& status.equals(r.get("status").equals("complete") ? DONE : RUNNING)
					: r.get("type").equals("3") && OPEN.equals(status) && r.get("circle_id").equals(t.optString("circle_id")))
				all.add(t);
		}
		all.sort((a, b) -> Long.compare(OrderRoutes.time(b.optString("createtime")), OrderRoutes.time(a.optString("createtime"))));
		JSONArray page = new JSONArray();
		for (JSONObject t : all)
			if (page.length() < PAGE && (cursor.isEmpty() || OrderRoutes.time(t.optString("createtime")) < OrderRoutes.time(cursor)))
				page.put(OrderRoutes.view(s, t));
		return BackendServer.result(true, "").put("total", all.size()).put("list", page);
	}

	/** Without status: a courier of the errand's circle takes an open errand; with status "complete": he finishes his. */
	static JSONObject update(BackendServer s, BackendServer.Request r) throws JSONException {
		JSONObject t = s.find("tasks", "id", r.get("id")), courier = s.find("users", "id", r.get("sender_id"));
		if (t == null || courier == null || courier.optInt("type") != 1)
			return BackendServer.result(false, "订单不存在");
		String now = String.valueOf(System.currentTimeMillis());
		if (r.get("status").equals("complete")) {
			if (!RUNNING.equals(t.optString("status")) || !r.get("sender_id").equals(t.optString("sender_id")))
				return BackendServer.result(false, "订单不在配送中");
			t.put("status", DONE).put("finishtime", now);
		} else {
			if (!OPEN.equals(t.optString("status")) || !courier.optString("circle").equals(t.optString("circle_id")))
				return BackendServer.result(false, "订单已被接");
			t.put("status", RUNNING).put("sender_id", courier.getString("id")).put("sender", courier.optString("realname"))
					.put("sender_mobile", courier.optString("tel")).put("accepttime", now);
		}
		return BackendServer.result(true, "");
	}

	static JSONObject details(BackendServer s, BackendServer.Request r) throws Exception {
		JSONObject t = s.find("tasks", "id", r.get("id"));
		return t == null ? BackendServer.result(false, "订单不存在") : BackendServer.result(true, "").put("o", OrderRoutes.view(s, t));
	}
}
