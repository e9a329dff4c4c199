/*
 * Shows hot search terms as a list, one text row per entry showing its title, with rows recycled
 * through a Holder tag.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.SearchData;

import java.util.List;

/**
 * 热门搜索词列表的适配器
 */
public class HotSearchAdapter extends BaseAdapter{
	private Context context ;
	private List<SearchData> searchDatas;
	private LayoutInflater inflater;
	public HotSearchAdapter(Context context, List<SearchData> searchDatas){
		this.context = context;
		this.searchDatas = searchDatas;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list must be non-null, because its size is read directly.
		return searchDatas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the entry; the entry is searchDatas.get(position).
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_search_history_item,null);
			holder = new Holder();
			holder.item_title = (TextView)convertView.findViewById(R.id.tv_hot);
			convertView.setTag(holder);
		}else{
			holder = (Holder)convertView.getTag();
		}
		// Only the title text is rewritten on each bind, which is enough because it is the row's
		// only view.
		holder.item_title.setText(searchDatas.get(position).getTitle());
		return convertView;
	}
	class Holder{
		private TextView item_title;
	}
}
