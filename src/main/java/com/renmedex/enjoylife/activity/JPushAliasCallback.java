/*
 * Receives the push service's result for setting an alias and only logs it: status 0 is logged as
 * success, and any other value is logged together with its code.
 */
package com.renmedex.enjoylife.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.renmedex.enjoylife.util.Logger;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {

    final MainActivity activity;

    JPushAliasCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int status, String alias, Set tags) {
        if (status == 0) {
            Logger.log("JPush", "jpush 添加别名成功");
        } else {
            Logger.log("JPush", "jpush 添加别名失败 code:" + status);
        }

    }
}
