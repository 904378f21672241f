/*
 * Supplies a plain view that fills its container and is painted with statusbar_color. No layout
 * file is inflated, and the inflater and container arguments are not used.
 */
package com.renmedex.enjoylife.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renmedex.enjoylife.R;

public class StatusBarFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		View view = new View(getActivity());
		view.setLayoutParams(layoutParams);
		view.setBackgroundResource(R.color.statusbar_color);
		return view;
	}

}
