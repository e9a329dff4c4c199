/*
 * Searches goods by keyword and shows the results in a paged list that grows as the user scrolls.
 * Pressing search and pulling to refresh both set page to 1 before calling loadData, and load-more
 * calls it with the current page. loadData posts the page, the page size and the keyword, turns
 * each entry of the reply into a Goods with its attributes and images, and adds it to datalist. A
 * reply for page 1 first empties datalist. Every parsed reply then advances page. Tapping a row
 * opens DetailsActivity with that row's Goods.
 */
package com.telvorix.tgf.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.HomeAdapter;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.bean.GoodsAttr;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.view.LoadMoreListView;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout lly1;
    public LinearLayout lly2;
    public LinearLayout lly3;
    public LinearLayout lly4;
    public EditText et_search;
    public TextView tv_search;
    public ImageView back;
    private ImageView iv_search_del;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Next page number to request. It starts at 1, search and refresh set it back to 1, and each
     * parsed reply adds one, so after pages 1 and 2 have loaded it is 3.
     */
    private int page = 1;
    /**
     * Created on the first reply that has entries and bound to datalist itself, so later replies
     * only need notifyDataSetChanged.
     */
    private HomeAdapter mAdapter;
    private Gson gson = new Gson();
    /**
     * Holds every loaded result in order. Because the adapter is built over this same list, a
     * clicked row's position indexes straight into it.
     */
    private ArrayList<Goods> datalist = new ArrayList<>();
    private LoadMoreListView mListView;
    public Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // initView must run before setListeners and setText, because both use the views it looks
        // up.
        initView();
        setListeners();
        setText();
    }

    private void initView() {
        iv_search_del = (ImageView) findViewById(R.id.iv_search_del);
        back = (ImageView) findViewById(R.id.back);
        tv_search = (TextView) findViewById(R.id.tv_search);
        et_search = (EditText) findViewById(R.id.et_search);
        back.setOnClickListener(this);
        iv_search_del.setOnClickListener(this);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        mListView = (LoadMoreListView) findViewById(R.id.mListView);
        mListView.onLoadMoreComplete();

        back = (ImageView) findViewById(R.id.back);
    }

    private void setListeners() {

        mListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page held in page, which the last parsed reply has already
                // advanced.
                loadData();
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // 刷新
                page = 1;
                // With page at 1, the reply clears datalist before adding results, so a refresh
                // replaces the list rather than adding to it.
                loadData();
            }
        });
        //设置下拉进度的主题颜色
        swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //条目
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent();
                try {
                    // Any exception here, such as a position outside datalist, is caught and
                    // ignored, and the tap opens nothing.
                    Goods goods = datalist.get(position);
                    intent.putExtra("goods",goods);
                    startActivity(intent.setClass(SearchActivity.this,DetailsActivity.class));
                } catch (Exception e) {

                }
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Text that is empty or only whitespace trims to length 0, so a toast asks for a
                // goods name and no request is sent.
                if(et_search.getText().toString().trim().length()<1){
                    Constant.UTILS.MyToast(SearchActivity.this,"请输入商品名称");
                }else{
                    // A new search starts at page 1, so its results replace datalist.
                    page = 1;
                    loadData();
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText("") from the clear button. Empty text
                // hides the clear button and greys the search label; any text shows the button and
                // turns the label blue.
                if(TextUtils.isEmpty(s.toString())){
                    iv_search_del.setVisibility(View.GONE);
                    tv_search.setTextColor(Color.parseColor("#979797"));
                }else{
                    iv_search_del.setVisibility(View.VISIBLE);
                    tv_search.setTextColor(Color.parseColor("#35609b"));
                }
            }
        });
        iv_search_del.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this button again.
                et_search.setText("");
            }
        });
    }
    private void loadData() {
        RequestParams params = new RequestParams();
        // Each call reads the keyword from the field as it is now, so load-more or refresh after
        // editing the text, without pressing search, sends the new keyword.
        params.put("pageNo", page);
        params.put("pageSize", Constant.pageSize);
        params.put("tmId", Constant.TMID);
        // userId comes from shared preferences and is an empty string when none is stored.
        params.put("userId", Constant.SP.getString("userId",""));
        params.put("keyword",et_search.getText().toString().trim());

        Constant.HTTPCLIENT.post(Constant.URL + Constant.GOODS_LIST, params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                //获取到返回的数据
                mListView.setVisibility(View.VISIBLE);
                try {
                    mListView.onLoadMoreComplete();
                    // Re-parses the reply from its string form. A missing or non-array "list"
                    // throws JSONException, which is handled below.
                    JSONObject json = new JSONObject(response.toString());
                    JSONArray list = json.getJSONArray("list");
                    // Stays 0 when the page is empty, and is passed to updateLoadMoreViewText.
                    int initCount = 0;

                    // Page 1 replaces the earlier results, even when it is empty.
                    if (page == 1) {
                        datalist.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // An empty page adds nothing. When it is page 1, datalist has already been
                    // cleared above, so the list shows no results.
                    if (list.length() > 0) {

                        for (int i = 0; i < list.length(); i++) {
                            JSONObject entityObj = list.getJSONObject(i);
                            // Logs every entry at error level.
                            Log.e("entitiy", entityObj.toString());
                            Goods goods = new Goods();
                            goods.setCover(entityObj.getString("goodsThumb"));
                            goods.setGoodsName(entityObj.getString("goodsName"));
                            goods.setGoodsDesc(entityObj.getString("goodsDesc"));
                            goods.setTotalvolume(entityObj.getString("totalVolume"));
                            goods.setGoodsId(entityObj.getString("goodsId"));
                            goods.setAttrId(entityObj.getString("attrId"));
                            // Unit is not read from the reply and is always set empty.
                            goods.setUnit("");
                            // getInt accepts a number or a numeric string; anything else throws
                            // JSONException, which drops the whole page.
                            goods.setAttrNumber(entityObj.getInt("goodsNumber"));
                            goods.setAttrName(entityObj.getString("attrName"));
                            goods.setUserPrice(entityObj.getString("userPrice"));
                            //获取attributes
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
                                // Every attribute starts unselected, marked "0".
                                attr.setIsSelect("0");
                                attrs.add(attr);
                            }
                            //获取imglist
                            JSONArray imgList = entityObj.getJSONArray("imgList");
                            ArrayList<String> imgs = new ArrayList<String>();
                            for (int m = 0; m < imgList.length(); m++) {
                                JSONObject imgObj = imgList.getJSONObject(m);
                                imgs.add(imgObj.getString("imgUrl"));
                            }
                            goods.setAttrs(attrs);
                            goods.setImgList(imgs);
                            datalist.add(goods);
                        }
                        // Number of entries on this page, for example 10 when the server returns a
                        // full page of 10.
                        initCount = list.length();
                        if (mAdapter == null) {
                            mAdapter = new HomeAdapter(SearchActivity.this, datalist);
                            mListView.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // Advances even when the page was empty, so an empty reply for page 3 leaves
                    // page at 4.
                    page++;
                    mListView.updateLoadMoreViewText(initCount);
                    //控制下拉刷新进度条关闭
                    swipeRefresh.setRefreshing(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error page stays, since it advances only after a parsed response,
                    // the refresh indicator stops and the list is hidden.
                    swipeRefresh.setRefreshing(false);
                    mListView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The refresh indicator stops and load-more can fire again. page advances only
                // after a parsed response, so a retry asks for the same page.
                swipeRefresh.setRefreshing(false);
                mListView.onLoadMoreComplete();

            }

        });

    }
    @Override
    public void onClick(View v) {
        // Only the back button's id acts here, closing the screen; any other id is ignored.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }

    private void setText() {
        // Sets the search label and the input hint in code, not from the layout.
        tv_search.setText("搜索");
        et_search.setHint("请输入商品名称");
    }
}
