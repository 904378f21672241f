// Stand-in for the Baidu search SDK's SuggestionSearch: answers, on the main thread, with the places a run or test added (addPlace) whose name holds the keyword.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
	public static final List<SuggestionResult.SuggestionInfo> places = new ArrayList<>();
	private OnGetSuggestionResultListener listener;

	public static SuggestionSearch newInstance() {
		return new SuggestionSearch();
	}

	public static void addPlace(String name, double latitude, double longitude) {
		SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
		info.key = name;
		info.pt = new LatLng(latitude, longitude);
		places.add(info);
	}

	public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
		this.listener = listener;
	}

	/**
	 * The option's city is ignored here and names match by plain substring, where the SDK asks
	 * Baidu's servers for suggestions.
	 */
	public boolean requestSuggestion(SuggestionSearchOption option) {
		List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
		for (SuggestionResult.SuggestionInfo p : places)
			if (p.key.contains(option.keyword))
				found.add(p);
		SuggestionResult result = new SuggestionResult(found.isEmpty() ? null : found);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onGetSuggestionResult(result);
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
