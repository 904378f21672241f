/*
 * Binds RpbfActivity's shared dataList to a ListView, one item_rpbf row per RpbfBean. Rows are
 * recycled through an RpbfViewHolder kept in the view's tag. The activity's reverseOrder flag,
 * which RpbfTabClickListener toggles, decides whether a row shows an action button that opens the
 * item's details.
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
import com.ssx.five.model.RpbfBean;

class RpbfListAdapter extends BaseAdapter {
    final RpbfActivity rpbfActivity;
    RpbfListAdapter(RpbfActivity rpbfActivity){
        this.rpbfActivity = rpbfActivity;
    }
    @Override
    public int getCount() {
        // Count and items are read directly from the activity's list, so whoever changes that list
        // must call notifyDataSetChanged.
        return rpbfActivity.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return rpbfActivity.dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RpbfViewHolder holder;
        // A null convertView means no row can be reused. A new row is inflated, and its child
        // views are looked up once and cached in the holder.
        if (convertView == null) {
            holder = new RpbfViewHolder(this);
            convertView = rpbfActivity.inflater.inflate(R.layout.item_rpbf, null);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.item_rpbf_img);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_rpbf_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.item_rpbf_time);
            holder.newPriceText = (TextView) convertView.findViewById(R.id.item_rpbf_newMoney);
            holder.oldPriceText = (TextView) convertView.findViewById(R.id.item_rpbf_oldMoney);
            holder.actionButton = (ImageView) convertView.findViewById(R.id.item_rpbf_btn);
            holder.numText = (TextView) convertView.findViewById(R.id.item_rpbf_num);
            convertView.setTag(holder);
        }else {
            holder = (RpbfViewHolder) convertView.getTag();
        }
        RpbfBean item = (RpbfBean) rpbfActivity.dataList.get(position);
        // The item's image path is relative, so ApiConfig.BASE_URL is put in front of it.
        ImageLoader.getInstance().displayImage(ApiConfig.BASE_URL + item.getImageUrl(), holder.thumbnail);
        holder.nameText.setText(item.getName());
        holder.timeText.setText(rpbfActivity.getString(R.string.item_rpbf_time, item.getTime()));
        holder.newPriceText.setText(item.getCost() + "");
        holder.oldPriceText.setText("原价￥" + item.getOldPrice());
        // A recycled row keeps its earlier visibility, so both branches set it. The visible branch
        // also replaces the listener so that it points at this position.
        if (rpbfActivity.reverseOrder) {
            holder.actionButton.setVisibility(View.GONE);
        } else {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setOnClickListener(new RpbfItemClickListener(this, position));
        }
        holder.numText.setText(rpbfActivity.getString(R.string.item_rpbf_num, item.getNum()+""));
        return convertView;
    }
}
