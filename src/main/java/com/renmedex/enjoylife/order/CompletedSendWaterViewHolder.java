package com.renmedex.enjoylife.order;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Same fields as CompletedPackageViewHolder plus the count view and its block. One instance is stored
 * as each row's tag.
 */
class CompletedSendWaterViewHolder {
	// 订单号
	TextView numberView;
	// 状态
	TextView statusView;
	// 姓名
	TextView nameView;
	// 手机
	TextView phoneView;
	// 地址
	TextView addressView;
	// 备注
	TextView remarkView;
	// 价格
	TextView priceView;
	// 支付状态
	TextView payStatusView;
	// 是否即时
	TextView sendTypeView;
	// 预约时间块
	LinearLayout timeBlock;
	// 预约时间
	TextView preTimeView;
	Button buttonView;
	// 数量
	TextView countView;
	LinearLayout numberBlock;
}
