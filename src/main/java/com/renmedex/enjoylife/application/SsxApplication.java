/*
 * Process-wide setup and shared location state. onCreate initialises the map SDK, the push service
 * and the image loader, resets a stored preference, and configures a location client that reports
 * through LocationReceiver into the public latitude and longitude fields. Screens call
 * startLocation and stopLocation to control updates and setLocationCallback to receive the next
 * single location. setAutoUpload and setLocationUploadEnabled decide whether each location is
 * posted to the server by uploadLocation.
 */
package com.renmedex.enjoylife.application;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.PrefsManager;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.ssx.five.model.UserPrefs;

import java.io.File;

public class SsxApplication extends Application {
	private final String logTag = "SsxApplication";
	/**
	 * Null until onCreate, so startLocation and stopLocation need onCreate to have run.
	 */
	private LocationClient locationClient;
	private LocationReceiver locationReceiver = new LocationReceiver(this);
	/**
	 * Package-private so that LocationReceiver can read it and clear it after one delivery.
	 */
	LocationCallback locationCallback;
	boolean autoUpload;
	boolean locationUploadEnabled = true;
	/**
	 * Holds 0.0 until the first location arrives; OrderStatusFragment centres its map on these
	 * values.
	 */
	public double latitude;
	public double longitude;
	private DisplayImageOptions userPortraitOptions;

	public static void initImageLoader(Context context) {
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, "ssx/Cache");// 获取到缓存的目录地址
		// Two caches: a 2 MiB (2,097,152 bytes) frequency-limited memory cache, and an unlimited
		// disc cache under ssx/Cache with MD5 file names. LIFO order loads the most recently
		// requested image first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.memoryCacheExtraOptions(480, 800)
				// 内存缓存文件的最大长宽
				.threadPoolSize(3)
				// 线程池内加载的数量
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				// 将保存的时候的URI名称用MD5 加密
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)).memoryCacheSize(
						2 * 1024 * 1024).discCacheSize(50 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO).discCache(new UnlimitedDiscCache(cacheDir))
				// 自定义缓存路径
				.imageDownloader(
						new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
				// connectTimeout (5 s), readTimeout (30 s)超时时间
				.writeDebugLogs() // Remove for release app
				.defaultDisplayImageOptions(defaultDisplayOptions()).build();

		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Sends the user id with lat and lng exactly as the given strings; the reply only reaches
	 * LocationUploadHandler's log.
	 */
	final void uploadLocation(String latitude,String longitude){
		RequestParams param = new RequestParams();
		param.put("id", UserPrefs.getInstance(getApplicationContext()).getUserId());
		param.put("lat", latitude);
		param.put("lng", longitude);
		Logger.debug(logTag, param.toString());
		ApiClient.request(ApiConfig.UPDATE_LAT_LNG_URL, param, new LocationUploadHandler(this,getApplicationContext()));
	}
	/**
	 * Shows icon_empty while loading, for an empty URI and on failure, and caches in memory and on
	 * disc; initImageLoader installs it as the default.
	 */
	public static DisplayImageOptions defaultDisplayOptions(){
		return new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.icon_empty).showImageForEmptyUri(R.drawable.icon_empty).showImageOnFail(
				R.drawable.icon_empty).cacheInMemory().cacheOnDisc()
		.build();
	}
	/**
	 * Builds a new options object on every call and overwrites the field with it.
	 */
	public DisplayImageOptions userPortraitOptions(){
		userPortraitOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.user_portrait).showImageForEmptyUri(R.drawable.user_portrait).showImageOnFail(R.drawable.user_portrait).cacheInMemory().cacheOnDisc().build();
		return userPortraitOptions;
	}
	public void setLocationCallback(LocationCallback callback) {
		locationCallback = callback;
	}

	public void setAutoUpload(Boolean autoUpload) {
		this.autoUpload = autoUpload;
	}

	public void setLocationUploadEnabled(boolean locationEnabled) {
		locationUploadEnabled = locationEnabled;
	}

	public void startLocation() {
		locationClient.start();
	}

	public void stopLocation() {
		locationClient.stop();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		SDKInitializer.initialize(this);
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		initImageLoader(this);
		// Writes 0 under lasttimeswitch on every process start.
		PrefsManager.getInstance(getApplicationContext()).putValue(
				"lasttimeswitch", 0L);
		// The listener is registered before the options are set; no location is requested until
		// startLocation.
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationReceiver);
		LocationClientOption option = new LocationClientOption();
		// GPS is on, coordinates are bd09ll, and the scan span between updates is 30000 ms (30 s).
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(30000);
		locationClient.setLocOption(option);
	}

	

}
