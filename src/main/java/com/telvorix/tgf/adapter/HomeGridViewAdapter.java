/*
 * Grid adapter over the channel list. Count, item and id all follow list positions, and each cell
 * shows catName colored by isSelect. The list is read on every call, so changing isSelect on the
 * items and calling notifyDataSetChanged repaints the selection.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.ChannelItem;

import java.util.List;

/**
 * Cells of the "all categories" popup: one per category, the selected one highlighted.
 */
public class HomeGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<ChannelItem> channels;

    public HomeGridViewAdapter(Context context, List<ChannelItem> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public ChannelItem getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_grid, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.grid_item_tv);
        ChannelItem item = channels.get(position);
        tv.setText(item.catName);
        // Text and color are both reset on every call, so a recycled cell never keeps a previous
        // highlight.
        tv.setTextColor(context.getResources().getColor(item.isSelect ? R.color.default_bg : R.color.text_color18));
        return convertView;
    }
}
