/*
 * Lets the user publish a paid task of type "buy": the item, where to buy it, a delivery address,
 * contact details, an immediate or scheduled time, and anonymity. Both address fields use Baidu
 * suggestion search, and a driving route search sets the distance and the fee shown on screen.
 * onCreate creates the listeners and search objects before initTitleBar attaches them to views.
 * onRefresh then builds the shared suggestion adapter and lists and restores the last delivery
 * point and contact that submitTask saved. submitTask posts everything to the server.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.fentero.datepicker.wheelview.OnWheelScrollListener;
import com.fentero.datepicker.wheelview.WheelView;
import com.fentero.datepicker.wheelview.adapter.ArrayWheelAdapter;
import com.fentero.datepicker.wheelview.adapter.NumericWheelAdapter;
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

/****
 * Screen for publishing a reward-buy task.
 */
public class RewardBuyActivity extends BaseActivity  implements OnGetRoutePlanResultListener,OnGetSuggestionResultListener
{
	private PrefsManager prefs;
	
	/**
	 * taskTime is sent only for scheduled tasks; quickSendFee falls back to "2" in initTitleBar.
	 */
	String taskTime, city = "\u6df1\u5733", quickSendFee; 
	/**
	 * Set from the route search result and sent with the task.
	 */
	private double distanceKm;
	TaskBean task;
	int minuteIndex;
	int lastTouchX;
	int reward = 2;
	int dayIndex,hourIndex;
	/**
	 * isImmediate starts true, so no tasktime is sent unless the user picks a scheduled time.
	 */
	boolean fromSavedAddress,isImmediate = true,isAnonymous = true,agreed = true,isSubmitting;
	Calendar calendar;
	/**
	 * Both must be set before submitTask, which reads their coordinates; endLatLng may be restored
	 * from preferences in onRefresh.
	 */
	LatLng startLatLng,endLatLng;
	SuggestionSearch suggestionSearch = null;
	private SuggestionAdapter suggestAdapter = null;
	RoutePlanSearch routeSearch = null;
	double rewardFee;
	
	/**
	 * Parallel to suggestionKeys: the i-th point in the focused field's list belongs to the i-th
	 * key.
	 */
	ArrayList ownerSuggestionPoints, addrSuggestionPoints;
	List suggestionKeys;
	
	EditText whatEdit,personEdit,phoneEdit,remarkEdit;
	AutoCompleteTextView addrEdit, ownerEdit;
	ImageView selectImage,unselectImage;
	Button immediateButton,preButton;
	private TextView distanceText,feeText;
	TextView seekbarMessage;
	ImageView dotImage;
	
	ImageView anonyYesImage,anonyNoImage;
	ImageView agreeImage;
	PopupWindow datePopup;
	private RewardBuyClickListener clickListener;
	private LinearLayout rootLayout;
	LayoutInflater inflater;
	private static int defaultType = 1;
	WheelView dayWheel,hourWheel;
	private WheelView minuteWheel;
	
	private AddressTextWatcher addressWatcher;

	/**
	 * Submits the task to the server.
	 * 
	 * @param task
	 */
	void submitTask(TaskBean task) {
		// The flag is raised before the request is built.
		isSubmitting = true;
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
		params.put("remark", task.getRemark());
		params.put("isshow", task.isShow());
		
		// tasktime is added only when the task is not immediate.
		if(!isImmediate)
			params.put("tasktime", taskTime);
		params.put("takelat", startLatLng.latitude + "");
		params.put("takelng", startLatLng.longitude + "");
		params.put("tasklat", endLatLng.latitude+ "");
		params.put("tasklng", endLatLng.longitude+ "");
		
		params.put("makepath", "android");
		params.put("distance", distanceKm);
		
		// Saves the delivery point, address and contact so that the next onRefresh can prefill
		// them.
		prefs.putValue("buy_lat", endLatLng.latitude+ "");
		prefs.putValue("buy_lng", endLatLng.longitude+ "");
		prefs.putValue("buy_address", task.getTaskAddress());
		prefs.putValue("buy_name", task.getPublisher());
		prefs.putValue("buy_phone", task.getPublisherMobile());
		
		// The task object is handed to the response handler together with the request.
		ApiClient.request(ApiConfig.LUCKY_TASK_MAKE_URL, params, new OrderResponseHandler(this,getActivity(),task));
	}
	
	@Override  
	public void initTitleBar() {
		titleRes = R.string.activity_RewardErrands_buy;  
		super.initTitleBar();
		
		rootLayout = (LinearLayout) findViewById(R.id.rewardRoot);
		// clickListener must already exist here; onCreate creates it before calling this method.
		findViewById(R.id.activity_reward_submit).setOnClickListener(clickListener);
		whatEdit = (EditText) findViewById(R.id.activity_RewardErrands_buy_what);
		addrEdit = (AutoCompleteTextView) findViewById(R.id.activity_RewardErrands_buy_addr);
		// Both address fields share one watcher.
		addrEdit.addTextChangedListener(addressWatcher);
		
		// Suggestions appear after a single typed character.
		addrEdit.setThreshold(1);
		addrEdit.setOnItemClickListener(new BuyLocationClickListener(this));
		
		ownerEdit = (AutoCompleteTextView) findViewById(R.id.activity_RewardErrands_buy_ower);
		ownerEdit.addTextChangedListener(addressWatcher);
		ownerEdit.setThreshold(1);
		ownerEdit.setOnItemClickListener(new SendLocationClickListener(this));
		
		immediateButton = (Button) findViewById(R.id.activity_reward_immediately);
		immediateButton.setOnClickListener(clickListener);
		
		quickSendFee = AppPreferences.getInstance(getActivity()).getQuickSendFee();
		if (quickSendFee == null)
			quickSendFee = "2";
		
		// The quick-send fee is appended to the existing button label.
		immediateButton.setText(immediateButton.getText() + "(\u52a0" + quickSendFee
				+ "\u5143)");
		preButton = (Button) findViewById(R.id.activity_reward_pre);
		preButton.setOnClickListener(clickListener);
		personEdit = (EditText) findViewById(R.id.activity_reward_person);
		phoneEdit = (EditText) findViewById(R.id.activity_reward_phone);
		remarkEdit = (EditText) findViewById(R.id.activity_reward_remark);
		anonyYesImage = (ImageView) findViewById(R.id.activity_reward_anony_yes);
		anonyYesImage.setOnClickListener(clickListener);
		anonyNoImage = (ImageView) findViewById(R.id.activity_reward_anony_no);
		anonyNoImage.setOnClickListener(clickListener);
		agreeImage = (ImageView) findViewById(R.id.activity_reward_agree);
		agreeImage.setOnClickListener(clickListener);
		
		dotImage=(ImageView) findViewById(R.id.dot_iv);
		selectImage=(ImageView) findViewById(R.id.select_iv);
		unselectImage=(ImageView) findViewById(R.id.unselect_iv);
		seekbarMessage=(TextView) findViewById(R.id.seekbar_message);
		
		// All three seek bar images share one touch listener.
		dotImage.setOnTouchListener(touchListener);
		selectImage.setOnTouchListener(touchListener);
		unselectImage.setOnTouchListener(touchListener);
		
		distanceText = (TextView) findViewById(R.id.activity_reward_distance);
		// Distance and fee start at "0" until a route result arrives.
		StringUtils.setFormattedText(distanceText, "0");
		feeText = (TextView) findViewById(R.id.activity_reward_distance1);
		StringUtils.setFormattedText(feeText, "0");
		
	}
	

	@Override
	public void onRefresh() {
		super.onRefresh();
		inflater = LayoutInflater.from(getActivity());
		prefs = PrefsManager.getInstance(getActivity());
		
		// Both address fields share one adapter and one key list, which onGetSuggestionResult
		// refills.
		suggestionKeys = new ArrayList<String>();
		suggestAdapter = new SuggestionAdapter(this);
		addrEdit.setAdapter(suggestAdapter);
		ownerEdit.setAdapter(suggestAdapter);
		addrSuggestionPoints = new ArrayList<LatLng>();
		ownerSuggestionPoints = new ArrayList<LatLng>();
		
		task = new TaskBean();
		task.setType("buy");
		task.setName("\u60ac\u8d4f\u4e70");
		String lastBuy_lat = prefs.getString("buy_lat");
		String lastBuy_lng = prefs.getString("buy_lng");
		// The point is restored only when both coordinates were saved.
		if(lastBuy_lat != null && lastBuy_lng != null)
			endLatLng = new LatLng(Double.valueOf(lastBuy_lat), Double.valueOf(lastBuy_lng));
		String lastBuy_address = prefs.getString("buy_address");
		// The address is prefilled only when its point was restored, so a shown saved address
		// always has coordinates; fromSavedAddress marks this case.
		if(lastBuy_address != null && endLatLng != null){
			fromSavedAddress = true;
			ownerEdit.setText(lastBuy_address);
		}
		
		String lastBuy_name = prefs.getString("buy_name");
		if(lastBuy_name != null){
			personEdit.setText(lastBuy_name);
		}
		
		String lastBuy_phone = prefs.getString("buy_phone");
		if(lastBuy_phone != null){
			phoneEdit.setText(lastBuy_phone);
		}
	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_buy); 
		// The click listener and address watcher are created before initTitleBar, which registers
		// them on views.
		clickListener = new RewardBuyClickListener(this);
	    // Initialize the search modules and register the listeners
		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(this);
		addressWatcher = new AddressTextWatcher(this);
		
		// Route results come back to this activity through onGetDrivingRouteResult.
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(this);
		initTitleBar();
		onRefresh();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	
	@Override
	protected void onDestroy() {
		// Both search objects are released before the activity is torn down.
		suggestionSearch.destroy();
		routeSearch.destroy();
		super.onDestroy();
	}
	
	 @Override
	    public void onGetWalkingRouteResult(WalkingRouteResult result) {
	    }
	 
	    @Override
	    public void onGetTransitRouteResult(TransitRouteResult result) {
	    }
	 
	    @Override
	    public void onGetDrivingRouteResult(DrivingRouteResult result) {
	    	// A missing result or any error shows a toast and leaves distance and fee unchanged.
	    	if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
	            Toast.makeText(getActivity(), "\u62b1\u6b49\uff0c\u672a\u627e\u5230\u7ed3\u679c", Toast.LENGTH_SHORT)
	                    .show();
	            return;
	        }
	        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
	            return;
	        }
	        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
	            // Only the first route line is used; its distance is in metres.
	            DrivingRouteLine line = result.getRouteLines().get(0);
	            int distance = line.getDistance();
	            distanceKm = distance / 1000.0;
	            
	            distanceText.setText(String.format(getResources().getString(R.string.activity_RewardErrands_send_distance), StringUtils.formatDouble(distanceKm, 1)));
	            String oneKilometerFee = AppPreferences.getInstance(getActivity()).getOneKilometerFee();
	            // Fee is 2 for the first started kilometre plus the per-km fee for each further
	            // one: 3200 m gives ceil 4, so with a stored fee of 5 it is 5*3+2 = 17, and
	            // without a stored fee it is 7*3+2 = 23; a distance of 0 gives 2.
	            double ceil = Math.ceil(distanceKm);
	            
	            if(oneKilometerFee != null && ceil > 0)
	            	rewardFee = Double.valueOf(oneKilometerFee) * (ceil - 1) + 2;
	            else if(ceil <=0) 
	            	rewardFee = 2;
	            else
	            	rewardFee = 7 * (ceil - 1) + 2;
	            
	            feeText.setText(String.format(getResources().getString(R.string.activity_RewardErrands_send_distance1), StringUtils.formatDouble(rewardFee, 0)));
	            Logger.debug("baidu", "distance : " + distance);
	        }
	        
	    }
	 
		@Override
		public void onGetBikingRouteResult(BikingRouteResult result) {
		}
	
		/**
		 * Receives the online suggestion results.
		 */
		@Override
		public void onGetSuggestionResult(SuggestionResult res) {
			// A result without suggestions leaves the previous lists in place.
			if (res == null || res.getAllSuggestions() == null) {
				return;
			}
			// Keys and both point lists are emptied so the new results do not mix with old ones.
			suggestionKeys.removeAll(suggestionKeys);
			addrSuggestionPoints.clear();
			ownerSuggestionPoints.clear();
			for (SuggestionInfo info : res.getAllSuggestions()) {
				// Entries lacking a key or a point are skipped so that keys and points stay
				// index-aligned.
				if (info.key != null && info.pt != null) {
					suggestionKeys.add(info.key);
					// The point goes to the list of whichever address field has focus.
					if(getCurrentFocus().getId()==R.id.activity_RewardErrands_buy_addr)
						addrSuggestionPoints.add(info.pt);
					else
						ownerSuggestionPoints.add(info.pt);
					Log.i("baidu", info.key);
					Log.i("baidu", info.pt.toString());
				}
			}
			// Refreshes the dropdown of both fields from the updated key list.
			suggestAdapter.notifyDataSetChanged();
		}
		
		/**
		 * Initialised at construction, so it exists when initTitleBar attaches it.
		 */
		View.OnTouchListener touchListener = new SeekBarTouchListener(this);
		
		final void showTimePicker(){
			// Builds a three-wheel picker: one of three day labels, an hour from 8 to 22, and one
			// of six minute entries; all three wheels are non-cyclic and report scrolls to
			// wheelListener.
			View root = inflater.inflate(R.layout.wheel_date_picker, null);
			// A click on the picker background is handled by TimeConfirmClickListener.
			root.setOnClickListener(new TimeConfirmClickListener(this));
			final NumericWheelAdapter hourAdapter;
			 dayWheel = (WheelView) root.findViewById(R.id.year);
			ArrayWheelAdapter dayAdapter = new ArrayWheelAdapter(this, new String[]{"\u4eca\u5929", "\u660e\u5929", "\u540e\u5929"});
			dayWheel.setViewAdapter(dayAdapter);
			dayWheel.setCyclic(false);
			dayWheel.addScrollingListener(wheelListener);
			
			 hourWheel = (WheelView) root.findViewById(R.id.month);
			 hourAdapter = new NumericWheelAdapter(this, 8, 22, null);
			hourAdapter.setLabelSuffix(" \u65f6");
			hourWheel.setViewAdapter(hourAdapter);
			hourWheel.setCyclic(false);
			hourWheel.addScrollingListener(wheelListener);
			
			 minuteWheel = (WheelView) root.findViewById(R.id.day);
			ArrayWheelAdapter minuteAdapter = new ArrayWheelAdapter(this, new String[]{"00 \u5206", "10 \u5206", "20\u5206", "30 \u5206", "40\u5206", "50\u5206"});
			minuteWheel.setViewAdapter(minuteAdapter);
			minuteWheel.setCyclic(false);
			minuteWheel.addScrollingListener(wheelListener);
			
			// The popup fills the screen and is anchored at the bottom of the activity's content
			// view.
			datePopup = new PopupWindow(root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			datePopup.showAtLocation(UiUtils.getContentView(getActivity()), Gravity.BOTTOM, 0,0);
		}
		
		
		
		 /**
		  * Created at construction, before showTimePicker attaches it to each wheel.
		  */
		 OnWheelScrollListener wheelListener = new DateWheelListener(this);

}
