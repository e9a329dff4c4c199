/*
 * Builds the rows of the goods collection list, each with a cover image, name, attribute text,
 * price and a selection checkbox. Each row's checkbox is shown only while its item's editor status
 * is on, and it is ticked according to the item's ischeck flag. Tapping a checkbox writes the new
 * state back into the shared list and calls getallcheck on the host, so the context must be a
 * CollectionListActivity. Row views are reused through a Holder stored as the view tag.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.CollectionListActivity;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.constant.Constant;

import java.util.List;

public class CollectionAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list; the adapter changes items' ischeck flags in place.
     */
    private List<Goods> goods;


    public CollectionAdapter(Context context, List<Goods> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Goods good = goods.get(position);
        Holder holder;
        // Inflates a row only when there is no recycled view; otherwise it reuses the Holder saved
        // in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection, null);
            holder = new Holder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.img_status = (ImageView) convertView.findViewById(R.id.img_status);
            holder.iv_adapter_list_pic = (ImageView) convertView.findViewById(R.id.iv_adapter_list_pic);
            holder.color_size_number = (TextView) convertView.findViewById(R.id.color_size_number);
            holder.present_price = (TextView) convertView.findViewById(R.id.present_price);
            holder.check_box = (CheckBox) convertView.findViewById(R.id.check_box);
            holder.unit = (TextView) convertView.findViewById(R.id.unit);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (good.getEditorStatus()) {
            holder.check_box.setVisibility(View.VISIBLE);
        } else {
            holder.check_box.setVisibility(View.GONE);
        }

        // Both states are set on every bind, because a recycled row may still show the previous
        // item's tick.
        if (good.getIscheck()) {
            holder.check_box.setChecked(true);
        } else {
            holder.check_box.setChecked(false);
        }
        final Holder finalHolder = holder;
        // A click listener is used rather than a checked-change listener, so the setChecked calls
        // above do not trigger it. It is replaced on each bind, so it always refers to the current
        // position.
        holder.check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the box's new state into the item, then lets the host activity recompute
                // its all-selected state.
                if (finalHolder.check_box.isChecked()) {
                    goods.get(position).setIscheck(true);
                } else {
                    goods.get(position).setIscheck(false);
                }
                ((CollectionListActivity) context).getallcheck();
            }
        });
        // The cover path is appended to IMG_URL; small_bg is shown while loading and if loading
        // fails.
        Glide.with(context).load(Constant.IMG_URL + good.getCover())
                .placeholder(R.drawable.small_bg)
                .error(R.drawable.small_bg)
                .into(holder.iv_adapter_list_pic);
        holder.title.setText(good.getGoodsName());
        holder.color_size_number.setText(good.getAttrName());
        // Shows the price as the coin label, a colon and the user price.
        holder.present_price.setText(Constant.COIN + ":" + good.getUserPrice());
        // Clears the unit text, so a recycled row keeps no old value.
        holder.unit.setText("");
        return convertView;
    }

    private class Holder {
        private TextView title;
        private TextView color_size_number;
        private CheckBox check_box;
        private TextView present_price;
        private ImageView iv_adapter_list_pic;
        private TextView unit;
        private ImageView img_status;
    }
}
