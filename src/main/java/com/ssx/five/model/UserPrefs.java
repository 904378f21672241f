/*
 * Keeps one signed-in user's fields in the private "ssxFive" preferences file, reached through one
 * lazily created instance tied to the application context. setUser writes all eight keys in one
 * commit, and getUser builds a new UserBean from the stored values. clear removes exactly the keys
 * in KEYS. A user counts as signed in only while the stored id is non-empty. After clear, the
 * getters fall back to empty strings, to 0, or to "off" for the online flag.
 */
package com.ssx.five.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前登录用户，保存在 "ssxFive" 配置文件中
 */
public class UserPrefs {

	/**
	 * Must name every key that setUser writes, or clear would leave that value behind for the next
	 * user.
	 */
	private static final String[] KEYS = { "user_id", "user_type", "user_name", "user_phone", "user_face",
			"user_circle", "user_ison", "user_jifen" };
	private static UserPrefs instance;
	private final SharedPreferences prefs;

	private UserPrefs(Context context) {
		// The application context is kept, so the singleton does not hold on to the activity that
		// first asked for it.
		prefs = context.getApplicationContext().getSharedPreferences("ssxFive", Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so that two threads cannot each build an instance; the context of every later
	 * caller is ignored.
	 */
	public static synchronized UserPrefs getInstance(Context context) {
		if (instance == null)
			instance = new UserPrefs(context);
		return instance;
	}

	/**
	 * 保存服务器返回的用户
	 */
	public void setUser(UserBean user) {
		// commit() writes the whole user at once and blocks until it is written, so a half-saved
		// user is never read back.
		prefs.edit().putString("user_id", user.getId()).putInt("user_type", user.getType())
				.putString("user_name", user.getDisplayName()).putString("user_phone", user.getPhone())
				.putString("user_face", user.getFace()).putString("user_circle", user.getCircle())
				.putString("user_ison", user.getIsOn()).putInt("user_jifen", user.getJifen()).commit();
	}

	public UserBean getUser() {
		UserBean user = new UserBean();
		user.setId(getUserId());
		user.setType(getType());
		user.setUsername(getUserName());
		user.setTel(getPhone());
		user.setFace(getHeadImage());
		user.setCircle(getUserCircle());
		user.setIsOn(getIsOn());
		user.setGold(getJifen());
		return user;
	}

	public boolean isLoggedIn() {
		String id = getUserId();
		// An empty string is also the getString default here, so a missing id and a cleared id
		// both read as signed out.
		return id != null && id.length() > 0;
	}

	public void clear() {
		SharedPreferences.Editor editor = prefs.edit();
		for (String key : KEYS)
			editor.remove(key);
		editor.commit();
	}

	public String getUserId() {
		return prefs.getString("user_id", "");
	}

	public int getType() {
		return prefs.getInt("user_type", 0);
	}

	public String getUserCircle() {
		return prefs.getString("user_circle", "");
	}

	public void setUserCircle(String circle) {
		prefs.edit().putString("user_circle", circle).commit();
	}

	public String getUserName() {
		return prefs.getString("user_name", "");
	}

	public void setUserName(String name) {
		prefs.edit().putString("user_name", name).commit();
	}

	public String getPhone() {
		return prefs.getString("user_phone", "");
	}

	public void setPhone(String phone) {
		prefs.edit().putString("user_phone", phone).commit();
	}

	public String getHeadImage() {
		return prefs.getString("user_face", "");
	}

	public void setHeadImage(String face) {
		prefs.edit().putString("user_face", face).commit();
	}

	public String getIsOn() {
		// Unlike the other string keys, a missing online flag reads as "off" and not as an empty
		// string.
		return prefs.getString("user_ison", "off");
	}

	public void setIsOn(String isOn) {
		prefs.edit().putString("user_ison", isOn).commit();
	}

	public int getJifen() {
		return prefs.getInt("user_jifen", 0);
	}

	public void setJifen(int jifen) {
		prefs.edit().putInt("user_jifen", jifen).commit();
	}
}
