/*
 * Shows SsxInformationActivity's user comments, one item_evaluate row per ContactBean in
 * evaluateList, which SsxCommentsCallback fills page by page. Rows are recycled through an
 * SsxCommentsViewHolder kept in the view tag. Portraits load with the application's
 * userPortraitOptions.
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
import com.ssx.five.model.ContactBean;

class SsxCommentsAdapter extends BaseAdapter{
    final SsxInformationActivity activity;
    SsxCommentsAdapter(SsxInformationActivity activity){
        this.activity = activity;
    }
    @Override
    public int getCount() {
        // This reads the activity's list directly, so changes must be followed by
        // notifyDataSetChanged, as SsxCommentsCallback does.
        return activity.evaluateList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.evaluateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SsxCommentsViewHolder holder;
        // Views are looked up only in a newly inflated row; a reused row gets its holder from the
        // tag.
        if (convertView == null) {
            holder = new SsxCommentsViewHolder(this);
            convertView = activity.inflater.inflate(R.layout.item_evaluate, null);
            holder.portraitView = (ImageView) convertView.findViewById(R.id.item_evaluate_portrait);
            holder.usernameText = (TextView) convertView.findViewById(R.id.item_evaluate_username);
            holder.commentText = (TextView) convertView.findViewById(R.id.item_evaluate_usercomment);
            convertView.setTag(holder);
        }else {
            holder = (SsxCommentsViewHolder) convertView.getTag();
        }
        ContactBean item = (ContactBean) activity.evaluateList.get(position);
        // The portrait path is relative, so ApiConfig.BASE_URL is put in front of it.
        ImageLoader.getInstance().displayImage(ApiConfig.BASE_URL + item.getPortrait(), holder.portraitView, activity.app.userPortraitOptions());
        holder.usernameText.setText(item.getName());
        holder.commentText.setText(item.getComment());
        return convertView;
    }
}
