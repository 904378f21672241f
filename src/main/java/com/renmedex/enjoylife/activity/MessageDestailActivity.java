/*
 * Shows one message passed in the intent extra "bean"; onCreate binds the views in initTitleBar,
 * then onRefresh fills them.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssx.five.model.DetailBean;

public class MessageDestailActivity extends BaseActivity {
	private TextView titleView;
	private TextView timeView;
	private TextView contentView;
	private ImageView imageView;

	@Override
	public void initTitleBar() {
		titleRes = R.string.activity_message_destail;
		super.initTitleBar();
		titleView = (TextView) findViewById(R.id.activity_messagedetails_title);
		timeView = (TextView) findViewById(R.id.activity_messagedetails_time);
		contentView = (TextView) findViewById(R.id.activity_messagedetails_content);
		imageView = (ImageView) findViewById(R.id.activity_messagedetails_image);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		// The extra must be present; the image URL is BASE_URL plus the bean's image path.
		DetailBean bean = (DetailBean) getIntent().getSerializableExtra("bean");
		ImageLoader.getInstance().displayImage((ApiConfig.BASE_URL + bean.getImagePath()), imageView);
		titleView.setText(bean.getTitle());
		// The time is stored as a string of milliseconds and shown as yyyy.MM.dd; a non-numeric
		// value makes parseLong throw.
		timeView.setText(StringUtils.formatDate("yyyy.MM.dd", Long.parseLong(bean.getTime())));
		contentView.setText(bean.getContent());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messagedestail);
		initTitleBar();
		onRefresh();
	}

}
