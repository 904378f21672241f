/*
 * Turns JSON response strings into the app's model beans, with one static method per response
 * shape that builds a fresh result, reads the top-level status fields and maps each element of a
 * named array into a bean. The opt getters from org.json fill absent keys with "", 0, false or NaN
 * for doubles, while getJSONArray, getJSONObject and getString throw JSONException. Each
 * JSONException is printed and swallowed. Callers therefore get a partly filled object or null,
 * never an exception. Methods differ in the status key they read ("success" or "isSuccess") and in
 * whether failure yields null or a flagged object.
 */
package com.renmedex.enjoylife.util;

import com.ssx.five.model.UserBean;
import com.ssx.five.model.RecordBean;
import com.ssx.five.model.PageBean;
import com.ssx.five.model.OrderBean;
import com.ssx.five.model.TaskBean;
import com.ssx.five.model.ApiResult;
import com.ssx.five.model.CommentListResult;
import com.ssx.five.model.ShopUserBean;
import com.ssx.five.model.RpbfBean;
import com.ssx.five.model.InfoBean;
import com.ssx.five.model.AttendUserListResult;
import com.ssx.five.model.ContactBean;
import com.ssx.five.model.DetailBean;
import com.ssx.five.model.ItemBean;
import com.ssx.five.model.ListResultBean;
import com.ssx.five.bean.ShopBean;
import com.ssx.five.model.ArticleListBean;
import com.ssx.five.model.NewsPageResult;
import com.ssx.five.model.OrderDetailResult;
import com.ssx.five.model.OrderListResult;
import com.ssx.five.model.OrderStatusResult;
import com.ssx.five.model.OrderStatusItem;
import com.ssx.five.model.PageResult;
import com.ssx.five.model.PairBean;
import com.ssx.five.model.ResultBean;
import com.ssx.five.model.StatusBean;
import com.ssx.five.model.UserCommentListResult;
import com.ssx.five.model.UserProfileResult;
import com.ssx.five.model.WrapperBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static parsers with no shared fields; each call creates its own JSONObject, lists and
 * beans.
 */
public class JsonParser {

	/**
	 * Reads the "success" flag and, when it is true, maps "subCircleList" or "partCircleList"
	 * (chosen by subCircle) into ItemBean objects. When success is false or absent, the bean comes
	 * back with success false and no list set. When the chosen array key is missing, the thrown
	 * exception leaves success true and the list unset.
	 */
	public static ListResultBean parseCircleList(String s, boolean subCircle) {
		ListResultBean result = new ListResultBean();
		try {
			JSONObject json = new JSONObject(s);
			result.setSuccess(json.optBoolean("success"));
			if (result.isSuccess()) {
				JSONArray jsonArray;
				if (subCircle) {
					jsonArray = json.getJSONArray("subCircleList");
				} else {
					jsonArray = json.getJSONArray("partCircleList");
				}
				List list = new ArrayList();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject item = jsonArray.getJSONObject(i);
					ItemBean ib = new ItemBean();
					ib.setId(item.optString("id"));
					ib.setAddress(item.optString("address"));
					ib.setDescription(item.optString("description"));
					// optDouble yields NaN rather than 0 when "latitude" or "longitude" is absent.
					ib.setLatitude(item.optDouble("latitude"));
					ib.setLongitude(item.optDouble("longitude"));
					ib.setName(item.optString("name"));
					ib.setRadius(item.optInt("radius"));
					ib.setTelephone(item.optString("telephone"));
					// Items whose isValid() returns false are dropped, so the list can be shorter
					// than the JSON array: three elements with one invalid give two beans.
					if(ib.isValid())list.add(ib);
				}
				// The list is attached only after every element parsed, so a malformed element
				// leaves the list unset rather than half filled.
				result.setList(list);
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Copies only the common status triple msg, result_code and isSuccess. On invalid JSON none of
	 * them is set.
	 */
	public static ApiResult parseResult(String s) {
		ApiResult result = new ApiResult();
		try {
			JSONObject json = new JSONObject(s);
			result.setMsg(json.optString("msg"));
			result.setResultCode(json.optString("result_code"));
			// This key is "isSuccess", while the circle, lucky, wallet and user-list parsers read
			// "success"; a response carrying only one of them reads as false under the other.
			result.setSuccess(json.optBoolean("isSuccess"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same status triple as parseResult, wrapped with the "gold" count (0 when absent). When the
	 * string is not valid JSON, the wrapper returns with no ApiResult attached.
	 */
	public static WrapperBean parseGoldResult(String s) {
		WrapperBean result = new WrapperBean();
		ApiResult ar = new ApiResult();
		try {
			JSONObject json = new JSONObject(s);
			ar.setMsg(json.optString("msg"));
			ar.setResultCode(json.optString("result_code"));
			ar.setSuccess(json.optBoolean("isSuccess"));
			result.setResult(ar);
			result.setGold(json.optInt("gold"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Parses the "luckyList" page under the "success" flag. The attended argument, not any JSON
	 * field, sets the attended state of every RpbfBean in the page.
	 */
	public static PageBean parseLuckyList(String s, boolean attended) {
		PageBean result = new PageBean();
		try {
			JSONObject json = new JSONObject(s);
			result.setSuccess(json.optBoolean("success"));
			if (result.isSuccess()) {
				result.setTotal(json.optInt("total"));
				JSONArray jsonArray = json.getJSONArray("luckyList");
				List list = new ArrayList();
				for (int i = 0; i < jsonArray.length(); i++) {
					RpbfBean rb = new RpbfBean();
					JSONObject obj = jsonArray.getJSONObject(i);
					rb.setAttendNum(obj.optInt("attend_num"));
					rb.setContent(obj.optString("content"));
					rb.setCredit(obj.optInt("credit"));
					rb.setEndTime(obj.optString("end_time"));
					rb.setId(obj.optString("id"));
					rb.setPicUrl(obj.optString("pic_url"));
					rb.setTitle(obj.optString("title"));
					rb.setPrice(obj.optDouble("price"));
					rb.setStartTime(obj.optString("start_time"));
					rb.setWinnerNum(obj.optInt("winner_num"));
					rb.setAttended(attended);
					list.add(rb);
				}
				result.setList(list);
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * handheld selects the "syorder" array with its count, oremark and subtime fields; otherwise
	 * it selects "express" with company, time, paystate and message. A false isSuccess returns
	 * null. A missing array after a true status returns the object with its ApiResult set and no
	 * list.
	 */
	public static PageResult parseExpressOrders(String s, boolean handheld) {
		PageResult result = new PageResult();
		try {
			JSONObject json = new JSONObject(s);
			ApiResult ar = new ApiResult();
			ar.setMsg(json.optString("msg"));
			ar.setResultCode(json.optString("result_code"));
			ar.setSuccess(json.optBoolean("isSuccess"));
			result.setResult(ar);
			if (ar.isSuccess()) {
				result.setTotal(json.optInt("total"));
				JSONArray jsonArray;
				if (handheld) {
					jsonArray = json.getJSONArray("syorder");
				} else {
					jsonArray = json.getJSONArray("express");
				}
				List list = new ArrayList();
				for (int i = 0; i < jsonArray.length(); i++) {
					OrderBean ob = new OrderBean();
					JSONObject item = jsonArray.getJSONObject(i);
					ob.setAddress(item.optString("address"));
					ob.setAreaFloor(item.optString("areafloor"));
					ob.setCreateTime(item.optString("createtime"));
					ob.setId(item.optString("id"));
					ob.setName(item.optString("name"));
					ob.setOrderId(item.optString("orderid"));
					ob.setPhone(item.optString("phone"));
					ob.setPrice(item.optDouble("price"));
					ob.setRemark(item.optString("remark"));
					ob.setSendType(item.optString("sendtype"));
					ob.setState(item.optString("state"));
					ob.setPreTime(item.optString("pretime"));
					ob.setSender(item.optString("sender"));
					ob.setSenderPhone(item.optString("senderphone"));
					if (handheld) {
						ob.setCount(item.optInt("count"));
						ob.setOrderRemark(item.optString("oremark"));
						// Both variants fill the same time property, from "subtime" here and from
						// "time" in the express branch.
						ob.setTime(item.optString("subtime"));
					} else {
						ob.setCompany(item.optString("company"));
						ob.setTime(item.optString("time"));
						ob.setPayState(item.optString("paystate"));
						ob.setMessage(item.optString("message"));
					}
					list.add(ob);
				}
				result.setList(list);
				return result;
			}
			// Failure status is reported as null here, unlike parseCircleList, which returns an
			// object with success false.
			result = null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Status and user fields are read from the same top-level object. Only the JSONObject
	 * constructor can throw, so invalid JSON returns an object with neither result nor user
	 * attached.
	 */
	public static UserProfileResult parseUserProfile(String s) {
		UserProfileResult result = new UserProfileResult();
		ApiResult ar = new ApiResult();
		UserBean ub = new UserBean();
		try {
			JSONObject json = new JSONObject(s);
			ar.setMsg(json.optString("msg"));
			ar.setResultCode(json.optString("result_code"));
			ar.setSuccess(json.optBoolean("isSuccess"));
			ub.setId(json.optString("id"));
			ub.setGold(json.optInt("gold"));
			ub.setType(json.optInt("type"));
			ub.setTel(json.optString("tel"));
			ub.setRealName(json.optString("realname"));
			ub.setUsername(json.optString("username"));
			ub.setFace(json.optString("face"));
			ub.setCircle(json.optString("circle"));
			ub.setIsOn(json.optString("ison"));
			result.setResult(ar);
			result.setUser(ub);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns null when "success" is false; otherwise fills the circle from "circle" and the shop
	 * list from "ssxList". A missing key throws inside the try, so the result returns with
	 * whatever was set before that point.
	 */
	public static ResultBean parseCircleDetail(String s) {
		ResultBean result = new ResultBean();
		try {
			JSONObject json = new JSONObject(s);
			result.setSuccess(json.optBoolean("success"));
			if (!result.isSuccess())
				return null;
			JSONObject item = json.getJSONObject("circle");
			if (item == null)
				return null;
			ItemBean ib = new ItemBean();
			ib.setId(item.optString("id"));
			ib.setLatitude(item.optDouble("latitude"));
			ib.setLongitude(item.optDouble("longitude"));
			ib.setName(item.optString("name"));
			ib.setTelephone(item.optString("telephone"));
			result.setCircle(ib);
			JSONArray jsonArray = json.getJSONArray("ssxList");
			if (jsonArray == null)
				return null;
			List userList = new ArrayList();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				ShopBean ub = new ShopBean();
				ub.setFace(obj.optString("face"));
				ub.setRealName(obj.optString("realname"));
				ub.setUsername(obj.optString("username"));
				ub.setBuyCount(obj.optInt("buycount"));
				// optDouble yields NaN when "xingping" is absent, so code reading this value must
				// allow for NaN.
				ub.setStarRating(obj.optDouble("xingping"));
				ub.setLat(obj.optDouble("lat"));
				ub.setLng(obj.optDouble("lng"));
				ub.setId(obj.optString("id"));
				userList.add(ub);
			}
			result.setUserList(userList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The list is parsed whatever isSuccess says. Total and status are set first, so a response
	 * without a "list" array still returns them, with the list unset.
	 */
	public static OrderListResult parseTaskList(String s) {
		OrderListResult result = new OrderListResult();
		try {
			JSONObject json = new JSONObject(s);
			result.setTotal(json.optInt("total"));
			ApiResult ar = new ApiResult();
			ar.setMsg(json.optString("msg"));
			ar.setResultCode(json.optString("result_code"));
			ar.setSuccess(json.optBoolean("isSuccess"));
			result.setResult(ar);
			List list = new ArrayList();
			JSONArray jsonArray = json.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				TaskBean tb = new TaskBean();
				JSONObject item = jsonArray.getJSONObject(i);
				tb.setNumber(item.optString("number"));
				tb.setAmount(item.optDouble("amount"));
				tb.setTaskAddress(item.optString("taskaddress"));
				tb.setName(item.optString("name"));
				tb.setId(item.optString("id"));
				tb.setType(item.optString("type"));
				tb.setStatus(item.optString("status"));
				tb.setInvalidTime(item.optString("invalidtime"));
				tb.setCreateTime(item.optString("createtime"));
				tb.setEvaluateFlag(item.optInt("evaluateflag"));
				tb.setPayStatus(item.optString("paystatus"));
				tb.setDistance(item.optDouble("distance"));
				list.add(tb);
			}
			result.setList(list);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static OrderStatusResult parseTaskRecords(String s) {
		OrderStatusResult result = new OrderStatusResult();
		try {
			JSONObject json = new JSONObject(s);
			ApiResult ar = new ApiResult();
			ar.setMsg(json.optString("msg"));
			ar.setResultCode(json.optString("result_code"));
			ar.setSuccess(json.optBoolean("isSuccess"));
			result.setResult(ar);
			// getString makes "tel" and "tasktime" mandatory: if either is missing, the exception
			// skips lat, lng and the list, while the status already set stays.
			result.setTel(json.getString("tel"));
			result.setTaskTime(json.getString("tasktime"));
			result.setLat(json.optDouble("lat"));
			result.setLng(json.optDouble("lng"));
			List list = new ArrayList();
			JSONArray jsonArray = json.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				OrderStatusItem si = new OrderStatusItem();
				JSONObject obj = jsonArray.getJSONObject(i);
				si.setName(obj.optString("name"));
				si.setTime(obj.optString("time"));
				list.add(si);
			}
			result.setList(list);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Status triple plus the top-level "id" and "number" strings, each "" when absent.
	 */
	public static PairBean parseIdNumberResult(String s) {
		PairBean result = new PairBean();
		try {
			JSONObject json = new JSONObject(s);
			ApiResult ar = new ApiResult();
			ar.setMsg(json.optString("msg"));
			ar.setResultCode(json.optString("result_code"));
			ar.setSuccess(json.optBoolean("isSuccess"));
			result.setResult(ar);
			result.setId(json.optString("id"));
			result.setNumber(json.optString("number"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The task comes from the nested "o" object. If that object is absent, the exception leaves
	 * the status set and no task attached.
	 */
	public static OrderDetailResult parseTaskDetail(String s) {
		OrderDetailResult result = new OrderDetailResult();
		try {
			JSONObject json = new JSONObject(s);
			ApiResult ar = new ApiResult();
			ar.setMsg(json.optString("msg"));
			ar.setResultCode(json.optString("result_code"));
			ar.setSuccess(json.optBoolean("isSuccess"));
			result.setResult(ar);
			JSONObject obj = json.getJSONObject("o");
			TaskBean tb = new TaskBean();
			tb.setTakeAddress(obj.optString("takeaddress"));
			tb.setPublisherMobile(obj.optString("publisher_mobile"));
			tb.setAmount(obj.optDouble("amount"));
			tb.setSender(obj.optString("sender"));
			tb.setTaskAddress(obj.optString("taskaddress"));
			tb.setName(obj.optString("name"));
			tb.setPublisher(obj.optString("publisher"));
			tb.setDiscountGold(obj.optDouble("discountgold"));
			tb.setSenderMobile(obj.optString("sender_mobile"));
			tb.setType(obj.optString("type"));
			result.setTask(tb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns null when isSuccess is false or parsing fails. An empty "list" array gives an empty
	 * list; otherwise there is one StatusBean per element, in array order.
	 */
	public static List parseTitleList(String s) {
		List list = null;
		try {
			JSONObject json = new JSONObject(s);
			if (json.optBoolean("isSuccess")) {
				list = new ArrayList();
				JSONArray array = json.getJSONArray("list");
				for (int i = 0; i < array.length(); i++) {
					StatusBean sb = new StatusBean();
					JSONObject obj = array.getJSONObject(i);
					sb.setTitle(obj.optString("title"));
					sb.setId(obj.optString("id"));
					list.add(sb);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Drops any partly built list, so a caller sees either a complete list or null.
			list = null;
		}
		return list;
	}

	/**
	 * Besides the "pageList" records, copies the wallet amounts as the strings sent, so no
	 * rounding or number conversion happens here.
	 */
	public static PageBean parseWalletDetail(String s) {
		PageBean result = new PageBean();
		try {
			JSONObject json = new JSONObject(s);
			result.setSuccess(json.optBoolean("success"));
			if (result.isSuccess()) {
				result.setTotal(json.optInt("total"));
				result.setMoney(json.optString("money"));
				result.setRaisedMoney(json.optString("raisedMoney"));
				result.setFreezeMoney(json.optString("freezeMoney"));
				result.setAlipayNum(json.optString("alipayNum"));
				JSONArray jsonArray = json.getJSONArray("pageList");
				List list = new ArrayList();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject item = jsonArray.getJSONObject(i);
					RecordBean rb = new RecordBean();
					rb.setCreateTime(item.optString("create_time"));
					rb.setMoney(item.optString("money"));
					rb.setIncome(item.optInt("income"));
					rb.setAccountType(item.optInt("account_type"));
					list.add(rb);
				}
				result.setList(list);
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns null when isSuccess is false. Otherwise it reads the nested "user" summary and keeps
	 * only the "title" string of each "commentslist" entry, so the comments list holds Strings,
	 * not beans.
	 */
	public static CommentListResult parseUserComments(String s) {
		CommentListResult result = new CommentListResult();
		try {
			JSONObject json = new JSONObject(s);
			boolean success = json.optBoolean("isSuccess");
			if (success) {
				result.setSuccess(success);
				JSONObject item = json.getJSONObject("user");
				result.setFace(item.optString("face"));
				result.setName(item.optString("name"));
				result.setCount(item.optInt("count"));
				result.setTel(item.optString("tel"));
				result.setAverage(item.optString("average"));
				result.setSize(item.optInt("size"));
				List list = new ArrayList();
				JSONArray array = json.getJSONArray("commentslist");
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					list.add(obj.optString("title"));
				}
				result.setComments(list);
				return result;
			}
			result = null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Follows the same null-on-failure rule; each "evaluationlist" entry becomes one ContactBean.
	 */
	public static UserCommentListResult parseEvaluations(String s) {
		UserCommentListResult result = new UserCommentListResult();
		try {
			JSONObject json = new JSONObject(s);
			boolean success = json.optBoolean("isSuccess");
			if (success) {
				result.setSuccess(success);
				JSONArray array = json.getJSONArray("evaluationlist");
				List list = new ArrayList();
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					ContactBean cb = new ContactBean();
					cb.setFace(obj.optString("face"));
					cb.setUsername(obj.optString("username"));
					cb.setContent(obj.optString("content"));
					cb.setCreateTime(obj.optString("createtime"));
					list.add(cb);
				}
				result.setList(list);
				return result;
			}
			result = null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns null both when isSuccess is false and when parsing throws. A non-null result
	 * therefore always has success true and a list attached.
	 */
	public static NewsPageResult parseNewsList(String s) {
		NewsPageResult result = new NewsPageResult();
		try {
			JSONObject json = new JSONObject(s);
			boolean success = json.optBoolean("isSuccess");
			result.setSuccess(success);
			if (success) {
				result.setTotal(json.optInt("total"));
				List list = new ArrayList();
				JSONArray array = json.getJSONArray("list");
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					DetailBean db = new DetailBean();
					db.setId(obj.optString("id"));
					db.setCreateTime(obj.optString("createtime"));
					db.setImg(obj.optString("img"));
					db.setContent(obj.optString("content"));
					db.setTitle(obj.optString("title"));
					list.add(db);
				}
				result.setList(list);
				return result;
			}
			result = null;
		} catch (JSONException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * As in parseTaskList, the list is parsed regardless of isSuccess. A missing "list" array
	 * leaves the status set and the list unset.
	 */
	public static ArticleListBean parseArticleList(String s) {
		ArticleListBean result = new ArticleListBean();
		try {
			JSONObject json = new JSONObject(s);
			ApiResult ar = new ApiResult();
			ar.setMsg(json.optString("msg"));
			ar.setResultCode(json.optString("result_code"));
			ar.setSuccess(json.optBoolean("isSuccess"));
			result.setResult(ar);
			List list = new ArrayList();
			JSONArray jsonArray = json.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				InfoBean ib = new InfoBean();
				ib.setCreateTime(item.optString("createtime"));
				ib.setImg(item.optString("img"));
				ib.setId(item.optString("id"));
				ib.setContent(item.optString("content"));
				ib.setLink(item.optString("link"));
				ib.setTitle(item.optString("title"));
				list.add(ib);
			}
			result.setList(list);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Parses "userList" under the "success" flag into ShopUserBean entries. When success is false,
	 * the object returns with no list.
	 */
	public static AttendUserListResult parseUserList(String s) {
		AttendUserListResult result = new AttendUserListResult();
		try {
			JSONObject json = new JSONObject(s);
			result.setSuccess(json.optBoolean("success"));
			if (result.isSuccess()) {
				result.setTotal(json.optInt("total"));
				JSONArray jsonArray = json.getJSONArray("userList");
				List list = new ArrayList();
				for (int i = 0; i < jsonArray.length(); i++) {
					ShopUserBean sb = new ShopUserBean();
					JSONObject obj = jsonArray.getJSONObject(i);
					sb.setAttendNum(obj.optInt("attend_num"));
					sb.setUserId(obj.optString("user_id"));
					sb.setFace(obj.optString("face"));
					sb.setUsername(obj.optString("username"));
					sb.setTel(obj.optString("tel"));
					// Any non-zero "flag" counts as true, so 2 gives true. An absent flag reads as
					// 0 and so gives false.
					if (obj.optInt("flag") == 0) {
						sb.setFlag(false);
					} else {
						sb.setFlag(true);
					}
					list.add(sb);
				}
				result.setList(list);
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * has() is checked first, so a missing "news" key yields null without going through the
	 * exception path; invalid JSON also yields null.
	 */
	public static DetailBean parseNewsDetail(String s) {
		DetailBean result = new DetailBean();
		try {
			JSONObject json = new JSONObject(s);
			if (json.has("news")) {
				JSONObject obj = json.getJSONObject("news");
				result.setAlertImg(obj.optString("alertimg"));
				result.setContent(obj.optString("content"));
				result.setCreateTime(obj.optString("createtime"));
				result.setId(obj.optString("id"));
				result.setImg(obj.optString("img"));
				result.setTitle(obj.optString("title"));
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

}
