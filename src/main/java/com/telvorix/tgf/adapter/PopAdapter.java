/*
 * Shows search results as rows holding a goods name and an icon. Goods whose status is "1" show
 * the icon with text_color2 text, and all others hide the icon and use text_color18. getItem
 * always returns null, so a row's Goods can be reached only through the list passed to the
 * constructor.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.Goods;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PopAdapter extends BaseAdapter {
    private Context context;
    private List<Goods> datasList;

    public PopAdapter(Context context, List<Goods> datasList) {
        this.context = context;
        this.datasList = datasList;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so getView never reads from a null list.
        return datasList == null ? 0 : datasList.size();
    }

    @Override
    public Goods getItem(int position) {
        // Returns null for every position, whether or not the list holds an item there.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.search_list_item, null);
            mHolder = new ViewHolder();
            mHolder.tv_item = (TextView) convertView
                    .findViewById(R.id.tv_item);
            mHolder.img_item = (ImageView) convertView
                    .findViewById(R.id.img_item);
            convertView.setTag(mHolder);
            // Scaling is done only when a row is inflated. Recycled rows keep the sizes they were
            // given then.
            AutoUtils.autoSize(convertView);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Only the exact string "1" shows the icon. Both branches set visibility and colour,
        // because a recycled row keeps the previous row's state.
        if(datasList.get(position).getStatus().equals("1")){
            mHolder.img_item.setVisibility(View.VISIBLE);
            mHolder.tv_item.setTextColor(context.getResources().getColor(R.color.text_color2));
        }else{
            mHolder.img_item.setVisibility(View.GONE);
            mHolder.tv_item.setTextColor(context.getResources().getColor(R.color.text_color18));
        }
        mHolder.tv_item.setText(datasList.get(position).getGoodsName());

        return convertView;
    }

    class ViewHolder {
        private TextView tv_item;
        private ImageView img_item;

    }

}
