/*
 * Runs behind the launch screen. onCreate stops JPush, reads the stored "start" flag and the
 * shared AppPreferences, notes the current time and requests the server settings. The follow-up
 * requests, loadWorker and setWorkOn, are package-visible and are not called from this class.
 * Their responses, like the settings one, go to handlers built with this activity, and
 * StartActivityHandler also holds it.
 */
package com.renmedex.enjoylife.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.AppPreferences;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.PrefsManager;
import com.ssx.five.model.UserPrefs;
import com.loopj.android.http.RequestParams;

/**
 * @类说明：启动Activity
 */
public class StartActivity extends Activity
{
    // 启动标识（之前是否启动过）
    int startFlag;
    /**
     * 全局配置
     */
    AppPreferences appInfo;
    /**
     * 开始获取配置的时间
     */
    long startTime;
    // 状态值
    int stateOff = 0;
    /**
     * stateOff, stateOn and stateBusy are 0, 1 and 2. setWorkOn sends the literal workOnOff 1, the
     * same value as stateOn.
     */
    int stateOn = 1;
    int stateBusy = 2;

    // 等待标识
    boolean isReady;
    /**
     * 主线程消息
     */
    Handler handler = new StartActivityHandler(this);

    /**
     * @描述：获取控制参数
     * @参数：void
     * @返回值：void
     */
    private void loadConfig()
    {
        // Settings are fetched with no request parameters.
        ApiClient.request(ApiConfig.SETTING_GET_URL, null,
                new StartSettingsResponseHandler(this,
                        this));
    }

    /**
     * @描述：获取师傅信息
     * @参数：void
     * @返回值：void
     */
    final void loadWorker()
    {
        // Sends the user id stored in UserPrefs, and StartUserInfoResponseHandler gets the
        // response.
        RequestParams params = new RequestParams("id", UserPrefs.getInstance(
                this).getUserId());

        ApiClient.request(ApiConfig.USER_INFO_URL, params,
                new StartUserInfoResponseHandler(this,
                        this));
    }

    /**
     * @描述：切换师傅状态
     * @参数：void
     * @返回值：void
     */
    final void setWorkOn()
    {
        RequestParams params = new RequestParams();
        params.put("id", UserPrefs.getInstance(this).getUserId());
        params.put("workOnOff", 1);

        Logger.log(params.toString());
        // 师傅状态切换
        ApiClient.request(ApiConfig.COURIER_WORK_ON_OFF_URL, params,
                new StartWorkOnResponseHandler(this,
                        this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 显示启动页面
        setContentView(R.layout.activity_start);
        // 停止推送
        JPushInterface.stopPush(this);

        // 启动标识
        startFlag = PrefsManager.getInstance(this).getInt(
                "start");

        // 获取全局配置
        appInfo = AppPreferences.getInstance(this);
        // 获取开始时间
        startTime = System.currentTimeMillis();

        // 请求系统设定
        loadConfig();
    }
}
