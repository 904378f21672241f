// Backend replacement: the circles that take part-time couriers, and the applications to become one.
package backend;

import static backend.BackendServer.json;

import com.renmedex.enjoylife.util.ApiConfig;

import org.json.JSONArray;
import org.json.JSONObject;

class PartTimeRoutes {

	static void register(BackendServer s) {
		s.on(ApiConfig.PART_CIRCLE_URL, r -> {
			JSONArray part = new JSONArray(), circles = s.list("circles");
			for (int i = 0; i < circles.length(); i++)
				if (circles.getJSONObject(i).optBoolean("part"))
					part.put(circles.getJSONObject(i));
			return json("success", true, "partCircleList", part);
		});
		s.on(ApiConfig.BECOME_COURIER_URL, r -> {
			JSONObject circle = s.find("circles", "id", r.get("circleId"));
			byte[] photo = r.files.get("file");
			if (circle == null || !circle.optBoolean("part") || photo == null || r.get("realName").isEmpty()
					|| r.get("mobile").isEmpty() || r.get("wechatNum").isEmpty() && r.get("alipayNum").isEmpty())
				return json("success", false, "msg", "申请信息不全");
			String id = s.nextId("applications"), path = "upload/tobessx/" + id + ".jpg";
			s.files.put(path, photo);
			s.list("applications").put(json("id", id, "userId", r.get("userId"), "realName", r.get("realName"),
					"mobile", r.get("mobile"), "circleId", r.get("circleId"), "wechatNum", r.get("wechatNum"),
					"alipayNum", r.get("alipayNum"), "photo", path));
			return json("success", true, "msg", "");
		});
	}
}
