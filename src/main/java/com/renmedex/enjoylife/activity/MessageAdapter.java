/*
 * Adapts MessageActivity's messages list to rows inflated from item_message. getView reuses
 * recycled rows through the MessageViewHolder stored in each row's tag. It fills the title,
 * formats the bean's time as yyyy.MM.dd and asks the shared ImageLoader for the picture.
 */
package com.renmedex.enjoylife.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssx.five.model.DetailBean;

class MessageAdapter extends BaseAdapter {

	final MessageActivity owner;
	
	MessageAdapter(MessageActivity owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// Count and items read owner.messages directly, so notifyDataSetChanged must follow any
		// change to that list.
		return owner.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;

		// Only a new row is inflated and searched for its views. A recycled row gets its holder
		// back from the tag set below.
		if (convertView == null) {
			holder = new MessageViewHolder(this);
			convertView = owner.inflater.inflate(R.layout.item_message, null);

			holder.icon = (ImageView) convertView
					.findViewById(R.id.item_message_img);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.item_message_time);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.item_message_title);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		DetailBean bean = (DetailBean) owner.messages.get(position);
		holder.titleView.setText(bean.getTitle());
		// getTime must be a decimal long, or Long.parseLong throws NumberFormatException.
		holder.timeView.setText(StringUtils.formatDate("yyyy.MM.dd", Long
				.parseLong(bean.getTime())));

		// The icon's tag remembers the path last bound to it. When a recycled row receives a
		// different path, the icon_empty background and the new tag are set; the same path leaves
		// the background untouched.
		String path = (String) holder.icon.getTag();
		String newPath = bean.getImagePath();
		if (!newPath.equals(path)) {
			holder.icon.setBackgroundResource(R.drawable.icon_empty);
			holder.icon.setTag(newPath);
		}

		// The full address is ApiConfig.BASE_URL followed by the bean's relative image path.
		ImageLoader.getInstance().displayImage(
				ApiConfig.BASE_URL + bean.getImagePath(), holder.icon);

		return convertView;
	}
}
