/*
 * Shows ContactItem records as rows of the message_setting_lv_item layout, each with name, mobile
 * and email text. getView inflates a row only when no recycled view is offered and keeps its three
 * TextViews in a MessageSettingViewHolder set as the row's tag. A recycled row gets its holder
 * back from that tag and is refilled. setItems replaces the backing list as a whole and triggers a
 * redraw.
 */
package com.solmevia.smpleoperation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.ContactItem;

import java.util.ArrayList;

public class MessageSettingAdapter extends BaseAdapter {

	private ArrayList items;
	private Context context;

	public MessageSettingAdapter(ArrayList itms, Context context) {
		this.items = itms;
		this.context = context;
	}

	public void setItems(ArrayList list) {
		this.items = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageSettingViewHolder holder;
		if (convertView == null) {
			holder = new MessageSettingViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.message_setting_lv_item, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tx_user_name);
			holder.mobileText=(TextView) convertView
					.findViewById(R.id.tx_user_mobile);
			holder.emailText= (TextView) convertView
					.findViewById(R.id.tx_user_email);
			
			convertView.setTag(holder);
		} else {
			holder = (MessageSettingViewHolder) convertView.getTag();
		}
		// Logs the position on every bind, so scrolling writes one log line per row drawn.
		Log.i("getView=====", position + "");
		// Each row is rewritten in full, so no text from a recycled row is left over.
		holder.nameText.setText(((ContactItem) items.get(position)).name);
		holder.mobileText.setText(((ContactItem) items.get(position)).mobile);
		holder.emailText.setText(((ContactItem) items.get(position)).email);
		return convertView;
	}
}
