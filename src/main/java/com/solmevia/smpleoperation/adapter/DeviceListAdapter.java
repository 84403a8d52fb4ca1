/*
 * Populates a device-management ListView, one row per DeviceRecord showing deviceName and address.
 * Rows are inflated from device_manage_lv_item once and then recycled, with a DeviceManageHolder
 * in the tag caching both text views. setItems replaces the list reference and notifies the view,
 * so it calls getCount and getView again.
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

/**
 * @Description: 设备管理listview 适配器
 */
public class DeviceListAdapter extends BaseAdapter {
    private ArrayList items;
    private Context context;

    public DeviceListAdapter(ArrayList items, Context context) {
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
        // A null list, given through the constructor or setItems, makes this throw a
        // NullPointerException.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, not a property of the device.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceManageHolder holder;
        if (convertView == null) {
            holder = new DeviceManageHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.device_manage_lv_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.device_name_tx);
            holder.addressText = (TextView) convertView.findViewById(R.id.device_address_tx);
            convertView.setTag(holder);
        } else {
            holder = (DeviceManageHolder) convertView.getTag();
        }
        // Both fields come from the same element, which must be a DeviceRecord.
        holder.nameText.setText(((DeviceRecord) items.get(position)).deviceName);
        holder.addressText.setText(((DeviceRecord) items.get(position)).address);
        return convertView;
    }
}
