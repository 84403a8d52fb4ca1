/*
 * Renders each DeviceRecord as a status row with its name, an alarm indicator and a run/stop
 * indicator. Rows are recycled through a DeviceStateHolder, so each branch sets the image, text
 * and visibility it controls, leaving no stale state from a previous device. setItems replaces the
 * list and asks the view to redraw.
 */
package com.solmevia.smpleoperation.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.DeviceRecord;

import java.util.ArrayList;

public class RunStateListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;

    public RunStateListAdapter(ArrayList items, Context context) {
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
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceStateHolder holder;
        if (convertView == null) {
            holder = new DeviceStateHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.device_name_tx);
            holder.stateText = (TextView) convertView.findViewById(R.id.device_state_tx);
            holder.addressText = (TextView) convertView.findViewById(R.id.device_address_tx);
            holder.errorNumText = (TextView) convertView.findViewById(R.id.device_errornum_tx);
            holder.statusImage = (ImageView) convertView.findViewById(R.id.device_img_iv);
            holder.machineStateImage = (ImageView) convertView.findViewById(R.id.device_machinestate_iv);
            holder.alarmLayout = (LinearLayout) convertView.findViewById(R.id.alarm_layout);
            convertView.setTag(holder);
        } else {
            holder = (DeviceStateHolder) convertView.getTag();
        }
        holder.nameText.setText(((DeviceRecord) items.get(position)).deviceName);
        // An alarmState of exactly "0" means normal and hides the alarm layout. Any other value,
        // such as "2", takes the alarm branch. equals is called on alarmState itself, so a null
        // value throws.
        if (((DeviceRecord) items.get(position)).alarmState.equals("0")) {
            holder.statusImage.setBackgroundResource(R.drawable.normal);
            // errorNumText is not cleared here, but it sits inside the alarm layout that is now
            // hidden, so the old count cannot be seen.
            holder.alarmLayout.setVisibility(View.GONE);
            holder.stateText.setText("正常");
        } else {
            holder.statusImage.setBackgroundResource(R.drawable.alarm);
            holder.errorNumText.setText(((DeviceRecord) items.get(position)).errorNum);
            // Gravity is set on every alarm bind, even though a recycled row may already have it.
            holder.errorNumText.setGravity(Gravity.CENTER);
            holder.alarmLayout.setVisibility(View.VISIBLE);
            holder.stateText.setText("警报");
        }
        // Only runState "1" counts as running; any other value, including "0", shows the stop
        // state.
        if (((DeviceRecord) items.get(position)).runState.equals("1")) {
            holder.machineStateImage.setBackgroundResource(R.drawable.run);
            // The run or stop label is written into addressText; this row does not display the
            // device address.
            holder.addressText.setText("运行");
        } else {
            holder.machineStateImage.setBackgroundResource(R.drawable.stop);
            holder.addressText.setText("停止");
        }
        return convertView;
    }
}
