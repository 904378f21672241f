/*
 * Static helpers that read and write app state in several private SharedPreferences files: user
 * profile, location, delivery details, the shop district and its sub-category, the install flag,
 * the share way, the match flag and a phone code. Each file has its own save method. Most files
 * also have a getter, and some have an edit method that replaces one key. All writes use
 * synchronous commit(). Every method first checks the Context, so a null Context skips the write
 * or returns the default ("" for strings, -1 for the share way, false for flags, 0 for the
 * XianDian count). Each getter logs the key and value it read.
 */
package com.renmedex.enjoylife.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreference的相关信息操作工具类
 */
public class SharedPreTool {
	/**
	 * Tag for every log line this class writes through ShowMsgTool.log.
	 */
	private final static String TAG = "SharePreTool";
	/*存放用户相关信息*/
	private final static String USER_INFO_FILE = "userInfo";
	/*存放地理位置信息*/
	private final static String USER_LOCATION_FILE = "userLocationInfo";
	/**
	 * These three strings are only log messages; they are never used as file names or keys.
	 */
	private final static String SAVE_USER_INFO = "saveUserInfo";
	private static final String GET_USER_INFO = "getUserInfo";
	private static final String EDIT_USER_INFO = "editUserInfo";
	/*存放配送信息*/
	private final static String DELIVERY_INFO_FILE = "deliveryInfo";
	/*是否首次安装*/
	private final static String APP_INSTALLED_STATE_FILE = "appInstalledStateInfo";
	/*商圈信息*/
	private final static String SHOP_DISTRICT_INFO_FILE = "shopDistrictInfo";
	/*商圈子分类信息*/
	private final static String SHOP_DISTRICT_SUBINFO_FILE = "shopSubDistrictInfo";
	/*是否符合商圈信息*/
	private final static String HAS_MATCH_SHOPDISTRICT_FILE = "hasMatchShopDistrict";
	
	/**
	 * Holds the single int written by saveSharedWayInfo under the key "sharedWay".
	 */
	private final static String SHARED_WAY_INFO_FILE = "sharedWayInfo";
	
	private final static String SAVE_SHOP_DISTRICT_INFO = "saveShopDistrictInfo";
	/**
	 * Public so other code can read the value from the "phone_info" file with the same key.
	 */
	public final static String KEY_PHONE_MIEI_CODE = "Phone_MIEI_Code";
	
	/*鲜蛋数目*/
	public static final String KEY_XIAN_DIAN_NUM = "XianDian_num";
	
	
	
	/**
	 * Values returned when a key is absent; DEFVALUE_FLOAT and DEFVALUE_LONG are not read by any
	 * method here, and getXianDian uses 0 rather than DEFVALUE_INT.
	 */
	private static final float DEFVALUE_FLOAT = -1;
	private static final long DEFVALUE_LONG = -1;
	private static final String DEFVALUE_STRING = "";
	private static final int DEFVALUE_INT = -1;
	
	/*
	 * 保存用户信息
	 */
	public static void saveUserInfo(Context mContext, String device,String userId,String facePic,String userName,String email,String nick, String userType, String isLogin){
		ShowMsgTool.log(TAG, SAVE_USER_INFO);
		if(mContext != null){
			SharedPreferences sp = mContext.getSharedPreferences(USER_INFO_FILE, Context.MODE_PRIVATE);
			// Each field is committed through its own editor, so this does eight separate disk
			// writes; their boolean results are dropped, and a failed commit does not stop the
			// later fields from being written.
			sp.edit().putString("device", device).commit();
			sp.edit().putString("user_id", userId).commit();
			sp.edit().putString("face_pic", facePic).commit();
			sp.edit().putString("username", userName).commit();
			sp.edit().putString("email", email).commit();
			sp.edit().putString("nick", nick).commit();
			sp.edit().putString("user_type", userType).commit();
			// The login state is stored as a String, so readers call getUserInfo(ctx, "isLogin")
			// and compare text, not a boolean.
			sp.edit().putString("isLogin", isLogin).commit();
		}		
	}
	
	public static String getUserInfo(Context mContext, String key){
		ShowMsgTool.log(TAG, GET_USER_INFO);
		// A null Context, a null key and a missing key all give "", so callers cannot tell "never
		// saved" from "saved as empty".
		String result = "";
		if(mContext != null){
			if(key != null){
				result = mContext.getSharedPreferences(USER_INFO_FILE, Context.MODE_PRIVATE)
						.getString(key, DEFVALUE_STRING);
			}
		}
		ShowMsgTool.log(TAG, key+"="+result);
		return result;		
	}
	
	public static boolean editUserInfo(Context mContext, String key, String newValue){
		ShowMsgTool.log(TAG, EDIT_USER_INFO);
		boolean isSuccess = false;
		// An empty key, a null key or a null value skips the write and returns false; otherwise
		// the result of commit() is returned.
		if(mContext != null && key != null && !key.equals("") && newValue != null){
			SharedPreferences sp = mContext.getSharedPreferences(USER_INFO_FILE, Context.MODE_PRIVATE);
			// Any key name is accepted, so this can add keys that saveUserInfo never writes to the
			// same file.
			isSuccess = sp.edit().putString(key, newValue).commit();
		}
		ShowMsgTool.log(TAG, "isSuccess="+isSuccess);
		return isSuccess;
	} 
	/**
	 * 保存当前商圈信息
	 * @param mContext
	 * @param shopDistrictName
	 * @param shopDistrictId
	 */
	public static void saveShopDistrictInfo(Context mContext,String shopDistrictName,String shopDistrictId){
		ShowMsgTool.log(TAG, SAVE_SHOP_DISTRICT_INFO);
		if(mContext != null){
			SharedPreferences sp = mContext.getSharedPreferences(SHOP_DISTRICT_INFO_FILE, Context.MODE_PRIVATE);
			// Readers must pass the exact strings "circle_name" and "circle_id" to
			// getShopDistrictInfo to get these values back.
			sp.edit().putString("circle_name", shopDistrictName).commit();
			sp.edit().putString("circle_id", shopDistrictId).commit();
		}		
	}
	/**
	 * 保存分享活动的方式
	 * @param mContext
	 * @param sharedWay
	 */
	public static void saveSharedWayInfo(Context mContext, int sharedWay){
		if(mContext != null){
			SharedPreferences sp = mContext.getSharedPreferences(SHARED_WAY_INFO_FILE,
					Context.MODE_PRIVATE);
			sp.edit().putInt("sharedWay", sharedWay).commit();
		}
	}
	
	public static int getSharedWayInfo(Context mContext){
		// Returns -1 when there is no Context or the value was never saved, so -1 means "no share
		// way stored".
		int sharedWay = DEFVALUE_INT;
		if(mContext != null){
			sharedWay = mContext.getSharedPreferences(SHARED_WAY_INFO_FILE,
					Context.MODE_PRIVATE).getInt("sharedWay", DEFVALUE_INT);
		}
		ShowMsgTool.log(TAG, "sharedWay="+sharedWay);
		return sharedWay;
	}
	/**
	 * 获取当前商圈信息
	 * @param mContext
	 * @param key
	 * @return
	 */
	public static String getShopDistrictInfo(Context mContext, String key){
		ShowMsgTool.log(TAG, "getShopDistrictInfo");
		String result = "";
		if(mContext != null){
			if(key != null){
				result = mContext.getSharedPreferences(SHOP_DISTRICT_INFO_FILE, Context.MODE_PRIVATE)
						.getString(key, DEFVALUE_STRING);
			}
		}
		ShowMsgTool.log(TAG, key+"="+result);
		return result;		
	}
	
	/**
	 * Unlike the static helpers around it, this is an instance method, so a caller needs a
	 * SharedPreTool object to use it.
	 */
	public boolean editShopDistrictInfo(Context mContext, String key, String newValue){
		boolean isSuccess = false;
		if(mContext != null && key != null && !key.equals("") && newValue != null){
			SharedPreferences sp = mContext.getSharedPreferences(SHOP_DISTRICT_INFO_FILE, Context.MODE_PRIVATE);
			isSuccess = sp.edit().putString(key, newValue).commit();
		}
		return isSuccess;
	} 
	
	/**
	 * 保存当前商圈子分类信息
	 * @param mContext
	 * @param shopDistrictName
	 * @param shopDistrictId
	 */
	public static void saveShopSubDistrictInfo(Context mContext,String shopDistrictName,String shopDistrictId){
		ShowMsgTool.log(TAG, SAVE_SHOP_DISTRICT_INFO);
		if(mContext != null){
			// Uses the same key names as saveShopDistrictInfo but a different file, so district
			// and sub-category values are kept apart.
			SharedPreferences sp = mContext.getSharedPreferences(SHOP_DISTRICT_SUBINFO_FILE, Context.MODE_PRIVATE);
			sp.edit().putString("circle_name", shopDistrictName).commit();
			sp.edit().putString("circle_id", shopDistrictId).commit();
		}		
	}
	public boolean editShopSubDistrictInfo(Context mContext, String key, String newValue){
		boolean isSuccess = false;
		if(mContext != null && key != null && !key.equals("") && newValue != null){
			SharedPreferences sp = mContext.getSharedPreferences(SHOP_DISTRICT_SUBINFO_FILE, Context.MODE_PRIVATE);
			isSuccess = sp.edit().putString(key, newValue).commit();
		}
		return isSuccess;
	} 
	/**
	 * 获取当前商圈子分类信息
	 * @param mContext
	 * @param key
	 * @return
	 */
	public static String getShopSubDistrictInfo(Context mContext, String key){
		ShowMsgTool.log(TAG, "getShopDistrictInfo");
		String result = "";
		if(mContext != null){
			if(key != null){
				result = mContext.getSharedPreferences(SHOP_DISTRICT_SUBINFO_FILE, Context.MODE_PRIVATE)
						.getString(key, DEFVALUE_STRING);
			}
		}
		ShowMsgTool.log(TAG, key+"="+result);
		return result;		
	} 
	/*
	 * 保存配送信息
	 */
	public static boolean saveDeliveryInfo(Context mContext, String address, String name, String phone){
		boolean isSuccess = false;
		if(mContext != null){
			SharedPreferences sp = mContext.getSharedPreferences(DELIVERY_INFO_FILE, Context.MODE_PRIVATE);
			// The && operator short-circuits: if the address commit returns false, name and phone
			// are not written and false is returned; true means all three commits succeeded.
			isSuccess = sp.edit().putString("address", address).commit() 
					&& sp.edit().putString("name", name).commit()
					&& sp.edit().putString("phone", phone).commit() ;
		}		
		return isSuccess;
	} 
	
	/*
	 * 获取配送信息
	 */
	public static String getDeliveryInfo(Context mContext, String key){
		String result = "";
		if(mContext != null){
			if(key != null){
				result = mContext.getSharedPreferences(DELIVERY_INFO_FILE, Context.MODE_PRIVATE)
						.getString(key, DEFVALUE_STRING);
			}
		}
		ShowMsgTool.log(TAG, key+"="+result);
		return result;		
	} 
	
	/*
	 * 保存用户地址信息
	 */
	public static boolean saveUserLocationInfo(Context mContext, String lat, String lng){
		boolean isSuccess = false;
		if(mContext != null){
			SharedPreferences sp = mContext.getSharedPreferences(USER_LOCATION_FILE, Context.MODE_PRIVATE);
			// Coordinates are stored as Strings; the same short-circuit applies, so a failed "lat"
			// commit leaves "lng" unwritten.
			isSuccess = sp.edit().putString("lat", lat).commit() 
					&& sp.edit().putString("lng", lng).commit() ;
		}		
		return isSuccess;
	} 
	
	/*
	 * 获取用户地址信息
	 */
	public static String getUserLocationInfo(Context mContext, String key){
		String result = "";
		if(mContext != null){
			if(key != null){
				result = mContext.getSharedPreferences(USER_LOCATION_FILE, Context.MODE_PRIVATE)
						.getString(key, DEFVALUE_STRING);
			}
			
		}
		ShowMsgTool.log(TAG, key+"="+result);
		return result;		
	} 
	
	/*
	 * 保存APP是否首次安装的状态
	 */
	public static void saveAPPInstalled(Context mContext, boolean isInstalled){
		if(mContext != null){
			ShowMsgTool.log(TAG, "mContext!=null");
			SharedPreferences sp = mContext.getSharedPreferences(APP_INSTALLED_STATE_FILE, Context.MODE_PRIVATE);
			// The commit result is only logged; callers get no return value.
			boolean isScueess = sp.edit().putBoolean("app_installed_state", isInstalled).commit();
			ShowMsgTool.log(TAG, "isScueess="+isScueess);
		}else{
			ShowMsgTool.log(TAG, "mContext==null");
		}
	}
	
	/*
	 * 获取App是否是首次安装的状态
	 */
	public static boolean getIsAPPInstalled(Context mContext){
		boolean result = false;
		if(mContext != null){
			// Defaults to false, so on a fresh install this reads false until
			// saveAPPInstalled(mContext, true) has been committed.
			result = mContext.getSharedPreferences(APP_INSTALLED_STATE_FILE, Context.MODE_PRIVATE)
					.getBoolean("app_installed_state", false);
		}
		ShowMsgTool.log(TAG, "app_installed_state="+result);
		return result;				
	}
	
	/**
	 * 保存此商圈是否符合规群发启动条件
	 * @param mContext
	 * @param hasMatchShopDistrict
	 */
	public static void saveHadMatchShopDistrict(Context mContext, boolean hasMatchShopDistrict){
		if(mContext != null){
			SharedPreferences sp = mContext.getSharedPreferences(HAS_MATCH_SHOPDISTRICT_FILE,
					Context.MODE_PRIVATE);
			// The commit result is discarded; a read through getHadMatchShopDistrict gives false
			// until a true value is stored.
			sp.edit().putBoolean("hadMatchShopDistrict", hasMatchShopDistrict).commit();
		}
	}
	/**
	 * 获取存储的是否符合规群发条件信息
	 * @param mContext
	 * @return
	 */
	public static boolean getHadMatchShopDistrict(Context mContext){
		boolean result = false;
		if(mContext != null){
			result = mContext.getSharedPreferences(HAS_MATCH_SHOPDISTRICT_FILE, Context.MODE_PRIVATE)
					.getBoolean("hadMatchShopDistrict", false);
		}
		ShowMsgTool.log(TAG, "hadMatchShopDistrict="+result);
		return result;	
	}
	/**
	 * 保存手机Mei码
	 * @param mContext
	 * @param phoneMIEICode
	 */
	public static void savePhoneMIEICode(Context mContext, String phoneMIEICode){
		if(mContext != null){
			// This file name is a literal rather than one of the class constants.
			SharedPreferences sp = mContext.getSharedPreferences("phone_info",
					Context.MODE_PRIVATE);
			sp.edit().putString(KEY_PHONE_MIEI_CODE, phoneMIEICode).commit();
		}
	}
	
	/**
	 * 保存鲜蛋数目
	 * @param mContext
	 * @param xiandian
	 */
	public static void saveXianDian(Context mContext, int xiandian){
		if(mContext != null){
			// The count shares the user info file with the saveUserInfo fields but is stored as an
			// int. Writing it through editUserInfo would store a String, and getInt would then
			// throw ClassCastException.
			SharedPreferences sp = mContext.getSharedPreferences(USER_INFO_FILE, Context.MODE_PRIVATE);
			sp.edit().putInt(KEY_XIAN_DIAN_NUM, xiandian).commit();
		}
	}
	public static int getXianDian(Context mContext){
		// Defaults to 0 rather than DEFVALUE_INT, so a missing count reads as zero.
		int result = 0;
		if(mContext != null){
			result = mContext.getSharedPreferences(USER_INFO_FILE, Context.MODE_PRIVATE)
					.getInt(KEY_XIAN_DIAN_NUM, 0);
		}
		ShowMsgTool.log(TAG, "KEY_XIAN_DIAN_NUM="+result);
		return result;	
	}
}
