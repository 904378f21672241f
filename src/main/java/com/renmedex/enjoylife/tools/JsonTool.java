/*
 * Turns JSON response strings into entity objects, lists and string-keyed maps for the rest of the
 * app. Every public parser is static and shares no state except the log tag constants: it builds a
 * JSONObject from the text, walks one named object or array, and copies fields into entities or
 * map entries. Each parser catches its own parse errors, prints the stack trace and returns what
 * it had built when the error was hit, so callers get a partial or empty result rather than an
 * exception. The two shop-district methods work as a pair, with the list parser calling the
 * single-object parser for each district and sub-district.
 */
package com.renmedex.enjoylife.tools;

import com.renmedex.enjoylife.entity.Brand;
import com.renmedex.enjoylife.entity.DeliveryStaffOrderListActItem;
import com.renmedex.enjoylife.entity.Discount;
import com.renmedex.enjoylife.entity.FavGoods;
import com.renmedex.enjoylife.entity.Goods;
import com.renmedex.enjoylife.entity.GoodsInfo;
import com.renmedex.enjoylife.entity.OrderDetailGoodsItem;
import com.renmedex.enjoylife.entity.OrderGoods;
import com.renmedex.enjoylife.entity.OrderListItem;
import com.renmedex.enjoylife.entity.SaleManagerGoods;
import com.renmedex.enjoylife.entity.SearchActGoods;
import com.renmedex.enjoylife.entity.ShopCartGoods;
import com.renmedex.enjoylife.entity.ShopDistrict;
import com.renmedex.enjoylife.entity.Sort;
import com.renmedex.enjoylife.entity.Unit;
import com.renmedex.enjoylife.entity.User;
import com.renmedex.enjoylife.entity.UsersListItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static parsers; nothing is instantiated, and the methods can be called in
 * any order because none of them touches shared mutable state.
 */
public class JsonTool {
	
	/**
	 * Log labels: three name the parser being entered and TAG marks every message written through
	 * ShowMsgTool from this class.
	 */
	private static final String PARSE_USER_DATA="parseUserData";
	private static final String PARSE_SHOP_DISTRICT_DATA="parseShopDistrictData";
	private static final String PARSE_GOODS_DATA="parseGoodsData";
	private static final String TAG = "JsonTool";
	/**
	 * Logs its label, then reads every field of a top-level user object with required getters and
	 * builds a User from them; a missing or mistyped key stops it at that field and only the stack
	 * trace is printed.
	 */
	public static void parseUserData(String data){
		ShowMsgTool.log(TAG, PARSE_USER_DATA);
		try {
			// The user fields sit at the top level of the response, not under a wrapper key as in
			// the other parsers.
			JSONObject obj=new JSONObject(data);
			long id=obj.getLong("id");
			String createDate = obj.getString("createDate");
			String modifyDate = obj.getString("modifyDate");
			String device = obj.getString("device");
			String nick = obj.getString("nick");
			String userName = obj.getString("userName");
			int type = obj.getInt("type");
			String tel = obj.getString("tel");
			String email = obj.getString("email");
			String address = obj.getString("address");
			// lat and lng are parsed as double and narrowed to float, so coordinates keep roughly
			// seven significant digits.
			float lat = (float) obj.getDouble("lat");
			float lng = (float) obj.getDouble("lng");
			int sex = obj.getInt("sex");
			String headPic = obj.getString("headPic");
			int likeCount = obj.getInt("likeCount");
			int buyCount = obj.getInt("buyCount");
			int isOpen = obj.getInt("isOpen");
			User user = new User(id, createDate, modifyDate, device, nick, userName, type, tel, email, address, lat, lng, sex, headPic, likeCount, buyCount, isOpen);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Walks likes_list.like_info and turns each entry into a FavGoods with every field read as a
	 * string; on a parse error the list holds the entries completed before the failing one.
	 */
	public static ArrayList<FavGoods> parseFavData(String data){
		ArrayList<FavGoods> dataList = new ArrayList<FavGoods>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			// Two levels of wrapping: the array is nested inside the likes_list object, and if
			// either level is missing the result is an empty list.
			JSONObject obj = jsonObject.getJSONObject("likes_list");
			JSONArray jsonArray = obj.getJSONArray("like_info");
			
			for(int i=0,size=jsonArray.length();i<size;i++){
				JSONObject favGoodsObj = jsonArray.getJSONObject(i);
				String des=favGoodsObj.getString("good_description");
				String priceName=favGoodsObj.getString("good_price_name");
				String priceId=favGoodsObj.getString("good_price_id");
				String name=favGoodsObj.getString("good_name");
				String sortName=favGoodsObj.getString("good_sort_name");
				String price=favGoodsObj.getString("good_price");
				String unit=favGoodsObj.getString("good_danwei");
				String sortId=favGoodsObj.getString("good_sort_id");
				String id=favGoodsObj.getString("good_id");
				String likeId=favGoodsObj.getString("like_id");
				String firstPicUrl=favGoodsObj.getString("first_pic_url");
				FavGoods mFavGoods = new FavGoods(des, priceName, priceId, 
						name,  sortName,  price,  unit,  sortId,  id,  likeId, firstPicUrl);
				dataList.add(mFavGoods);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataList;
	}
	
	
	/**
	 * Reads four order counters from receive_list and stores them as Integer values under the same
	 * keys the server uses; all four are read before any is stored, so a failure leaves the map
	 * empty.
	 */
	public static HashMap<String, Object> parseOrderManagerData(String data){
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONObject obj = jsonObject.getJSONObject("receive_list");
			int bookOrderCount=obj.getInt("book_size");
			// Money totals are read with getInt, so the map holds whole numbers for book_money and
			// timely_money.
			int bookOrderTotalPrice=obj.getInt("book_money");
			int immediatelyOrderCount=obj.getInt("timely_size");
			int immediatelyOrderTotalPrice=obj.getInt("timely_money");
			
			dataMap.put("book_size", bookOrderCount);
			dataMap.put("book_money", bookOrderTotalPrice);
			dataMap.put("timely_size", immediatelyOrderCount);
			dataMap.put("timely_money", immediatelyOrderTotalPrice);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataMap;
	}
	
	

	/**
	 * Reads the login status fields from the top level and the account fields from user_info, then
	 * stores all ten values under their JSON key names. Every read comes before the first put, so
	 * a parse error returns an empty map, not a half-filled one.
	 */
	public static HashMap<String, Object> parseLoginData(String data){
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			// result_code is kept as a String here, whereas parseCommonData stores it as a Long;
			// callers must cast to the type of the parser they used.
			String resultCode=jsonObject.getString("result_code");
			boolean isSuccess=jsonObject.getBoolean("isSuccess");
			String msg=jsonObject.getString("msg");
			JSONObject obj = jsonObject.getJSONObject("user_info");
			String device=obj.getString("device");
			String userId=obj.getString("user_id");
			String facePic=obj.getString("face_pic");
			String userName=obj.getString("username");
			String email=obj.getString("email");
			String userType=obj.getString("user_type");
			String coin=obj.getString("coin");
			dataMap.put("result_code", resultCode);
			dataMap.put("isSuccess", isSuccess);
			dataMap.put("msg", msg);
			dataMap.put("device", device);
			dataMap.put("user_id", userId);
			dataMap.put("face_pic", facePic);
			dataMap.put("username", userName);
			dataMap.put("email", email);
			dataMap.put("user_type", userType);
			dataMap.put("coin", coin);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataMap;
	}
	
	/**
	 * Each goods_info entry becomes a SearchActGoods carrying its own list of price maps; the
	 * price array is parsed before the other fields, so a bad price entry aborts that good and all
	 * later ones.
	 */
	public static ArrayList<SearchActGoods> parseSearchData(String data){
		ArrayList<SearchActGoods> dataList = new ArrayList<SearchActGoods>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONArray jsonArray=jsonObject.getJSONArray("goods_info");
			for(int i=0,size=jsonArray.length();i<size;i++){
				JSONObject obj=jsonArray.getJSONObject(i);
				String des=obj.getString("good_description");
				JSONArray priceArray = obj.getJSONArray("goods_price_info");
				int priceArrayLength=priceArray.length();
				// One map per price option, keyed good_price_id, good_price and good_price_type,
				// keeps the variants in the order the server sent them.
				ArrayList<HashMap<String, String>> priceList=new ArrayList<HashMap<String,String>>();
				for(int j=0;j<priceArrayLength;j++){
					JSONObject priceObj = priceArray.getJSONObject(j);
					HashMap<String, String> priceMap = new HashMap<String, String>();
					String priceId=priceObj.getString("good_price_id");
					priceMap.put("good_price_id", priceId);
					String price=priceObj.getString("good_price");
					priceMap.put("good_price", price);
					String priceType=priceObj.getString("good_price_type");
					priceMap.put("good_price_type", priceType);
					priceList.add(priceMap);
				}
				String name=obj.getString("good_name");
				String sortName=obj.getString("good_sort_name");
				String unit=obj.getString("good_danwei");
				long id=obj.getLong("good_id");
				String firstPicUrl = obj.getString("first_pic_url");
				// The three slots after the description receive empty strings because this
				// response supplies no values for them.
				SearchActGoods mSearchActGoods = new SearchActGoods(des, "", 
						"", "", name, sortName, unit, id, firstPicUrl, priceList);
				dataList.add(mSearchActGoods);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataList;
	}
	
	/**
	 * Builds one ShopCartGoods per shopcar_list entry; brand and remark are not constructor
	 * arguments, so they are applied with setters after construction.
	 */
	public static ArrayList<ShopCartGoods> parseShopCartData(String data){
		ArrayList<ShopCartGoods> dataList = new ArrayList<ShopCartGoods>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONArray jsonArray=jsonObject.getJSONArray("shopcar_list");
			for(int i=0,size=jsonArray.length();i<size;i++){
				JSONObject obj = jsonArray.getJSONObject(i);
				int count=obj.getInt("shopcar_count");
				int checked=obj.getInt("shopcar_checked");
				String type=obj.getString("shopcar_type");
				int shopCartId = obj.getInt("shopcar_id");
				// The good id is read as a double and cast to long, which drops any fraction
				// toward zero: 123.0 gives 123 and 12.9 gives 12.
				long id = (long) obj.getDouble("shopcar_good_id");
				String price=obj.getString("good_price");
				String unit=obj.getString("shopcar_good_danwei");
				String name=obj.getString("shopcar_good_name");
				String des=obj.getString("shopcar_good_description");
				String user=obj.getString("shopcar_user");
				String sortName=obj.getString("shopcar_good_sort_name");
				String firstPicUrl=obj.getString("first_pic_url");
				String p3=obj.getString("shopcar_p3");
				String p1=obj.getString("shopcar_p1");
				String p2=obj.getString("shopcar_p2");
				String brand=obj.getString("brand_name");
				String remark=obj.getString("remark");
				ShopCartGoods mShopCartGoods = new ShopCartGoods(count, checked, type, 
						shopCartId, id, price, unit, name, des, user, sortName, firstPicUrl, p3,
						p1,  p2);
				mShopCartGoods.setBrand(brand);  mShopCartGoods.setRemark(remark);
				dataList.add(mShopCartGoods);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataList;
	}
	
	/**
	 * Flattens the record_info order object into a map, including a list of OrderDetailGoodsItem
	 * built from list_goods. All fields are read first and stored afterwards, so a missing field
	 * returns an empty map. The exception is sender_id, which is read inside the put sequence; if
	 * it is missing, only the entries stored before it remain.
	 */
	public static HashMap<String, Object> parseOrderDetailData(String data){
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONObject obj = jsonObject.getJSONObject("record_info");
			String recordState=obj.getString("record_status_msg");
			String getGoodsAddress=obj.getString("record_getaddress");
			// record_price is narrowed to float and later stored under the key goods_price, not
			// under its JSON name.
			float orderPrice=(float) obj.getDouble("record_price");
			String getGoodsPerson=obj.getString("record_getuser");
			
			String getGoodsPersonPhone=obj.getString("record_gettel");
			String deliveryStaffName=obj.getString("sendperson_code");
			String deliveryStaffPhone=obj.getString("sendperson_tel");
			String shopDistrictName=obj.getString("record_circle");
			
			JSONArray goodsArray=obj.getJSONArray("list_goods");
			int size=goodsArray.length();
			ArrayList<OrderDetailGoodsItem> goodsList=new ArrayList<OrderDetailGoodsItem>();
			for(int i=0;i<size;i++){
				JSONObject goodsObject=goodsArray.getJSONObject(i);
				String goodsId=goodsObject.getString("goods_id");
				String goodsToatlPrice=goodsObject.getString("total");
				String goodsFirstPic=goodsObject.getString("goods_firstpic");
				String goodsCount=goodsObject.getString("goods_count");
				String goodsPrice=goodsObject.getString("one_price");
				String goodsName=goodsObject.getString("goods_name");
				String goodsUnit=goodsObject.getString("goods_danwei");
				String goodsP1=goodsObject.getString("goods_p1");
				// Logs each item's first option value while parsing, so a detail load writes one
				// log line per item.
				ShowMsgTool.log(TAG, "goodsP1="+goodsP1);
				String goodsP2=goodsObject.getString("goods_p2");
				String goodsP3=goodsObject.getString("goods_p3");
				OrderDetailGoodsItem mOrderDetailGoodsItem = new OrderDetailGoodsItem(goodsId, goodsToatlPrice, goodsFirstPic, 
						goodsCount, goodsPrice, goodsName, goodsUnit, goodsP1,  goodsP2, goodsP3);
				// Brand and remark are set on each item after construction because the item
				// constructor takes only the ten values above.
				mOrderDetailGoodsItem.setBrand(goodsObject.getString("brand_name"));
				mOrderDetailGoodsItem.setRemark(goodsObject.getString("remark"));
				goodsList.add(mOrderDetailGoodsItem);
			}
			int distance=obj.getInt("record_distance");
			int amount=obj.getInt("record_amount");
			int payState=obj.getInt("record_paystatus");
			
			int payType=obj.getInt("pay_type");
			String deliveryType=obj.getString("record_receiveType");
			String orderUser=obj.getString("record_user");
			
			String bookTime=obj.getString("record_gettime");
			String orderDes=obj.getString("record_description");
			int enjoyType=obj.getInt("record_buytype");
			String orderCode=obj.getString("record_code");
			String orderTime=obj.getString("record_ordertime");
			
			// record_id is read with getInt and then widened, so the map's record_id is a Long
			// whose value is still limited to the int range.
			long orderId=obj.getInt("record_id");
			String estimateTime=obj.getString("guess_send_time");
			String msgToFriend=obj.getString("record_msg");
			int rememberName=obj.getInt("record_showname");
			String buyerName=obj.getString("record_user_tel");
					
			dataMap.put("record_status_msg", recordState);
			dataMap.put("record_getaddress", getGoodsAddress);
			dataMap.put("goods_price", orderPrice);
			dataMap.put("record_getuser", getGoodsPerson);

			dataMap.put("list_goods", goodsList);
			dataMap.put("record_distance", distance);
			dataMap.put("record_amount", amount);
			dataMap.put("record_paystatus", payState);

			dataMap.put("pay_type", payType);
			dataMap.put("record_receiveType", deliveryType);
			dataMap.put("record_user", orderUser);

			dataMap.put("record_gettime", bookTime);
			dataMap.put("record_description", orderDes);
			dataMap.put("record_buytype", enjoyType);
			
			dataMap.put("record_code", orderCode);
			dataMap.put("record_ordertime", orderTime);
			dataMap.put("record_id", orderId);
			
			dataMap.put("sendperson_code", deliveryStaffName);
			dataMap.put("sendperson_tel", deliveryStaffPhone);
			// sender_id is read inline and stored under send_id; a missing key throws here, after
			// earlier entries were stored and before the later ones.
			dataMap.put("send_id", obj.getString("sender_id"));
			dataMap.put("record_circle", shopDistrictName);
			dataMap.put("record_gettel", getGoodsPersonPhone);
			
			dataMap.put("guess_send_time", estimateTime);
			dataMap.put("record_msg", msgToFriend);
			dataMap.put("record_showname", rememberName);
			dataMap.put("record_user_tel", buyerName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataMap;
	}
	
	
	/**
	 * Stores four user counters from list_user first, then parses user_info_list into
	 * UsersListItem objects and stores that list last. A failure in the list part therefore
	 * returns a map that has the counters but no user_info_list key, so callers must check for
	 * that key.
	 */
	public static HashMap<String, Object> parseUserManagerData(String data){
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		ArrayList<UsersListItem> dataList=new ArrayList<UsersListItem>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONObject mainObj = jsonObject.getJSONObject("list_user");
			dataMap.put("totalperson_count", mainObj.getInt("totalperson_count"));
			dataMap.put("register_count", mainObj.getInt("register_count"));
			dataMap.put("admin_count", mainObj.getInt("admin_count"));
			dataMap.put("sender_count", mainObj.getInt("sender_count"));
			JSONArray jsonArray = mainObj.getJSONArray("user_info_list");
			for(int i=0,size=jsonArray.length();i<size;i++){
				JSONObject obj=jsonArray.getJSONObject(i);
				long id=obj.getLong("user_id");
				int isOpen=obj.getInt("user_isopen");
				String userType=obj.getString("user_type");
				String userCreateTime=obj.getString("user_createtime");
				String name=obj.getString("user_username");
				String birthday=obj.getString("user_birthday");
				String sex=obj.getString("user_sex");
				String age=obj.getString("user_age");
				String tel=obj.getString("user_tel");
				UsersListItem mUsersListItem=new UsersListItem(isOpen, userType, id, userCreateTime, name, sex, age, tel, birthday);
				dataList.add(mUsersListItem);
			}
			dataMap.put("user_info_list", dataList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataMap;
	}
	
	
	/**
	 * Reads the payment summary in pay_info and its goods_pic_url array of OrderGoods. Because the
	 * puts come after the loop, any parse error returns an empty map.
	 */
	public static HashMap<String, Object> parseOrderData(String data){
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONObject obj = jsonObject.getJSONObject("pay_info");
			String userNick=obj.getString("usernick");
			String address=obj.getString("getaddress");
			String recordCode=obj.getString("record_code");
			// Money, prices, ids and totals are all read with getInt, so every amount in this
			// result is a whole number.
			int money=obj.getInt("money");
			String tel=obj.getString("gettel");
			String time=obj.getString("gettime");
			String shopDistrictName=obj.getString("circle_name");
			// Despite its key, goods_pic_url holds full goods objects, and each one is turned into
			// an OrderGoods with its own pic URL field.
			JSONArray jsonArray = obj.getJSONArray("goods_pic_url");
			ArrayList<OrderGoods> orderGoodsList=new ArrayList<OrderGoods>();
			for(int i=0,size=jsonArray.length();i<size;i++){
				JSONObject orderGoodsObject=jsonArray.getJSONObject(i);
				String des=orderGoodsObject.getString("good_description");
				String name=orderGoodsObject.getString("good_name");
				String picUrl=orderGoodsObject.getString("good_pic_url");
				int count=orderGoodsObject.getInt("good_count");
				int price=orderGoodsObject.getInt("good_price");
				int id=orderGoodsObject.getInt("good_id");
				int total=orderGoodsObject.getInt("good_total");
				OrderGoods orderGoods=new OrderGoods(id, des, name, picUrl, count, price, total);
				orderGoodsList.add(orderGoods);
			}
			dataMap.put("circle_name", shopDistrictName);
			dataMap.put("usernick", userNick);
			dataMap.put("getaddress", address);
			dataMap.put("record_code", recordCode);
			dataMap.put("money", money);
			dataMap.put("goods_pic_url", orderGoodsList);
			dataMap.put("gettel", tel);
			dataMap.put("gettime", time);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataMap;
	}
	
	/**
	 * Parses the common status envelope: result_code is read as int and widened, so the map holds
	 * a Long, for example 200 as 200L; isSuccess is a Boolean and msg a String.
	 */
	public static HashMap<String, Object> parseCommonData(String data){
		HashMap<String, Object> result = new HashMap<String, Object>();
		try {
			JSONObject obj = new JSONObject(data);

			long result_code = obj.getInt("result_code");
			boolean isSuccess = obj.getBoolean("isSuccess");
			String msg=obj.getString("msg");
			result.put("result_code", result_code);
			result.put("isSuccess", isSuccess);
			result.put("msg", msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Same envelope as parseCommonData, except that the success flag is read from is_success and
	 * also stored under is_success.
	 */
	public static HashMap<String, Object> parseCommonDelItemData(String data){
		HashMap<String, Object> result = new HashMap<String, Object>();
		try {
			JSONObject obj = new JSONObject(data);
			long result_code = obj.getInt("result_code");
			boolean isSuccess = obj.getBoolean("is_success");
			String msg=obj.getString("msg");
			result.put("result_code", result_code);
			result.put("is_success", isSuccess);
			result.put("msg", msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Reads the flag from isSuccess but stores it under is_success, so callers can read both
	 * delete responses with the same key.
	 */
	public static HashMap<String, Object> parseDiscountManDelItemData(String data){
		HashMap<String, Object> result = new HashMap<String, Object>();
		try {
			JSONObject obj = new JSONObject(data);
			long result_code = obj.getInt("result_code");
			boolean isSuccess = obj.getBoolean("isSuccess");
			String msg=obj.getString("msg");
			result.put("result_code", result_code);
			result.put("is_success", isSuccess);
			result.put("msg", msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Status envelope plus coupon_series_no; result_code is boxed as a Long before the other
	 * reads, so a failure later on can leave result_code, or result_code plus msg and isSuccess,
	 * in the map.
	 */
	public static HashMap<String, Object> parseGetDiscountSerialData(String data){
		HashMap<String, Object> result = new HashMap<String, Object>();
		try {
			JSONObject obj = new JSONObject(data);
			result.put("result_code", Long.valueOf(obj.getInt("result_code")));
			boolean isSuccess = obj.getBoolean("isSuccess");
			String msg=obj.getString("msg");
			result.put("msg", msg);
			result.put("isSuccess", isSuccess);
			String serialNo=obj.getString("coupon_series_no");
			result.put("coupon_series_no", serialNo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Builds a single Goods from goods_info, with its price-option maps and picture URL list, and
	 * returns null when any required key is missing. A non-null result always has both lists set,
	 * though they may be empty.
	 */
	public static Goods parseGoodsDetailData(String data){
		Goods goods = null;
		try {
			JSONObject obj = new JSONObject(data);
			JSONObject jsonObject = obj.getJSONObject("goods_info");
			long id=jsonObject.getLong("good_id");
			String brandName = jsonObject.getString("brand_name");
			String unit=jsonObject.getString("good_danwei");
			String shopDistrictName=jsonObject.getString("circle_name");
			String description=jsonObject.getString("good_description");
			String likeCount=jsonObject.getString("good_likecount");
			String goodName=jsonObject.getString("good_name");
			String p1 = jsonObject.getString("good_p1");
			String p2 = jsonObject.getString("good_p2");
			String p3 = jsonObject.getString("good_p3");
			// coin defaults to "0", is overwritten by each price entry in turn so that the last
			// entry's coin wins, and is replaced by score when the sort name matches the fixed
			// literal below. With two entries whose coins are 5 and 8 the result is 8; with no
			// entries it stays "0".
			String coin="0";
			String goodsType=jsonObject.getString("goodsType");
			String sortName=jsonObject.getString("sortName");
			String score=jsonObject.getString("score");
			JSONArray priceJsonArray=jsonObject.getJSONArray("goodsprice_list");
			ArrayList<HashMap<String, String>> priceList=new ArrayList<HashMap<String,String>>();
			int priceListSize=priceJsonArray.length();
			for(int i=0;i<priceListSize;i++){
				HashMap<String, String> hashMap=new HashMap<String, String>();
				JSONObject priceObj=priceJsonArray.getJSONObject(i);
				String priceId=priceObj.getString("price_id");
				String priceType=priceObj.getString("price_type");
				String priceprice=priceObj.getString("price_price");
				coin=priceObj.getString("coin");
				hashMap.put("price_id", priceId);
				hashMap.put("price_type", priceType);
				hashMap.put("price_price", priceprice);
				priceList.add(hashMap);
			}
			if(sortName.equals("换购专区")){
				coin=score;
			}
			JSONArray picUrlJsonArray=jsonObject.getJSONArray("goodspic_list");
			ArrayList<String> picUrlList=new ArrayList<String>();
			HashMap<String, String> map;
			int picUrlListSize=picUrlJsonArray.length();
			for(int i=0;i<picUrlListSize;i++){
				JSONObject picObj=picUrlJsonArray.getJSONObject(i);
				String picUrl=picObj.getString("pic_url");
				picUrlList.add(picUrl);
				map=new HashMap<String, String>();
			}
			// Fields this response lacks are passed as null or -1, so the Goods carries only the
			// name, text, option values, unit, lists, district, brand, sort, type and coin read
			// above.
			goods = new Goods(id, null, null,
					goodName, description, null, null, -1, -1, -1,
					null, p1, p2, p3, unit,
					null, picUrlList, priceList, shopDistrictName,
					brandName, sortName, goodsType,coin);
		} catch (JSONException e) {
			e.printStackTrace();
			ShowMsgTool.log(TAG, e.getMessage());
		}
		return goods;
	}
	
	/**
	 * For the goods management list, each list_goods entry becomes a Goods with its modify time,
	 * first picture, open flag, brand, sort, type and a list of name/value price maps; other
	 * constructor slots are null or -1.
	 */
	public static ArrayList<Goods> parseGoodsManagerData(String data){
		ArrayList<Goods> goodsList = new ArrayList<Goods>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONArray goodsArray = jsonObject.getJSONArray("list_goods");
			int goodsArraySize=goodsArray.length();
			for(int i=0;i<goodsArraySize;i++){
				JSONObject goodsObject=goodsArray.getJSONObject(i);
				JSONArray goodsPriceArray=goodsObject.getJSONArray("good_price_list");
				int goodsPriceArraySize=goodsPriceArray.length();
				ArrayList<HashMap<String, String>> priceList=new ArrayList<HashMap<String,String>>();
				for(int j=0;j<goodsPriceArraySize;j++){
					JSONObject priceObject = goodsPriceArray.getJSONObject(j);
					HashMap<String, String> priceMap=new HashMap<String, String>();
					priceMap.put("price_name", priceObject.getString("price_name"));
					priceMap.put("price_value", priceObject.getString("price_value"));
					priceList.add(priceMap);
				}
				String goodsUnit=goodsObject.getString("good_danwei");
				String goodsModifyTime=goodsObject.getString("good_modifytime");
				String firstPicUrl=goodsObject.getString("first_pic_url");
				String goodsName=goodsObject.getString("good_name");
				String goodsSort=goodsObject.getString("good_sortname");
				String goodsBrand=goodsObject.getString("good_brand");
				long goodsId=goodsObject.getLong("good_id");
				int goodsIsOpen=goodsObject.getInt("good_isopen");
				String goodsType=goodsObject.getString("good_type");
				Goods goods=new Goods(goodsId, null, goodsModifyTime, goodsName,
						null, null, null, goodsIsOpen, -1, -1, null,
						null, null, null, goodsUnit, firstPicUrl, null, priceList,
						null,goodsBrand, goodsSort, goodsType, null);
				goodsList.add(goods);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ShowMsgTool.log(TAG, e.getMessage());
		}
		return goodsList;
	}
	
	/**
	 * Logs its label, then turns goods_list into Goods objects that carry only id, name,
	 * description, first picture, sort name and price maps.
	 */
	public static ArrayList<Goods> parseGoodsData(String data){
		ShowMsgTool.log(TAG, PARSE_GOODS_DATA);
		ArrayList<Goods> goodsList = new ArrayList<Goods>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONArray array=jsonObject.getJSONArray("goods_list");
			int size=array.length();
			for(int i=0;i<size;i++){
				JSONObject obj=array.getJSONObject(i);
				long id=obj.getLong("good_id");
				String name=obj.getString("good_name");
				String description=obj.getString("good_description");
				String firstPicUrl=obj.getString("first_pic_url");
				String sortName=obj.getString("sort_name");
				
				JSONArray priceArray=obj.getJSONArray("goods_price_list");
				ArrayList<HashMap<String, String>> priceList=new ArrayList<HashMap<String,String>>();
				int priceArrayLength=priceArray.length();
				for(int j=0;j<priceArrayLength;j++){
					JSONObject priceObj=priceArray.getJSONObject(j);
					HashMap<String, String> priceMap=new HashMap<String, String>();
					// The numeric price id and value are turned into strings by concatenation: an
					// id of 5 becomes "5" and a value of 12 becomes "12.0", because doubles always
					// print with a decimal point.
					String priceId=(priceObj.getLong("good_price_id"))+"";
					String price=(priceObj.getDouble("good_price_value"))+"";
					String priceType=priceObj.getString("good_price_type");
					priceMap.put("good_price_id", priceId);
					priceMap.put("good_price_value", price);
					priceMap.put("good_price_type", priceType);
					priceList.add(priceMap);
				}
				
				Goods goods = new Goods(id, null, null,
						name, description, null, null, -1, -1, -1,
						null, null, null, null, null, firstPicUrl, null,priceList,
						null, null, sortName, null, null);
				goodsList.add(goods);
			}
		
		} catch (JSONException e) {
			e.printStackTrace();
			ShowMsgTool.log(TAG, e.getMessage());
		}
		return goodsList;
	}
	
	/**
	 * Builds a two-level district tree: each list_circle entry is parsed by parseOneShopDistrict
	 * and given a sublist built from its list_sub_circle entries. Sub-districts get no sublist of
	 * their own.
	 */
	public static ArrayList<ShopDistrict> parseShopDistrictData(String data){
		ShowMsgTool.log(TAG, PARSE_SHOP_DISTRICT_DATA);
		ArrayList<ShopDistrict> shopDistrictList = new ArrayList<ShopDistrict>();
		try {
			JSONArray array=new JSONObject(data).getJSONArray("list_circle");
			int size=array.length();
			for(int i=0;i<size;i++){
				JSONObject obj=array.getJSONObject(i);
				ShopDistrict shopDistrict=parseOneShopDistrict(obj);
				ArrayList<ShopDistrict> subList = new ArrayList<ShopDistrict>();
				// list_sub_circle is required on every top-level district; a district without it
				// stops the loop, and only districts completed before it are returned.
				JSONArray subArray=obj.getJSONArray("list_sub_circle");
				for(int j=0;j<subArray.length();j++){
					JSONObject  subObj=subArray.getJSONObject(j);
					ShopDistrict subDistrict=parseOneShopDistrict(subObj);
					subList.add(subDistrict);
				}
				shopDistrict.setSublist(subList);
				shopDistrictList.add(shopDistrict);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ShowMsgTool.log(TAG, e.getMessage());
		}
		return shopDistrictList;
		
	}
	
	/**
	 * Reads one district object with required getters and passes any failure to the caller. Only
	 * the id, create time, name, coordinates, radius, address, picture and open flag go into the
	 * ShopDistrict; the other slots are null.
	 */
	public static ShopDistrict parseOneShopDistrict(JSONObject obj) throws Exception{
		String circleName = obj.getString("circle_name");
		String circleRadius=obj.getString("circle_radius");
		String circleAddress=obj.getString("circle_address");
		String sortcount=obj.getString("circle_sortcount");
		
		// Coordinates and radius stay as strings, so any numeric conversion is left to the code
		// that reads ShopDistrict.
		String circleLng=obj.getString("circle_lng");
		String cricleId=obj.getString("circle_id");
		String circleLat=obj.getString("circle_lat");
		String circleGoodsCount=obj.getString("circle_goodscount");
		
		String circlePic=obj.getString("circle_pic");
		int isOpen=obj.getInt("circle_isopen");
		String createTime=obj.getString("circle_createtime");
		return new ShopDistrict(cricleId, createTime, null, circleName, null, 
						null, circleLat, circleLng, circleRadius, null, null, null, circleAddress, null, circlePic, isOpen);
	}
	
	/**
	 * Each sort_info entry becomes a Sort with its id, creation time, name, description, number,
	 * icon and open flag; the modify-time slot is null and the slot after number receives -1 as a
	 * long.
	 */
	public static ArrayList<Sort> parseSortData(String data){
		ArrayList<Sort> sortList = new ArrayList<Sort>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONArray array=jsonObject.getJSONArray("sort_info");
			
			int size=array.length();
			for(int i=0;i<size;i++){
				JSONObject obj=array.getJSONObject(i);
				long id=obj.getLong("sort_id");
				
				int number=obj.getInt("sort_number");
				String name=obj.getString("sort_name");
				String des=obj.getString("sort_description");
				String createTime = obj.getString("sort_createtime");
				int isOpen=obj.getInt("sort_isopen");
				String picUrl=obj.getString("sort_icon");
				
				Sort sort = new Sort(id, createTime, null, name,
						des, number, (long)-1, null,picUrl,isOpen);
				sortList.add(sort);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ShowMsgTool.log(TAG, e.getMessage());
		}
		return sortList;
	}
	
	/**
	 * Brand list for the management screen: it reads brand_createtime and brand_isopen and always
	 * passes 1 as the last Brand argument.
	 */
	public static ArrayList<Brand> parseBrandManagerData(String data){
		ArrayList<Brand> brandList = new ArrayList<Brand>();
		try {
			JSONArray array=new JSONObject(data).getJSONArray("brand_list");
			int size=array.length();
			for(int i=0;i<size;i++){
				JSONObject obj=array.getJSONObject(i);
				long id=obj.getLong("brand_id");
				String name=obj.getString("brand_name");
				String picUrl=obj.getString("brand_icon");
				String createTime=obj.getString("brand_createtime");
				int isOpen=obj.getInt("brand_isopen");
				Brand brand=new Brand(id, createTime, null, name, null, picUrl, isOpen,1);
				brandList.add(brand);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ShowMsgTool.log(TAG, e.getMessage());
		}
		return brandList;
	}
	
	
	/**
	 * Turns unit_list into Unit objects holding only an id and a name.
	 */
	public static ArrayList<Unit> parseUnitData(String data){
		ArrayList<Unit> unitList = new ArrayList<Unit>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONArray unitArray=jsonObject.getJSONArray("unit_list");
			int size=unitArray.length();
			for(int i=0;i<size;i++){
				JSONObject obj=unitArray.getJSONObject(i);
				long id=obj.getLong("unit_id");
				String name=obj.getString("unit_name");
				Unit mUnit=new Unit(id, name);
				unitList.add(mUnit);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ShowMsgTool.log(TAG, e.getMessage());
		}
		return unitList;
	}
	
	/**
	 * Reads the same brand_list key as parseBrandManagerData but with different field names:
	 * brand_open and brand_delive for the flags, and start_time and end_time in the two time slots
	 * of Brand.
	 */
	public static ArrayList<Brand> parseBrandData(String data){
		ArrayList<Brand> brandList = new ArrayList<Brand>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONArray array=jsonObject.getJSONArray("brand_list");
			int size=array.length();
			for(int i=0;i<size;i++){
				JSONObject obj=array.getJSONObject(i);
				long id=obj.getLong("brand_id");
				String name=obj.getString("brand_name");
				String picUrl=obj.getString("brand_icon");
				// getInt returns a primitive that is auto-boxed into Integer here, so these values
				// are never null.
				Integer isOpen=obj.getInt("brand_open");
				Integer delive=obj.getInt("brand_delive");
				
				String start_time=obj.getString("start_time");
				String end_time=obj.getString("end_time");
				
				Brand brand=new Brand(id, start_time, end_time, name, null, picUrl, isOpen,delive);
				brandList.add(brand);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ShowMsgTool.log(TAG, e.getMessage());
		}
		return brandList;
	}
	
	/**
	 * Copies every goods_info_list entry into a GoodsInfo through its setters, with coordinates,
	 * counts and dates kept as strings, and collects its picture URLs into an array.
	 */
	public static ArrayList<GoodsInfo> getGoodsInfo(String data) {
		ArrayList<GoodsInfo> dataList = new ArrayList<GoodsInfo>();
		try {
			JSONObject jsonObject = new JSONObject(data);
			JSONArray jsonArray = jsonObject.getJSONArray("goods_info_list");
			for (int item = 0; item < jsonArray.length(); item++) {
				// opt returns the element at the index without a type check, and the cast assumes
				// every list element is a JSON object.
				JSONObject infoObject = (JSONObject) jsonArray.opt(item);
				GoodsInfo goodsInfo = new GoodsInfo();
				goodsInfo.setDrive_route(infoObject.getString("drive_route"));
				goodsInfo.setPhone(infoObject.getString("phone"));
				goodsInfo.setLat(infoObject.getString("lat"));
				goodsInfo.setNetwork_shop(infoObject.getString("network_shop"));
				goodsInfo.setCreation_date(infoObject.getString("creation_date"));
				goodsInfo.setShared_count(infoObject.getString("shared_count"));
				goodsInfo.setPic_count(infoObject.getString("pic_count"));
				goodsInfo.setPrice(infoObject.getString("price"));
				goodsInfo.setLike_count(infoObject.getString("like_count"));
				goodsInfo.setBad_star(infoObject.getString("bad_star"));
				goodsInfo.setBusiness_address(infoObject.getString("business_address"));
				goodsInfo.setComment_count(infoObject.getString("comment_count"));
				goodsInfo.setUser_nick(infoObject.getString("user_nick"));
				// When name reads as the literal text "null", description is shown as the name, so
				// the item always has a display name.
				if(infoObject.getString("name")!=null&&!"null".equals(infoObject.getString("name"))){
					goodsInfo.setName(infoObject.getString("name"));
				} else {
					goodsInfo.setName(infoObject.getString("description"));
				}
				goodsInfo.setGood_star(infoObject.getString("good_star"));
				goodsInfo.setSubway_route(infoObject.getString("subway_route"));
				// User distance is not in the response; it is set to an empty string so that it is
				// never null.
				goodsInfo.setUser_distance("");
				goodsInfo.setBus_route(infoObject.getString("bus_route"));
				goodsInfo.setType(infoObject.getString("type"));
				goodsInfo.setAddress_map(infoObject.getString("address_map"));
				goodsInfo.setCreate_date(infoObject.getString("create_date"));
				goodsInfo.setUser_id(infoObject.getString("user_id"));
				goodsInfo.setUser_head_pic(infoObject.getString("user_head_pic"));
				goodsInfo.setSub_type(infoObject.getString("sub_type"));
				goodsInfo.setDescription(infoObject.getString("description"));
				goodsInfo.setInfo_id(infoObject.getString("info_id"));
				goodsInfo.setGoods_or_service(infoObject.getString("goods_or_service"));
				goodsInfo.setLng(infoObject.getString("lng"));
				goodsInfo.setBusiness(infoObject.getString("business"));
				JSONArray picArray = infoObject.getJSONArray("pic_list");
				// The array is sized to pic_list, so its length equals the number of pictures, and
				// it is zero-length when there are none.
				String[] img = new String[picArray.length()];
				for (int picIndex = 0; picIndex < picArray.length(); picIndex++) {
					img[picIndex] = ((JSONObject) picArray.opt(picIndex))
							.getString("pic_url");
				}
				goodsInfo.setPic_list(img);
				dataList.add(goodsInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataList;
	}
	
	
	/**
	 * Turns list_record into OrderListItem objects; the payment type stays a string and
	 * receive_type fills the final int slot.
	 */
	public static ArrayList<OrderListItem> parseOrderListData(String data){
		ArrayList<OrderListItem> dataList = new ArrayList<OrderListItem>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONArray jsonArray=jsonObject.getJSONArray("list_record");
			int size=jsonArray.length();
			for(int i=0;i<size;i++){
				JSONObject obj=jsonArray.getJSONObject(i);
				long id=obj.getLong("record_id");
				String recordCode=obj.getString("record_code");
				String createTime=obj.getString("createtime");
				// Both the user and the nick slot are filled from user_username, so the two fields
				// of each item are equal.
				String user=obj.getString("user_username");
				String userNick=obj.getString("user_username");
				float price=(float) obj.getDouble("goods_price");
				String payWay=obj.getString("pay_type");
				String status=obj.getString("record_status_msg");
				int enjoyWay=obj.getInt("receive_type");
				OrderListItem mOrderListItem=new OrderListItem(id, recordCode, createTime, user, userNick, price, payWay, status, enjoyWay);
				dataList.add(mOrderListItem);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataList;
	}
	
	/**
	 * Builds the same OrderListItem type from the delivery-staff record array, reusing slots:
	 * record_gettime for the time, record_getuser for the user, and record_getaddress in the nick
	 * slot.
	 */
	public static ArrayList<OrderListItem> parseManagerOrderListData(String data){
		ArrayList<OrderListItem> dataList = new ArrayList<OrderListItem>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONArray jsonArray=jsonObject.getJSONArray("record_info_forsendperson");
			int size=jsonArray.length();
			for(int i=0;i<size;i++){
				JSONObject obj=jsonArray.getJSONObject(i);
				long id=obj.getLong("record_id");
				String recordCode=obj.getString("record_code");
				String createTime=obj.getString("record_gettime");
				String user=obj.getString("record_getuser");
				String userNick=obj.getString("record_getaddress");
				float price=(float) obj.getDouble("record_price");
				// The payment label defaults to the first literal, and pay_type 1 switches it to
				// the second; any other value, such as 0 or 2, keeps the default.
				String payWay="货到付款";
				int payType=obj.getInt("pay_type");
				if(payType==1){
					payWay="在线支付";
				}
				String status=obj.getString("record_status_msg");
				String tel="";
				// The phone number is optional: a missing record_gettel is caught here and leaves
				// tel empty instead of discarding the whole order list.
				try {
					tel = obj.getString("record_gettel");
				} catch (JSONException e) {
				}
				// The final int slot is always 0 for these items because the response carries no
				// receive type.
				OrderListItem mOrderListItem = new OrderListItem(id, recordCode, createTime, user, userNick, price, payWay, status, 0);
				mOrderListItem.setTel(tel);
				dataList.add(mOrderListItem);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataList;
	}
	
	/**
	 * Each sale_list entry becomes a SaleManagerGoods holding its picture, total price narrowed to
	 * float, count and goods name.
	 */
	public static ArrayList<SaleManagerGoods> parseSaleManagerGoodsListData(String data){
		ArrayList<SaleManagerGoods> dataList = new ArrayList<SaleManagerGoods>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONArray jsonArray=jsonObject.getJSONArray("sale_list");
			int size=jsonArray.length();
			for(int i=0;i<size;i++){
				JSONObject obj=jsonArray.getJSONObject(i);
				String pic=obj.getString("goods_firstpic");
				float totalPrice=(float) obj.getDouble("sale_totalprice");
				String goodsName=obj.getString("goods_name");
				int count=obj.getInt("sale_count");
				SaleManagerGoods mSaleManagerGoods = new SaleManagerGoods(pic, totalPrice, count, goodsName);
				dataList.add(mSaleManagerGoods);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataList;
	}
	
	/**
	 * Reads the distance result object: distance is stored as a Double, radius as an Integer,
	 * send_time as a Long, and the circle name and id as strings.
	 */
	public static HashMap<String,Object> parseComputeData(String data){
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONObject obj=jsonObject.getJSONObject("distance_info");
			
			double distance = obj.getDouble("distance");
			String shopDistrictName=obj.getString("circle_name");
			int radius=obj.getInt("radius");
			String shopDistrictId=obj.getString("circle_id");
			long deliveryMinutes = obj.getLong("send_time");
			
			dataMap.put("distance", distance);
			dataMap.put("circle_name", shopDistrictName);
			dataMap.put("radius", radius);
			dataMap.put("circle_id", shopDistrictId);
			dataMap.put("send_time", deliveryMinutes);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataMap;
	}
	
	/**
	 * Here distance_info is an array and only its first element is used; an empty array throws at
	 * index 0, so the map comes back empty.
	 */
	public static HashMap<String,Object> parseMatchShopDistrictData(String data){
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONObject obj=jsonObject.getJSONArray("distance_info").getJSONObject(0);
			
			double distance = obj.getDouble("distance");
			String shopDistrictName=obj.getString("circle_name");
			int radius=obj.getInt("radius");
			String shopDistrictId=obj.getString("circle_id");
			
			dataMap.put("distance", distance);
			dataMap.put("circle_name", shopDistrictName);
			dataMap.put("radius", radius);
			dataMap.put("circle_id", shopDistrictId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataMap;
	}
	
	
	/**
	 * Parses the same record_info_forsendperson array as parseManagerOrderListData, but into
	 * DeliveryStaffOrderListActItem. Every field is required, including the phone and buyer, and
	 * pay_type is kept as a string.
	 */
	public static ArrayList<DeliveryStaffOrderListActItem> parseDeliveryStaffOrderList(String data){
		ArrayList<DeliveryStaffOrderListActItem> dataList = new ArrayList<DeliveryStaffOrderListActItem>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONArray array=jsonObject.getJSONArray("record_info_forsendperson");
			int arrayLength=array.length();
			for(int i=0;i<arrayLength;i++){
				JSONObject obj=array.getJSONObject(i);
				
				long orderId=obj.getLong("record_id");
				String orderState=obj.getString("record_status_msg");
				String getGoodsAddress=obj.getString("record_getaddress");
				float orderPrice=(float) obj.getDouble("goods_price");
				String getGoodsPerson=obj.getString("record_getuser");
				
				String orderCode=obj.getString("record_code");
				String payType=obj.getString("pay_type");
				String orderTime=obj.getString("record_gettime");
				String orderBuyer=obj.getString("record_buyuser");
				
				String getGoodsPersonPhone=obj.getString("record_gettel");
				
				DeliveryStaffOrderListActItem mDeliveryStaffOrderListActItem = 
						new DeliveryStaffOrderListActItem(orderId, orderState, getGoodsAddress, orderPrice, 
								getGoodsPerson, orderCode, payType, orderTime, orderBuyer, getGoodsPersonPhone);
				dataList.add(mDeliveryStaffOrderListActItem);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataList;
	}
	
	/**
	 * Each coupon_list entry becomes a Discount with id, content, brand name and description; the
	 * last Discount argument is always an empty string.
	 */
	public static ArrayList<Discount> parseDiscountMamager(String data){
		ArrayList<Discount> dataList = new ArrayList<Discount>();
		try {
			JSONArray dicountArray=new JSONObject(data).getJSONArray("coupon_list");
			int arrayLength=dicountArray.length();
			for(int i=0;i<arrayLength;i++){
				JSONObject discountObj=dicountArray.getJSONObject(i);
				long id=discountObj.getLong("coupon_id");
				String brandName=discountObj.getString("coupon_brandname");
				String content=discountObj.getString("coupon_content");
				String des=discountObj.getString("coupon_description");
				Discount mDiscount = new Discount(id, content, brandName, des, "");
				dataList.add(mDiscount);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataList;
	}
	
	/**
	 * Group-buy entries reuse OrderListItem: goodspic goes into the payment slot, groupnum into
	 * the final int slot, and code, user, nick and status are empty strings.
	 */
	public static ArrayList<OrderListItem> parseGroupListData(String data){
		ArrayList<OrderListItem> dataList = new ArrayList<OrderListItem>();
		try {
			JSONObject jsonObject=new JSONObject(data);
			JSONArray jsonArray=jsonObject.getJSONArray("group_list");
			int size=jsonArray.length();
			for(int i=0;i<size;i++){
				JSONObject obj=jsonArray.getJSONObject(i);
				long id=obj.getLong("groupid");
				String payWay=obj.getString("goodspic");
				int person =obj.getInt("groupnum");
				String groupTime=obj.getString("grouptime");
				float price=(float) obj.getDouble("groupprice");
				OrderListItem mOrderListItem = new OrderListItem(id, "", groupTime, "", "", price, payWay, "",person);
				dataList.add(mOrderListItem);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataList;
	}
	
	/**
	 * Flattens group_detail into a map whose keys do not all follow the JSON: groupid becomes
	 * groupId and description becomes desc. The price is stored as a Double and the group number
	 * as an Integer.
	 */
	public static HashMap<String, Object> parseGroupDetailData(String data){
		HashMap<String, Object> map = new HashMap<String, Object>();
		try {
			// If group_detail is missing, nothing is put, and an empty map is returned.
			JSONObject obj=new JSONObject(data).getJSONObject("group_detail");
			map.put("goodspic",obj.getString("goodspic"));
			map.put("groupId",obj.getLong("groupid"));
			map.put("groupnum", obj.getInt("groupnum"));
			map.put("grouptime", obj.getString("grouptime"));
			map.put("groupprice",obj.getDouble("groupprice"));
			map.put("desc", obj.getString("description"));
			map.put("goodsname", obj.getString("goodsname"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
	
}
