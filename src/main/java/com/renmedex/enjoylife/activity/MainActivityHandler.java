/*
 * Dispatches messages posted to the activity's handler, grouped by message code. Message 2 builds
 * the alert popup and starts loading its image. PopupImageLoadListener then sends message 3 when
 * the image arrives, and message 3 shows the popup, so message 3 relies on message 2 having set
 * popupWindow first. Messages 20 and 21 move the APK download progress bar and trigger the install
 * step.
 */
package com.renmedex.enjoylife.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.application.SsxApplication;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.DensityUtil;
import com.renmedex.enjoylife.util.FileUtil;
import com.renmedex.enjoylife.util.PrefsManager;
import com.renmedex.enjoylife.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Date;

class MainActivityHandler extends Handler {

    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // This check runs first, so if circlePopupMessage equals one of the fixed codes below,
        // this branch handles that message.
        if (msg.what == this.activity.circlePopupMessage) {
            this.activity.showCirclePopup();
        } else if (msg.what == 20) {
            // Download progress update
            this.activity.progressBar.setProgress(msg.arg1);
        } else if (msg.what == 21) {
            // Download finished: install the apk if it is present
            File file = FileUtil.getCacheFile(this.activity, this.activity.newVersion + "NaQuHua.apk");
            // The name must match the one VersionCheckHandler checks: the integer version code
            // plus a fixed suffix, inside the cache directory.
            if (file.exists()) {
                this.activity.installApk(file);
            }
        } else if (msg.what == 2) {
            RelativeLayout popLayout = (RelativeLayout) this.activity.inflater.inflate(R.layout.message_pop_bg, null);
            ((ImageView) popLayout.findViewById(R.id.pop_messsage_cancel)).setOnClickListener(this.activity.clickListener);
            ImageView popView = (ImageView) popLayout.findViewById(R.id.pop_messsage_iv);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) popView.getLayoutParams();
            // Sizes the image at 300 by 400 dp, converted to pixels for the screen density.
            params.width = DensityUtil.dp2px(this.activity.getActivity(), 300.0F);
            params.height = DensityUtil.dp2px(this.activity.getActivity(), 400.0F);
            popView.setLayoutParams(params);
            // The bitmap is set, and the popup shown, only from the listener's completion
            // callback; a failed load never shows the popup.
            ImageLoader.getInstance().loadImage(ApiConfig.BASE_URL + this.activity.selectedBean.getAlertImg(), SsxApplication.defaultDisplayOptions(),
                    new PopupImageLoadListener(this, popView));
            popView.setOnClickListener(this.activity.clickListener);
            // Creates a focusable full-screen popup here; it is displayed only when message 3
            // arrives.
            this.activity.popupWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        } else if (msg.what == 3) {
            // Stores the current time as yyyy-MM-dd HH:mm:ss under exittime each time the popup is
            // shown.
            PrefsManager.getInstance(this.activity.getActivity())
                    .putValue("exittime", StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date().getTime()));
            this.activity.popupWindow.showAsDropDown(this.activity.navLayout);
        }
    }
}
