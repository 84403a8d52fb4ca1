/*
 * Backs an expandable list. Each group is an ItemRecord showing its itemId and itemName, and each
 * opens onto one ContactRecord showing title, type, content and remark. The groups and children
 * lists are index-aligned, so children needs at least as many entries as groups or expanding a
 * group throws. Group and child rows each cache their text views in a FittingHolder tag but fill
 * different fields of it. setData replaces both lists together and then triggers a redraw.
 */
package com.solmevia.smpleoperation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.ContactRecord;
import com.solmevia.smpleoperation.network.ItemRecord;

import java.util.ArrayList;

public class CommonFittingAdapter extends BaseExpandableListAdapter {
    private ArrayList children;
    private ArrayList groups;
    private Context context;

    public CommonFittingAdapter(ArrayList groups, ArrayList children, Context context) {
        super();
        this.groups = groups;
        this.children = children;
        this.context = context;
    }

    public void setData(ArrayList groups, ArrayList children) {
        this.groups = groups;
        this.children = children;
        super.notifyDataSetChanged();
    }

    @Override
    public Object getChild(int i, int j) {
        // The child index j is ignored. Because getChildrenCount returns 1, the list only asks for
        // j equal to 0, and group position i picks the record.
        return children.get(i);
    }

    @Override
    public long getChildId(int i, int j) {
        // Returns j, which is 0 for every child, so child ids are meaningful only together with
        // their group.
        return j;
    }

    @Override
    public View getChildView(int i, int j, boolean flag, View view, ViewGroup viewgroup) {
        FittingHolder fittingholder;
        // A null view means a new child row from common_fitting_lv_item. Otherwise the
        // FittingHolder already in the recycled view's tag is reused.
        if (view == null) {
            fittingholder = new FittingHolder(this);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_fitting_lv_item, null);
            fittingholder.fittingNameText = (TextView) view.findViewById(R.id.fitting_name_tx);
            fittingholder.modeText = (TextView) view.findViewById(R.id.fitting_mode_tx);
            fittingholder.versionText = (TextView) view.findViewById(R.id.fitting_version_tx);
            fittingholder.numberText = (TextView) view.findViewById(R.id.fitting_number_tx);
            view.setTag(fittingholder);
        } else {
            fittingholder = (FittingHolder) view.getTag();
        }
        // each group has a single child, taken from the child list by group position
        fittingholder.fittingNameText.setText(((ContactRecord) children.get(i)).title);
        fittingholder.modeText.setText(((ContactRecord) children.get(i)).type);
        fittingholder.versionText.setText(((ContactRecord) children.get(i)).content);
        fittingholder.numberText.setText(((ContactRecord) children.get(i)).remark);
        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        // Fixed at one child per group, whatever the size of the children list.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int i) {
        // Group ids are positions, so an id names a slot rather than a particular ItemRecord.
        return i;
    }

    @Override
    public View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup) {
        FittingHolder fittingholder;
        if (view == null) {
            fittingholder = new FittingHolder(this);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_fitting_lv_group_item, null);
            // The group layout also has a view with id fitting_name_tx. Here it is stored in
            // groupFittingText, leaving fittingNameText to child rows.
            fittingholder.deviceNameText = (TextView) view.findViewById(R.id.device_name_tx);
            fittingholder.groupFittingText = (TextView) view.findViewById(R.id.fitting_name_tx);
            view.setTag(fittingholder);
        } else {
            fittingholder = (FittingHolder) view.getTag();
        }
        fittingholder.deviceNameText.setText(((ItemRecord) groups.get(i)).itemId);
        fittingholder.groupFittingText.setText(((ItemRecord) groups.get(i)).itemName);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int j) {
        return true;
    }
}
