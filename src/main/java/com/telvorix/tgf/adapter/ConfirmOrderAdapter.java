/*
 * Builds the rows of the order-confirmation list, one per goods item, showing the quantity, name,
 * attribute text, price and cover image. Row views are reused through a Holder stored as the view
 * tag. Each row is filled straight from the list item at its position. The nested interface
 * declares callbacks for deleting a row and raising or lowering a count, addressed by group and
 * child position.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.constant.Constant;

import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter {


    private Context context;
    private List<Goods> grouponCars;
    private boolean flag = false;
    private Boolean isBinding;
    private int count;
    private LayoutInflater inflater;

    public ConfirmOrderAdapter(Context context, List<Goods> grouponCars) {
        this.context = context;
        this.grouponCars = grouponCars;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return grouponCars.size();
    }

    @Override
    public Object getItem(int position) {
        return grouponCars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_confirm_order, null);
            holder = new Holder();
            holder.tv_go_to_pay = (TextView) convertView.findViewById(R.id.tv_go_to_pay);
            holder.goods_number = (TextView) convertView.findViewById(R.id.goods_number);
            holder.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);
            holder.goods_title = (TextView) convertView.findViewById(R.id.goods_title);
            holder.goods_unit = (TextView) convertView.findViewById(R.id.goods_unit);
            holder.goods_price = (TextView) convertView.findViewById(R.id.goods_price);
            holder.describe_text = (TextView) convertView.findViewById(R.id.describe_text);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.describe_text.setText(Constant.LANGUAGE_SP.getString("choose_attr", ""));
        // isBinding is true only while the row fields are being filled, and is set false again
        // before returning.
        isBinding = true;
        // Prefixes the quantity with "X", so a buy number of 2 shows "X2".
        holder.goods_number.setText("X" + grouponCars.get(position).getBuy_Number());
        holder.goods_title.setText(grouponCars.get(position).getGoodsName());
        holder.describe_text.setText(grouponCars.get(position).getAttrName());
        holder.goods_price.setText(grouponCars.get(position).getUserPrice());
        // The cover is loaded exactly as stored, with no base URL added; information_mrbj is shown
        // while loading and if loading fails.
        Glide.with(context).load(grouponCars.get(position).getCover()).placeholder(R.mipmap.information_mrbj).error(R.mipmap.information_mrbj).into(holder.goods_img);
        isBinding = false;
        return convertView;
    }

    class Holder {
        private TextView tv_go_to_pay;
        private TextView goods_number;
        private ImageView goods_img;
        private TextView goods_title;
        private TextView goods_unit;
        private TextView goods_price;
        private TextView describe_text;
        private TextView goods_add;
        private TextView goods_delete;
    }

    /**
     * showCountView is the view that shows the count, and isChecked carries the row's checked
     * state with each change.
     */
    public interface ModifyCountInterface {
        void childDelete(int groupPosition, int position);

        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);


    }
}
