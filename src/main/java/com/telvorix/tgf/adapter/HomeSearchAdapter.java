/*
 * Binds search-result goods to list rows and marks the search keyword in red inside each goods
 * name. Rows are recycled through a ViewHolder tag. The title is first set as plain text, then
 * replaced by a styled copy with the match coloured when the name contains the keyword, ignoring
 * case. Label texts come from the language preferences, and images load through Glide with a
 * fallback drawable. The section, header and scroll callbacks return fixed empty values.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.view.HeadListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 搜索结果列表的适配器，商品名中的关键词标红显示
 */
public class HomeSearchAdapter extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener, HeadListView.HeaderAdapter {
	LayoutInflater inflater = null;
	private List<Goods> mSections;
	private Context context;
	private List<Goods> dataList;
	/**
	 * Keyword to highlight, fixed for the adapter's life and matched without regard to case.
	 */
	private String key;

	public HomeSearchAdapter(Context context,List<Goods>dataList,String key) {
		super();
		this.context = context;
		this.dataList = dataList;
		this.key = key;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	public Goods getItem(int position) {
		// Returns null for a null or empty list; otherwise the entry at that position.
		return dataList ==null || dataList.size() ==0 ? null : dataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item,null);
			mHolder = new ViewHolder();
			mHolder.tv_number= (TextView) convertView.findViewById(R.id.tv_number);
			mHolder.tv_attr= (TextView) convertView.findViewById(R.id.tv_attr);
			mHolder.buy_describe= (TextView) convertView.findViewById(R.id.buy_describe);
			mHolder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
			mHolder.item_title= (TextView) convertView.findViewById(R.id.item_title);
			mHolder.original_price= (TextView) convertView.findViewById(R.id.original_price);
			mHolder.present_price= (TextView) convertView.findViewById(R.id.present_price);
			mHolder.describe= (TextView) convertView.findViewById(R.id.describe);
			mHolder.progress_horizontal= (ProgressBar) convertView.findViewById(R.id.progress_horizontal);
			convertView.setTag(mHolder);
			// Scaling runs only when a view is freshly inflated; recycled views were already
			// scaled.
			AutoUtils.autoSize(convertView);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		// The full URL is Constant.IMG_URL plus the cover path, and the same drawable shows while
		// loading and when loading fails.
		Glide.with(context).load(Constant.IMG_URL+dataList.get(position).getCover())
				.placeholder(R.drawable.small_bg)
				.error(R.drawable.small_bg)
				.into(mHolder.item_img);

		// Labels read from the language preferences fall back to empty text when the key is
		// absent.
		mHolder.tv_number.setText(Constant.LANGUAGE_SP.getString("goods_number",""));
		mHolder.tv_attr.setText(Constant.LANGUAGE_SP.getString("sales",""));
		// Plain title set first, so it stays in place if the highlighting below fails.
		mHolder.item_title.setText(dataList.get(position).getGoodsName());
		mHolder.buy_describe.setText(dataList.get(position).getAttrNumber());
		mHolder.describe.setText(dataList.get(position).getGoodsDesc());
		mHolder.present_price.setText(Constant.COIN+":"+dataList.get(position).getUserPrice());
		//设置中划线
		mHolder.original_price.getPaint().setFlags(mHolder.original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		mHolder.original_price.setText(dataList.get(position).getOriginal_price());

		// Any exception in this block, such as a null key or a null name, is swallowed, which
		// leaves the plain title set earlier.
		try {
			//判断取出的字符串中，是否包含关键词
			if (dataList.get(position).getGoodsName().toLowerCase().contains(key.toLowerCase())){
				//当包含关键词的时候
				SpannableStringBuilder style = new SpannableStringBuilder(dataList.get(position).getGoodsName());
				//得到关键词的位置
				int start = dataList.get(position).getGoodsName().toLowerCase().indexOf(key.toLowerCase());
				// The span covers only the first case-insensitive match. For example, with the
				// name "Red Apple" and the key "apple", start is 4 and end is 9, so characters 4
				// to 8 turn red. An empty key matches at 0 and gives an empty span.
				int end = start+key.toLowerCase().length();
				//设置红色关键词
				style.setSpan(new ForegroundColorSpan(Color.RED),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The styled copy replaces the plain title only when a match was found.
				mHolder.item_title.setText(style);
			}else{
				//当不包含关键词的时候
				mHolder.item_title.setText(dataList.get(position).getGoodsName());
			}
		}catch (Exception e){

		}
		return convertView;
	}

	@Override
	public int getHeaderState(int position) {
		return 0;
	}

	@Override
	public void configureHeader(View header,int position,int alpha) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view,int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view,int firstVisibleItem,int visibleItemCount,int totalItemCount) {

	}

	@Override
	public Object[] getSections() {
		// No sections: an empty array here and 0 from both lookups below.
		return new Object[0];
	}

	@Override
	public int getPositionForSection(int section) {
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}


	/**
	 * Holds every view of the row found at inflation.
	 */
	class ViewHolder {
		private TextView tv_number,tv_attr,buy_describe,item_title,original_price,present_price,describe;
		private ProgressBar progress_horizontal;
		private ImageView item_img;

	}

}
