/*
 * Backs a ListView of alarm records. Each row shows an item's key, subject and detail in the time,
 * name and content text views. Items are cast to Credentials, so the list may hold only that type.
 * setItems swaps in a whole new list and tells the view to redraw.
 */
package com.solmevia.smpleoperation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.Credentials;

import java.util.ArrayList;

/**
 * @Description: 报警记录 listview
 */
public class AlarmRecordAdapter extends BaseAdapter {
    private ArrayList items;
    private Context context;

    public AlarmRecordAdapter(ArrayList items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    public void setItems(ArrayList items) {
        this.items = items;
        super.notifyDataSetChanged();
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
        // The id is the position, so it follows the slot rather than the record when items shift.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlarmRecordHolder holder;
        // Only a null convertView inflates a new row and looks up its views. A recycled row reuses
        // the AlarmRecordHolder stored in its tag, which skips repeated findViewById calls.
        if (convertView == null) {
            holder = new AlarmRecordHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.alarm_record_lv_item, null);
            holder.timeText = (TextView) convertView.findViewById(R.id.alarm_record_time_tx);
            holder.nameText = (TextView) convertView.findViewById(R.id.alarm_record_name_tx);
            holder.contentText = (TextView) convertView.findViewById(R.id.alarm_record_content_tx);
            convertView.setTag(holder);
        } else {
            holder = (AlarmRecordHolder) convertView.getTag();
        }
        // Each field re-fetches and casts the same element. If the element is not a Credentials, a
        // ClassCastException is thrown here.
        holder.timeText.setText(((Credentials) items.get(position)).key);
        holder.nameText.setText(((Credentials) items.get(position)).subject);
        holder.contentText.setText(((Credentials) items.get(position)).detail);
        return convertView;
    }
}
