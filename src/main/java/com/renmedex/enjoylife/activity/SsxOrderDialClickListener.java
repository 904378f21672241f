/*
 * Opens the dialer with the number shown in the clicked TextView, taking the text after the first
 * full-width colon.
 */
package com.renmedex.enjoylife.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

class SsxOrderDialClickListener implements View.OnClickListener {
    final Activity activity;
    SsxOrderDialClickListener(Activity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        String phone = ((TextView)v).getText().toString();
        // With no colon present, indexOf gives -1 and substring(0) keeps the whole text. For
        // example, "Phone：12345" gives "12345".
        int index = phone.indexOf("：");
        phone = phone.substring(index + 1);
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL,uri);
        activity.startActivity(intent);
    }
}
