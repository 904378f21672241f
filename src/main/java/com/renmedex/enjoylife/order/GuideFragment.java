/*
 * Shows one page of the introduction guide. The page index travels in the fragment arguments and
 * picks the background and whether the button that leaves the guide is shown.
 */
package com.renmedex.enjoylife.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renmedex.enjoylife.R;

public class GuideFragment extends Fragment {

	private int page;
	private Button openButton;

	/**
	 * Putting the page in the arguments lets it survive when the system recreates the fragment,
	 * which a constructor field would not.
	 */
	public static GuideFragment newInstance(int page) {
		GuideFragment fragment = new GuideFragment();
		Bundle args = new Bundle();
		args.putInt("page", page);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		page = getArguments().getInt("page");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.fragment_guide, container, false);
		openButton = (Button) layout.findViewById(R.id.btn_open);
		openButton.setOnClickListener(new GuideButtonClickListener(this));
		// Pages 0, 1 and 2 each get their own background, and only page 2 shows the button. Any
		// other value keeps the layout's default background and button visibility.
		if (page == 0) {
			layout.setBackgroundResource(R.drawable.guide_one);
			openButton.setVisibility(View.GONE);
		}
		if (page == 1) {
			layout.setBackgroundResource(R.drawable.guide_two);
			openButton.setVisibility(View.GONE);
		}
		if (page == 2) {
			layout.setBackgroundResource(R.drawable.guide_three);
			openButton.setVisibility(View.VISIBLE);
		}
		return layout;
	}

}
