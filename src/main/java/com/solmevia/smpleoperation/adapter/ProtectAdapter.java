/*
 * Lists AlarmItem names in rows of protect_add_lv_item, each row with its own button. getView
 * reuses a cached ActionHolder from the row tag when the ListView recycles a view. On every bind
 * it attaches a fresh DeleteClickListener that carries this adapter and the row's current
 * position. The handler field lets other code ask the adapter to redraw by sending it a message.
 */
package com.solmevia.smpleoperation.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.network.AlarmItem;

import java.util.ArrayList;

public class ProtectAdapter extends BaseAdapter {

	ArrayList items;
	Context context;
	AppContext userManager;

	/**
	 * ProtectAdapterHandler calls notifyDataSetChanged when it receives a message whose what is 1.
	 */
	Handler handler = new ProtectAdapterHandler(this);

	public ProtectAdapter(ArrayList itms, Context context) {
		this.items = itms;
		this.context = context;
		userManager = AppContext.getInstance();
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
		ActionHolder holder;
		if (convertView == null) {
			holder = new ActionHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.protect_add_lv_item, null);
			holder.label = (TextView) convertView
					.findViewById(R.id.protect_name_tx);
			holder.actionButton = (Button) convertView
					.findViewById(R.id.protect_add_btn);
			convertView.setTag(holder);
		} else {
			holder = (ActionHolder) convertView.getTag();
		}
		holder.label.setText(((AlarmItem) items.get(position)).name);
		// The listener is replaced on every bind, not only at inflation. Without that, a recycled
		// row's button would keep the position of the row it showed before.
		holder.actionButton.setOnClickListener(new DeleteClickListener(this,
				position));
		return convertView;
	}
}
