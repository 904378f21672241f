/*
 * Holds the child views of one item_shopdetails row so ShopDetailsAdapter can rebind a recycled
 * row without looking them up again.
 */
package com.renmedex.enjoylife.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ShopDetailsViewHolder {
    final ShopDetailsAdapter adapter;
    ShopDetailsViewHolder(ShopDetailsAdapter adapter){
        this.adapter = adapter;
    }
    ImageView avatarView;
    TextView usernameText; //用户名
    TextView phoneText; //手机号
    ImageView winnerIcon; //中奖
    TextView actionNumText;
}
