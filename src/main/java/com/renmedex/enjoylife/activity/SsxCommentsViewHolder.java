/*
 * Caches the child views of one item_evaluate row so SsxCommentsAdapter can rebind recycled rows.
 */
package com.renmedex.enjoylife.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SsxCommentsViewHolder {
    final SsxCommentsAdapter adapter;
    SsxCommentsViewHolder(SsxCommentsAdapter adapter){
        this.adapter = adapter;
    }
    ImageView portraitView;
    TextView commentText; //评论
    TextView usernameText; //用户名
}
