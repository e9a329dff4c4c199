/*
 * Lists the goods of one order, each with a Glide thumbnail, name, attribute name, price prefixed
 * with Constant.COIN, and a quantity shown as "X n". The SectionIndexer, scroll listener and
 * HeadListView.HeaderAdapter methods return fixed values or do nothing: there are no sections, the
 * header state is always 0, and scroll events are ignored. New rows are scaled by
 * AutoUtils.autoSize once, when inflated.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.view.HeadListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderDetailsAdapter extends BaseAdapter implements
        SectionIndexer, AbsListView.OnScrollListener, HeadListView.HeaderAdapter {

    private Context context;
    private List<Goods> datasList;
    /**
     * Overwritten on every getView call, so it holds the last Goods that was bound, not a selected
     * one.
     */
    private Goods goods = new Goods();

    public OrderDetailsAdapter(Context context, List<Goods> datasList) {
        this.context = context;
        this.datasList = datasList;
    }

    @Override
    public int getCount() {
        return datasList == null ? 0 : datasList.size();
    }

    @Override
    public Goods getItem(int position) {
        // An empty or null list gives null. Otherwise, the position must be within the list's
        // range.
        return datasList == null || datasList.size() == 0 ? null : datasList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_item, null);
            mHolder = new ViewHolder();
            mHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            mHolder.buy_describe = (TextView) convertView.findViewById(R.id.buy_describe);
            mHolder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
            mHolder.item_title = (TextView) convertView.findViewById(R.id.item_title);
            mHolder.present_price = (TextView) convertView.findViewById(R.id.present_price);
            mHolder.goodsCount = (TextView) convertView.findViewById(R.id.goodsCount);
            convertView.setTag(mHolder);
            // Scaling is applied only to newly inflated rows. A recycled row was already scaled
            // when it was first created.
            AutoUtils.autoSize(convertView);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        goods = datasList.get(position);
        // The same drawable is used while the thumbnail loads and when the load fails.
        Glide.with(context)
                .load(datasList.get(position).getGoodsThumb())
                .placeholder(R.drawable.small_bg)
                .error(R.drawable.small_bg)
                .into(mHolder.item_img);
        // This label is the same for every row. The row's own attribute name goes into
        // buy_describe.
        mHolder.tv_number.setText("规格");
        mHolder.item_title.setText(datasList.get(position).getGoodsName());
        mHolder.buy_describe.setText(datasList.get(position).getAttrName());

        // The price is joined to the currency label with a colon. For example, a price of "12.5"
        // shows as Constant.COIN followed by ":12.5".
        mHolder.present_price.setText(Constant.COIN + ":" + datasList.get(position).getAttrPric());
        mHolder.goodsCount.setText("X " + datasList.get(position).getGoodsNumber());

        return convertView;
    }

    @Override
    public int getHeaderState(int position) {
        // Returns 0 for every position, whatever the position is.
        return 0;
    }

    @Override
    public void configureHeader(View header, int position, int alpha) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public Object[] getSections() {
        // An empty section array, with every section and position mapped to 0 below, gives a
        // fast-scroll index with nothing in it.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    private class ViewHolder {
        private TextView tv_number, buy_describe, item_title, present_price,goodsCount;
        private ImageView item_img;
    }
}
