/*
 * Backs a list of devices, one row per DeviceRecord, showing only its deviceName in the
 * device_select_item layout. Views are recycled through a DeviceNameHolder kept as each row's tag.
 * setItems replaces the list and then requests a redraw.
 */
package com.solmevia.smpleoperation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.DeviceRecord;

import java.util.ArrayList;

public class CommonFittingAddAdapter extends BaseAdapter {
    private ArrayList items;
    private Context context;

    public CommonFittingAddAdapter(ArrayList items, Context context) {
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
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceNameHolder holder;
        // Only a null convertView inflates a new row. Otherwise the cached holder supplies the
        // text view, and only its text is rewritten.
        if (convertView == null) {
            holder = new DeviceNameHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.device_select_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.exp_name);
            convertView.setTag(holder);
        } else {
            holder = (DeviceNameHolder) convertView.getTag();
        }
        holder.nameText.setText(((DeviceRecord) items.get(position)).deviceName);
        return convertView;
    }
}
