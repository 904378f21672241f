/*
 * Shows a looping banner carousel above a scroll-loaded list of goods, and fetches both over
 * ApiClient. onCreate first finds the views. onRefresh then wires the tab, refresh and item
 * listeners and the adapter. After that onCreate configures the global ImageLoader, requests the
 * advert banners and posts a delayed message to RefreshHandler. loadGoods sends offset and
 * reverseOrder as they stand at call time, so they must be set before each request. Every listener
 * and response handler is built with a reference to this activity.
 */
package com.renmedex.enjoylife.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.DensityUtil;
import com.renmedex.enjoylife.util.ImageHelper;
import com.renmedex.enjoylife.util.Logger;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ssx.five.model.InfoBean;
import com.ssx.five.model.UserPrefs;
import com.ssx.five.view.CycleViewListener;
import com.ssx.five.view.CycleViewPager;
import com.ssx.five.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类说明：热拼爆发
 */
public class RpbfActivity extends BaseActivity
{
    PullToRefreshListView refreshListView;
    private ListView listView;
    /**
     * Raw list rebuilt empty by every onRefresh call, so rows held before a refresh are dropped.
     */
    ArrayList dataList;
    LayoutInflater inflater;
    RpbfListAdapter adapter;

    private RpbfRefreshListener refreshListener;
    private RpbfTabClickListener clickListener;

    TextView doingText;

    TextView doneText;

    // 图片网址
    private List<String> imageUrls = new ArrayList<String>();
    // 图片数据
    List<InfoBean> bannerItems;

    CycleViewPager cycleViewPager;
    // 加载起始位置
    private final int initialOffset = 0;
    // 排序标识
    boolean reverseOrder = false;
    // 起始加载位置
    int offset = 0;
    // 首次加载标识
    boolean firstLoad = true;
    /**
     * Built at field initialization with this activity; delayStart is the code in this class that
     * sends to it, using what value 0.
     */
    private Handler handler = new RefreshHandler(this);
    private CycleViewListener cycleListener = new ItemActionListener(this);

    @SuppressLint("NewApi")
    final void setupCycleViewPager()
    {
        // Requires bannerItems to be non-null with at least one item, because get(size() - 1) and
        // get(0) below throw on an empty list.
        cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);

        // 将最后一个ImageView添加进来
        imageUrls.add(ImageHelper.buildImageUri(this,
                ApiConfig.BASE_URL + bannerItems.get(bannerItems.size() - 1).getContent()));
        // The URL list is padded at both ends for looping: banners A, B, C become C, A, B, C, A,
        // so n items give n + 2 URLs.
        for (int i = 0; i < bannerItems.size(); i++)
        {
            imageUrls.add(ImageHelper.buildImageUri(this,
                    ApiConfig.BASE_URL + bannerItems.get(i).getContent()));
        }
        // 将第一个ImageView添加进来
        imageUrls.add(ImageHelper.buildImageUri(this,
                ApiConfig.BASE_URL + bannerItems.get(0).getContent()));

        // 设置循环，在调用setData方法前调用
        cycleViewPager.setLoopEnabled(true);
        // URLs go in padded (n + 2) while bannerItems goes in as is (n), so positions in the two
        // lists are offset by one.
        cycleViewPager.setData(imageUrls, bannerItems, cycleListener);

        // 设置指示符是否可见
        cycleViewPager.setIndicatorVisible(true);

        // 设置自动滚动,滚动速度(毫秒)
        cycleViewPager.setScrollInterval(2000);
        // 开始滚动
        cycleViewPager.startScroll();
    }

    private void initImageLoader()
    {
        // Placeholder drawables cover three cases: while loading, when the URI is empty, and when
        // loading fails. Memory and disk caching are both on.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.icon_stub)
                .showImageForEmptyUri(R.drawable.icon_empty)
                .showImageOnFail(R.drawable.icon_error).cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                .build();
        // Loader threads run at NORM_PRIORITY - 2 (3 of 10), and each URI is kept in memory at one
        // size only. Disk cache files are named by the MD5 of the URI, and the newest queued task
        // runs first (LIFO).
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        // Initializes the process-wide ImageLoader singleton with the application context rather
        // than the activity.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 请求广告数据
     */
    private void loadAdverts()
    {
        RequestParams params = new RequestParams();
        // Adverts are requested for the fixed position key and the user's saved circle.
        params.put("position", "luckygood");
        params.put("circle_id",
                UserPrefs.getInstance(getActivity()).getUserCircle());

        ApiClient.request(ApiConfig.ADVERT_LIST_URL, params,
                new AdInfoResponseHandler(this, getActivity()));
    }

    final void loadGoods()
    {
        RequestParams params = new RequestParams();
        // 起始下标
        params.put("offset", offset);
        // 正负序调整
        if (reverseOrder)
        {
            // reverseOrder true sends flag 0 and false sends flag 1; with the default false, the
            // first request carries flag 1.
            params.put("flag", 0);
        }
        else
        {
            params.put("flag", 1);
        }
        // id
        params.put("id",
                UserPrefs.getInstance(getActivity()).getUserCircle());
        // 打印测试
        Logger.log(params.toString());

        // 异步请求
        ApiClient.request(ApiConfig.LUCKY_GOOD_LIST_URL, params,
                new ListResponseHandler(this, getActivity()));
    }

    /**
     * 延时通知Handler
     */
    final void delayStart()
    {
        // Posts an empty message with what 0, which RefreshHandler receives about 50 ms later.
        handler.sendEmptyMessageDelayed(0, 50);
    }

    @Override
    public void initTitleBar()
    {
        titleRes = R.string.activity_rpbf;
        super.initTitleBar();

        // The views found here are dereferenced in onRefresh, so initTitleBar has to run first, as
        // onCreate does.
        refreshListView = (PullToRefreshListView) findViewById(R.id.activity_rpbf_listview);
        doingText = (TextView) findViewById(R.id.activity_rpbf_doing);
        doneText = (TextView) findViewById(R.id.activity_rpbf_done);
    }

    @Override
    public void onRefresh()
    {
        super.onRefresh();
        // 载入布局工具
        inflater = LayoutInflater.from(getActivity());
        // 初始化数据
        dataList = new ArrayList();
        // 监听状态设置
        clickListener = new RpbfTabClickListener(this);
        refreshListener = new RpbfRefreshListener(this);

        // 设置点击监听
        doingText.setOnClickListener(clickListener);
        // Both tabs share the one listener built above.
        doneText.setOnClickListener(clickListener);

        // 下拉刷新和上拉加载
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        // 是否启用下拉刷新
        refreshListView.setPullRefreshEnabled(false);
        refreshListView.setOnRefreshListener(refreshListener);
        refreshListView.doPullRefreshing(true, 0);
        // 设置列表选项监听
        listView = refreshListView.getRefreshableView();
        listView.setOnItemClickListener(new ShopItemClickListener(
                this));
        listView.setDivider(new ColorDrawable(getResources().getColor(
                R.color.statusbar_color)));
        listView.setDividerHeight(DensityUtil.dp2px(getActivity(), 20));
        // 创建适配器
        adapter = new RpbfListAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * @描述：Activity创建
     * @参数：android.os.Bundle
     * @返回值：void
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Order matters: initTitleBar finds the views that onRefresh wires up, and the image
        // loader is set up before the advert and goods requests are sent.
        super.onCreate(savedInstanceState);
        // 绑定布局
        setContentView(R.layout.activity_rpbf);
        // 初始化标题栏
        initTitleBar();
        // 刷新列表
        onRefresh();
        // 初始化图片加载器
        initImageLoader();
        // 广告数据加载
        loadAdverts();
        // 初始加载
        delayStart();
    }

    /**
     * 
     * @描述：Activity销毁
     * @参数：void
     * @返回值：void
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
