/*
 * Collects and publishes a "send" errand with pickup and delivery addresses, and prices it from
 * the driving distance. The activity is its own listener for Baidu suggestion and route searches.
 * Typing in either address field feeds suggestion results into the shared suggestion list and into
 * the point list for the focused field. A driving route between the two stored points sets
 * distanceKm and fee. submitTask posts the form with the distance and saves the coordinates,
 * addresses and contacts that onRefresh later reads back to prefill the form and restart the route
 * search. onCreate must create both searches and the watcher before initTitleBar and onRefresh;
 * onDestroy releases the searches.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.fentero.datepicker.wheelview.WheelView;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.AppPreferences;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.PrefsManager;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.UiUtils;
import com.loopj.android.http.RequestParams;
import com.ssx.five.model.TaskBean;
import com.ssx.five.model.UserPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RewardSendActivity extends BaseActivity implements
		OnGetRoutePlanResultListener, OnGetSuggestionResultListener {

	private SendAddressTextWatcher addressWatcher;

	/**
	 * Coordinates kept in step with suggestions for the pickup and delivery fields;
	 * onGetSuggestionResult refills one of them per result.
	 */
	ArrayList startPoints, endPoints;
	/**
	 * Chosen pickup and delivery points; submitTask needs both to be set.
	 */
	LatLng startLatLng, endLatLng;
	boolean fromSavedAddress;

	/**
	 * Suggestion keys shown by the shared adapter; entry i matches entry i of the point list for
	 * the field that had focus.
	 */
	List suggestions;

	LayoutInflater layoutInflater;

	String price;
	int reward = 2;
	int lastTouchX;
	int minuteIndex;
	int dayIndex;
	int hourIndex;
	WheelView dayWheel, hourWheel;
	private WheelView minuteWheel;
	TaskBean task;
	String taskTime;
	boolean submitting;

	ImageView dotImage, selectImage, unselectImage;
	TextView seekbarMessage;
	boolean anonymous = true, agreed = true, useNow = true;

	private TextView distanceText, feeText;
	Button immediatelyButton, preButton;
	EditText whatInput, personInput, phoneInput, destPersonInput, destPhoneInput, remarkInput;
	ImageView anonyYesImage, anonyNoImage, agreeImage;
	Calendar calendar;
	PopupWindow popup;
	private PrefsManager preferences;

	private SendClickHandler clickListener;
	String defaultCity = "深圳";
	AutoCompleteTextView fromAddressInput, toAddressInput;
	SuggestionSearch suggestionSearch = null;
	private SendSuggestionAdapter suggestAdapter = null;
	/**
	 * Last driving distance in kilometres; stays 0.0 until a route result arrives, and is posted
	 * as-is.
	 */
	private double distanceKm;
	RoutePlanSearch routeSearch = null;
	/**
	 * Last computed fee; it keeps its earlier value when a route search fails.
	 */
	double fee;

	com.fentero.datepicker.wheelview.OnWheelScrollListener wheelListener = new RewardSendWheelListener(
			this);

	View.OnTouchListener touchListener = new SendTouchListener(this);

	/**
	 * Submits the task to the server and remembers the addresses and
	 * contacts for the next order.
	 * 
	 * @param task the task to publish
	 */
	void submitTask(TaskBean task) {
		// Set before the request is queued; the callback receives this activity and the task.
		submitting = true;
		RequestParams params = new RequestParams();
		params.put("circle_id", UserPrefs.getInstance(getActivity()).getUserCircle());
		params.put("user_id", UserPrefs.getInstance(getActivity()).getUserId());
		params.put("type", task.getType());
		params.put("name", task.getTask());
		params.put("takeaddress", task.getTakeAddress());
		params.put("taskaddress", task.getTaskAddress());
		params.put("timetype", task.getTimeType());
		params.put("amount", task.getPrice());
		params.put("publisher", task.getPublisher());
		params.put("publisher_mobile", task.getPublisherMobile());
		params.put("tasker", task.getTasker());
		params.put("tasker_mobile", task.getTaskerMobile());
		params.put("remark", task.getRemark());
		params.put("isshow", task.isShow());
		// Only a scheduled order sends taskTime; an immediate one leaves it out.
		if (!useNow) {
			params.put("tasktime", taskTime);
		}
		Logger.log(params.toString());
		// Coordinates are stored as decimal strings via + "" and parsed back with Double.valueOf
		// in onRefresh.
		preferences.putValue("send_buylat", startLatLng.latitude + "");
		preferences.putValue("send_buylng", startLatLng.longitude + "");
		preferences.putValue("send_sendlat", endLatLng.latitude + "");
		preferences.putValue("send_sendlng", endLatLng.longitude + "");
		preferences.putValue("send_takeaddress", task.getTakeAddress());
		preferences.putValue("send_taskaddress", task.getTaskAddress());
		preferences.putValue("send_name", task.getPublisher());
		preferences.putValue("send_phone", task.getPublisherMobile());
		preferences.putValue("send_taskername", task.getTasker());
		preferences.putValue("send_taskerphone", task.getTaskerMobile());

		// Added after the preferences are saved but before the request, so both appear in the
		// posted form.
		params.put("makepath", "android");
		params.put("distance", distanceKm);
		ApiClient.request(ApiConfig.LUCKY_TASK_MAKE_URL, params,
				new SendSubmitCallback(this, getActivity(), task));
	}

	final void showTimePicker() {
		// Builds the same three-wheel popup as the make screen: day index 0 to 2, hour 8 to 22,
		// minute index i meaning i * 10.
		View parent = layoutInflater.inflate(R.layout.wheel_date_picker, null);
		parent.setOnClickListener(new SendPickerListener(this));
		dayWheel = (WheelView) parent.findViewById(R.id.year);
		com.fentero.datepicker.wheelview.adapter.ArrayWheelAdapter daysAdapter = new com.fentero.datepicker.wheelview.adapter.ArrayWheelAdapter(
				this, new String[] { "今天", "明天", "后天" });
		dayWheel.setViewAdapter(daysAdapter);
		dayWheel.setCyclic(false);
		dayWheel.addScrollingListener(wheelListener);

		hourWheel = (WheelView) parent.findViewById(R.id.month);
		// Fifteen hours, so hour index 0 is 8 o'clock and 14 is 22 o'clock.
		com.fentero.datepicker.wheelview.adapter.NumericWheelAdapter hoursAdapter = new com.fentero.datepicker.wheelview.adapter.NumericWheelAdapter(this, 8, 22, null);
		hoursAdapter.setLabelSuffix(" 时");
		hourWheel.setViewAdapter(hoursAdapter);
		hourWheel.setCyclic(false);
		hourWheel.addScrollingListener(wheelListener);

		minuteWheel = (WheelView) parent.findViewById(R.id.day);
		com.fentero.datepicker.wheelview.adapter.ArrayWheelAdapter minutesAdapter = new com.fentero.datepicker.wheelview.adapter.ArrayWheelAdapter(
				this, new String[] { "00 分", "10 分", "20分", "30 分", "40分", "50分" });
		minuteWheel.setViewAdapter(minutesAdapter);
		minuteWheel.setCyclic(false);
		minuteWheel.addScrollingListener(wheelListener);

		popup = new PopupWindow(parent, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		// Full-screen popup anchored at the bottom of the content view.
		popup.showAtLocation(UiUtils.getContentView(this), Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void initTitleBar() {
		titleRes = R.string.activity_RewardErrands_send;
		super.initTitleBar();

		findViewById(R.id.activity_reward_submit).setOnClickListener(clickListener);

		whatInput = (EditText) findViewById(R.id.activity_reward_send_what);

		fromAddressInput = (AutoCompleteTextView) findViewById(R.id.activity_reward_send_addr);
		fromAddressInput.addTextChangedListener(addressWatcher);
		// Suggestions drop down after a single typed character.
		fromAddressInput.setThreshold(1);
		fromAddressInput.setOnItemClickListener(new FromItemClickListener(this));

		toAddressInput = (AutoCompleteTextView) findViewById(R.id.activity_reward_send_dest);
		toAddressInput.addTextChangedListener(addressWatcher);
		toAddressInput.setThreshold(1);
		toAddressInput.setOnItemClickListener(new ToItemClickListener(this));

		immediatelyButton = (Button) findViewById(R.id.activity_reward_immediately);
		immediatelyButton.setOnClickListener(clickListener);
		// Falls back to "2" when no quick-send fee is stored.
		price = AppPreferences.getInstance(getActivity()).getQuickSendFee();
		if (price == null) {
			price = "2";
		}

		immediatelyButton.setText(immediatelyButton.getText() + "(加" + price
				+ "元)");

		preButton = (Button) findViewById(R.id.activity_reward_pre);
		preButton.setOnClickListener(clickListener);

		personInput = (EditText) findViewById(R.id.activity_reward_person);
		phoneInput = (EditText) findViewById(R.id.activity_reward_phone);
		remarkInput = (EditText) findViewById(R.id.activity_reward_remark);
		destPersonInput = (EditText) findViewById(R.id.activity_reward_dest_person);
		destPhoneInput = (EditText) findViewById(R.id.activity_reward_dest_phone);

		anonyYesImage = (ImageView) findViewById(R.id.activity_reward_anony_yes);
		anonyYesImage.setOnClickListener(clickListener);

		anonyNoImage = (ImageView) findViewById(R.id.activity_reward_anony_no);
		anonyNoImage.setOnClickListener(clickListener);

		agreeImage = (ImageView) findViewById(R.id.activity_reward_agree);
		agreeImage.setOnClickListener(clickListener);

		dotImage = (ImageView) findViewById(R.id.dot_iv);
		selectImage = (ImageView) findViewById(R.id.select_iv);
		unselectImage = (ImageView) findViewById(R.id.unselect_iv);
		seekbarMessage = (TextView) findViewById(R.id.seekbar_message);

		dotImage.setOnTouchListener(touchListener);
		selectImage.setOnTouchListener(touchListener);
		unselectImage.setOnTouchListener(touchListener);

		distanceText = (TextView) findViewById(R.id.activity_reward_distance);
		// Distance and fee both show 0 until a route result replaces them.
		StringUtils.setFormattedText(distanceText, "0");

		feeText = (TextView) findViewById(R.id.activity_reward_distance1);
		StringUtils.setFormattedText(feeText, "0");
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		layoutInflater = LayoutInflater.from(getActivity());
		preferences = PrefsManager.getInstance(getActivity());
		// One adapter serves both address fields, so they show the same suggestion list.
		suggestions = new ArrayList();
		suggestAdapter = new SendSuggestionAdapter(this);
		fromAddressInput.setAdapter(suggestAdapter);
		toAddressInput.setAdapter(suggestAdapter);

		startPoints = new ArrayList<LatLng>();
		endPoints = new ArrayList<LatLng>();
		task = new TaskBean();
		task.setType("send");
		task.setName("悬赏送");

		String buyLatString = preferences.getString("send_buylat");
		String buyLngString = preferences.getString("send_buylng");
		// A point is restored only when both latitude and longitude were stored.
		if (buyLatString != null && buyLngString != null) {
			double buyLat = Double.valueOf(buyLatString);
			double buyLng = Double.valueOf(buyLngString);
			startLatLng = new LatLng(buyLat, buyLng);
		}
		String sendLatString = preferences.getString("send_sendlat");
		String sendLngString = preferences.getString("send_sendlng");
		if (sendLatString != null && sendLngString != null) {
			double sendLat = Double.valueOf(sendLatString);
			double sendLng = Double.valueOf(sendLngString);
			endLatLng = new LatLng(sendLat, sendLng);
			// A route search starts only when both ends are restored; routeSearch is created in
			// onCreate before onRefresh runs.
			if (startLatLng != null) {
				routeSearch.drivingSearch((new DrivingRoutePlanOption())
						.from(PlanNode.withLocation(startLatLng)).to(
								PlanNode.withLocation(endLatLng)));
			}

		}
		String takeAddress = preferences.getString("send_takeaddress");
		// An address is refilled only if its point was restored. fromSavedAddress is cleared first
		// because setText fires the attached text watcher.
		if (takeAddress != null && startLatLng != null) {
			fromSavedAddress = false;
			fromAddressInput.setText(takeAddress);
		}
		String taskAddress = preferences.getString("send_taskaddress");
		if (taskAddress != null && endLatLng != null) {
			fromSavedAddress = false;
			toAddressInput.setText(taskAddress);
		}
		String name = preferences.getString("send_name");
		if (name != null) {
			personInput.setText(name);
		}
		String phone = preferences.getString("send_phone");
		if (phone != null) {
			phoneInput.setText(phone);
		}
		String taskername = preferences.getString("send_taskername");
		if (taskername != null) {
			destPersonInput.setText(taskername);
		}
		String taskerPhone = preferences.getString("send_taskerphone");
		if (taskerPhone != null) {
			destPhoneInput.setText(taskerPhone);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_send);

		clickListener = new SendClickHandler(this);
		// Both searches and the watcher must exist before initTitleBar attaches the watcher and
		// onRefresh may start a route search.
		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(this);
		addressWatcher = new SendAddressTextWatcher(this);

		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(this);
		initTitleBar();
		onRefresh();
	}

	@Override
	protected void onDestroy() {
		// Both searches are released before the base class tears down the activity.
		suggestionSearch.destroy();
		routeSearch.destroy();
		super.onDestroy();
	}

	/**
	 * Only driving routes are requested, so the other route callbacks do nothing.
	 */
	@Override
	public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
		// A null result or any error shows the not-found toast; only a null result stops here.
		if (drivingRouteResult == null
				|| drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {

			Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			if (drivingRouteResult == null) {
				return;
			}
		}

		// An ambiguous address ends without touching distance or fee, after the toast.
		if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			return;
		}
		if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
			// Uses only the first route line; its distance is in metres.
			int rDistance = drivingRouteResult.getRouteLines().get(0)
					.getDistance();

			// Metres to kilometres; 3200 m gives 3.2.
			distanceKm = (double) rDistance / 1000;

			distanceText.setText(String.format(getResources().getString(R.string.activity_RewardErrands_send_distance), StringUtils.formatDouble(distanceKm, 1)));
			
			String kmString = AppPreferences.getInstance(getActivity()).getOneKilometerFee();
			
			
			// Partial kilometres are charged in full: 3.2 rounds up to 4.
			double km = Math.ceil(distanceKm);
			
			// 2 for the first kilometre, then the per-kilometre fee (7 if none is configured)
			if (kmString != null && km > 0) {
				// With a stored per-kilometre fee of "3" and 4 km, fee is 2 + 3 * 3 = 11; with no
				// stored fee it is 2 + 3 * 7 = 23. A distance of 0 km gives 2.
				fee = 2 + (km -1)* Double.valueOf(kmString);
			} else if (km <= 0) {
				fee = 2;
			} else {
				fee = 2 + (km - 1) * 7;  
			}

			feeText.setText(String.format(getResources().getString(R.string.activity_RewardErrands_send_distance1), StringUtils.formatDouble(fee, 0)));
			Logger.log("baidu", "distance : " + rDistance);
		}
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult res) {
		// A null result or an empty suggestion set leaves the previous suggestions and points in
		// place.
		if (res == null || res.getAllSuggestions() == null) {
			return;
		}
		// All three lists are emptied first so that the suggestions and points built below stay
		// index-aligned.
		suggestions.removeAll(suggestions);
		startPoints.clear();
		endPoints.clear();
		for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {

			// Only entries with both a key and a point are kept, so each suggestion has a matching
			// coordinate.
			if (info.key != null && info.pt != null) {
				suggestions.add(info.key);
				// The focused field decides which point list is filled; any field other than the
				// pickup one counts as delivery.
				if (getCurrentFocus().getId() == R.id.activity_reward_send_addr) {
					startPoints.add(info.pt);
				} else {
					endPoints.add(info.pt);
				}

				Log.i("baidu", info.key);
				Log.i("baidu", info.pt.toString());
			}
		}
		// Refreshes the shared adapter, so both fields see the new list.
		suggestAdapter.notifyDataSetChanged();
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
	}
}
