/*
 * Feeds rows of search results to a list view, with the row count taken from the SearchData list
 * given to the constructor. On first use getView inflates listview_item and looks up its child
 * views once, keeping them in a Holder attached as the row's tag. When the list hands back a
 * recycled row, the Holder is read from that tag instead of searching the layout again.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.SearchData;

import java.util.List;

public class SearchAdapter extends BaseAdapter {
	/**
	 * Must be non-null, because getCount calls size() on it directly.
	 */
	private List<SearchData> searchDatas;
	private Context context;
	private LayoutInflater inflater;

	public SearchAdapter(Context context, List<SearchData> searchDatas) {
		this.context = context;
		this.searchDatas = searchDatas;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return searchDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		// The row's position doubles as its id, so ids hold only while the list order is
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_item, null);
			holder = new Holder();
			holder.tv_number = (TextView) convertView
					.findViewById(R.id.tv_number);
			holder.tv_attr = (TextView) convertView.findViewById(R.id.tv_attr);
			holder.buy_describe = (TextView) convertView
					.findViewById(R.id.buy_describe);
			holder.item_img = (ImageView) convertView
					.findViewById(R.id.item_img);
			holder.item_title = (TextView) convertView
					.findViewById(R.id.item_title);
			holder.original_price = (TextView) convertView
					.findViewById(R.id.original_price);
			holder.present_price = (TextView) convertView
					.findViewById(R.id.present_price);
			holder.describe = (TextView) convertView
					.findViewById(R.id.describe);
			holder.progress_horizontal = (ProgressBar) convertView
					.findViewById(R.id.progress_horizontal);
			// Storing the Holder as the tag is what lets the else branch reuse the looked-up views
			// without calling findViewById again.
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		return convertView;
	}

	/**
	 * Caches the row's child views so one lookup serves every later reuse of the same row view.
	 */
	class Holder {
		private TextView tv_number;
		private TextView tv_attr;
		private TextView buy_describe;
		private ImageView item_img;
		private TextView item_title;
		private TextView original_price;// 原价
		private TextView present_price;// 现价
		private TextView describe;
		private ProgressBar progress_horizontal;
	}

}
