/*
 * Turns a list of AlarmItem records into rows of the main_protect_lv_item layout for a ListView.
 * getView inflates a row only when the list offers no recycled view, caches its widgets in a
 * ProtectViewHolder stored as the view's tag, and reads them back from the tag on reuse. setItems
 * keeps the list it is given as the new backing list and asks the ListView to redraw.
 */
package com.solmevia.smpleoperation.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.AlarmItem;

import java.util.ArrayList;

public class AlarmAdapter extends BaseAdapter{
	
	private ArrayList items;
	private Context context; 

	public AlarmAdapter(ArrayList itms,Context context){
		this.items = itms;
		this.context=context;
	}
	public void setItems(ArrayList list){
		this.items=list;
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
		ProtectViewHolder holder;
		if (convertView == null) {
			holder = new ProtectViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.main_protect_lv_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.main_prorectname_tx);
			holder.faultText = (TextView) convertView.findViewById(R.id.main_protect_fault_tx);
			holder.timeText = (TextView) convertView.findViewById(R.id.main_protect_time_tx);
			holder.errorNumText =(TextView) convertView.findViewById(R.id.main_protect_errornum_tx);
			holder.errorLayout=(LinearLayout) convertView.findViewById(R.id.layout_error);
			convertView.setTag(holder);
		} else {
			holder = (ProtectViewHolder) convertView.getTag();
		}
		// Names longer than 11 characters are cut to their first 11 characters plus "...". A
		// 14-character name therefore shows as 11 characters followed by the dots.
		String name=((AlarmItem)items.get(position)).name;
		if(name.length()>11){
			name=name.substring(0,11)+"...";	
		}
		holder.nameText.setText(name);
		holder.faultText.setText(((AlarmItem)items.get(position)).description);
		holder.timeText.setText(((AlarmItem)items.get(position)).time);
		// An alarmCount of "0" hides the whole error block. Any other value is written into the
		// count text and the block is made visible again, which recycled rows need because they
		// may arrive hidden.
		if(((AlarmItem)items.get(position)).alarmCount.equals("0")){
			holder.errorLayout.setVisibility(View.GONE);
		}else{
			holder.errorNumText.setText(((AlarmItem)items.get(position)).alarmCount);
			holder.errorLayout.setVisibility(View.VISIBLE);
		}
		holder.errorNumText.setGravity(Gravity.CENTER);
		return convertView;
	}
}
