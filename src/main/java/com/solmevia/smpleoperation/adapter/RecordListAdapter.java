/*
 * Shows NameValue pairs from data_record_lv_item: name goes in data_record_name_tx and value in
 * data_record_tx. A DataRecordHolder in each row's tag caches both views across recycling.
 * setItems replaces the list and redraws. DataAdapter uses the same two view ids in a different
 * layout.
 */
package com.solmevia.smpleoperation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.NameValue;

import java.util.ArrayList;

public class RecordListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;

    public RecordListAdapter(ArrayList items, Context context) {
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
        // The id equals the position.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataRecordHolder holder;
        // A new row is inflated only when there is nothing to recycle, and its views are looked up
        // once here.
        if (convertView == null) {
            holder = new DataRecordHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.data_record_lv_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.data_record_name_tx);
            holder.valueText = (TextView) convertView.findViewById(R.id.data_record_tx);
            convertView.setTag(holder);
        } else {
            holder = (DataRecordHolder) convertView.getTag();
        }
        // Elements must be NameValue; both texts are rewritten on every bind so recycled rows show
        // current data.
        holder.nameText.setText(((NameValue) items.get(position)).name);
        holder.valueText.setText(((NameValue) items.get(position)).value);
        return convertView;
    }
}
