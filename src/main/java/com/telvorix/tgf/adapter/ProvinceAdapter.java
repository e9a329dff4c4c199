/*
 * Feeds a list of AreaData entries to a list view, one single-text row per entry. The row text
 * comes from name, so a subclass can show another field of the same entries.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvorix.tgf.bean.AreaData;

import java.util.List;

/**
 * Rows of the province picker: the name of each province.
 */
public class ProvinceAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so changes to the caller's list show only after notifyDataSetChanged.
     */
    private List<AreaData> list;

    public ProvinceAdapter(Context context, List<AreaData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates a new row only when no recycled one is given; a recycled row keeps its
            // TextView and just gets new text below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(name(list.get(position)));
        return convertView;
    }

    /** The name a row shows; the city and area pickers show theirs. */
    protected String name(AreaData data) {
        return data.getProvincename();
    }
}
