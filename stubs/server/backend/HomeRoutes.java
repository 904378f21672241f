// Backend replacement: the home map (the circle that holds a point and its couriers, positions,
// the circle list), the newest notice and the app version with its apk.
package backend;

import com.renmedex.enjoylife.util.ApiConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

class HomeRoutes {

	static void register(BackendServer s) throws JSONException {
		JSONObject version = s.data.getJSONObject("version");
		// The apk served is 64 KiB of bytes that count up and wrap, not an installable package.
		byte[] apk = new byte[64 * 1024];
		for (int i = 0; i < apk.length; i++)
			apk[i] = (byte) i;
		s.files.put(version.getString("downloadUrl"), apk);
		s.on(ApiConfig.LOCATE_URL, r -> {
			double lat = Double.parseDouble(r.get("lat")), lng = Double.parseDouble(r.get("lng"));
			JSONArray circles = s.list("circles");
			for (int i = 0; i < circles.length(); i++) {
				JSONObject c = circles.getJSONObject(i);
				if (metres(lat, lng, c.getDouble("latitude"), c.getDouble("longitude")) <= c.getDouble("radius")) {
					JSONObject user = s.find("users", "id", r.get("id"));
					if (user != null)
						user.put("circle", c.getString("id"));
					return circle(s, c);
				}
			}
			return BackendServer.json("success", false);
		});
		s.on(ApiConfig.TRANSFER_URL, r -> {
			JSONObject c = s.find("circles", "id", r.get("id"));
			return c == null ? BackendServer.json("success", false) : circle(s, c);
		});
		s.on(ApiConfig.SUB_CIRCLE_URL, r -> BackendServer.json("success", true, "subCircleList", s.list("circles")));
		s.on(ApiConfig.UPDATE_LAT_LNG_URL, r -> {
			JSONObject user = s.find("users", "id", r.get("id"));
			if (user == null)
				return BackendServer.json("success", false);
			user.put("lat", Double.parseDouble(r.get("lat"))).put("lng", Double.parseDouble(r.get("lng")));
			return BackendServer.json("success", true);
		});
		s.on(ApiConfig.LAST_NEWS_URL, r -> {
			long after;
			try {
				after = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.get("createtime")).getTime();
			} catch (ParseException e) {
				after = Long.MIN_VALUE;
			}
			JSONObject newest = null;
			JSONArray notices = s.list("notices");
			for (int i = 0; i < notices.length(); i++) {
				JSONObject n = notices.getJSONObject(i);
				if (n.optLong("createtime") > after && (newest == null || n.optLong("createtime") > newest.optLong("createtime")))
					newest = n;
			}
			if (newest == null)
				return new JSONObject();
			JSONObject news = new JSONObject(newest.toString());
			return BackendServer.json("news", news.put("alertimg", newest.optString("alertimg", newest.optString("img"))));
		});
		s.on(ApiConfig.DICTIONARY_VERSION_URL, r -> version);
	}

	/** The circle and the couriers (users other than customers) who belong to it, each with his rating. */
	private static JSONObject circle(BackendServer s, JSONObject c) throws JSONException {
		JSONArray couriers = new JSONArray();
		JSONArray users = s.list("users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject u = users.getJSONObject(i);
			if (u.optInt("type") != 0 && c.getString("id").equals(u.optString("circle")) && u.has("lat"))
				couriers.put(new JSONObject(u.toString()).put("xingping", LuckyRoutes.rating(s, u)));
		}
		return BackendServer.json("success", true, "circle", c, "ssxList", couriers);
	}

	private static double metres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 12742000 * Math.asin(Math.sqrt(a));
	}
}
