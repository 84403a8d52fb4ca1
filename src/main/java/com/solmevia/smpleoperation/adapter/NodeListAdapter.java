/*
 * Lists KeyValue items for selection, showing each item's value in the device_select_item row
 * layout. An OptionHolder stored as the row's tag keeps the text view, so recycled rows skip the
 * lookup. setItems replaces the list and triggers a redraw. getItem returns the whole KeyValue
 * object rather than the displayed text.
 */
package com.solmevia.smpleoperation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.KeyValue;

import java.util.ArrayList;

/**
 * @Description: 选择设备 listview 适配器
 */
public class NodeListAdapter extends BaseAdapter {
    private ArrayList items;
    private Context context;

    public NodeListAdapter(ArrayList items, Context context) {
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
        // The position doubles as the id.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionHolder holder;
        if (convertView == null) {
            holder = new OptionHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.device_select_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.exp_name);
            convertView.setTag(holder);
        } else {
            holder = (OptionHolder) convertView.getTag();
        }
        // Only value is displayed, and elements must be KeyValue or the cast throws.
        holder.nameText.setText(((KeyValue) items.get(position)).value);
        return convertView;
    }
}
