/*
 * Lists StringPair items, showing each pair's second value in device_select_item rows. There is no
 * setItems, so the list given to the constructor is kept for the adapter's lifetime. Changes made
 * to that same list appear only after the caller calls notifyDataSetChanged.
 */
package com.solmevia.smpleoperation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.StringPair;

import java.util.ArrayList;

public class ServerItemAdapter extends BaseAdapter {
    private ArrayList items;
    private Context context;

    public ServerItemAdapter(ArrayList items, Context context) {
        super();
        this.items = items;
        this.context = context;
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
        // The id is the position.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectItemHolder holder;
        // A null convertView is the only case that inflates and looks up the text view.
        if (convertView == null) {
            holder = new SelectItemHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.device_select_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.exp_name);
            convertView.setTag(holder);
        } else {
            holder = (SelectItemHolder) convertView.getTag();
        }
        // Only second is displayed, and each element must be a StringPair.
        holder.nameText.setText(((StringPair) items.get(position)).second);
        return convertView;
    }
}
