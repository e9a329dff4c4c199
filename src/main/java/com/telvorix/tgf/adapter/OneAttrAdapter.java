/*
 * Shows a list of Goods as grid cells, each labelled with its attribute name. Cells whose isSelect
 * value is "1" get a yellow rounded background and red text, and all others get a plain rounded
 * background and black text. A null list is treated as empty.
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

public class OneAttrAdapter extends BaseAdapter {
	private List<Goods> tlists;
	private Context mContext;

	public OneAttrAdapter(Context context, List<Goods> datas) {
		this.mContext = context;
		this.tlists = datas;
	}

	@Override
	public int getCount() {
		// A null list gives a count of 0, so the grid draws no cells and getView is never reached
		// with a null list.
		return tlists != null ? tlists.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return tlists != null ? tlists.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return tlists != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;

		// Child views are looked up once per inflated cell and kept in the tag, so recycled cells
		// skip findViewById.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.item_gridview, null);
			vh.textView = (TextView) convertView.findViewById(R.id.gridView_tv);
			vh.mRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.gridview_relayout);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
			vh.textView.setText(tlists.get(position).getAttrName());
			// Only the exact string "1" counts as selected. Any other value, such as "0", falls to
			// the plain style.
			if(tlists.get(position).getIsSelect().equals("1")){
				// Both branches set the background and the text colour, because a recycled cell
				// still carries the previous cell's style.
				vh.mRelativeLayout.setBackgroundResource(R.drawable.gridview_yellow_circular);
				vh.textView.setTextColor(Color.parseColor("#EE403F"));
			}else{
				vh.mRelativeLayout.setBackgroundResource(R.drawable.gridview_circular);
				vh.textView.setTextColor(Color.parseColor("#000000"));
			}
		
			return convertView;
	}

	class ViewHolder {
		private TextView textView;
		private RelativeLayout mRelativeLayout;
	}

}
