/*
 * Binds a raw list of LabelValue objects to rows of device_select_item, writing each item's value
 * into the exp_name text. update swaps in a new list and redraws it. Rows are recycled through a
 * holder kept in the view's tag.
 */
package com.solmevia.smpleoperation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.LabelValue;

import java.util.ArrayList;

/**
 * List adapter showing the value of each LabelValue item in the shared device_select_item row.
 */
public class NameAdapter extends BaseAdapter {
    /**
     * getView casts each element to LabelValue, so an element of any other type fails when its row
     * is drawn.
     */
    private ArrayList items;
    private Context context;

    public NameAdapter(ArrayList items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    /**
     * Keeps the given list object itself, not a copy, and then asks the list to redraw.
     */
    public void update(ArrayList list) {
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
        // The position doubles as the id, so an item's id changes when update shifts it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleHolder holder;
        // A new row is inflated with no parent and its holder is stored as the tag. A recycled row
        // reuses that holder and skips the findViewById lookup.
        if (convertView == null) {
            holder = new SimpleHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.device_select_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.exp_name);
            convertView.setTag(holder);
        } else {
            holder = (SimpleHolder) convertView.getTag();
        }
        holder.titleText.setText(((LabelValue) items.get(position)).value);
        return convertView;
    }
}
