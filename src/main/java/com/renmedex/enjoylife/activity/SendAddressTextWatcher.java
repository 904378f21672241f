/*
 * Turns address typing into Baidu suggestion queries limited to defaultCity. First it checks that
 * the purchase point is located when another field is being edited. A deletion drops the
 * coordinate that was picked for the focused field.
 */
package com.renmedex.enjoylife.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.ToastUtils;

/**
 * 当输入框内容发生变化后的事件
 */
class SendAddressTextWatcher implements TextWatcher {
	/**
	 * Length before the change; onTextChanged compares against it to tell a deletion from an
	 * insertion.
	 */
	private int previousLength;
	final RewardSendActivity activity;
	
	SendAddressTextWatcher(RewardSendActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		previousLength = s.length();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A change made while fromSavedAddress is set is skipped once, and the flag is cleared, so
		// it triggers no search or reset.
		if(activity.fromSavedAddress){
			activity.fromSavedAddress = false;
		}else if (s.length() > 0 && activity.getCurrentFocus() != null) {
			// Typing in any field other than activity_reward_send_addr needs startLatLng first.
			// Otherwise toAddressInput is emptied.
			if (activity.getCurrentFocus().getId() != R.id.activity_reward_send_addr
					&& activity.startLatLng == null) {
				ToastUtils.showToast(activity.getActivity(),
						"抱歉，购买地址无法定位，请先点选，再添加细节信息！");
				activity.toAddressInput.setText("");
			} else {
				// Example: "abc" edited to "ab" gives 2 < 3, so the focused field's coordinate is
				// nulled and must be picked again from the list.
				if(s.length()<previousLength){
					if (activity.getCurrentFocus().getId() == R.id.activity_reward_send_addr) {
						Logger.log(activity.tag, "buyLoc null");
						activity.startLatLng = null;
					} else {
						Logger.log(activity.tag, "sendLoc null");
						activity.endLatLng = null;
					}
				}
				activity.suggestionSearch.requestSuggestion(
						(new SuggestionSearchOption())
								.keyword(s.toString())
								.city(activity.defaultCity));
			}
		}		
	}
	
}
