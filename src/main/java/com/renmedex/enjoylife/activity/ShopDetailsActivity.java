/*
 * Shows one lucky good passed in the launching Intent, the user's remaining burst count and a
 * scroll-loaded list of burst records. onCreate finds the views, then onRefresh builds the list,
 * reads the good from the Intent extra "bean" and fills the header. Last, loadRecords requests the
 * first page. requestBurst and loadRecords both read shopBean, so they work only after onRefresh
 * has set it. Each listener and callback is built with a reference to this activity.
 */
package com.renmedex.enjoylife.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.DensityUtil;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.ssx.five.model.RpbfBean;
import com.ssx.five.model.UserPrefs;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssx.five.view.PullToRefreshListView;

import java.util.ArrayList;

public class ShopDetailsActivity extends BaseActivity
{
    PullToRefreshListView refreshListView;
    private ListView listView;
    /**
     * Recreated empty by each onRefresh call.
     */
    ArrayList dataList;
    LayoutInflater inflater;
    ShopDetailsAdapter adapter;
    private ShopDetailsRefreshListener refreshListener;

    ScrollView scrollView;
    private ImageView headImage;
    private TextView numText;
    private TextView endTimeText;
    private TextView nameText;
    private TextView oldPriceText;
    private ImageView actionButton;
    TextView spareText;

    private LinearLayout userListLayout;

    // 当前商品
    RpbfBean shopBean;
    // 起始加载位置
    int offset = 0;
    // 首次加载标识
    boolean loadFirst = true;

    // 剩余爆发数
    int spareCount;
    boolean showAction = true;

    /**
     * Sizes the user list at 60 dp per record plus one extra row, capped at 300 dp. For example, 3
     * records give (3 + 1) × 60 = 240 dp, and 4 or more give 300 dp, since 4 already reaches the
     * cap.
     */
    void updateListHeight(int number)
    {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) userListLayout.getLayoutParams();
        if (number < 5)
        {
            params.height = DensityUtil.dp2px(getActivity(), (number + 1) * 60);
        }
        else
        {
            params.height = DensityUtil.dp2px(getActivity(), 300);
        }
        userListLayout.setLayoutParams(params);
    }

    /**
     * @描述：请求商品爆发信息
     * @参数：void
     * @返回值：void
     */
    final void requestBurst()
    {
        RequestParams params = new RequestParams();
        // Sends the current good's id together with the logged-in user's id, and
        // ShopDetailsBonusCallback gets the response.
        params.put("luckyGoodId", shopBean.getId());
        params.put("userId", UserPrefs.getInstance(getActivity()).getUserId());
        // 打印日志
        Logger.log(params.toString());

        ApiClient.request(ApiConfig.LUCKY_GOOD_ONE_CLICK_URL, params,
                new ShopDetailsBonusCallback(this,
                        getActivity()));
    }

    /**
     * @描述：加载爆发记录
     * @参数：void
     * @返回值：void
     */
    final void loadRecords()
    {
        // Sends offset as it stands, which is 0 on the first call from onCreate, together with the
        // good's id.
        RequestParams params = new RequestParams();
        // 起始下标
        params.put("offset", offset);
        // 商品ID
        params.put("luckyGoodId", shopBean.getId());
        // 日志
        Logger.log(params.toString());

        // 异步请求
        ApiClient.request(ApiConfig.LUCKY_GOOD_USER_LIST_URL, params,
                new ShopDetailsRecordsCallback(this,
                        getActivity()));
    }

    /**
     * 
     * @描述：初始化标题栏
     * @参数：void
     * @返回值：void
     */
    @Override
    public void initTitleBar()
    {
        titleRes = R.string.activity_shop_detail;
        super.initTitleBar();

        // Every view looked up here is dereferenced by onRefresh, so this has to run first.
        refreshListView = (PullToRefreshListView) findViewById(R.id.activity_shopdetails_listview);
        scrollView = (ScrollView) findViewById(R.id.activity_shopdetails_scrollview);

        headImage = (ImageView) findViewById(R.id.activity_shopdetails_img);
        numText = (TextView) findViewById(R.id.item_shopdetails_num);
        endTimeText = (TextView) findViewById(R.id.item_shopdetails_endtime);
        nameText = (TextView) findViewById(R.id.item_shopdetails_name);
        oldPriceText = (TextView) findViewById(R.id.item_shopdetails_oldmoney);
        actionButton = (ImageView) findViewById(R.id.item_shopdetails_action);
        spareText = (TextView) findViewById(R.id.activity_shopdetails_spare);

        userListLayout = (LinearLayout) findViewById(R.id.user_list);
    }

    @Override
    public void onRefresh()
    {
        // The Intent must carry a RpbfBean under "bean", because the header code below
        // dereferences shopBean straight away and throws without it.
        super.onRefresh();
        // 载入布局工具
        inflater = LayoutInflater.from(getActivity());
        // 初始化数据
        dataList = new ArrayList();
        // 监听状态设置
        refreshListener = new ShopDetailsRefreshListener(
                this);
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        // 是否启用下拉刷新
        refreshListView.setPullRefreshEnabled(false);
        refreshListView.setOnRefreshListener(refreshListener);
        // 设置列表选项监听
        listView = refreshListView.getRefreshableView();
        listView.setDivider(new ColorDrawable(getResources().getColor(
                R.color.commen_content_line)));
        listView.setDividerHeight(DensityUtil.dp2px(getActivity(), 1));
        // 创建适配器
        adapter = new ShopDetailsAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnTouchListener(new ShopDetailsTouchListener(
                this));

        // 获取传递数据
        shopBean = (RpbfBean) getIntent().getSerializableExtra("bean");
        // 图片下载显示
        ImageLoader.getInstance().displayImage(
                ApiConfig.BASE_URL + shopBean.getImageUrl(), headImage);
        // 其他信息
        StringUtils.setFormattedText(numText, shopBean.getNum() + "");
        StringUtils.setFormattedText(endTimeText,
                shopBean.getEndTime() + "");
        nameText.setText(shopBean.getName());
        StringUtils.setFormattedText(oldPriceText, shopBean.getOldPrice() + "");
        // 按钮状态
        if (shopBean.isSoldOut())
        {
            // A sold-out good gets the grey image and a disabled button with no click listener;
            // otherwise the burst click listener is attached.
            actionButton.setBackgroundResource(R.drawable.big_pf_grey);
            actionButton.setEnabled(false);
        }
        else
        {
            // 按钮图片
            actionButton.setBackgroundResource(R.drawable.big_bf);

            actionButton.setOnClickListener(new ShopDetailsBonusClickListener(
                    this));
        }

        // 剩余爆发数
        int cost = shopBean.getCost();
        // Remaining bursts are points divided by the cost, truncated. For example, 250 points
        // and a cost of 30 give 8. A good without a cost gives none.
        int jifen = UserPrefs.getInstance(getActivity()).getJifen();
        spareCount = cost > 0 ? jifen / cost : 0;

        StringUtils.setFormattedText(spareText, spareCount + "");
    }

    /**
     * 
     * @描述：Activity创建
     * @参数：android.os.Bundle
     * @返回值：void
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Order: find the views, then set up the header and list, then send the first records
        // request, which needs the shopBean that onRefresh sets.
        super.onCreate(savedInstanceState);
        // 绑定布局
        setContentView(R.layout.activity_shopdetails);
        // 初始化标题栏
        initTitleBar();
        // 初始列表
        onRefresh();
        // 下拉列表加载
        loadRecords();
    }
}
