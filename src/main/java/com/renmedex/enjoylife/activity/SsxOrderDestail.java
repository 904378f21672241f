/*
 * Shows one courier order's details. The order id comes from the Intent extra "orderId", and
 * LUCKY_TASK_DETAILS_URL is queried with it and type 1. onCreate finds the text views, then
 * onRefresh attaches the phone click listener and reads the id. Only then does loadDetail send the
 * request, because the request needs that id. SsxOrderDetailCallback gets this activity, whose
 * display fields other than pickupTimeText are package-visible.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.loopj.android.http.RequestParams;

/**
 * 
 * 类说明：师傅订单详情
 */
public class SsxOrderDestail extends BaseActivity
{
    // 订单信息显示
    TextView typeText;
    private TextView pickupTimeText;
    TextView pickupAddrText;
    TextView goodsText;
    TextView destAddrText;
    TextView priceText;
    TextView userNameText;
    TextView userPhoneText;

    /**
     * 电话点击监听
     */
    private SsxOrderDialClickListener phoneClickListener;

    // 订单ID
    private String orderId;

    /**
     * @描述：获取订单详情
     * @参数：void
     * @返回值：void
     */
    private void loadDetail()
    {
        RequestParams params = new RequestParams();
        // id为订单ID，type为1
        params.put("id", orderId);
        params.put("type", 1);
        // 发起异步请求
        ApiClient.request(ApiConfig.LUCKY_TASK_DETAILS_URL, params,
                new SsxOrderDetailCallback(this, getActivity()));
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
        // 订单信息显示位置
        titleRes = R.string.activity_order_details;
        super.initTitleBar();

        // These lookups must run before onRefresh, which attaches a listener to userPhoneText.
        typeText = (TextView) findViewById(R.id.activity_order_details_type);
        pickupTimeText = (TextView) findViewById(R.id.activity_orde_details_pickuptime);
        pickupAddrText = (TextView) findViewById(R.id.activity_order_details_pickupaddr);
        goodsText = (TextView) findViewById(R.id.activity_order_details_goods);
        destAddrText = (TextView) findViewById(R.id.activity_order_details_destaddr);
        priceText = (TextView) findViewById(R.id.activity_order_details_price);
        userNameText = (TextView) findViewById(R.id.activity_order_details_username);
        userPhoneText = (TextView) findViewById(R.id.activity_order_details_userphone);
    }

    @Override
    public void onRefresh()
    {
        // orderId is read after the listener is set, and it stays null when the extra is absent.
        super.onRefresh();
        // 电话点击事件
        phoneClickListener = new SsxOrderDialClickListener(
                this);
        // 设置监听
        userPhoneText.setOnClickListener(phoneClickListener);
        // 获取传值
        orderId = getIntent().getStringExtra("orderId");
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
        super.onCreate(savedInstanceState);
        // 绑定布局
        setContentView(R.layout.order_ssx_details);
        // 初始化标题栏
        initTitleBar();
        // 列表更新
        onRefresh();
        // 初次加载
        loadDetail();
    }
}
