/*
 * Fills the SsxOrderDestail screen from the task reply. The body is logged under the screen's tag
 * and parsed into an OrderDetailResult. On success each TaskBean value goes to its label: type,
 * pickup address, goods, destination, price, publisher and phone. A null body or a failed result
 * leaves the labels unchanged.
 */
package com.renmedex.enjoylife.activity;

import android.content.Context;

import com.renmedex.enjoylife.base.NetworkErrorHandler;
import com.renmedex.enjoylife.util.JsonParser;
import com.renmedex.enjoylife.util.Logger;
import com.renmedex.enjoylife.util.StringUtils;
import com.ssx.five.model.OrderDetailResult;
import com.ssx.five.model.TaskBean;

import cz.msebera.android.httpclient.Header;

class SsxOrderDetailCallback extends NetworkErrorHandler {
    final SsxOrderDestail detail;
    SsxOrderDetailCallback(SsxOrderDestail detail, Context context){
        super(context);
        this.detail = detail;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String str = StringUtils.bytesToString(responseBody);
        // A null body skips both logging and parsing.
        if (str != null) {
            Logger.log(detail.tag, str);
            OrderDetailResult result = JsonParser.parseTaskDetail(str);
            if(result.getResult().isSuccess()){
                TaskBean task = result.getTask();
                detail.typeText.setText(task.getType());
                StringUtils.setFormattedText(detail.pickupAddrText, task.getTakeAddress());
                StringUtils.setFormattedText(detail.goodsText, task.getTask());
                StringUtils.setFormattedText(detail.destAddrText, task.getTaskAddress());
                StringUtils.setFormattedText(detail.priceText, task.getPrice());
                StringUtils.setFormattedText(detail.userNameText, task.getPublisher());
                StringUtils.setFormattedText(detail.userPhoneText, task.getPublisherMobile());
            }
        }
    }
}
