/*
 * Runs the home screen: a map of nearby points with a slide-out user menu, push registration and
 * an in-app update. onCreate has to keep its order. The click listener and user prefs exist before
 * initTitleBar binds views. onRefresh then sets role-based menu items, a 30-second timer, the
 * saved map center and the location callback. Only after that do location updates start, JPush
 * tags get set and the version is checked. An update goes from showUpdateDialog to
 * showDownloadDialog and a background thread, with downloadApk posting progress to a Handler.
 * onDestroy stores the exit time and last location that the next start reads back.
 */
package com.renmedex.enjoylife.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.application.SsxApplication;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.FileUtil;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.PrefsManager;
import com.renmedex.enjoylife.util.StringUtils;
import com.renmedex.enjoylife.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssx.five.model.UserBean;
import com.ssx.five.view.DragLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
	static String TAG = "MainActivity";
	List shops, circles;
	com.ssx.five.model.ItemBean location;
	/**
	 * Reset to false by clearMarkers together with the selection.
	 */
	boolean infoWindowShown;
	String versionUrl;
	private Dialog progressDialog;
	private Dialog updateDialog;
	private Timer timer;
	private TimerTask timerTask;
	ProgressBar progressBar;
	DragLayout dragLayout;
	RelativeLayout navLayout;
	TextView localText;
	private ImageView portraitView, avatarView, qiangView;
	private TextView nameText, phoneText, jifenText;
	private RelativeLayout rootLayout;
	private RelativeLayout circleLayout;
	BaiduMap baiduMap;
	private MapView mapView;
	InfoWindow infoWindow;
	ArrayList points;
	ArrayList markers;
	com.ssx.five.model.DetailBean selectedBean;
	BitmapDescriptor selectedIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.activity_main_ssx_select);
	BitmapDescriptor unselectedIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.activity_mian_ssx_unselect);
	private BitmapDescriptor locationIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_user_location);
	/**
	 * -1 means no marker is selected; clearMarkers puts it back to -1.
	 */
	int selectedIndex = -1;
	private String updateNotice = "有最新的软件包哦，亲快下载吧~";
	/**
	 * Checked before every read in downloadApk; once true the loop stops, the finish flag stays
	 * "no" and the failure path closes the dialog.
	 */
	private boolean downloadCancelled = false;
	private LinearLayout partTimeLayout, walletLayout, waterLayout,
			packageLayout;

	SsxApplication app;
	LayoutInflater inflater;
	int circlePopupMessage = 1;
	/**
	 * While true, a back press only shows the exit prompt; confirmExit sets it false so the next
	 * press goes on to the default handling.
	 */
	boolean firstBackPress = true;
	Handler handler = new MainActivityHandler(this);
	View.OnClickListener clickListener;
	String newVersion;// the offered version code, also the prefix of the apk file name
	String[] circleItems;
	private Runnable downloadRunnable = new ApkDownloadRunnable(
			this);
	PopupWindow popupWindow, circlePopup;
	com.ssx.five.model.UserPrefs user;

	void installApk(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + file.toString()),
				"application/vnd.android.package-archive");
		startActivityForResult(intent, 12);
	}

	/**
	 * Posts the id to the transfer endpoint; ShopListRefreshHandler, given this activity, handles
	 * the reply.
	 */
	void loadCircle(String id) {
		Logger.log("id = " + id);
		RequestParams params = new RequestParams("id", id);
		ApiClient.request(ApiConfig.TRANSFER_URL, params,
				new ShopListRefreshHandler(this, getActivity()));
	}

	/**
	 * Adds the user id only when logged in, so the coordinates are still sent for anonymous users.
	 */
	void uploadLocation(String lat, String lng) {
		RequestParams params = new RequestParams();
		params.add("lat", lat + "");
		params.add("lng", lng + "");
		if (user.isLoggedIn())
			params.add("id", user.getUserId());
		ApiClient.request(ApiConfig.LOCATE_URL, params,
				new ShopListResponseHandler(this, getActivity()));
	}

	private void setMarkerListener() {
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(
				this));
	}

	/**
	 * Lists circleItems in a full-screen, focusable popup. The PopupWindow object is created on
	 * the first call and then reused. List taps and taps on the surrounding layout go to listeners
	 * bound to this activity.
	 */
	final void showCirclePopup() {
		View v = inflater.inflate(R.layout.popupwindow_circle, null);
		ListView lv = (ListView) v.findViewById(R.id.popupwindow_circle_lv);
		lv.setAdapter(new ArrayAdapter(getActivity(),
				R.layout.popupwindow_tv, circleItems));
		lv.setOnItemClickListener(new CircleItemClickListener(
				this));
		RelativeLayout parent = (RelativeLayout) v
				.findViewById(R.id.popupwindow_circle_rl);
		parent.setOnClickListener(clickListener);
		if (circlePopup == null)
			circlePopup = new PopupWindow(v, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT, true);
		circlePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	final void loadCircles() {
		ApiClient.request(ApiConfig.SUB_CIRCLE_URL, null,
				new MainCircleResponseHandler(this, getActivity()));
	}

	private void checkVersion() {
		ApiClient.request(ApiConfig.DICTIONARY_VERSION_URL, null,
				new VersionCheckHandler(this, getActivity()));
	}

	/**
	 * Download leads to DownloadConfirmListener, skip to VersionSaveListener.
	 */
	final void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("软件版本更新");
		builder.setMessage(updateNotice);
		builder.setPositiveButton("下载", new DownloadConfirmListener(
				this));
		builder.setNegativeButton("跳过此版本", new VersionSaveListener(
				this));
		updateDialog = builder.create();
		updateDialog.show();
	}

	/**
	 * The dialog cannot be cancelled, so it stays until downloadApk dismisses it. progressBar is
	 * bound from the custom layout before the download thread starts, so progress updates have a
	 * view to reach.
	 */
	final void showDownloadDialog() {
		progressDialog = new AlertDialog.Builder(this).create();
		progressDialog.setCancelable(false);
		progressDialog.show();
		Window window = progressDialog.getWindow();
		View v = LayoutInflater.from(this).inflate(R.layout.dialog_update_notice, null);
		window.setContentView(v);
		progressBar = (ProgressBar) v.findViewById(R.id.progress);
		startDownloadThread();
	}

	private void startDownloadThread() {
		new Thread(downloadRunnable).start();
	}

	/**
	 * Registers the user id as the JPush alias with tags taken from the user type. Type 0 adds
	 * "user". Type -4 adds "jssx", the circle id and the circle id plus "j". Type -2 adds "ssx",
	 * the circle id and the circle id plus "s". Any other type sends an empty set. For type -2 in
	 * circle "12" the set is {"ssx", "12", "12s"}. filterValidTags drops tags JPush does not
	 * accept.
	 */
	private void setJPushTags() {
		String id = user.getUserId();
		Set<String> set = new HashSet<String>();
		int type = user.getType();
		String circleId = user.getUserCircle();
		if (type == 0)
			set.add("user");
		if (type == -4) {
			set.add("jssx");
			set.add(circleId);
			set.add(circleId + "j");
		}
		if (type == -2) {
			set.add("ssx");
			set.add(circleId);
			set.add(circleId + "s");
		}
		set = JPushInterface.filterValidTags(set);
		Logger.log("JPush", "id = " + id + " set：" + set.toString() + " 商圈："
				+ circleId + " type= " + type);
		JPushInterface.setAliasAndTags(getActivity(), id, set, new JPushAliasCallback(
				this));
	}

	/**
	 * Posting through the handler runs PopupShowRunnable on the handler's thread rather than the
	 * caller's.
	 */
	final void showNewsPopup() {
		handler.post(new PopupShowRunnable(this));
	}

	/**
	 * Asks for news created after the stored exit time, which onDestroy and
	 * MessageActivity.onRefresh write; when nothing is stored yet, an empty string is sent.
	 */
	private void loadNewMessages() {
		String time = PrefsManager.getInstance(getActivity()).getString(
				"exittime");
		if (time == null)
			time = "";
		RequestParams params = new RequestParams("createtime", time);
		ApiClient.request(ApiConfig.LAST_NEWS_URL, params,
				new LatestNewsResponseHandler(this, getActivity()));
	}

	/**
	 * Streams the file into the cache as newVersion + "NaQuHua.apk" in 1 KB reads. After each read
	 * it posts what=20 with the percent in arg1, and it posts what=21 at end of stream. The
	 * "finish" flag is set to "no" first and to "yes" only at end of stream. A refused, failed or
	 * cancelled download therefore reaches the check after the try. It blocks on the network, so
	 * it belongs on a background thread.
	 */
	public void downloadApk(String downloadUrl, Handler handler) {
		PrefsManager.getInstance(getActivity()).putValue("finish", "no");
		try {
			URL url = new URL(downloadUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("Accept-Encoding", "identity");
			conn.connect();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				int length = conn.getContentLength();
				File cacheFile = FileUtil.getCacheFile(this, newVersion
						+ "NaQuHua.apk");
				try (InputStream is = conn.getInputStream();
						FileOutputStream fos = new FileOutputStream(cacheFile)) {
					int count = 0;
					byte buf[] = new byte[1024];
					do {
						if (downloadCancelled) {
							break;
						}
						int numread = is.read(buf);
						// Running byte total for the percent: with a content length of 4096, after
						// two full reads count is 2048 and arg1 is 50.
						count += numread;
						Message msg = new Message();
						msg.what = 20;
						// Without a length (-1) the progress stays at 0.
						msg.arg1 = length > 0 ? (int) (((float) count / length) * 100) : 0;
						handler.sendMessage(msg);
						// A read of -1 marks end of stream: the flag becomes "yes" before the
						// dialog is dismissed and what=21 is sent.
						if (numread > 0) {
							fos.write(buf, 0, numread);
						} else {
							PrefsManager.getInstance(getActivity())
									.putValue("finish", "yes");
							progressDialog.dismiss();
							msg = new Message();
							msg.what = 21;
							handler.sendMessage(msg);
							break;
						}
					} while (true);
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A download that did not finish (refused, broken off, not written) closes the progress
		// dialog and says so.
		if (!"yes".equals(PrefsManager.getInstance(getActivity()).getString("finish"))) {
			progressDialog.dismiss();
			// The toast is posted to the UI thread because this method runs on the download
			// thread.
			runOnUiThread(() -> ToastUtils.showToast(this, "网络连接失败，请稍后再试！"));
		}
	}

	/**
	 * 网络变化
	 */
	@Override
	public void onStateChanged(boolean connected) {
		if (connected)
			ToastUtils.showToast(this, "网络已打开");
		else
			ToastUtils.showToast(this, "网络已关闭");
	}

	/**
	 * Binds the views and wires most of them to clickListener, so clickListener must already be
	 * set. It also reads user.getUser() for name, phone and points, so user must be set too.
	 */
	@Override
	public void initTitleBar() {
		findViewById(R.id.activity_main_message).setOnClickListener(
				clickListener);
		findViewById(R.id.activity_main_user_block)
				.setOnClickListener(clickListener);
		portraitView = (ImageView) findViewById(R.id.activity_main_user_portrait_id);
		portraitView.setOnClickListener(clickListener);
		dragLayout = (DragLayout) findViewById(R.id.activity_main_draglayout);
		partTimeLayout = (LinearLayout) findViewById(R.id.activity_mian_left_parttime);
		partTimeLayout.setOnClickListener(clickListener);
		walletLayout = (LinearLayout) findViewById(R.id.activity_mian_left_wallet);
		walletLayout.setOnClickListener(clickListener);
		waterLayout = (LinearLayout) findViewById(R.id.activity_mian_left_water);
		waterLayout.setOnClickListener(clickListener);
		packageLayout = (LinearLayout) findViewById(R.id.activity_mian_left_package);
		packageLayout.setOnClickListener(clickListener);
		findViewById(R.id.activity_mian_left_redpacket).setOnClickListener(
				clickListener);
		findViewById(R.id.activity_mian_xuanshao).setOnClickListener(
				clickListener);
		findViewById(R.id.activity_mian_left_rpbf).setOnClickListener(
				clickListener);
		findViewById(R.id.activity_main_order).setOnClickListener(clickListener);
		findViewById(R.id.activity_main_find).setOnClickListener(clickListener);
		findViewById(R.id.activity_main_service_phone).setOnClickListener(
				clickListener);
		findViewById(R.id.activity_main_query).setOnClickListener(
				clickListener);
		circleLayout = (RelativeLayout) findViewById(R.id.activity_main_circle);
		circleLayout.setOnClickListener(clickListener);
		rootLayout = (RelativeLayout) findViewById(R.id.activity_main_root);
		rootLayout.setOnTouchListener(new TouchConsumeListener(this));
		localText = (TextView) findViewById(R.id.activity_main_local);
		mapView = (MapView) findViewById(R.id.activity_main_mapview);
		navLayout = (RelativeLayout) findViewById(R.id.activity_main_nav);
		// Hides the map view's child at index 1 when it is an image or zoom control.
		View child = mapView.getChildAt(1);
		if (child != null
				&& (child instanceof ImageView || child instanceof ZoomControls))
			child.setVisibility(View.INVISIBLE);
		mapView.showZoomControls(false);
		qiangView = (ImageView) findViewById(R.id.activity_main_qiang);
		qiangView.setOnClickListener(clickListener);
		avatarView = (ImageView) findViewById(R.id.activity_main_user_portrait);
		nameText = (TextView) findViewById(R.id.activity_main_left_username);
		phoneText = (TextView) findViewById(R.id.activity_main_left_moblie);
		jifenText = (TextView) findViewById(R.id.activity_main_left_jifen);
		UserBean bean = user.getUser();
		nameText.setText(bean.getDisplayName());
		phoneText.setText(bean.getPhone());
		StringUtils.setFormattedText(jifenText, bean.getJifen() + "");
	}

	/**
	 * Shows menu entries by user type and sets location auto-upload. Type 0 gets the part-time
	 * entry with upload off. Types -2 and -4 get wallet, water, package and the qiang button with
	 * upload on. Type 1 gets all of these. Other types change nothing.
	 */
	@Override
	public void onRefresh() {
		super.onRefresh();
		inflater = LayoutInflater.from(getActivity());
		if(user.getType() == 0){
			partTimeLayout.setVisibility(View.VISIBLE);
			app.setAutoUpload(false);
		}
		else if(user.getType() == -2 || user.getType() == -4){
			walletLayout.setVisibility(View.VISIBLE);
			waterLayout.setVisibility(View.VISIBLE);
			packageLayout.setVisibility(View.VISIBLE);
			qiangView.setVisibility(View.VISIBLE);
			app.setAutoUpload(true);
		}
		else if(user.getType() == 1){
			partTimeLayout.setVisibility(View.VISIBLE);
			walletLayout.setVisibility(View.VISIBLE);
			waterLayout.setVisibility(View.VISIBLE);
			packageLayout.setVisibility(View.VISIBLE);
			qiangView.setVisibility(View.VISIBLE);
			app.setAutoUpload(true);
		}
		if(!user.getHeadImage().equals("")){
			ImageLoader.getInstance().displayImage(ApiConfig.BASE_URL+user.getHeadImage(), avatarView,
					app.userPortraitOptions());
			ImageLoader.getInstance().displayImage(ApiConfig.BASE_URL+user.getHeadImage(), portraitView,
					app.userPortraitOptions());
		}
		timer = new Timer();
		timerTask = new PeriodicRefreshTask(this);
		// First run 30 s from now, then every 30 s, until onDestroy cancels the timer.
		timer.schedule(timerTask, 30000, 30000);
		// baiduMap is assigned here, so setMarkerListener and marker code must run after
		// onRefresh.
		baiduMap = mapView.getMap();
		String initlan = PrefsManager.getInstance(getActivity()).getString(
				"initlan");
		String initLong = PrefsManager.getInstance(getActivity()).getString(
				"initLong");
		// Both coordinates are needed; onDestroy writes them only when a location was known, so on
		// a first start the map keeps its default center.
		if (initlan != null && initLong != null) {
			MapStatusUpdate ms = MapStatusUpdateFactory
					.newLatLng(new LatLng(Double.parseDouble(initlan), Double
							.parseDouble(initLong)));
			baiduMap.setMapStatus(ms);
		}
		app.setLocationCallback(new LocationUploadCallback(
				this));
	}

	/**
	 * Zooms to 18 and adds one marker per point, with z-indexes rising from 3 so later points draw
	 * on top. A user-location marker goes above them all, then the map centers on location. With
	 * two points the z-indexes are 3, 4 and 5, and markers holds three entries with the user
	 * marker last. points and location must be set first.
	 */
	public void addMarkers() {
		MapStatusUpdate mStatusUpdate = MapStatusUpdateFactory.zoomTo(18.0f);
		baiduMap.setMapStatus(mStatusUpdate); // 设置地图尺寸
		markers = new ArrayList();
		int zIndex = 3;
		Marker marker;
		MarkerOptions options;
		for (int i = 0; i < points.size(); i++) {
			LatLng latLng = (LatLng) points.get(i);
			// 构建MarkerOption，用于在地图上添加Marker
			options = new MarkerOptions().position(latLng).icon(unselectedIcon)
					.zIndex(zIndex).draggable(false);
			marker = (Marker) (baiduMap.addOverlay(options));
			markers.add(marker);
			zIndex++;
		}
		LatLng latLng = new LatLng(app.latitude, app.longitude);
		options = new MarkerOptions().position(latLng).icon(locationIcon)
				.zIndex(zIndex++).draggable(false);
		marker = (Marker) (baiduMap.addOverlay(options));
		markers.add(marker);
		MapStatusUpdate mp = MapStatusUpdateFactory.newLatLng(new LatLng(
				location.getLatitude(), location.getLongitude()));
		baiduMap.setMapStatus(mp);
		baiduMap.setOnMapClickListener(new MainMapClickListener(
				this));
	}

	/**
	 * Removes every overlay and resets the selection, so marker indexes from before the clear no
	 * longer apply.
	 */
	public void clearMarkers() {
		baiduMap.clear();
		markers = null;
		selectedIndex = -1;
		infoWindowShown = false;
	}

	public void refreshMarkers() {
		clearMarkers();
		addMarkers();
	}

	/**
	 * clickListener, user and app must exist before initTitleBar and onRefresh, and onRefresh must
	 * run before setMarkerListener because it assigns baiduMap.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		clickListener = new MainClickListener(this);
		user = com.ssx.five.model.UserPrefs.getInstance(getActivity());
		app = (SsxApplication) getApplication();
		initTitleBar();
		onRefresh();
		app.startLocation();
		JPushInterface.resumePush(getApplicationContext());
		setMarkerListener();
		setJPushTags();
		checkVersion();
	}

	/**
	 * Saves the exit time as yyyy-MM-dd HH:mm:ss for loadNewMessages, and the last location as
	 * strings so onRefresh can restore the map center next time.
	 */
	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		timer.cancel();
		selectedIcon.recycle();
		unselectedIcon.recycle();
		PrefsManager.getInstance(getActivity()).putValue(
				"exittime",
				StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date()
						.getTime()));
		if (location != null) {
			PrefsManager.getInstance(getActivity()).putValue("initlan",
					location.getLatitude() + "");
			PrefsManager.getInstance(getActivity()).putValue("initLong",
					location.getLongitude() + "");
		}
		super.onDestroy();
	}

	/**
	 * A later press while firstBackPress is false stops location updates and falls through to the
	 * default back handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (firstBackPress) {
				confirmExit();
				return true;
			} else {
				app.stopLocation();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		JPushInterface.onPause(getActivity());
		super.onPause();
	}

	/**
	 * Refreshes name, phone, points and avatars from the stored user each time the screen returns,
	 * then asks for news since the last exit.
	 */
	@Override
	protected void onResume() {
		mapView.onResume();
		nameText.setText(user.getUserName());
		phoneText.setText(user.getPhone());
		jifenText.setText(String.format(
				getResources().getString(
						R.string.activity_main_left_jifen_text),
				user.getJifen()));
		ImageLoader.getInstance().displayImage(
				ApiConfig.BASE_URL + user.getHeadImage(), avatarView,
				app.userPortraitOptions());
		ImageLoader.getInstance().displayImage(
				ApiConfig.BASE_URL + user.getHeadImage(), portraitView,
				app.userPortraitOptions());
		JPushInterface.onResume(getActivity());
		loadNewMessages();
		super.onResume();
	}

	/**
	 * Sets firstBackPress false and starts BackPressResetRunnable on its own thread with this
	 * activity.
	 */
	private void confirmExit() {
		Toast.makeText(this, "再按一次退出应用程序!", Toast.LENGTH_SHORT).show();
		firstBackPress = false;
		new Thread(new BackPressResetRunnable(this)).start();
	}

}
