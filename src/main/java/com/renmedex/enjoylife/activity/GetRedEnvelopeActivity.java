/*
 * Shows one button that shares a webpage link to WeChat Moments. onCreate builds the click
 * listener before initTitleBar attaches it to the button, and onRefresh then creates the IWXAPI
 * that shareToTimeline needs. shareToTimeline wraps a page URL under ApiConfig.BASE_URL in a
 * WXWebpageObject, adds a title, a description and a PNG thumbnail of the app icon, and sends it
 * with the timeline scene.
 */
package com.renmedex.enjoylife.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.base.BaseActivity;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.BitmapUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Get red envelope
 */
public class GetRedEnvelopeActivity extends BaseActivity {
    private RedEnvelopeClickListener shareClickListener;
    private IWXAPI wxApi;

    /**
     * Gives the type followed by the current time in milliseconds, such as "webpage" plus the
     * millis digits. With a null type it gives the millis alone.
     */
    private String createTransactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    final void shareToTimeline() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = ApiConfig.BASE_URL + "weixin/share/index.jhtml";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "\u9001\u60a8200\u4e2a\u95ea\u91d1\uff0c\u95ea\u91d1\u53ef\u4ee5\u62b5\u73b0\u54e6~";
        msg.description = "\u9001\u60a8200\u4e2a\u95ea\u91d1\uff0c\u95ea\u91d1\u53ef\u4ee5\u62b5\u73b0\u54e6~";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        // Passing true recycles the decoded icon once it has been compressed, because only the
        // bytes are kept.
        msg.thumbData = BitmapUtils.bitmapToPngBytes(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    @Override
    public void initTitleBar() {
        titleRes = R.string.activity_getRedPacket;
        super.initTitleBar();
        findViewById(R.id.activity_getRedPacket_btn).setOnClickListener(shareClickListener);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // shareToTimeline uses wxApi, so this must run before the button can be used. onCreate
        // makes sure of that by calling onRefresh right after initTitleBar.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getredenvelope);
        // Must come before initTitleBar, which attaches this listener to the button. In the other
        // order a null listener would be set.
        shareClickListener = new RedEnvelopeClickListener(this);
        initTitleBar();
        onRefresh();
    }
}
