/*
 * Displays a List of strings, one per row in device_select_item, with a StringHolder caching the
 * text view. The list is fixed at construction and has no setter.
 */
package com.solmevia.smpleoperation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;

import java.util.List;

public class StringAdapter extends BaseAdapter {
    private List items;
    private Context context;

    public StringAdapter(List items, Context context) {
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
        // The id equals the position.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringHolder holder;
        if (convertView == null) {
            holder = new StringHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.device_select_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.exp_name);
            convertView.setTag(holder);
        } else {
            holder = (StringHolder) convertView.getTag();
        }
        // Each element is cast to CharSequence, so the list must hold Strings or other
        // CharSequences. A null element shows as empty text.
        holder.nameText.setText((CharSequence) items.get(position));
        return convertView;
    }
}
