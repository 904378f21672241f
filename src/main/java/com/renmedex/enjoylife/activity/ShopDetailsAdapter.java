/*
 * Lists the users taking part in a ShopDetailsActivity item, one item_shopdetails row per
 * ShopUserBean. The data is read from the activity's dataList, which ShopDetailsRecordsCallback
 * fills page by page. Rows are recycled through a ShopDetailsViewHolder kept in the view's tag.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.ApiConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssx.five.model.ShopUserBean;

class ShopDetailsAdapter extends BaseAdapter {
    final ShopDetailsActivity activity;
    ShopDetailsAdapter(ShopDetailsActivity activity){
        this.activity = activity;
    }
    @Override
    public int getCount() {
        // This reads the activity's list directly, so changes to it must be followed by
        // notifyDataSetChanged.
        return activity.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopDetailsViewHolder holder;
        // Views are looked up only in a newly inflated row; a reused row gets its holder back from
        // the tag.
        if (convertView == null) {
            holder = new ShopDetailsViewHolder(this);
            convertView = activity.inflater.inflate(R.layout.item_shopdetails, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.item_shopdetails_img);
            holder.usernameText = (TextView) convertView.findViewById(R.id.item_shopdetails_username);
            holder.phoneText = (TextView) convertView.findViewById(R.id.item_shopdetails_userphone);
            holder.winnerIcon = (ImageView) convertView.findViewById(R.id.item_shopdetails_winner);
            holder.actionNumText = (TextView) convertView.findViewById(R.id.item_shopdetails_actionnum);
            convertView.setTag(holder);
        }else {
            holder = (ShopDetailsViewHolder) convertView.getTag();
        }
        ShopUserBean item = (ShopUserBean) activity.dataList.get(position);
        // The image comes from the activity's shopBean rather than from the row's item, so every
        // row shows the same picture.
        ImageLoader.getInstance().displayImage(ApiConfig.BASE_URL + activity.shopBean.getImageUrl(), holder.avatarView);
        holder.usernameText.setText(item.getUsername());
        holder.phoneText.setText(item.getPhone());
        // Both branches set visibility because a recycled row may still show the winner icon of
        // its previous item.
        if (item.isWinner()) {
            holder.winnerIcon.setVisibility(View.VISIBLE);
        } else {
            holder.winnerIcon.setVisibility(View.GONE);
        }
        holder.actionNumText.setText(activity.getString(R.string.item_shopdetails_actionnum, item.getActionNum()+""));
        return convertView;
    }
}
