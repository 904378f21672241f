/*
 * Collects and publishes a "make" errand task. onCreate builds one shared click listener, then
 * initTitleBar wires it and a slider touch listener to the form views, then onRefresh starts a
 * fresh TaskBean and refills the publisher's name and phone from stored preferences.
 * showTimePicker opens a full-screen popup with three wheels for day, hour and minute, all
 * reporting to one scroll listener. submitTask posts the task to the make URL and stores name and
 * phone under the keys onRefresh reads, so the next visit is prefilled.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentero.datepicker.wheelview.WheelView;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.AppPreferences;
import com.renmedex.enjoylife.util.PrefsManager;
import com.renmedex.enjoylife.util.UiUtils;
import com.loopj.android.http.RequestParams;
import com.ssx.five.model.TaskBean;
import com.ssx.five.model.UserPrefs;

import java.util.Calendar;

public class RewardDoActivity extends BaseActivity {

	private LayoutInflater layoutInflater;

	String price;
	/**
	 * Package-private like most fields here, so the listener classes in this package that are
	 * given this activity can read and change them.
	 */
	int reward = 2;
	int lastTouchX;
	int minuteIndex;
	int dayIndex;
	int hourIndex;
	WheelView dayWheel, hourWheel;
	private WheelView minuteWheel;
	TaskBean task;
	Calendar calendar;
	String taskTime;
	boolean submitting;

	ImageView dotImage, selectImage, unselectImage;
	TextView seekbarMessage;
	/**
	 * useNow starts true, so unless it is cleared no tasktime is posted by submitTask.
	 */
	boolean anonymous = true, agreed = true, useNow = true;

	Button immediatelyButton, preButton;
	EditText detailsInput, personInput, phoneInput, remarkInput;
	ImageView anonyYesImage, anonyNoImage, agreeImage;

	PopupWindow popup;
	private PrefsManager preferences;

	private RewardDoClickListener clickListener;

	com.fentero.datepicker.wheelview.OnWheelScrollListener wheelListener = new RewardDoWheelListener(
			this);

	View.OnTouchListener touchListener = new RewardDoSliderTouchListener(this);

	/**
	 * Submits the task to the server and remembers the publisher's name and
	 * phone.
	 * 
	 * @param task the task to publish
	 */
	void submitTask(TaskBean task) {
		// Set before the request is queued; the response handler receives this activity along with
		// the task.
		submitting = true;
		RequestParams params = new RequestParams();
		// Circle and user id come from the stored user profile, not from the form.
		params.put("circle_id", UserPrefs.getInstance(getActivity()).getUserCircle());
		params.put("user_id", UserPrefs.getInstance(getActivity()).getUserId());
		params.put("type", task.getType());
		params.put("name", task.getTask());
		params.put("timetype", task.getTimeType());
		params.put("amount", task.getPrice());
		params.put("publisher", task.getPublisher());
		params.put("publisher_mobile", task.getPublisherMobile());
		params.put("remark", task.getRemark());
		// A scheduled order sends taskTime, which must already hold the chosen time; an immediate
		// order omits the field.
		if (!useNow) {
			params.put("tasktime", taskTime);
		}
		params.put("isshow", task.isShow());
		// Name and phone are stored before the post is queued, so they are kept even if the
		// request later fails. onRefresh reads them back under the same "do_name"/"do_phone" keys.
		preferences.putValue("do_name", task.getPublisher());
		preferences.putValue("do_phone", task.getPublisherMobile());
		ApiClient.request(ApiConfig.LUCKY_TASK_MAKE_URL, params,
				new RewardDoSubmitHandler(this, getActivity(), task));
	}

	final void showTimePicker() {
		// Inflated without a parent, so the popup's MATCH_PARENT size decides the layout.
		View parent = layoutInflater.inflate(R.layout.wheel_date_picker,
				null);
		parent.setOnClickListener(new RewardDoTimeClickListener(this));

		// The layout's year, month and day wheels are reused as day, hour and minute.
		dayWheel = (WheelView) parent.findViewById(R.id.year);
		com.fentero.datepicker.wheelview.adapter.ArrayWheelAdapter daysAdapter = new com.fentero.datepicker.wheelview.adapter.ArrayWheelAdapter(
				this, new String[] { "今天", "明天", "后天" });
		dayWheel.setViewAdapter(daysAdapter);
		dayWheel.setCyclic(false);
		dayWheel.addScrollingListener(wheelListener);

		hourWheel = (WheelView) parent.findViewById(R.id.month);
		// The range 8 to 22 gives 15 entries, so index 0 is 8 o'clock and index 14 is 22 o'clock.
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
		// Anchored to the activity's content view at the bottom with no offset.
		popup.showAtLocation(UiUtils.getContentView(this), Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void initTitleBar() {
		// Assigned before super.initTitleBar() runs, so it is already set during that call.
		titleRes = R.string.activity_RewardErrands_do;
		super.initTitleBar();

		findViewById(R.id.activity_reward_submit).setOnClickListener(clickListener);

		detailsInput = (EditText) findViewById(R.id.activity_reward_details);

		immediatelyButton = (Button) findViewById(R.id.activity_reward_immediately);
		immediatelyButton.setOnClickListener(clickListener);

		// Falls back to "2" when no quick-send fee is stored.
		price = AppPreferences.getInstance(getActivity()).getQuickSendFee();
		if (price == null) {
			price = "2";
		}

		// Appends the fee to the button's existing label; with price "2" the text gains "(加2元)".
		immediatelyButton.setText(immediatelyButton.getText() + "(加" + price
				+ "元)");

		preButton = (Button) findViewById(R.id.activity_reward_pre);
		preButton.setOnClickListener(clickListener);

		personInput = (EditText) findViewById(R.id.activity_reward_person);
		phoneInput = (EditText) findViewById(R.id.activity_reward_phone);
		remarkInput = (EditText) findViewById(R.id.activity_reward_remark);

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

		// The same listener handles all three slider images, so it must tell them apart by the
		// view it receives.
		dotImage.setOnTouchListener(touchListener);
		selectImage.setOnTouchListener(touchListener);
		unselectImage.setOnTouchListener(touchListener);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		// The inflater is first set here, so showTimePicker only works after onRefresh has run.
		layoutInflater = LayoutInflater.from(getActivity());

		// Each refresh replaces the task, dropping any values set on the previous one.
		task = new TaskBean();
		preferences = PrefsManager.getInstance(getActivity());

		task.setType("make");
		task.setName("悬赏做");

		// With nothing stored the field keeps its layout text, for example on the first visit.
		String name = preferences.getString("do_name");
		if (name != null) {
			personInput.setText(name);
		}

		String phone = preferences.getString("do_phone");
		if (phone != null) {
			phoneInput.setText(phone);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_do);

		// Created before initTitleBar, which attaches it to several views. If it were created later,
		// those views would get null.
		clickListener = new RewardDoClickListener(this);

		initTitleBar();
		onRefresh();
	}
}
