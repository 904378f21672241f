/*
 * Collects a phone number, a verification code and a referral entry, with a button that sends the
 * code and a button that submits. Both buttons share one VerificationClickListener, created in
 * onCreate. A VerificationCountdownHandler is built with this activity at field initialization.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;

/**
 * 
 * 类说明：用户认证页面
 */
public class UserVerificationActivity extends BaseActivity
{
    static String TAG="UserVerificationActivity";
	
	EditText phoneEdit;
    Button sendCodeButton;
    EditText codeEdit;
    EditText referralEdit;
    private VerificationClickListener clickListener;
    // 手机号码
    String phoneNumber;
    // 倒计时
    int countdown;
    // 消息处理
    Handler handler=new VerificationCountdownHandler(this);
	
	@Override
	public void initTitleBar()
	{
		titleRes=R.string.activity_verification;
		super.initTitleBar();
		
		phoneEdit=(EditText)findViewById(R.id.activity_verification_phone);
	    sendCodeButton=(Button)findViewById(R.id.activity_verification_send_code);
	    sendCodeButton.setOnClickListener(clickListener);
	    codeEdit=(EditText)findViewById(R.id.activity_verification_code);
	    referralEdit=(EditText)findViewById(R.id.activity_verification_commend);
	    findViewById(R.id.activity_verification_btn_submit).setOnClickListener(clickListener);
	    
	}
	
	/**
	 * @描述：Activity创建
	 * @参数：android.os.Bundle
	 * @返回值：void
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// The click listener must be created before initTitleBar, which attaches it to both
		// buttons; reversing the two calls would attach null.
		super.onCreate(savedInstanceState);
		//绑定布局
		setContentView(R.layout.activity_verification);
		//设置监听
	    clickListener=new VerificationClickListener(this);
		//初始化标题栏
		initTitleBar();
	}
}
