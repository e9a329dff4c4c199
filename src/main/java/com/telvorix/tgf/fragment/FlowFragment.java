/*
 * Shows a paged list of Flow records filtered by type, status and days, with pull-to-refresh and
 * load-more. getInstance puts the FlowSearch values into the arguments, onCreate reads them back,
 * and initView inflates the layout, wires the listeners and posts the first request. Pages here
 * start at 0. Each successful response clears dataList when on page 0, appends the parsed rows and
 * advances page.
 */
package com.telvorix.tgf.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.FlowAdapter;
import com.telvorix.tgf.bean.Flow;
import com.telvorix.tgf.bean.FlowSearch;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.view.LoadMoreListView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlowFragment extends BaseFragment {
    private static final String TAG = "CoinFragment";
    private ImageView detail_loading;

    private FlowAdapter mAdapter;
    private LoadMoreListView mListView;

    /**
     * Backing list for mAdapter, cleared and refilled in place.
     */
    private ArrayList<Flow> dataList = new ArrayList<Flow>();
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Next page to request. Page 0 is the first page, and a refresh goes back to it.
     */
    private int page = 0;
    private int channel_id;
    private String text;
    /**
     * Set by getInstance for the instance it makes.
     */
    private Context context;
    private String searchType;
    private String searchStatus;
    private String searchDays;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments each filter becomes an empty string. A bundle without one of the keys
        // gives null for that filter.
        searchType = bundle != null ? bundle.getString("type") : "";
        searchStatus = bundle != null ? bundle.getString("status") : "";
        searchDays = bundle != null ? bundle.getString("days") : "";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The three FlowSearch values travel through the arguments, while context is assigned directly
     * on the new instance.
     */
    public static FlowFragment getInstance(FlowSearch flowSearch, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("type", flowSearch.getType());
        bundle.putString("days", flowSearch.getDays());
        bundle.putString("status", flowSearch.getStatus());
        FlowFragment newFragment = new FlowFragment();
        newFragment.context = context;
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_list);
        swipeRefresh = (SwipeRefreshLayout) getViewById(R.id.swipe_refresh);
        // The spinner shows from the start. It stops once a response is handled without error, or
        // when the request fails.
        swipeRefresh.setRefreshing(true);
        mListView = (LoadMoreListView) getViewById(R.id.mListView);
        mListView.onLoadMoreComplete();
        setListener();
        loadData();
    }

    @Override
    protected void setListener() {
        mListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();

            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 0 makes the next successful response clear dataList before
                // adding rows.
                page = 0;
                loadData();
            }
        });
        swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
     * Posts the current page together with the stored filters. The first load, load-more and
     * refresh all use it.
     */
    private void loadData() {
        Log.e("loadData", "" + page);
        RequestParams params = new RequestParams();
        params.put("pageNo", page);
        params.put("pageSize", Constant.pageSize);
        params.put("userId", Constant.SP.getString("userId", ""));
        params.put("tmId", Constant.TMID);
        params.put("type", searchType);
        params.put("status", searchStatus);
        params.put("days", searchDays);
        Constant.HTTPCLIENT.post((Constant.URL + Constant.FLOW_LIST), params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("====9999999======", "" + response);
                try {
                    int initCount = 0;
                    // success is compared as the string "true". Any other value leaves both the
                    // rows and page unchanged.
                    JSONObject object = new JSONObject("" + response);
                    if (object.getString("success").equals("true")) {
                        // Only a successful refresh empties dataList.
                        if (page == 0) {
                            dataList.clear();
                        }
                        Log.e("list",object.getString("list"));
                        // A list value of JSON null reads as the string "null", so no rows are
                        // added and the adapter is left as it is.
                        if(!object.getString("list").equals("null")) {
                            JSONArray array = object.getJSONArray("list");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject entityObj = array.getJSONObject(i);
                                Flow entity = new Flow();
                                entity.setDepositCount(entityObj.getString("depositCount"));
                                entity.setFlowId(entityObj.getString("flowId"));
                                entity.setFlowType(entityObj.getString("flowType"));
                                entity.setOrderId(entityObj.getString("orderId"));
                                entity.setOrderStatus(entityObj.getString("orderStatus"));
                                entity.setOrderType(entityObj.getString("orderType"));
                                entity.setRemark(entityObj.getString("remark"));
                                entity.setTime(entityObj.getString("time"));
                                entity.setStatus(entityObj.getString("status"));
                                dataList.add(entity);
                            }
                            initCount=array.length();
                            if (mAdapter == null) {
                                mAdapter = new FlowAdapter(getActivity(), dataList);
                                mListView.setAdapter(mAdapter);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // The page advances after every successful response, including one with
                        // no rows.
                        page += 1;
                    }
                    // Runs whether or not success was true. initCount stays 0 unless rows were
                    // added; for example, a page of 10 rows passes 10.
                    mListView.updateLoadMoreViewText(initCount);

                    swipeRefresh.setRefreshing(false);

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            // A failed request leaves page and the rows as they were, so load-more asks for the
            // same page again.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                swipeRefresh.setRefreshing(false);
                mListView.onLoadMoreComplete();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The adapter is dropped with the view. The next successful response then builds a new
        // FlowAdapter over the kept dataList and attaches it to the current list.
        mAdapter = null;
        super.onDestroyView();
    }
}
