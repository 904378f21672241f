/*
 * Shows a payment screen for an order whose id, number, price, title and body arrive as intent
 * extras, runs a countdown, and lets the user pay by WeChat or Alipay. onCreate calls initTitleBar
 * before onRefresh because onRefresh writes into the views that initTitleBar binds. For Alipay,
 * buildOrderInfo fills orderParams, requestSign sends that string to the server, and startAliPay
 * appends signedContent as the signature and runs the payment on a new thread. For WeChat,
 * submitOrder posts the body, fee, order id and attach value to the prepay endpoint.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.AppPreferences;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.PrefsManager;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.ssx.five.model.UserPrefs;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayActivity extends BaseActivity {

	private Button submitButton;
	private TextView orderNumText,priceText;
	TextView yingPriceText;
	private RelativeLayout wxLayout, alipayLayout;
	ImageView wxSelector, aliSelector;
	private TextView pointsHint,deductionHint;
	TextView sparetimeText;
	private EditText goldInput;
	private PayClickListener clickListener;
	private PayCountDownTimer countDownTimer;

	boolean weixinSelected;
	private String orderNum;
	/**
	 * Money value of the user's points, points divided by pointRate; it stays 0 when no rate is
	 * stored.
	 */
	double priceValue;
	
	//for ali pay
	String signedContent = "";
	/**
	 * Written by buildOrderInfo and read by requestSign and startAliPay, so buildOrderInfo must
	 * run before either of them.
	 */
	String orderParams = "";
	
	//for weixin pay
	IWXAPI wxApi;
	
	/**
	 * attach starts empty and submitOrder treats empty as "0".
	 */
	String priceString,title,body,attach="";
	/**
	 * Points per currency unit; it stays 0 when no rate is stored, which makes the attach sent by
	 * submitOrder 0.
	 */
	int pointRate;
	double totalPrice;
	/**
	 * Cleared when submitOrder fails.
	 */
	boolean payInProgress;
	String orderId;
	@Override
	public void initTitleBar() {
		titleRes = R.string.activity_pay;
		super.initTitleBar();
		
		sparetimeText = (TextView) findViewById(R.id.activity_pay_sparetime);
		goldInput = (EditText) findViewById(R.id.actvity_pay_gold);
		goldInput.setFilters(new InputFilter[]{goldFilter});
		goldInput.addTextChangedListener(new PayAmountTextWatcher(this));

		orderNumText = (TextView) findViewById(R.id.activity_pay_ordernum);
		pointsHint = (TextView) findViewById(R.id.activity_pay_xsj_hint);
		deductionHint = (TextView) findViewById(R.id.activity_pay_xsj_hint1);

		priceText = (TextView) findViewById(R.id.activity_pay_price);
		wxLayout = (RelativeLayout) findViewById(R.id.activity_pay_wx);
		alipayLayout = (RelativeLayout) findViewById(R.id.activity_pay_alipay);
		wxSelector = (ImageView) findViewById(R.id.activity_pay_wx_selector);

		aliSelector = (ImageView) findViewById(R.id.activity_pay_ali_selector);
		yingPriceText = (TextView) findViewById(R.id.pay_ying_price);
		submitButton = (Button) findViewById(R.id.activity_pay_submit);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		
		clickListener = new PayClickListener(this);
		String time=getIntent().getStringExtra("from");// "do", or the remaining countdown in milliseconds
		
		orderId = getIntent().getStringExtra("orderId");

		orderNum = getIntent().getStringExtra("orderNum");
		priceString = getIntent().getStringExtra("price");
		title = getIntent().getStringExtra("title");
		body = getIntent().getStringExtra("body");
		totalPrice = Double.valueOf(priceString);
		
		// "do" starts a full 15 minutes (900000 ms); any other value is parsed as the remaining
		// milliseconds; both tick every 1000 ms.
		if(time!=null&&time.equals("do")){
			countDownTimer = new PayCountDownTimer(this, (long) (15*60*1000), 1000);
			countDownTimer.start();
		}else{
			countDownTimer = new PayCountDownTimer(this, Long.valueOf(time), 1000);
			countDownTimer.start();
		}

		int points = UserPrefs.getInstance(getActivity()).getJifen();
		String rateString = AppPreferences.getInstance(getActivity()).getGoldDikouRate();
		// The rate is stored as a string; without one, pointRate and priceValue keep their
		// defaults.
		if(rateString != null){
			pointRate = Integer.valueOf(rateString);
			// The cast avoids integer division: 250 points at rate 100 gives 2.5 rather than 2.
			priceValue = (double) points / pointRate;
		}
		
		orderNumText.setText(orderNum);
		StringUtils.setFormattedText(pointsHint, points + "");
		StringUtils.setFormattedText(deductionHint,StringUtils.formatDouble(priceValue, 2));
		StringUtils.setFormattedText(priceText, priceString);
		yingPriceText.setText(String.format(getResources().getString(R.string.activity_pay_price), priceString));
		
		wxLayout.setOnClickListener(clickListener);

		alipayLayout.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);

		initTitleBar();
		onRefresh();

	}
	
	
	

	
	/**
	 * As a field initializer this runs at construction, so goldFilter is already set when onCreate
	 * reaches initTitleBar.
	 */
	private InputFilter goldFilter = new PayAmountInputFilter(this);
	
	final String buildOrderInfo(String out_trade_no, String subject, String body, String price) {
		// Each pair is written as key="value" and joined with &; the first step assigns rather
		// than appends, so a repeated call starts from a fresh string.
		orderParams = "partner=" + "\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"";

		/**
		 * Alipay account of the seller
		 */

		orderParams += "&seller_id=\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"";

		/**
		 * Unique order number of the merchant
		 */

		orderParams += "&out_trade_no=\"" + out_trade_no + "\"";

		/**
		 * Product name
		 */

		orderParams += "&subject=\"" + subject + "\"";

		/**
		 * Product details
		 */

		orderParams += "&body=\"" + body + "\"";

		/**
		 * Amount
		 */

		orderParams += "&total_fee=\"" + price + "\"";

		/**
		 * Server URL for the asynchronous notification
		 */

		orderParams += "&notify_url=\"" + "http://pay.example/mobile/alipay_notify.jhtml" + "\"";

		/**
		 * Service name, fixed value
		 */

		orderParams += "&service=\"mobile.securitypay.pay\"";

		/**
		 * Payment type, fixed value
		 */

		orderParams += "&payment_type=\"1\"";

		/**
		 * Charset, fixed value
		 */

		orderParams += "&_input_charset=\"utf-8\"";

		/**
		 * Timeout for unpaid orders
		 */
		orderParams += "&it_b_pay=\"30m\"";

		// The returned string is the same one kept in orderParams.
		return orderParams;
	}

	/**
	 * Requests the WeChat pay parameters for the order.
	 * 
	 */
	final void submitOrder(String orderBody, String totalFee, String orderId) {
		try {
			RequestParams params = new RequestParams();
			
			Logger.debug(tag, "body: " + orderBody + "price: " + totalFee + "orderId: " + orderId);
			params.put("body", orderBody);
			params.put("totalFee", totalFee);
			params.put("orderId", orderId);
			// An empty amount becomes "0" so the Double.valueOf below can parse it.
			if(attach.equals(""))
				attach = "0";
			// Converts the money amount into points, rounded: "2.5" at rate 100 sends 250.
			params.put("attach", Math.round(Double.valueOf(attach) * pointRate) + "");
			
			// Stores the unscaled amount string, not the point count sent above.
			PrefsManager.getInstance(getActivity()).putValue("attach", attach);
			ApiClient.request(ApiConfig.WECHAT_APP_URL, params, new PrepayResponseHandler(this, getActivity()));
		} catch (Exception e) {
			// Any exception, including a parse failure, is logged and shown to the user, and
			// payInProgress is cleared.
			Log.e("PAY_GET", "\u5f02\u5e38\uff1a" + e.getMessage());
			ToastUtils.showToast(getActivity(), "\u5f02\u5e38\uff1a" + e.getMessage());
			payInProgress = false;
		}
	}
	
	/**
	 * Sign type parameter appended to the order info.
	 * 
	 */

	private String signTypeParam() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * Asks the server to sign the order info.
	 * 
	 */
	final void requestSign() {
		// Sends the built order string under the "content" key; the response goes to
		// SignResponseHandler.
		RequestParams params = new RequestParams("content", orderParams);
		ApiClient.request(ApiConfig.RSA_SIGN_URL, params, new SignResponseHandler(this, getActivity()));
	}

	Handler handler = new PayResultHandler(this);

	public void startAliPay() {

		try {// signature obtained from the server
			// The signature is URL-encoded as UTF-8 before it is embedded; if encoding fails it is
			// used as it is.
			signedContent = URLEncoder.encode(signedContent, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Final form: the order pairs, then &sign="…", then &sign_type="RSA".
		String payInfo = orderParams + "&sign=\"" + signedContent + "\"&"
				+ signTypeParam();
		AlipayRunnable payRunnable = new AlipayRunnable(this, payInfo);

		// The payment call runs off the UI thread.
		Thread payThread = new Thread(payRunnable);

		payThread.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so it does not keep ticking after the screen is gone.
		countDownTimer.cancel();
	}

}
