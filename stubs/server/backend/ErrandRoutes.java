// Backend replacement: the circle's adverts, publishing an errand (stored in "tasks" with every field sent,
// unpaid and waiting for a courier) and the payment requests for it: WeChat's prepay order and Alipay's
// RSA signature of the order text.
package backend;

import static backend.BackendServer.json;

import com.renmedex.enjoylife.util.ApiConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ErrandRoutes {
	static final String APP_ID = "wx0enjoylife", MCH_ID = "1000000001";
	private static KeyPair rsa;

	static void register(BackendServer s) {
		s.on(ApiConfig.ADVERT_LIST_URL, r -> {
			JSONArray list = new JSONArray(), all = s.list("adverts");
			for (int i = 0; i < all.length(); i++) {
				JSONObject a = all.getJSONObject(i);
				if (a.optString("position").equals(r.get("position")) && a.optString("circle_id").equals(r.get("circle_id")))
					list.put(a);
			}
			return BackendServer.result(true, "").put("list", list);
		});
		s.on(ApiConfig.LUCKY_TASK_MAKE_URL, r -> {
			if (s.find("users", "id", r.get("user_id")) == null)
				return BackendServer.result(false, "用户不存在");
			JSONObject t = new JSONObject(r.params);
			String id = s.nextId("tasks"), number = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", Integer.parseInt(id));
			t.put("id", id).put("number", number).put("status", "待接单").put("paystatus", "0").put("evaluateflag", 0)
					.put("amount", Double.parseDouble(r.get("amount"))).put("distance", r.get("distance").isEmpty() ? 0 : Double.parseDouble(r.get("distance")))
					.put("createtime", String.valueOf(System.currentTimeMillis()));
			s.list("tasks").put(t);
			return BackendServer.result(true, "下单成功").put("id", id).put("number", number);
		});
		// a prepay order for an unpaid errand; the app's parameters and the prepay id are kept on the errand
		s.on(ApiConfig.WECHAT_APP_URL, r -> {
			JSONObject t = s.find("tasks", "id", r.get("orderId"));
			if (t == null || !"0".equals(t.optString("paystatus")))
				return json("result_code", "FAIL", "return_msg", "订单不存在或已支付");
			// The prepay id is made up here from the clock and the errand id, where a real one is
			// issued by WeChat Pay's ordering service.
			Map<String, String> p = new TreeMap<>(Map.of("appid", APP_ID, "partnerid", MCH_ID, "prepayid", "wx" + System.currentTimeMillis() + t.optString("id"),
					"noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay"));
			StringBuilder text = new StringBuilder();
			for (Map.Entry<String, String> e : p.entrySet())
				text.append(e.getKey()).append('=').append(e.getValue()).append('&');
			String sign = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.append("key=enjoylife").toString().getBytes(StandardCharsets.UTF_8))));
			t.put("prepay_id", p.get("prepayid")).put("total_fee", r.get("totalFee")).put("attach", r.get("attach"));
			return json("result_code", "SUCCESS", "appid", APP_ID, "mch_id", MCH_ID, "prepay_id", p.get("prepayid"), "nonce_str", p.get("noncestr"),
					"timestamp", p.get("timestamp"), "packageValue", p.get("package"), "sign", sign);
		});
		// signs the order text (SHA1withRSA, the replacement's own key) if its out_trade_no is an unpaid errand
		s.on(ApiConfig.RSA_SIGN_URL, r -> {
			Matcher m = Pattern.compile("out_trade_no=\"([^\"]*)\"").matcher(r.get("content"));
			JSONObject t = m.find() ? s.find("tasks", "id", m.group(1)) : null;
			if (t == null || !"0".equals(t.optString("paystatus")))
				return json("success", false, "msg", "订单不存在或已支付");
			// The key is made on first use and lives only in this process, so Alipay, which checks
			// signatures against a merchant's registered key, cannot verify these.
			if (rsa == null)
				rsa = KeyPairGenerator.getInstance("RSA").generateKeyPair();
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initSign(rsa.getPrivate());
			sig.update(r.get("content").getBytes(StandardCharsets.UTF_8));
			return json("success", true, "sign", Base64.getEncoder().encodeToString(sig.sign()));
		});
	}
}
