/*
 * Feeds a grid of Order entries, inflating price_gridview_item for each cell and keeping its
 * TextView in a holder stored in the view's tag. The unit string passed in is kept in a field.
 * Each bind sets the cell text from a newly created StringBuffer.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.Order;

import java.util.List;

public class PriceGridViewAdapter extends BaseAdapter {
    private List<Order> tlists;
    private Context mContext;

    private StringBuffer appendString;
    /**
     * An instance field rather than a local variable, so it is reassigned on every getView call
     * and refers only to the last cell bound.
     */
    private Holder holder;

    public PriceGridViewAdapter(Context context, List<Order> datas, String unit){
        this.mContext = context;
        this.tlists = datas;
        this.unit=unit;

    }

    @Override
    public int getCount() {
        // A null list gives 0 cells, and getItem and getItemId then give null and 0.
        return tlists!=null?tlists.size():0;
    }

    @Override
    public Object getItem(int position) {
        return tlists!=null?tlists.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return tlists!=null?position:0;
    }

    /**
     * Declared below the methods, but Java fields are members of the instance wherever they
     * appear, so the constructor's assignment works.
     */
    private String unit;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.price_gridview_item, null);
            holder = new Holder();
            holder.textView = (TextView) convertView.findViewById(R.id.gridView_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // A new buffer is made for each bind, so no text carries over from one cell to the next.
        appendString = new StringBuffer();
        holder.textView.setText(appendString);
        return convertView;

    }
    private class Holder {
        private TextView textView;
    }
}
