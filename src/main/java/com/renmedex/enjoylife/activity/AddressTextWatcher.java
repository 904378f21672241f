/*
 * Watches an address field and, for each non-empty change except the one skipped after
 * fromSavedAddress is set, requests Baidu place suggestions for the text in activity.city.
 * beforeTextChanged records the old length, so onTextChanged can treat shorter text as a deletion
 * and drop the located point of the focused field. Text typed outside the buy-address field before
 * a buy point exists is rejected, and ownerEdit is cleared.
 */
package com.renmedex.enjoylife.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.ToastUtils;

class AddressTextWatcher implements TextWatcher {

    final RewardBuyActivity activity;

    /**
     * Length of the text before the current change. beforeTextChanged sets it, and Android calls
     * that ahead of onTextChanged for each edit.
     */
    private int previousLength;

    AddressTextWatcher(RewardBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = s.length();
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // fromSavedAddress skips exactly one change, the next after it is set, and then resets
        // itself.
        if (activity.fromSavedAddress) {
            activity.fromSavedAddress = false;
        } else {
            if (s.length() > 0) {
                if (activity.getCurrentFocus().getId() != R.id.activity_RewardErrands_buy_addr &&
                        activity.startLatLng == null) {
                    ToastUtils.showToast(activity.getActivity(), "抱歉，购买地址无法定位，请先点选，再添加细节信息！");
                    // If this watcher also observes ownerEdit, clearing it comes back here with
                    // empty text, which the non-empty check skips, so no suggestion request
                    // follows.
                    activity.ownerEdit.setText("");
                } else {
                    // A deletion invalidates the previously located point of the edited field
                    if (s.length() < previousLength) {
                        if (activity.getCurrentFocus().getId() == R.id.activity_RewardErrands_buy_addr) {
                            Logger.log("RewardBuyActivity", "buyLoc null");
                            activity.startLatLng = null;
                        } else {
                            Logger.log("RewardBuyActivity", "sendLoc null");
                            activity.endLatLng = null;
                        }
                    }
                    activity.suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(s.toString()).city(activity.city));
                }
            }
        }
    }
}
