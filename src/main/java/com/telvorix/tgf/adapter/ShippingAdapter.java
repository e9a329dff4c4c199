/*
 * Shows a list of News tracking steps, one item_shipping row each, with the step's time and text.
 * Rows are recycled, and each row keeps its two TextViews in a Holder set as its tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.News;

import java.util.ArrayList;

/**
 * Tracking steps of a parcel: time and text of each step. Holds the caller's list itself.
 */
public class ShippingAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<News> newsList;

    public ShippingAdapter(Context context, ArrayList<News> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // With a null parent the inflater ignores the layout_ attributes of the row's root
            // view, so the list applies its own default size to each row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shipping, null);
            holder = new Holder();
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            // The tag is always a Holder, because every row this adapter inflates gets one before
            // it is returned.
            holder = (Holder) convertView.getTag();
        }
        holder.tv_time.setText(newsList.get(position).getTime());
        holder.tv_content.setText(newsList.get(position).getContent());
        return convertView;
    }

    class Holder {
        private TextView tv_time, tv_content;
    }
}
