/*
 * Holds the server root address, request paths, default values and string keys as public static
 * fields. Each request path is relative and is meant to be appended to BASE_URL. Paths keep their
 * own suffixes (.jhtml, .do or .json) exactly as written. Every field is non-final, so any code
 * can reassign it at runtime and later readers will see the change.
 */
package com.renmedex.enjoylife.util;

public class ApiConfig {
	

	/**
	 * Root every relative path below is appended to. It ends with a slash, and the paths start
	 * without one.
	 */
	public static String BASE_URL = "https://www.delivery.example/";
	

	/**
	 * Paths for sending an SMS and for the combined login/registration request.
	 */
	public static String SEND_SMS_URL = "mobile/send_sms.jhtml";
	public static String LOGIN_REGISTER_URL = "mobile/login_register.jhtml";
	
	/**
	 * Paths under mobile/circle for sub-circles, locating and transfer.
	 */
	public static String SUB_CIRCLE_URL = "mobile/circle/getSubCircle.do";
	
	public static String LOCATE_URL = "mobile/circle/locate.do";
	
	public static String TRANSFER_URL = "mobile/circle/transfer.do";

	public static String BECOME_COURIER_URL = "mobile/tobessx/add.do";

    public static String PART_CIRCLE_URL = "mobile/circle/getPartCircle.do";

    public static String DICTIONARY_VERSION_URL = "mobile/dictionary/getVersion.do";
    
    /**
     * Paths under mobile/luckytask covering make, list, transit, details, update, confirm, cancel,
     * remind, comments and evaluate.
     */
    public static String LUCKY_TASK_MAKE_URL = "mobile/luckytask/make.jhtml";
    
    public static String LUCKY_TASK_LIST_URL = "mobile/luckytask/list.jhtml";

	public static String LUCKY_TASK_TRANSIT_URL = "mobile/luckytask/transit.jhtml";

	public static String SETTING_GET_URL = "mobile/setting/get.do";  

	public static String WECHAT_APP_URL = "mobile/wechat_app.do";   

	public static String RSA_SIGN_URL = "mobile/RSA_sign.jhtml";   

	public static String LUCKY_TASK_DETAILS_URL = "mobile/luckytask/details.jhtml";   

	public static String LUCKY_TASK_UPDATE_URL = "mobile/luckytask/update.jhtml";   

	public static String UPDATE_USER_URL = "mobile/user/updateUser.do";   

	public static String UPDATE_LAT_LNG_URL = "mobile/user/updateLatLng.do";  
	
	public static String LUCKY_TASK_CONFIRM_URL = "mobile/luckytask/confirm.jhtml";  
	
	public static String LUCKY_TASK_CANCEL_URL = "mobile/luckytask/cancel.jhtml";   
	
	public static String LUCKY_TASK_REMIND_URL = "mobile/luckytask/remind.jhtml";   
	
	public static String LUCKY_TASK_COMMENTS_URL = "mobile/luckytask/comments.jhtml";   
	
	public static String LUCKY_TASK_EVALUATE_URL = "mobile/luckytask/evaluate.jhtml";
	
	/**
	 * Paths for the ssx wallet, cash-out, details, evaluation list and work on/off switch. They
	 * share the mobile/ssx prefix except for cash-out.
	 */
	public static String COURIER_WALLET_URL = "mobile/ssx/wallet.do";
	
	public static String CASH_OUT_ADD_URL = "mobile/cashOut/add.do";
	
	public static String COURIER_DETAILS_URL = "mobile/ssx/details.jhtml";
	
	public static String COURIER_EVALUATION_LIST_URL = "mobile/ssx/evaluationlist.jhtml";
	
	public static String USER_INFO_URL = "mobile/user/getUserInfo.do";
	
	public static String NEWS_LIST_URL = "mobile/news/list.jhtml";
	
	public static String ADVERT_LIST_URL = "mobile/advert/list.jhtml";
	
	public static String LUCKY_GOOD_LIST_URL = "mobile/luckyGood/luckyList.do";
	
	public static String LUCKY_GOOD_ONE_CLICK_URL = "mobile/luckyGood/oneClick.do";
	
	public static String LUCKY_GOOD_USER_LIST_URL = "mobile/luckyGood/userList.do";
	
	public static String LAST_NEWS_URL = "mobile/news/lastnews.jhtml";
	
	/**
	 * Express and syorder endpoints use a .json suffix, unlike the .do and .jhtml paths above.
	 */
	public static String GET_EXPRESS_URL = "mobile/express/get_express.json";
	
	public static String EDIT_EXPRESS_URL = "mobile/express/edit_express.json";
	
	public static String GET_SYORDER_URL = "mobile/syorder/get_syorder.json";
	
	public static String EDIT_SYORDER_URL = "mobile/syorder/edit_syorder.json";
	
	public static String COURIER_WORK_ON_OFF_URL = "mobile/ssx/workOnOff.do";

	/**
	 * Plain default integers whose meaning is set by the code that reads them.
	 */
	public static int DEFAULT_STATUS = 0;
	
	/**
	 * Work hours are stored as "HH:mm" text. The end value is "24:00", so any code that compares
	 * or parses them must accept it.
	 */
	public static String WORK_START_TIME = "08:00";
	
	public static String WORK_END_TIME = "24:00";
	
	public static int DEFAULT_FLAG = 1;
	
	/**
	 * String keys. The value of SERVICE_ACTION is identical to its field name.
	 */
	public static String SERVICE_ACTION = "SERVICE_ACTION";
	
	public static String MESSAGE_EXTRA = "message";

}
