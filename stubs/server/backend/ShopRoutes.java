// Backend replacement: the older shop-management version's brand and category uploads.
package backend;

import org.json.JSONObject;

class ShopRoutes {

	static void register(BackendServer s) {
		s.on("openapi/add_brand.json", r -> add(s, r, "brands", "brand_pic"));
		s.on("openapi/add_sort.json", r -> add(s, r, "sorts", "sort_pic"));
		s.on("openapi/update_brand.json", r -> {
			JSONObject brand = s.find("brands", "id", r.get("brand_id"));
			if (brand == null)
				return answer(false, "品牌不存在");
			store(s, r, brand, "brands", "brand_pic");
			return answer(true, "修改成功");
		});
	}

	private static Object add(BackendServer s, BackendServer.Request r, String collection, String picPart) throws Exception {
		if (r.get("name").isEmpty() || !r.files.containsKey(picPart))
			return answer(false, "请填写名称并上传图片");
		JSONObject item = BackendServer.json("id", s.nextId(collection));
		store(s, r, item, collection, picPart);
		s.list(collection).put(item);
		return answer(true, "添加成功");
	}

	private static void store(BackendServer s, BackendServer.Request r, JSONObject item, String collection, String picPart) throws Exception {
		String pic = "upload/" + collection + "/" + item.getString("id") + ".jpg";
		s.files.put(pic, r.files.get(picPart));
		item.put("name", r.get("name")).put("user_id", r.get("user_id")).put("pic", pic);
	}

	private static JSONObject answer(boolean success, String msg) throws Exception {
		return BackendServer.json("result_code", success ? 0 : 1, "isSuccess", success, "msg", msg);
	}
}
