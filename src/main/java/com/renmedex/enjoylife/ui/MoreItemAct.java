/*
 * Shows one of four static info screens, choosing the title and up to four text blocks from the
 * integer "intentFlag" extra. onCreate runs findViews, init and setListener in that order, because
 * init and setListener use the view fields that findViews fills. The header's left button closes
 * the screen, while a hardware back press opens MainActivity instead.
 */
package com.renmedex.enjoylife.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.activity.MainActivity;
import com.renmedex.enjoylife.baseact.IBaseAct;
import com.renmedex.enjoylife.tools.AddAndDelActTool;

import java.util.HashMap;

public class MoreItemAct extends IBaseAct implements View.OnClickListener{
	public static final String TAG="MoreItemAct";
	private RelativeLayout headRL;
	private TextView headMiddleTV;
	private Button headLeftBTN,headRightBTN;
	
	private HashMap<String, Object> dataMap;
	/**
	 * Cached in init and read only by the intentFlag switch that follows it.
	 */
	private Resources mResources;
	private TextView contentTV_1, contentTV_2, contentTV_3,contentTV_4;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, since Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.more_act_item_act_layout);
		
		findViews();
		init();
		setListener();
	}
	@Override
	public void findViews() {
		super.findViews();
		
		headRL=(RelativeLayout)findViewById(R.id.headRL);
		headLeftBTN=(Button)findViewById(R.id.headLeftBTN);
		headRightBTN=(Button)findViewById(R.id.headRightBTN);
		headMiddleTV=(TextView)findViewById(R.id.headMiddleTV);
		
		contentTV_1 = (TextView) findViewById(R.id.contentTV_1);
		contentTV_2 = (TextView) findViewById(R.id.contentTV_2);
		contentTV_3 = (TextView) findViewById(R.id.contentTV_3);
		contentTV_4 = (TextView) findViewById(R.id.contentTV_4);
	}
	
	@Override
	public void init() {
		super.init();
		
		// Adds this activity to the list kept by AddAndDelActTool.
		AddAndDelActTool.addActToList(this);
		
		mResources=getResources();
		
		headRL.setBackgroundResource(R.drawable.more_act_head_background);
		
		// Only the left button stays visible, and it acts as the close button handled in onClick.
		headRightBTN.setVisibility(View.GONE);
		headLeftBTN.setVisibility(View.VISIBLE);
		
		Intent intent=getIntent();
		// A missing extra gives -1 and falls into default, leaving every text view as the layout
		// defines it. For example, flag 2 sets the title and contentTV_1 only, so contentTV_2 to
		// contentTV_4 keep their layout text.
		int intentFlag=intent.getIntExtra("intentFlag", -1);
		switch (intentFlag) {
		case 1://==1:品质保障
			headMiddleTV.setText(mResources.getString(R.string.more_act_quality_guarantee));
			
			contentTV_1.setText(mResources.getString(R.string.more_act_quality_guarantee_content_1));
			contentTV_2.setText(mResources.getString(R.string.more_act_quality_guarantee_content_2));
			contentTV_3.setText(mResources.getString(R.string.more_act_quality_guarantee_content_3));
			break;
		case 2://==2:售后相关
			headMiddleTV.setText(mResources.getString(R.string.more_act_after_sale));
			
			contentTV_1.setText(mResources.getString(R.string.more_act_after_sale_content));
			break;
		case 3://==3:广告与合作
			headMiddleTV.setText(mResources.getString(R.string.more_act_cooperation));
			
			contentTV_1.setText(mResources.getString(R.string.more_act_cooperation_content));
			break;
		case 4://==4:引用与责任
			headMiddleTV.setText(mResources.getString(R.string.more_act_duty_declare));
			
			contentTV_1.setText(mResources.getString(R.string.more_act_duty_declare_content_1));
			contentTV_2.setText(mResources.getString(R.string.more_act_duty_declare_content_2));
			contentTV_3.setText(mResources.getString(R.string.more_act_duty_declare_content_3));
			contentTV_4.setText(mResources.getString(R.string.more_act_duty_declare_content_4));
			break;

		default:
			break;
		}
			
	}
	@Override
	public void setListener() {
		super.setListener();
		// headLeftBTN is the only view given this listener, so onClick only ever receives it.
		headLeftBTN.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headLeftBTN:
			// Ends this activity; unlike the hardware back key, it does not start MainActivity.
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag = false;
		// A back press opens MainActivity instead of finishing this screen, and returning
		// true keeps the base class from handling that press.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK&& event.getAction() == KeyEvent.ACTION_DOWN) {// 拦截back键
			Intent i = new Intent(this,MainActivity.class);
			startActivity(i);
			flag = true;
		} else {
			// The back key's ACTION_UP and every other key event go to the base class unchanged.
			flag = super.dispatchKeyEvent(event);
		}
		return flag;
	}

	
}
