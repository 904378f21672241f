// Backend replacement: sign-in by SMS code (the code is printed on the console, the SMS gateway's
// stand-in), the user made on first sign-in, and changes to a user's portrait, name or phone.
package backend;

import com.renmedex.enjoylife.util.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

class UserRoutes {

	static void register(BackendServer s) throws JSONException {
		JSONObject codes = new JSONObject();
		s.data.put("smsCodes", codes);
		SecureRandom random = new SecureRandom();
		s.on(ApiConfig.SEND_SMS_URL, r -> {
			String tel = r.get("tel");
			if (!tel.matches("^1[0-9]{10}$"))
				return BackendServer.result(false, "手机号码格式不正确");
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(tel, code);
			System.out.println("[sms] " + tel + " 验证码 " + code);
			return BackendServer.result(true, "");
		});
		s.on(ApiConfig.LOGIN_REGISTER_URL, r -> {
			String tel = r.get("tel");
			if (codes.optString(tel).isEmpty() || !codes.optString(tel).equals(r.get("code")))
				return BackendServer.result(false, "验证码错误");
			codes.remove(tel);
			JSONObject user = s.find("users", "tel", tel);
			if (user == null) {
				user = BackendServer.json("id", s.nextId("users"), "type", 0, "tel", tel, "realname", "", "username", tel,
						"face", "", "circle", "", "ison", "off", "gold", 0, "commend", r.get("commend"));
				s.list("users").put(user);
			}
			return new JSONObject(user.toString()).put("isSuccess", true).put("msg", "").put("result_code", "SUCCESS");
		});
		s.on(ApiConfig.UPDATE_USER_URL, r -> {
			JSONObject user = s.find("users", "id", r.get("id"));
			String type = r.get("type");
			if (user == null)
				return BackendServer.json("success", false, "msg", "用户不存在");
			if (type.equals("1") && r.files.containsKey("file")) {
				String face = "upload/face/" + user.getString("id") + "_" + s.files.size() + ".jpg";
				s.files.put(face, r.files.get("file"));
				user.put("face", face);
				return BackendServer.json("success", true, "face", face);
			}
			if (type.equals("2") && !r.get("username").isEmpty()) {
				user.put("username", r.get("username"));
				return BackendServer.json("success", true);
			}
			JSONObject other = s.find("users", "tel", r.get("tel"));
			if (type.equals("3") && r.get("tel").matches("^1[0-9]{10}$") && (other == null || other == user)) {
				user.put("tel", r.get("tel"));
				return BackendServer.json("success", true);
			}
			return BackendServer.json("success", false, "msg", "修改失败");
		});
	}
}
