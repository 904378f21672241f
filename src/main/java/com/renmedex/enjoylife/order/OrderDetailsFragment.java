/*
 * Shows the details of one task. onCreateView reads the id and type from the arguments, looks up
 * the text views, and attaches a shared dial listener to the user and ssx phone views. It then
 * sends the details request, and OrderDetailsResponseHandler fills the views when the reply
 * arrives. The views are package-private so that the handler can write them.
 */
package com.renmedex.enjoylife.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.Logger;
import com.loopj.android.http.RequestParams;

public class OrderDetailsFragment extends Fragment {
	/**
	 * Log tag used by OrderDetailsResponseHandler when it logs the raw reply.
	 */
	static String TAG = "OrderDetailsFragment";

	private String orderId;
	private int orderType;

	// 类型
	TextView typeView;
	// 取件时间
	private TextView pickupTimeView;
	// 取单地址
	TextView pickupAddrView;
	// 物品
	TextView goodsView;
	// 目的地址
	TextView destAddrView;
	// 价格
	TextView priceView;
	// 用户名
	TextView userNameView;
	// 用户手机
	TextView userPhoneView;
	// ssx 姓名
	TextView ssxNameView;
	// ssx 手机
	TextView ssxPhoneView;

	/**
	 * One listener serves both phone views; it dials using the text of whichever view was tapped.
	 */
	private OrderPhoneClickListener clickListener;

	/**
	 * For the system when it recreates the fragment; the id and type come back in the arguments.
	 */
	public OrderDetailsFragment() {
	}

	/**
	 * The id and type are kept in the fragment arguments, so they survive a recreation.
	 */
	public OrderDetailsFragment(String orderId, int orderType) {
		Logger.log(orderId);
		Bundle args = new Bundle();
		args.putString("orderId", orderId);
		args.putInt("orderType", orderType);
		setArguments(args);
	}

	private void loadDetails() {
		RequestParams params = new RequestParams();
		params.put("id", orderId);
		// The type is sent as an integer next to the id, and both are read from the arguments in
		// onCreateView.
		params.put("type", orderType);
		ApiClient.request(ApiConfig.LUCKY_TASK_DETAILS_URL, params,
				new OrderDetailsResponseHandler(this, getActivity()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The values are read in onCreateView, not in the constructor, so a fragment rebuilt
		// through the no-argument constructor still gets them from the restored arguments.
		orderId = getArguments().getString("orderId");
		orderType = getArguments().getInt("orderType");
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_order_details, null);
		typeView = (TextView) view.findViewById(R.id.activity_order_details_type);
		pickupTimeView = (TextView) view
				.findViewById(R.id.activity_orde_details_pickuptime);
		pickupAddrView = (TextView) view
				.findViewById(R.id.activity_order_details_pickupaddr);
		goodsView = (TextView) view.findViewById(R.id.activity_order_details_goods);
		destAddrView = (TextView) view.findViewById(R.id.activity_order_details_destaddr);
		priceView = (TextView) view.findViewById(R.id.activity_order_details_price);
		userNameView = (TextView) view.findViewById(R.id.activity_order_details_username);
		userPhoneView = (TextView) view
				.findViewById(R.id.activity_order_details_userphone);
		ssxNameView = (TextView) view.findViewById(R.id.activity_order_details_ssxname);
		ssxPhoneView = (TextView) view.findViewById(R.id.activity_order_details_ssxphone);

		// Tapping either phone view hands its current text to the dial listener, so the handler
		// must have filled the view before the tap dials anything.
		clickListener = new OrderPhoneClickListener(this);
		userPhoneView.setOnClickListener(clickListener);
		ssxPhoneView.setOnClickListener(clickListener);
		// The request is sent each time the view is created, so a recreated view loads the details
		// again.
		loadDetails();
		return view;
	}

}
