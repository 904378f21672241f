// Backend replacement: a courier's water ("syorders") and parcel ("expresses") orders. Waiting ones are
// listed for his circle, taken and finished ones for him, newest first, a page at a time before the
// "createtime" cursor; accepting assigns him and finishing closes it, each moving the order one state on.
package backend;

import com.renmedex.enjoylife.util.ApiConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

class WaterParcelRoutes {
	static final int PAGE = 10;
	static final List<String> WATER = List.of("0", "1", "2"), PARCEL = List.of("wait", "complete", "completed");
	static final String[] LABELS = { "待接单", "配送中", "已完成" };

	static void register(BackendServer s) {
		s.on(ApiConfig.GET_SYORDER_URL, r -> list(s, r, "syorders", "syorder", WATER));
		s.on(ApiConfig.GET_EXPRESS_URL, r -> list(s, r, "expresses", "express", PARCEL));
		s.on(ApiConfig.EDIT_SYORDER_URL, r -> edit(s, r, "syorders", WATER, null));
		s.on(ApiConfig.EDIT_EXPRESS_URL, r -> edit(s, r, "expresses", PARCEL, r.get("state")));
	}

	static boolean mine(JSONObject courier, JSONObject order, int state) {
		return courier != null && (state == 0 ? courier.optString("circle").equals(order.optString("circle"))
				: courier.optString("id").equals(order.optString("courier")));
	}

	static Object list(BackendServer s, BackendServer.Request r, String name, String key, List<String> states) throws Exception {
		JSONObject courier = s.find("users", "id", r.get("sid"));
		int state = states.indexOf(r.get("state"));
		long before = r.get("createtime").isEmpty() ? Long.MAX_VALUE
				: new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.get("createtime")).getTime();
		List<JSONObject> found = new ArrayList<>();
		JSONArray all = s.list(name);
		for (int i = 0; i < all.length(); i++) {
			JSONObject o = all.getJSONObject(i);
			if (state >= 0 && states.indexOf(o.optString("state")) == state && mine(courier, o, state))
				found.add(o);
		}
		found.sort((a, b) -> Long.compare(b.optLong("createtime"), a.optLong("createtime")));
		JSONArray page = new JSONArray();
		for (JSONObject o : found)
			if (o.optLong("createtime") < before && page.length() < PAGE)
				page.put(new JSONObject(o.toString()).put("state", LABELS[state]));
		return BackendServer.result(true, "").put("total", found.size()).put(key, page);
	}

	static Object edit(BackendServer s, BackendServer.Request r, String name, List<String> states, String target) throws Exception {
		JSONObject order = s.find(name, "id", r.get("id")), courier = s.find("users", "id", r.get("sid"));
		int at = order == null ? -1 : states.indexOf(order.optString("state"));
		int to = target == null ? at + 1 : states.indexOf(target);
		if (at < 0 || to != at + 1 || to > 2 || !mine(courier, order, at))
			return BackendServer.result(false, "订单状态已改变");
		if (to == 1)
			order.put("courier", courier.optString("id")).put("sender", courier.optString("realname")).put("senderphone", courier.optString("tel"));
		order.put("state", states.get(to));
		return BackendServer.result(true, "");
	}
}
