/*
 * Shows one category's goods as a paged list with pull-to-refresh and load-more, and opens a
 * details screen when a row is tapped. newInstance stores the category id in the arguments, and
 * onCreateView builds the views once and reads that id back. The first time the fragment becomes
 * visible with no rows, initData posts a page request. Its response handler turns each item into a
 * Goods, replaces the rows on page 1 or appends them otherwise, and then advances page. Category
 * "1" also gets a list header holding an auto-playing banner, whose images BannerData fetches.
 */
package com.telvorix.tgf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.Util;
import com.jude.rollviewpager.hintview.IconHintView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.DetailsActivity;
import com.telvorix.tgf.adapter.HomeAdapter;
import com.telvorix.tgf.adapter.HomeBannerAdapter;
import com.telvorix.tgf.bean.ChannelItem;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.bean.GoodsAttr;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.utils.Utils;
import com.telvorix.tgf.view.LoadMoreListView;
import com.telvorix.tgf.view.SlidingSwipeRefreshLayout;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends JCNetFragment implements View.OnTouchListener {
	private SlidingSwipeRefreshLayout swipeRefresh;
	private HomeAdapter mAdapter;
	private HomeBannerAdapter homeBannerAdapter;
	private LoadMoreListView mListView;
	private ImageView net_status;
	private Intent intent;
	private String catId;
	private ArrayList<Goods> getDataList = new ArrayList<Goods>();
	/**
	 * Rows bound to mAdapter. The adapter is built over this same list, so the list is cleared and
	 * refilled in place and never replaced.
	 */
	private ArrayList<Goods> datalist = new ArrayList<Goods>();
	/**
	 * Banner images. Once this list holds any item, BannerData no longer posts a request.
	 */
	private ArrayList<Goods> bannerlist = new ArrayList<Goods>();
	/**
	 * Next page to request, starting at 1. A refresh resets it to 1, and each parsed response
	 * moves it on by one.
	 */
	private int page = 1;
	private  View HeadView;
	/**
	 * Records that HeadView is already attached, so initData adds it to mListView only once.
	 */
	private boolean flag = false;
	private RollPagerView mRollViewPager;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// rootView is a base-class field. When it is already set, the existing view tree and
		// listeners are reused, and only catId is read again below.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_tgf, container, false);
			swipeRefresh = (SlidingSwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
			mListView = (LoadMoreListView) rootView.findViewById(R.id.headlistview);
			// Inflated with no parent; initData attaches it to the list only for category "1".
			HeadView=getActivity().getLayoutInflater().inflate(R.layout.listview_head,null);

			mRollViewPager=(RollPagerView)HeadView.findViewById(R.id.roll_view_pager);
			if (mRollViewPager != null) {
				// The banner advances every 3000 ms, and each slide animates for 500 ms.
				mRollViewPager.setPlayDelay(3000);
			}
			if (mRollViewPager != null) {
				mRollViewPager.setAnimationDurtion(500);
			}
			mRollViewPager.setHintView(new IconHintView(getActivity(), R.drawable.carousel_redround, R.drawable.carousel_whiteround, Util.dip2px(getActivity(), 12)));
			net_status = (ImageView) rootView.findViewById(R.id.net_status);
			swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					// Restarting at page 1 makes the next successful response with rows clear
					// datalist before adding to it.
					page = 1;
					initData();
				}
			});
			mListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
				@Override
				public void onLoadMore() {
					initData();
				}
			});
			//滑动到最底部取消弹力
			mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					intent = new Intent();
					try {
						// For category "1" the banner header takes list position 0, so the row
						// index is position - 1. For example, tapping position 3 opens
						// datalist.get(2). Any exception, such as a tap on the header giving index
						// -1, is swallowed and nothing opens.
						if (catId.equals("1")) {//banner有header
							Goods goods = datalist.get(position-1);
							intent.putExtra("goods", goods);
						} else {
							Goods goods = datalist.get(position);
							intent.putExtra("goods", goods);
						}
						startActivity(intent.setClass(getActivity(), DetailsActivity.class));
					} catch (Exception e) {
					}
				}
			});
		}
		// 从argument中读取分类id
		Bundle bundle = getArguments();
		// Read on every call, so catId follows the arguments even when the cached rootView is
		// returned. With no arguments at all it becomes an empty string.
		catId = bundle != null ? bundle.getString("catId") : "";
		return rootView;
	}

	/**
	 * Keeps only the channel's catId; onCreateView reads it back from the arguments.
	 */
	public static CategoryFragment newInstance(ChannelItem channelItem) {
		// 将catId存储在argument中，以进行数据的加载
		Bundle args = new Bundle();
		args.putString("catId", channelItem.catId);
		CategoryFragment fragment = new CategoryFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Loads only when the fragment turns visible with no rows yet, so returning to a filled tab
	 * does not fetch again. page is raised to at least 1 first.
	 */
	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		super.onFragmentVisibleChange(isVisible);
		if (isVisible) {
			if ((datalist == null || datalist.size() <= 0)) {
				if (page < 1) {
					page = 1;
				}
				initData();
			}
		}
	}

	/**
	 * With no network, shows the no-network image in place of the list and stops the spinner.
	 * Otherwise it posts the goods-list request for the current page. The refresh, load-more and
	 * visibility paths all call it.
	 */
	private void initData() {
		if (!Utils.isNetworkAvailable(getActivity())) {
			net_status.setBackgroundResource(R.mipmap.nonetwork);
			net_status.setVisibility(View.VISIBLE);
			swipeRefresh.setRefreshing(false);
			mListView.setVisibility(View.GONE);
		} else {
			//获得商品列表
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("pageNo", page);
				jsonObject.put("pageSize", Constant.pageSize);
				// Category "1" keeps the banner header and starts the banner fetch; every other
				// category drops the header.
				if (catId.equals("1")) {
					if (flag == false) {
						mListView.addHeaderView(HeadView);
					    flag=true;
					}
					jsonObject.put("isHot", "1");
					BannerData();

				} else {
					mListView.removeHeaderView(HeadView);
					jsonObject.put("catId",catId);
				}
				jsonObject.put("userId", Constant.SP.getString("userId", ""));
				jsonObject.put("tmId", Constant.TMID);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			RequestParams params = new RequestParams();
			params.put("pageNo", page);
			params.put("pageSize", Constant.pageSize);
			params.put("tmId", Constant.TMID);
			params.put("userId", Constant.SP.getString("userId", ""));
			// Category "1" sends no catId, while every other category is filtered by its own id.
			if(!catId.equals("1")){params.put("catId",catId);}
			Constant.HTTPCLIENT.setUserAgent(Constant.UA);
			Constant.HTTPCLIENT.post((Constant.URL + Constant.GOODS_LIST), params, new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
							net_status.setVisibility(View.GONE);
							mListView.setVisibility(View.VISIBLE);
							int initCount = 0;
							try {
								// Called before parsing, so the load-more footer is released even
								// when a field turns out to be missing.
								mListView.onLoadMoreComplete();
								JSONObject object = new JSONObject(response.toString());
								JSONArray list = object.getJSONArray("list");
								// Clearing happens only inside this branch, so an empty page-1
								// refresh keeps the old rows.
								if (list.length() > 0) {
									if (page == 1) {
										datalist.clear();
									}
									for (int i = 0; i < list.length(); i++) {
										JSONObject entityObj = list.getJSONObject(i);
										Log.e("entitiy", entityObj.toString());
										Goods entity = new Goods();
										entity.setCover(entityObj.getString("goodsThumb"));
										entity.setGoodsName(entityObj.getString("goodsName"));
										entity.setGoodsDesc(entityObj.getString("goodsDesc"));
										entity.setTotalvolume(entityObj.getString("totalVolume"));
										entity.setGoodsId(entityObj.getString("goodsId"));
										entity.setAttrId(entityObj.getString("attrId"));
										entity.setUnit("");
										entity.setAttrNumber(entityObj.getInt("goodsNumber"));
										entity.setAttrName(entityObj.getString("attrName"));
										entity.setUserPrice(entityObj.getString("userPrice"));
										JSONArray attributes = entityObj.getJSONArray("attributes");
										ArrayList<GoodsAttr> attrs = new ArrayList<GoodsAttr>();
										for (int j = 0; j < attributes.length(); j++) {
											JSONObject attrObj = attributes.getJSONObject(j);
											GoodsAttr attr = new GoodsAttr();
											attr.setAttrId(attrObj.getString("attrId"));
											attr.setAttrName(attrObj.getString("attrName"));
											attr.setAttrNumber(attrObj.getString("attrNumber"));
											attr.setAttrPrice(attrObj.getString("attrPric"));
											attr.setAttrValue(attrObj.getString("attrValue"));
											attr.setPic(attrObj.getString("pic"));
											attr.setUserPrice(attrObj.getString("userPrice"));
											attr.setGoodsId(attrObj.getString("goodsId"));
											// Every parsed attribute starts out unselected.
											attr.setIsSelect("0");
											attrs.add(attr);
										}
										JSONArray imgList = entityObj.getJSONArray("imgList");
										ArrayList<String> imgs = new ArrayList<String>();
										for (int m = 0; m < imgList.length(); m++) {
											JSONObject imgObj = imgList.getJSONObject(m);
											imgs.add(imgObj.getString("imgUrl"));
										}
										entity.setAttrs(attrs);
										entity.setImgList(imgs);
										datalist.add(entity);
									}
									// Number of rows this page added; for example, 10 items give
									// 10. updateLoadMoreViewText uses it for the footer.
									initCount = list.length();
									if (mAdapter == null) {
										mAdapter = new HomeAdapter(getActivity(), datalist);
										mListView.setAdapter(mAdapter);
									} else {
										mAdapter.notifyDataSetChanged();
									}
								}

								// Reached after any parsed response, even an empty one, so the
								// next load-more asks for the following page.
								page++;
								mListView.updateLoadMoreViewText(initCount);
								swipeRefresh.setRefreshing(false);
							} catch (JSONException e) {
								e.printStackTrace();
								// A missing or malformed field anywhere in the response lands here
								// and swaps the list for the no-data image. page stays, since it
								// advances only after a parsed response; rows added before the
								// error are announced and the refresh spinner stops.
								if (mAdapter != null) {
									mAdapter.notifyDataSetChanged();
								}
								swipeRefresh.setRefreshing(false);
								mListView.setVisibility(View.GONE);
								net_status.setBackgroundResource(R.mipmap.nodata);
								net_status.setVisibility(View.VISIBLE);
							}
						}

						// A failed request leaves the rows and page unchanged, so the next
						// load-more asks for the same page again.
						@Override
						public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
							swipeRefresh.setRefreshing(false);
							mListView.onLoadMoreComplete();
						}
					}
			);
		}
	}

	/**
	 * Posts only while bannerlist is empty, and initData calls it on every load for category "1".
	 * Each image becomes a Goods whose only field set is img.
	 */
	private void BannerData() {
		if (bannerlist.size()==0) {
			RequestParams Params = new RequestParams();
			Params.put("tmId", Constant.TMID);
			Params.put("pageNo", 0);
			Params.put("pageSize", Constant.pageSize);
			Constant.HTTPCLIENT.post((Constant.URL + Constant.BANNER_LIST), Params, new JsonHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					try {
						JSONObject object = new JSONObject(response.toString());
						JSONArray list = object.getJSONArray("list");
						if (list.length() > 0) {
							for (int i = 0; i < list.length(); i++) {
								JSONObject entityObj = list.getJSONObject(i);
								Goods banner = new Goods();
								banner.setImg(entityObj.getString("imgUrl"));
								bannerlist.add(banner);
							}
							// The pager adapter is created here on the first fetch that returns
							// images, over bannerlist itself.
							if (homeBannerAdapter == null) {
								homeBannerAdapter = new HomeBannerAdapter(getActivity(), bannerlist);
								mRollViewPager.setAdapter(homeBannerAdapter);

							} else {
							  Log.e("homeBannerAdapter is error","eee");
							}
						} else {
							// An empty banner list shows the server's msg as a toast. A missing
							// msg throws, and the exception is only printed.
							Constant.UTILS.MyToast(getActivity(), object.getString("msg"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
					Log.e("error", String.valueOf(errorResponse));
				}
			});
		}
	}

	/**
	 * Returning false leaves every touch event to the view's own handling.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
