/*
 * Fills a grid with the color options of only the first goods item in the list. The number of
 * cells comes from that item's color list. Each cell's background and text color follow the entry
 * at the same index in its select list. A null list gives zero cells; the list must otherwise hold
 * at least one item, or get(0) throws.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.Goods;

import java.util.List;

public class ColorGridViewAdapter extends BaseAdapter {
    private List<Goods> tlists;
    /**
     * One field shared by all getView calls, reassigned on each call before use.
     */
    private Holder holder;
    private Context mContext;

    public ColorGridViewAdapter(Context context, List<Goods> lists) {
        mContext = context;
        tlists = lists;
    }

    @Override
    public int getCount() {
        return tlists != null ? tlists.get(0).getColorlist().size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return tlists != null ? tlists.get(0).getColorlist().get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return tlists != null ? i : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_gridview, null);
            holder = new Holder();
            holder.mRelativeLayout = (RelativeLayout) view.findViewById(R.id.gridview_relayout);
            holder.textView = (TextView) view.findViewById(R.id.gridView_tv);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // The select list is read at the same index as the color list, so it must be at least as
        // long. "1" uses the yellow circular background, "2" the black one, and any other value
        // the plain circular one, each with its own text color.
        if (tlists.get(0).getListSelect().get(i).equals("1")) {
            holder.mRelativeLayout.setBackgroundResource(R.drawable.gridview_yellow_circular);
            holder.textView.setTextColor(Color.parseColor("#EE403F"));
        } else if (tlists.get(0).getListSelect().get(i).equals("2")) {
            holder.mRelativeLayout.setBackgroundResource(R.drawable.gridview_black_circular);
            holder.textView.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.mRelativeLayout.setBackgroundResource(R.drawable.gridview_circular);
            holder.textView.setTextColor(Color.parseColor("#D6D6D6"));
        }
        holder.textView.setText(tlists.get(0).getColorlist().get(i));
        return view;
    }

    private class Holder {
        private RelativeLayout mRelativeLayout;
        private TextView textView;
    }
}
