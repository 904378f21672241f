/*
 * Opens MessageDestailActivity for a tapped message row, passing the message at that position in
 * owner.messages under the extra "bean".
 */
package com.renmedex.enjoylife.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class MessageItemClickListener implements
		AdapterView.OnItemClickListener {
	
	final MessageActivity owner;
	
	MessageItemClickListener(MessageActivity owner) {
		this.owner = owner;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(owner.getActivity(),
				MessageDestailActivity.class);
		// The cast throws ClassCastException unless the entry implements Serializable.
		intent.putExtra("bean", (Serializable) owner.messages.get(position));
		owner.startActivity(intent);
	}

}
