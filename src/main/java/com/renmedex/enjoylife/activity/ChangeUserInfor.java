/*
 * Lets the user edit either their phone number or their user name on one screen, chosen by the
 * boolean "isChangePhone" intent extra, which is false when absent. onCreate inflates the layout
 * and calls initTitleBar, which stores the flag, prefills the matching field from UserPrefs, sets
 * the title and wires the submit view to ChangeUserInforSubmitListener. submitChange then sends
 * the user id and the new value to the update endpoint, and a ChangeUserInforResponseHandler
 * receives the value.
 */
package com.renmedex.enjoylife.activity;

import android.os.Bundle;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiClient;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.Logger;
import com.loopj.android.http.RequestParams;
import com.ssx.five.model.UserPrefs;

public class ChangeUserInfor extends BaseActivity {
    EditText phoneEditText;
    EditText nameEditText;
    /**
     * Set once in initTitleBar; it chooses both which field is shown and which request type
     * submitChange sends.
     */
    boolean changingPhone;
    private TextView submitButton;

    void submitChange(String value) {
        RequestParams params = new RequestParams();
        params.put("id", UserPrefs.getInstance(getActivity()).getUserId());
        // Type "3" goes with the "tel" key and type "2" with the "username" key, so the flag must
        // match the field the value came from.
        if (changingPhone) {
            params.put("type", "3");
            params.put("tel", value);
        } else {
            params.put("type", "2");
            params.put("username", value);
        }
        Logger.log(params.toString());
        ApiClient.request(ApiConfig.UPDATE_USER_URL, params, new ChangeUserInforResponseHandler(this,
                        getActivity(), value));
    }

    @Override
    public void initTitleBar() {
        phoneEditText = (EditText) findViewById(R.id.activity_change_user_et);
        nameEditText = (EditText) findViewById(R.id.activity_change_user_et2);
        // Both branches assign titleRes before the single super.initTitleBar call below, so the
        // title follows the chosen mode.
        changingPhone = getIntent().getBooleanExtra("isChangePhone", false);
        if (changingPhone) {
            titleRes = R.string.activity_change_phone;
            phoneEditText.setText(UserPrefs.getInstance(getActivity()).getPhone());
            // Moves the cursor to the end of the prefilled text so the user can edit from there.
            Selection.setSelection(phoneEditText.getText(), phoneEditText.getText().length());
        } else {
            titleRes = R.string.activity_change_name;
            // In name mode the phone field is hidden and the name field is shown, so only one
            // input is visible.
            phoneEditText.setVisibility(View.GONE);
            nameEditText.setVisibility(View.VISIBLE);
            nameEditText.setText(UserPrefs.getInstance(getActivity()).getUserName());
            Selection.setSelection(nameEditText.getText(), nameEditText.getText().length());
        }
        super.initTitleBar();
        submitButton = (TextView) findViewById(R.id.commen_sumbit);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(new ChangeUserInforSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_change);
        initTitleBar();
    }
}
