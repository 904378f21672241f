/*
 * Shows the errands hub: three entry buttons that share one click listener, and an advert
 * carousel. onCreate sets up the title bar and buttons, then requests the "luckytask" adverts for
 * the user's circle; the response handler receives this activity. setupCycleViewPager then turns
 * the adverts list into image URIs and starts auto-scrolling.
 */
package com.renmedex.enjoylife.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.ImageHelper;
import com.loopj.android.http.RequestParams;
import com.ssx.five.model.InfoBean;
import com.ssx.five.model.UserPrefs;
import com.ssx.five.view.CycleViewListener;
import com.ssx.five.view.CycleViewPager;

import java.util.ArrayList;
import java.util.List;

public class RewardErrandsActivity extends BaseActivity {

	/**
	 * Advert beans read by setupCycleViewPager; each entry is cast to InfoBean there.
	 */
	List adverts;
	CycleViewPager cycleViewPager;
	/**
	 * Only appended to, so calling setupCycleViewPager again adds a second set of URIs.
	 */
	private List imageUrls = new ArrayList();
	private CycleViewListener pageListener = new ErrandsItemClickListener(this);
	private RewardErrandsClickListener clickListener;

	private void loadAdverts() {
		RequestParams params = new RequestParams("position", "luckytask");
		params.put("position", "luckytask");
		params.put("circle_id", UserPrefs.getInstance(getActivity()).getUserCircle());
		ApiClient.request(ApiConfig.ADVERT_LIST_URL, params, new RewardErrandsHandler(this, getActivity()));
	}

	@SuppressLint("NewApi")
	final void setupCycleViewPager() {
		cycleViewPager = (CycleViewPager) getFragmentManager()
				.findFragmentById(R.id.fragment_cycle_viewpager_content);
		// The last item goes first and the first item last so the pager can wrap around
		imageUrls.add(ImageHelper.buildImageUri(this,
				ApiConfig.BASE_URL + ((InfoBean) adverts.get(adverts.size() - 1)).getContent()));

		for (int i = 0; i < adverts.size(); i++) {
			imageUrls.add(ImageHelper.buildImageUri(this,
					ApiConfig.BASE_URL + ((InfoBean) adverts.get(i)).getContent()));
		}

		imageUrls.add(ImageHelper.buildImageUri(this,
				ApiConfig.BASE_URL + ((InfoBean) adverts.get(0)).getContent()));

		cycleViewPager.setLoopEnabled(true);
		cycleViewPager.setData(imageUrls, adverts, pageListener);
		cycleViewPager.setAutoPlay(true); // 是否自动轮播
		// Two seconds between automatic page changes.
		cycleViewPager.setScrollInterval(2000);
		cycleViewPager.startScroll();
	}

	@Override
	public void initTitleBar() {
		titleRes = R.string.activity_RewardErrands;
		super.initTitleBar();

		findViewById(R.id.activity_reward_buy).setOnClickListener(clickListener);
		findViewById(R.id.activity_reward_send).setOnClickListener(clickListener);
		findViewById(R.id.activity_reward_do).setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rewarderrands);

		// Must exist before initTitleBar attaches it to the three buttons.
		clickListener = new RewardErrandsClickListener(this);

		initTitleBar();
		loadAdverts();
	}
}
