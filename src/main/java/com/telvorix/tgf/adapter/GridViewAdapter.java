/*
 * Shows goods attributes as grid cells, each labelled with the attribute name and styled as
 * selected or unselected from its isSelect flag. Cells are recycled through a ViewHolder tag. Both
 * branches of the styling set the background and the text colour, so a reused cell never keeps the
 * previous cell's look.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.GoodsAttr;

import java.util.List;

/**
 * 商品多属性的选择
 */
public class GridViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so changes to the list's items appear the next time getView runs for
     * them.
     */
    private List<GoodsAttr> goodsAttrs;

    public GridViewAdapter(Context context, List<GoodsAttr> goodsAttr) {
        mContext = context;
        goodsAttrs = goodsAttr;
    }

    @Override
    public int getCount() {
        return goodsAttrs != null ? goodsAttrs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goodsAttrs != null ? goodsAttrs.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, or 0 when there is no list.
        return goodsAttrs != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //定义一个ViewHlder对象
        ViewHolder viewHolder;

        //判断convertView是否为空
        if (convertView == null){
            //为空
            viewHolder = new ViewHolder();

            //重新实例化convertView
            convertView = View.inflate(mContext, R.layout.item_gridview, null);

            //找到布局中的每一个控件
            viewHolder.textView = (TextView) convertView.findViewById(R.id.gridView_tv);
            // The holder keeps the text view and its container, whose background carries the
            // selection style.
            viewHolder.mRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.gridview_relayout);
            //把ViewHolder对象存储在view中，其实就是储存了每一个控件
            convertView.setTag(viewHolder);

        }else{
            //convertView不为空
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only an isSelect of exactly "1" counts as selected. Any other string gets the unselected
        // drawable and grey text, while a null value throws on equals.
        Log.e("attr",goodsAttrs.toString());
        //给TextView设置值
        viewHolder.textView.setText(goodsAttrs.get(position).getAttrName());

        //判断是否被选中
        if (goodsAttrs.get(position).getIsSelect().equals("1")){
            //选中的背景
            viewHolder.mRelativeLayout.setBackgroundResource(R.drawable.gridview_yellow_circular);
            //字体设置为红色
            viewHolder.textView.setTextColor(Color.parseColor("#EE403F"));
        }else{
            //未选中的背景
            viewHolder.mRelativeLayout.setBackgroundResource(R.drawable.gridview_black_circular);
            //字体设置为灰色
            viewHolder.textView.setTextColor(Color.parseColor("#808080"));
        }

        return convertView;
    }

    //新建viewHolder
    class ViewHolder{
        private TextView textView;
        private RelativeLayout mRelativeLayout;
    }
}
