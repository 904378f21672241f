// Backend replacement: the settings record, a user's info and a courier's work state.
package backend;

import com.renmedex.enjoylife.util.ApiConfig;

import org.json.JSONObject;

class StartRoutes {

	static void register(BackendServer s) {
		// the tip for the courier is made from the minimum withdrawal that cashOut/add.do holds to
		s.on(ApiConfig.SETTING_GET_URL, r -> new JSONObject(s.data.getJSONObject("settings").toString())
				.put("LOW_MIN_CASH_FEE_TIPS", WalletRoutes.minimumTip(s)));
		s.on(ApiConfig.USER_INFO_URL, r -> {
			JSONObject user = s.find("users", "id", r.get("id"));
			if (user == null)
				return BackendServer.result(false, "用户不存在");
			JSONObject answer = new JSONObject(user.toString());
			return answer.put("isSuccess", true).put("msg", "").put("result_code", "SUCCESS");
		});
		s.on(ApiConfig.COURIER_WORK_ON_OFF_URL, r -> {
			JSONObject user = s.find("users", "id", r.get("id"));
			if (user == null || user.optInt("type") == 0)
				return BackendServer.json("success", false);
			user.put("ison", r.getInt("workOnOff", 0) == 1 ? "on" : "off");
			return BackendServer.json("success", true);
		});
	}
}
