/*
 * Caches the child views of one item_rpbf row so RpbfListAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.renmedex.enjoylife.activity;

import android.widget.ImageView;
import android.widget.TextView;

class RpbfViewHolder {
    final RpbfListAdapter adapter;
    RpbfViewHolder(RpbfListAdapter adapter) { this.adapter = adapter; }
    ImageView thumbnail;
    TextView nameText;//名称
    TextView timeText;//时间
    TextView newPriceText;//现价
    TextView oldPriceText;//原价
    ImageView actionButton;
    TextView numText;
}
