/*
 * Shows a fixed statement page: a title and four text blocks, each filled from a string resource
 * into its own TextView.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;

public class NoDutyStatuActivity extends BaseActivity {

    private TextView contentTv1;
    private TextView contentTv2;
    private TextView contentTv3;
    private TextView contentTv4;

    @Override
    public void initTitleBar() {
        titleRes = R.string.activity_noduty;
        super.initTitleBar();
        contentTv1 = (TextView) findViewById(R.id.contentTV_1);
        contentTv2 = (TextView) findViewById(R.id.contentTV_2);
        contentTv3 = (TextView) findViewById(R.id.contentTV_3);
        contentTv4 = (TextView) findViewById(R.id.contentTV_4);
        // The texts are set once here, after setContentView in onCreate has made the views
        // findable; nothing else in the class changes them.
        contentTv1.setText(getResources().getString(R.string.more_act_duty_declare_content_1));
        contentTv2.setText(getResources().getString(R.string.more_act_duty_declare_content_2));
        contentTv3.setText(getResources().getString(R.string.more_act_duty_declare_content_3));
        contentTv4.setText(getResources().getString(R.string.more_act_duty_declare_content_4));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nodutystatu);
        initTitleBar();
    }
}
