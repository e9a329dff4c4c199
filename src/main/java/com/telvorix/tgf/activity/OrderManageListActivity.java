/*
 * Shows a pageable list of orders awaiting approval and lets the user approve all of them in one
 * request. initData posts the current page number to the server, parses each returned order with
 * its goods and address into data_list, and updates the list view. Load-more and swipe-refresh
 * only change page before calling initData, so page and data_list are the state shared between the
 * listeners and the asynchronous response handlers. confirmAllOrder posts a single request and, on
 * success, empties the local list without fetching again.
 */
package com.telvorix.tgf.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.OrderAdapter;
import com.telvorix.tgf.bean.Address;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.bean.News;
import com.telvorix.tgf.bean.Order;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.view.LoadMoreListView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderManageListActivity extends BaseActivity {

    private TextView tv_title, tv_confirmAll;
    private ImageView back;
    private LoadMoreListView mListView;
    private OrderAdapter mAdapter;
    /**
     * The one list handed to the adapter; it is cleared and appended in place so the adapter keeps
     * seeing the same object.
     */
    private ArrayList<Order> data_list = new ArrayList<>();
    /**
     * Replaced with a new list for each parsed order, so after a page is parsed it holds only the
     * last order's goods.
     */
    private ArrayList<Goods> mlist;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Zero-based page number sent as pageNo; load-more increments it and swipe-refresh resets it
     * to 0.
     */
    private int page = 0;
    private ArrayList<News> newsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manage_list);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        swipeRefresh = findViewById(R.id.swipe_refresh);
        // The spinner is on from the start and is switched off when initData's request ends.
        swipeRefresh.setRefreshing(true);

        mListView = findViewById(R.id.mListView);
        mListView.onLoadMoreComplete();

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("订单审批");

        back = findViewById(R.id.back);

        tv_confirmAll = findViewById(R.id.tv_confirmAll);

    }

    private void setListener() {
        mListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The increment happens before initData reads page, so this request asks for the
                // next page.
                page++;
                initData();
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to 0 makes the success handler clear data_list before appending, so a
                // refresh replaces the list.
                page = 0;
                initData();
            }
        });
        swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_confirmAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmAllOrder();
            }
        });
    }


    private void initData() {
        RequestParams params = new RequestParams();
        // userId falls back to an empty string when none is stored; pageNo is the only parameter
        // that changes between calls.
        params.put("userId", Constant.SP.getString("userId", ""));
        params.put("tmId", Constant.TMID);
        params.put("pageSize", Constant.pageSize);
        params.put("pageNo", page);
        Constant.HTTPCLIENT.post(Constant.URL + Constant.CONFIRM_LIST, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("====0001111======", response + "");
                try {
                    // Any JSONException from here on skips the rest of the page; the catch still
                    // stops the spinner.
                    JSONObject object = new JSONObject(response + "");
                    // Stays 0 unless a non-null list arrives, so a false success flag or a null
                    // list reports zero rows to the list view.
                    int initCount = 0;
                    // Only the first page resets data_list; later pages append to it.
                    if (page == 0) {
                        data_list.clear();
                    }

                    // getString turns a boolean true into the text "true", so both a boolean and a
                    // string flag pass this test.
                    if (object.getString("success").equals("true")) {
                        Log.e("list", object.getString("list"));
                        // A JSON null list comes back from getString as the text "null" and is
                        // skipped here instead of failing in getJSONArray.
                        if (!object.getString("list").equals("null")) {
                            JSONArray array = object.getJSONArray("list");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject entityObj = array.getJSONObject(i);
                                Order order = new Order();
                                Address address = new Address();
                                // goodsList is required; if it is missing, the JSONException
                                // leaves this loop, and orders already added to data_list stay.
                                JSONArray goodlist = entityObj.getJSONArray("goodsList");
                                mlist = new ArrayList<Goods>();
                                for (int j = 0; j < goodlist.length(); j++) {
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
                                // Counts goods entries, not quantities: two entries with
                                // goodsNumber 3 and 1 give "2".
                                order.setTotalCount(goodlist.length() + "");
                                order.setGoods(mlist);
                                // the address and its optional fields may be missing
                                try {
                                    JSONObject addMapObj = entityObj.getJSONObject("address");
                                    address.setProvinceName(addMapObj.getString("province"));
                                    address.setCityName(addMapObj.getString("city"));
                                    try {
                                        address.setMobile(addMapObj.getString("mobile"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        address.setTelephone(addMapObj.getString("userMobile"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        address.setPostcode(addMapObj.getString("zipcode"));
                                    } catch (Exception e) {
                                    }
                                    address.setAddress(addMapObj.getString("address"));
                                    address.setName(addMapObj.getString("userName"));

                                } catch (Exception e) {

                                }
                                order.setAddress(address);
                                // These fields are required; any missing one throws to the outer
                                // catch and ends parsing of the page.
                                order.setTotalPrice(entityObj.getString("orderAmount"));
                                order.setStatus(entityObj.getString("orderStatus"));
                                order.setUserRemark(entityObj.getString("userRemark"));
                                order.setOrderId(entityObj.getString("orderId"));
                                // addTime is read as a long number, not as a string like the other
                                // fields.
                                order.setCreatetime(entityObj.getLong("addTime"));
                                order.setUserMobile(entityObj.getString("userMobile"));
                                order.setUserName(entityObj.getString("userName"));
                                order.setNickName(entityObj.getString("nickName"));

                                data_list.add(order);

                            }

                            // The adapter is built once, on the first page that has a list; later
                            // pages only notify it because it already holds data_list.
                            if (mAdapter == null) {
                                mAdapter = new OrderAdapter(OrderManageListActivity.this, data_list, 1);
                                mListView.setAdapter(mAdapter);
                            }
                            // Rows in this response only, not the running total; for example, a
                            // second page of 10 orders passes 10 even when 20 rows are shown.
                            initCount = array.length();
                            mAdapter.notifyDataSetChanged();

                        }
                    }
                    swipeRefresh.setRefreshing(false);
                    mListView.updateLoadMoreViewText(initCount);
                } catch (JSONException e) {
                    swipeRefresh.setRefreshing(false);
                    // On a parse error the view is told the load has finished, instead of being
                    // given a row count.
                    mListView.onLoadMoreComplete();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                swipeRefresh.setRefreshing(false);
                // Ending the load here, as on a parse error, means a failed request does not leave
                // the load-more state running.
                mListView.onLoadMoreComplete();
                Constant.UTILS.MyToast(OrderManageListActivity.this);
            }
        });
    }


    /**
     * 一键处理
     */
    private void confirmAllOrder() {
        RequestParams params = new RequestParams();

        // Only userId is sent here; unlike the list request, there is no tmId or page.
        params.put("userId", Constant.SP.getString("userId", ""));

        Constant.HTTPCLIENT.post(Constant.URL + Constant.CONFIRM_ALL_ORDER, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("====00011112======", response + "");
                try {
                    JSONObject object = new JSONObject(response + "");
                    if (object.getString("success").equals("true")) {
                        Constant.UTILS.MyToast(OrderManageListActivity.this, "全部审核通过");
                        // The local list is emptied on success without asking the server again,
                        // and 0 is passed as the row count.
                        data_list.clear();
                        // The adapter is null if no page with a list has arrived yet, so the
                        // notify is guarded.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        mListView.updateLoadMoreViewText(0);
                    } else {
                        Constant.UTILS.MyToast(OrderManageListActivity.this, "审核失败，请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Constant.UTILS.MyToast(OrderManageListActivity.this);
            }
        });
    }
}
