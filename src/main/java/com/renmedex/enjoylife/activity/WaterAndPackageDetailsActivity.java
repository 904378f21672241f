/*
 * Displays one water or package order from an OrderBean passed in the intent. onCreate binds the
 * fifteen text views in initTitleBar, then fills them in onRefresh. Each view is filled by
 * formatting its string resource with one value from the bean. The boolean extra "isWater" decides
 * what the count, company, message and remark slots show. Both phone views get their own
 * SsxOrderDialClickListener.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.ssx.five.model.OrderBean;

public class WaterAndPackageDetailsActivity extends BaseActivity {

	OrderBean orderBean;// 订单信息实体类

	private TextView 
	numView, 		// 编号
	priceView, 		// 金额
	statusView, 	// 状态
	payOrCountView, // 支付方式,or订单数量
	sendTypeView, 	// 完成方式
	preTimeView, 	// 要求时间
	addressView, 	// 物品地址
	companyOrRemarkView,// 公司,or备注
	downOrderView, 	// 下单时间
	orderMessageView,// 下单留言
	userNameView, 	// 联系人
	phoneView, 		// 联系电话
	remarkView, 	// 备注
	ssxNameView, 	// 送水人
	ssxPhoneView; 	// 送水人电话

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_waterandpackage_details);
		// initTitleBar must run first, because onRefresh writes to the views it finds.
		initTitleBar();
		onRefresh();
	}

	@Override
	public void initTitleBar() {
		titleRes = R.string.activity_order_details;
		super.initTitleBar();

		// Each lookup needs its id in activity_waterandpackage_details, or the view is null and
		// onRefresh throws when it sets its text.
		numView = (TextView) findViewById(R.id.activity_wp_details_num);
		priceView = (TextView) findViewById(R.id.activity_wp_details_price);
		statusView = (TextView) findViewById(R.id.activity_wp_details_statu);
		payOrCountView = (TextView) findViewById(R.id.activity_wp_details_payorcount);
		sendTypeView = (TextView) findViewById(R.id.activity_wp_details_sendtype);
		preTimeView = (TextView) findViewById(R.id.activity_wp_details_pretime);
		addressView = (TextView) findViewById(R.id.activity_wp_details_address);
		companyOrRemarkView = (TextView) findViewById(R.id.activity_wp_details_companyorx);
		downOrderView = (TextView) findViewById(R.id.activity_wp_details_downorder);
		orderMessageView = (TextView) findViewById(R.id.activity_wp_details_ordermessage);
		userNameView = (TextView) findViewById(R.id.activity_wp_details_username);
		phoneView = (TextView) findViewById(R.id.activity_wp_details_phone);
		remarkView = (TextView) findViewById(R.id.activity_wp_details_remark);
		ssxNameView = (TextView) findViewById(R.id.activity_wp_details_ssxname);
		ssxPhoneView = (TextView) findViewById(R.id.activity_wp_details_ssxphone);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();

		// The flag defaults to false, so an intent without it is shown as a package order.
		boolean isWater = getIntent().getBooleanExtra("isWater", false);
		// The caller must put an OrderBean under "bean". Without it orderBean is null and the
		// first getOrderNum call throws.
		orderBean = (OrderBean) getIntent().getSerializableExtra("bean");

		// String.format inserts the bean's value into the resource's format string. The same
		// pattern repeats for every view below.
		numView.setText(String.format(getResources().getString(
				R.string.activity_wp_details_num), orderBean.getOrderNum()));
		priceView.setText(String.format(
				getResources().getString(R.string.activity_wp_details_price),
				orderBean.getPrice()));
		statusView.setText(String.format(getResources().getString(
				R.string.activity_wp_details_statu), orderBean.getStatus()));

		// Water orders show count and remark in the two shared slots and hide the order message.
		// Package orders show pay status, company and the order message.
		if (isWater) {
			payOrCountView.setText(String.format(getResources().getString(
					R.string.activity_wp_details_count), orderBean.getCount()
					+ ""));
			companyOrRemarkView.setText(String.format(getResources().getString(
					R.string.activity_wp_details_romark), orderBean.getRemark()));
			orderMessageView.setVisibility(View.GONE);
		} else {
			payOrCountView.setText(String.format(getResources().getString(
					R.string.activity_wp_details_pay),
					orderBean.getPayStatus()));
			companyOrRemarkView.setText(String.format(getResources().getString(
					R.string.activity_wp_details_company),
					orderBean.getCompany()));
			orderMessageView.setText(String.format(getResources().getString(
					R.string.activity_wp_details_ordermessage),
					orderBean.getOrderMessage()));
		}

		sendTypeView.setText(String.format(getResources().getString(
				R.string.activity_wp_details_sendtype), orderBean.getSendType()));
		preTimeView.setText(String.format(getResources().getString(
				R.string.activity_wp_details_pretime), orderBean.getPreTime()));
		// Area name and address detail are joined with no separator. For example, "A" and "B 5"
		// show as "AB 5".
		addressView.setText(String.format(getResources().getString(
				R.string.activity_wp_details_address), orderBean.getAreaName()+orderBean.getAddressDetail()));

		downOrderView.setText(String.format(getResources().getString(
				R.string.activity_wp_details_downorder),
				orderBean.getDownOrder()));
		userNameView.setText(String.format(getResources().getString(
				R.string.activity_wp_details_username), orderBean.getName()));
		phoneView.setText(String.format(
				getResources().getString(R.string.activity_wp_details_phone),
				orderBean.getPhone()));
		// The contact's phone and the delivery person's phone both dial the number shown.
		phoneView.setOnClickListener(new SsxOrderDialClickListener(this));

		// Water orders show the note here, since their remark already sits in companyOrRemarkView.
		// Package orders show the remark.
		remarkView.setText(String.format(getResources().getString(
				R.string.activity_wp_details_remark), isWater ? orderBean.getNote() : orderBean.getRemark()));
		ssxNameView.setText(String.format(getResources().getString(
				R.string.activity_wp_details_ssxname),
				orderBean.getSsxName()));
		ssxPhoneView.setText(String.format(getResources().getString(
				R.string.activity_wp_details_ssxphone),
				orderBean.getSsxPhone()));
		// The delivery person's phone gets its own listener instance, separate from the one on
		// phoneView.
		ssxPhoneView.setOnClickListener(new SsxOrderDialClickListener(this));

	}
}
