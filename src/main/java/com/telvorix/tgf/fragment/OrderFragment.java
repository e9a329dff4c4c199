/*
 * Shows a paged list of orders filtered by the status and day range held in the fragment
 * arguments. getInstance packs the filter into arguments and onCreate reads them back. initView
 * builds the views, wires the listeners and starts the first loadData. Each loadData posts the
 * current page with the filter and user id; a successful reply is parsed into Order objects with
 * goods and address, appended to dataList for the adapter, and the page counter moves on.
 * Pull-to-refresh resets the page to 0 so the next reply replaces the list, and reaching the list
 * end asks for the next page.
 */
package com.telvorix.tgf.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.OrderAdapter;
import com.telvorix.tgf.bean.Address;
import com.telvorix.tgf.bean.FlowSearch;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.bean.Order;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.view.LoadMoreListView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单列表，按状态和天数筛选
 */
public class OrderFragment extends BaseFragment{

    private static final String TAG="CoinFragment";

    /**
     * Static and set only by getInstance, so one value is shared by every OrderFragment, and the
     * latest getInstance call replaces it for all of them. The adapter uses the fragment's own
     * activity instead.
     */
    private static Context context;
    /**
     * Reassigned to a fresh list for each order while parsing, so every Order keeps its own goods
     * list; between replies it points at the last parsed order's list.
     */
    private ArrayList<Goods> mlist;
    /**
     * Sent unchanged with every page request; both are empty strings when the fragment has no
     * arguments.
     */
    private String status,days;

    /**
     * Page number for the next request: starts at 0, reset to 0 by pull-to-refresh, and raised by
     * one after each fully parsed reply, so a value of 0 also tells the reply handler to clear the
     * list.
     */
    private int page=0; //当前页码

    private SwipeRefreshLayout swipeRefresh; //swipe刷新控件

    /**
     * Cleared and refilled in place rather than replaced, so the adapter created on the first
     * reply keeps showing the current rows.
     */
    private ArrayList<Order> dataList=new ArrayList<>();

    /**
     * Null until the first successful reply after the view is built; from then on later replies
     * only notify it.
     */
    private OrderAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // With arguments present but a key missing, Bundle.getString gives null for that filter
        // instead of an empty string.
        status = bundle != null ? bundle.getString("status") : "";
        days = bundle != null ? bundle.getString("days") : "";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Create instances through this method. It also sets the shared static context.
     */
    public static OrderFragment getInstance(FlowSearch flowSearch, Context activity) {
        context=activity;
        Bundle bundle = new Bundle();
        bundle.putString("days", flowSearch.getDays());
        bundle.putString("status", flowSearch.getStatus());
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private LoadMoreListView mListView; //listview

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before getViewById can find the refresh control and the list.
        setContentView(R.layout.fragment_list);
        swipeRefresh=(SwipeRefreshLayout)getViewById(R.id.swipe_refresh);
        // The spinner shows before the first request. A fully parsed response or a failed request
        // turns it off.
        swipeRefresh.setRefreshing(true);

        mListView=(LoadMoreListView)getViewById(R.id.mListView); //获取listview
        mListView.onLoadMoreComplete(); //更新文字显示，显示加载更多。。。
        //设置监听
        setListener();
        //加载数据
        loadData();
    }

    @Override
    protected void setListener() {
        // Load-more requests use the current page, which the last successful reply has already
        // advanced.
        mListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载数据
                loadData();
            }
        });
        //下拉刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Resetting page before loadData makes the reply clear dataList before adding rows, so
            // old rows stay visible until the new ones arrive; if the request fails, page stays 0.
            @Override
            public void onRefresh() {
                //初始化数据
                page=0;
                //加载数据
                loadData();
            }
        });
        swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light); //设置颜色
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER); //关闭弹性效果
        //listview的点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			}
		});
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        Log.e("loadData",""+page);
        //准备参数
        RequestParams params=new RequestParams();
        params.put("pageNo", page); //需要加载的页码
        params.put("pageSize", Constant.pageSize); //一页显示的个数
        // An empty user id is sent when none is saved in the shared preferences.
        params.put("userId", Constant.SP.getString("userId","")); //用户id
        params.put("tmId", Constant.TMID); //tmId
        params.put("status",status);
        params.put("days",days);
        //进行http请求
        Constant.HTTPCLIENT.post(Constant.URL + Constant.ORDER_LIST, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("====9999999======",response+"");
                try{
                    //转换成JSONObject对象
                    JSONObject object=new JSONObject(response+"");
                    // Only the first page clears the list; later pages append to it.
                    if(page==0){
                        //清空数据
                        dataList.clear();
                    }
                    // A reply without a "list" array throws into the catch below, leaving page
                    // unchanged and the spinner running.
                    JSONArray list = object.getJSONArray("list");
                    //转换成arraylist
                    if(list.length()>0){
                        for(int i=0;i<list.length();i++){
                            JSONObject entityObj=list.getJSONObject(i);
                            Order order=new Order();
							Address address = new Address();
							// goodsList and every goods field are required; a missing one throws
							// and drops the rest of the page, though orders added earlier in this
							// loop stay in dataList.
							JSONArray goodlist = entityObj.getJSONArray("goodsList");
							mlist = new ArrayList<>();
							for(int j = 0;j<goodlist.length();j++){
								JSONObject jsonObject = goodlist.getJSONObject(j);
								Goods good = new Goods();
								good.setAttrId(jsonObject.getString("attrId"));
								good.setGoodsId(jsonObject.getString("goodsId"));
								good.setGoodsName(jsonObject.getString("goodsName"));
								good.setAttrPric(jsonObject.getString("attrPric"));
								good.setAttrName(jsonObject.getString("attrName"));
								good.setGoodsThumb(jsonObject.getString("goodsThumb"));
								good.setGoodsNumber(jsonObject.getString("goodsNumber"));
								mlist.add(good);
							}
							order.setGoods(mlist);
							try{
								// The address as a whole is optional: if it or one of its required
								// fields is missing, the fields set before that point are kept and
								// the order still gets this partly filled Address.
								JSONObject addMapObj = entityObj.getJSONObject("address");
								address.setProvinceName(addMapObj.getString("province"));
								address.setCityName(addMapObj.getString("city"));
								address.setAreaName(addMapObj.getString("dist"));
								// mobile, userMobile and zipcode are each optional on their own,
								// so a missing one leaves only that field unset.
								try{
									address.setMobile(addMapObj.getString("mobile"));
								}catch(Exception e){}
								try{
									address.setTelephone(addMapObj.getString("userMobile"));
								}catch(Exception e){}
								try{
									address.setPostcode(addMapObj.getString("zipcode"));
								}catch(Exception e){}
								address.setAddress(addMapObj.getString("address"));
								address.setName(addMapObj.getString("userName"));
							}catch(Exception e){}
							order.setAddress(address);
							// These order fields are required; any missing one, or a non-numeric
							// addTime, throws into the outer catch.
							order.setTotalPrice(entityObj.getString("orderAmount"));
							order.setStatus(entityObj.getString("orderStatus"));
							order.setUserRemark(entityObj.getString("userRemark"));
							order.setOrderId(entityObj.getString("orderId"));
							order.setCreatetime(entityObj.getLong("addTime"));
							order.setInvoiceNo(entityObj.getString("invoiceNo"));
							order.setShippingRealName(entityObj.getString("shippingRealName"));
							order.setShippingCode(entityObj.getString("shippingCode"));
							// Counts goods entries, not units: two entries with goodsNumber 3 and
							// 1 give "2".
							order.setTotalCount(goodlist.length()+"");
                            dataList.add(order);
                        }
                    }
                    // Size of this page only, so an empty page passes 0 even when earlier pages
                    // filled the list.
                    int initCount=list.length(); //加载了的数量
                    if(mAdapter==null){
						// Created with the dataList instance itself, so later pages only need
						// notifyDataSetChanged.
						mAdapter = new OrderAdapter(getActivity(),dataList,0);
                        mListView.setAdapter(mAdapter);
                    }else{
                        mAdapter.notifyDataSetChanged(); //数量改变，进行更新
                    }
                    // Advances even when the page was empty, so after page 2 returns no orders the
                    // next load asks for page 3.
                    page++; //加载页码加一
                    mListView.updateLoadMoreViewText(initCount); //加载内容显示
                    swipeRefresh.setRefreshing(false); //停止刷新
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // page is not changed here, so the next load-more or refresh asks for the same
                // page again.
                swipeRefresh.setRefreshing(false);
                mListView.onLoadMoreComplete();
                Constant.UTILS.MyToast(mListView.getContext());
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The next successful reply after the view is rebuilt then creates a new adapter and
        // attaches it to the new list view, while dataList and page carry over on the fragment.
        mAdapter = null;
        super.onDestroyView();
    }
}
