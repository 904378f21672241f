// Backend replacement: a courier's wallet, made from his finished errands ("tasks"), his own records
// ("wallet": account_type 1 income, 2 frozen) and his withdrawals ("withdrawals"), and withdrawing (no less
// than the settings' MIN_CASH_FEE).
package backend;

import com.renmedex.enjoylife.util.ApiConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

class WalletRoutes {

	static void register(BackendServer s) {
		s.on(ApiConfig.COURIER_WALLET_URL, r -> {
			String id = r.get("id");
			int type = r.getInt("type", 1), offset = r.getInt("offset", 0), limit = r.getInt("limit", 5);
			List<JSONObject> records = records(s, id);
			List<JSONObject> shown = new ArrayList<>();
			for (JSONObject o : records)
				if (o.getInt("account_type") == type || type == 1 && o.getInt("account_type") == 3)
					shown.add(o);
			shown.sort((a, b) -> Long.compare(b.optLong("create_time"), a.optLong("create_time")));
			JSONArray page = new JSONArray();
			for (int i = offset; i < Math.min(shown.size(), offset + limit); i++)
				page.put(shown.get(i));
			return BackendServer.json("success", true, "total", shown.size(), "money", text(sum(records, 1).subtract(sum(records, 3))),
					"freezeMoney", text(sum(records, 2)), "raisedMoney", text(sum(records, 3)),
					"alipayNum", wallet(s, id).optString("alipayNum"), "pageList", page);
		});
		s.on(ApiConfig.CASH_OUT_ADD_URL, r -> {
			String id = r.get("userId");
			if (!r.get("money").matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(r.get("money")).signum() <= 0)
				return BackendServer.result(false, "提现金额不正确");
			BigDecimal money = new BigDecimal(r.get("money"));
			if (money.compareTo(minimum(s)) < 0)
				return BackendServer.result(false, minimumTip(s));
			List<JSONObject> records = records(s, id);
			if (money.compareTo(sum(records, 1).subtract(sum(records, 3))) > 0)
				return BackendServer.result(false, "余额不足");
			s.list("withdrawals").put(BackendServer.json("id", s.nextId("withdrawals"), "userId", id,
					"alipayNum", r.get("alipayNum"), "money", text(money), "create_time", System.currentTimeMillis()));
			s.data.getJSONObject("wallet").put(id, wallet(s, id).put("alipayNum", r.get("alipayNum")));
			return BackendServer.result(true, "");
		});
	}

	/** All of a courier's records in the reply's shape: finished errands, own records, withdrawals. */
	static List<JSONObject> records(BackendServer s, String id) throws Exception {
		List<JSONObject> all = new ArrayList<>();
		JSONArray tasks = s.data.optJSONArray("tasks");
		for (int i = 0; tasks != null && i < tasks.length(); i++) {
			JSONObject t = tasks.getJSONObject(i);
			if (id.equals(t.optString("sender_id")) && "已完成".equals(t.optString("status")))
				all.add(BackendServer.json("create_time", t.optLong("createtime"), "money", text(new BigDecimal(t.optString("amount"))),
						"income", 1, "account_type", 1));
		}
		JSONArray own = wallet(s, id).optJSONArray("records");
		for (int i = 0; own != null && i < own.length(); i++)
			all.add(own.getJSONObject(i));
		JSONArray out = s.list("withdrawals");
		for (int i = 0; i < out.length(); i++) {
			JSONObject w = out.getJSONObject(i);
			if (id.equals(w.optString("userId")))
				all.add(BackendServer.json("create_time", w.getLong("create_time"), "money", w.optString("money"),
						"income", 0, "account_type", 3));
		}
		return all;
	}

	/** The least a courier may withdraw at once, from the settings record. */
	static BigDecimal minimum(BackendServer s) throws Exception {
		return new BigDecimal(s.data.getJSONObject("settings").optString("MIN_CASH_FEE", "0"));
	}

	/** The settings' tip for the courier, and the refusal of a smaller withdrawal. */
	static String minimumTip(BackendServer s) throws Exception {
		return "提现金额最低 " + minimum(s).toPlainString() + " 元";
	}

	static JSONObject wallet(BackendServer s, String id) throws Exception {
		JSONObject w = s.data.getJSONObject("wallet").optJSONObject(id);
		return w != null ? w : new JSONObject();
	}

	static BigDecimal sum(List<JSONObject> records, int type) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JSONObject o : records)
			if (o.optInt("account_type") == type)
				sum = sum.add(new BigDecimal(o.optString("money")));
		return sum;
	}

	static String text(BigDecimal money) {
		return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
