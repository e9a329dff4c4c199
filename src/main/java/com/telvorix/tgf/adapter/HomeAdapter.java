/*
 * Binds goods to home-page list rows: cover image, name, attribute name, total volume, user price
 * with the coin label, and a struck-through original price. Rows are recycled through a ViewHolder
 * tag. Section lookups run over two private lists: mPositions holds the first item position of
 * each section and mSections holds the matching labels. The header and scroll callbacks do
 * nothing.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.view.HeadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页商品列表的适配器
 */
public class HomeAdapter extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener, HeadListView.HeaderAdapter {
	LayoutInflater inflater = null;
	private List<Goods> goods;
	private Context context;

	public HomeAdapter(Context context,ArrayList<Goods> goods) {
		super();
		this.context = context;
		this.goods = goods;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return goods == null ? 0 : goods.size();
	}

	public Goods getItem(int position) {
		// Returns null for a null or empty list; otherwise the item at that position.
		return goods ==null || goods.size() ==0 ? null : goods.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_item,null);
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
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		Goods good = getItem(position);
		// The cover value is handed to the shared loader as stored, with no URL prefix added here.
		Constant.GLIDELOADCACHE.SmallPictureToLoad(context,goods.get(position).getCover(),mHolder.item_img);

		// Both label views get fixed text on every bind.
		mHolder.tv_number.setText("规格");
		mHolder.tv_attr.setText("销量");
		mHolder.item_title.setText(goods.get(position).getGoodsName());
		mHolder.buy_describe.setText(goods.get(position).getAttrName());
		// Description text comes from the goods' total volume, and the price line is the coin
		// label, a colon, then the user price.
		mHolder.describe.setText(good.getTotalvolume());
		mHolder.present_price.setText(Constant.COIN+":"+good.getUserPrice());
		//设置中划线
		mHolder.original_price.getPaint().setFlags(mHolder.original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// The strike-through flag was ORed into the existing paint flags just above, which keeps
		// the other flags; applying it again on a recycled view changes nothing.
		mHolder.original_price.setText(good.getOriginal_price());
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
		return mSections.toArray();
	}

	@Override
	public int getPositionForSection(int section) {
		// An out-of-range section gives -1; otherwise the result is the first position of that
		// section.
		if (section < 0 || section >= mPositions.size())
			return -1;
		return mPositions.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= getCount())
			return -1;
		// binarySearch compares the boxed Integers. A miss returns -(insertion point)-1, and
		// -index-2 turns that into insertion point minus 1, the last section starting at or before
		// the position. For example, with starts [0,5,10] and position 7, the miss gives -3 and
		// -(-3)-2 = 1, so the result is section 1.
		int index = Arrays.binarySearch(mPositions.toArray(), position);
		return index >= 0 ? index : -index - 2;
	}

	/**
	 * Must stay sorted ascending and match mSections in length and order for the lookups above to
	 * agree.
	 */
	private List<Integer> mPositions = new ArrayList<Integer>();
	private List<String> mSections = new ArrayList<String>();

	/**
	 * Holds every view of the row found at inflation.
	 */
	class ViewHolder {
		private TextView tv_number,tv_attr,buy_describe,item_title,original_price,present_price,describe;
		private ProgressBar progress_horizontal;
		private ImageView item_img;

	}
}
