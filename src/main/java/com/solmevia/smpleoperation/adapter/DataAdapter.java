/*
 * Fills a run-state ListView with PartItem rows. The name view shows partCode, and the value view
 * shows amount followed directly by partName. Items must be PartItem or the casts throw. Rows keep
 * a RunStateHolder as their tag for reuse, and setItems swaps the data and asks the list to
 * redraw.
 */
package com.solmevia.smpleoperation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.PartItem;

import java.util.ArrayList;

/**
 * @Description: 运行状态listview 适配器
 */
public class DataAdapter extends BaseAdapter {
    private ArrayList items;
    private Context context;

    public DataAdapter(ArrayList items, Context context) {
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
        // The position doubles as the item id.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RunStateHolder holder;
        if (convertView == null) {
            holder = new RunStateHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.runstate_zy_lv_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.data_record_name_tx);
            holder.valueText = (TextView) convertView.findViewById(R.id.data_record_tx);
            convertView.setTag(holder);
        } else {
            holder = (RunStateHolder) convertView.getTag();
        }
        holder.nameText.setText(((PartItem) items.get(position)).partCode);
        // When either operand is a String, + concatenates with no separator, so an amount of 3 and
        // a partName of kg display as 3kg.
        holder.valueText.setText(((PartItem) items.get(position)).amount + ((PartItem) items.get(position)).partName);
        return convertView;
    }
}
