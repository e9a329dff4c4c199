/*
 * Shows the tracking events of one shipment in a list that can be pulled to refresh. The
 * shipment's code and invoice number come from the launching intent and form the query of a GET
 * request. Each response replaces the list with its time and context entries. Pull-to-refresh and
 * load-more both run the same full request, so neither one pages or appends.
 */
package com.telvorix.tgf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.ShippingAdapter;
import com.telvorix.tgf.bean.News;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.view.LoadMoreListView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流信息列表
 */
public class ShippingListActivity extends BaseActivity {
    private LoadMoreListView mListView;
    private ImageView back;
    private TextView tv_title;
    private ShippingAdapter mAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private int page = 0;
    private ArrayList<News> newsList = new ArrayList<>();

    private String invoiceNo,realName,shippingCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, which works because getIntent is already set.
        // A missing extra is null and ends up as the text "null" in the request URL.
        Intent intent = getIntent();
        invoiceNo = intent.getStringExtra("invoiceNo");
        realName = intent.getStringExtra("shippingName");
        shippingCode = intent.getStringExtra("shippingCode");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shippinglist);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // The spinner starts on and is turned off when the response, a failure or a JSONException
        // comes in.
        swipeRefresh.setRefreshing(true);
        mListView = (LoadMoreListView) findViewById(R.id.mListView);
        mListView.onLoadMoreComplete();
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("物流信息");
        back = (ImageView) findViewById(R.id.back);
    }

    private void setListener() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reruns the whole request, so load-more shows the same events again rather than a
                // next page.
                initData();
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        //是设置菊花转的颜色
        swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light);
        //关闭越界滚动效果
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
    }

    private void initData() {
        // The URL is GET_EXPRESS followed by the code, the invoice number and a fixed id of 1. For
        // example, code "abc" and invoice "123" give GET_EXPRESS + "abc&postid=123&id=1". A null
        // params argument sends no extra query fields.
        Constant.HTTPCLIENT.get(Constant.GET_EXPRESS+shippingCode+"&postid="+invoiceNo + "&id=" + 1, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("====0001111======",response+"");
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response+"");
                    // Clearing first makes a refresh replace the old events instead of adding to
                    // them. If "data" is then missing, the list is left empty without the adapter
                    // being notified.
                    newsList.clear();

                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject entityObj = data.getJSONObject(i);
                        News mnews = new News();
                        mnews.setTime(entityObj.getString("time"));
                        mnews.setContent(entityObj.getString("context"));
                        newsList.add(mnews);

                    }
                    // The adapter is made on the first successful response and is given newsList
                    // itself. Later responses refill that same list and only call
                    // notifyDataSetChanged.
                    if (mAdapter == null) {
                        mAdapter = new ShippingAdapter(ShippingListActivity.this, newsList);
                        mListView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    swipeRefresh.setRefreshing(false);
                    mListView.updateLoadMoreViewText(0);
                } catch (JSONException e) {
                    swipeRefresh.setRefreshing(false);
                    mListView.onLoadMoreComplete();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                swipeRefresh.setRefreshing(false);
                mListView.onLoadMoreComplete();
                Constant.UTILS.MyToast(ShippingListActivity.this);
            }
        });

    }
}
