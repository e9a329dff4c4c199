/*
 * Shows the signed-in user's favorited goods as a paged list, opens an item's details on tap, and
 * in edit mode lets the user check items and delete them on the server. onCreate binds the views,
 * sets the labels, then loads page 0. The load-more listener requests each next page, and every
 * response is parsed into Goods that are appended to all_datalist. That one list is shared by the
 * adapter, the click handlers and the deletion. Edit mode lives both in isEditor_flag and in the
 * editor label text, which the loader reads to give new rows the right state. Deletion goes
 * through a confirm dialog, posts the checked goods ids, and drops the checked rows locally only
 * after the server reports success.
 */
package com.telvorix.tgf.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.CollectionAdapter;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.bean.GoodsAttr;
import com.telvorix.tgf.bean.Order;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.utils.Utils;
import com.telvorix.tgf.view.LoadMoreListView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionListActivity extends BaseActivity implements View.OnClickListener {
    public ImageView back, msg;

    private CheckBox all_check_box;

    private LoadMoreListView listView;

    private ImageView net_status;

    private TextView editor;

    private LinearLayout line_layout;

    private Button delete_btn;

    private SharedPreferences sp;
    private SharedPreferences sharedPreferences;
    /**
     * Holds only the goods parsed from the most recent response. It is cleared at the start of
     * each successful response, and its size is what the load-more footer reports.
     */
    private ArrayList<Goods> datalist = new ArrayList<Goods>();
    /**
     * The accumulated list across all loaded pages. The adapter is built on this same list object,
     * so changes appear after notifyDataSetChanged. Item-click positions index into it, and the
     * delete code reads its check flags.
     */
    private ArrayList<Goods> all_datalist = new ArrayList<Goods>();
    private CollectionAdapter collectionAdapter;
    private Intent intent;
    private Order order;
    /**
     * Toggled only by the editor label click. Its value always matches whether the label reads 完成,
     * which is what initData checks.
     */
    private Boolean isEditor_flag = false;
    /**
     * Mirrors the select-all state. The checkbox click flips this flag rather than reading the
     * checkbox, so getallcheck must resync the flag whenever rows are checked one by one.
     */
    private Boolean isCheck_flag = false;
    TextView tv_my_favorite,tv_select;
    /**
     * Zero-based index of the last page requested. Load-more increments it before the request, and
     * a failed request decrements it again.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sharedPreferences = getSharedPreferences("first_pref", MODE_PRIVATE);
        setContentView(R.layout.activity_collection_list);

        // The order matters: setText uses editor and delete_btn, which initView finds, and
        // initData uses net_status, listView and editor.
        initView();
        setText();
        initData(page);

    }

    private void initView() {
        // This preference file is cleared by initData when the server answers with code 1001.
        sp = getSharedPreferences("Groupon", MODE_PRIVATE);

        msg = ((ImageView) this.findViewById(R.id.msg));
        back = ((ImageView) this.findViewById(R.id.back));

        net_status = ((ImageView) findViewById(R.id.net_status));

        delete_btn = (Button) findViewById(R.id.delete_btn);

        listView = ((LoadMoreListView) this.findViewById(R.id.my_collection_listview));

        editor = (TextView) this.findViewById(R.id.is_editor);
        all_check_box = (CheckBox) this.findViewById(R.id.all_check_box);

        line_layout = (LinearLayout) findViewById(R.id.line_layout);

        msg.setOnClickListener(this);
        back.setOnClickListener(this);
        delete_btn.setOnClickListener(this);
        editor.setOnClickListener(this);
        all_check_box.setOnClickListener(this);

        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-increment: onCreate already loaded page 0, so the first scroll to the end
                // requests page 1, the next requests page 2, and so on.
                initData(++page);
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Only positions inside all_datalist open details. The chosen Goods travels in
                    // the intent under the key goods.
                    if (position < all_datalist.size()) {
                        intent = new Intent();
                        Goods g = all_datalist.get(position);
                        intent.putExtra("goods", g);
                        startActivity(intent.setClass(CollectionListActivity.this, DetailsActivity.class));
                    }
                } catch (Exception e) {

                }

            }
        });

    }

    /**
     * Collects the goods ids of every checked row and posts them as one comma-joined string. When
     * nothing is checked, no request is made. Local rows change only in the success callback.
     */
    public void delete_list_item() {
        Utils.isNetAvailable(this);

        List<String> lst = new ArrayList<>();


        for (int i = 0; i < all_datalist.size(); i++) {
            if (all_datalist.get(i).getIscheck() == true) {
                lst.add(all_datalist.get(i).getGoodsId());
            }
        }

        // 选中的商品ID以逗号拼接
        StringBuffer ids = new StringBuffer("");
        // Puts a comma after every id except the last, so ids 12, 40 and 7 become "12,40,7", and a
        // single id 12 becomes "12".
        for (int i = 0; i < lst.size(); i++) {
            if (i == lst.size() - 1) {
                ids.append(lst.get(i));
            } else {
                ids.append(lst.get(i)).append(",");
            }

        }
        if (lst.size() > 0) {
            RequestParams params = new RequestParams();
            params.put("userId", Constant.SP.getString("userId", ""));
            params.put("attrIds", ids);

            Constant.HTTPCLIENT.post(this, Constant.URL + Constant.DELETE_COLLECT_GOODS, params
                    , new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                            try {
                                JSONObject object = new JSONObject(response + "");
                                if(object.getString("success").equals("true")) {
                                    // Rebuilds the set to remove from the rows' check flags at
                                    // response time rather than from lst, then removes those rows
                                    // and refreshes the list.
                                    List<Goods> toBeDeleteProducts = new ArrayList<Goods>();
                                    for(int i = 0; i < all_datalist.size(); i++) {
                                        if(all_datalist.get(i).getIscheck()==true){
                                            toBeDeleteProducts.add(all_datalist.get(i));
                                        }
                                    }
                                    all_datalist.removeAll(toBeDeleteProducts);
                                    collectionAdapter.notifyDataSetChanged();
                                    lst.clear();
                                } else {
                                    // When success is not "true", the server message is shown and
                                    // both the list and the checked state stay as they were.
                                    Constant.UTILS.MyToast(CollectionListActivity.this, object.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            // A failed request is only logged, so the rows and their checks remain
                            // for another try.
                            Log.e("CollectionListActivity", "=====onFailure===");
                        }
                    });
        }
    }

    /**
     * 拉去里面url数据
     *
     * @param pageNo
     */
    private void initData(final int pageNo) {
        // With no network, only the status image is shown and no request is sent.
        boolean available = Utils.isNetworkAvailable(this);
        if (available == false) {
            net_status.setVisibility(View.VISIBLE);
        } else {
            net_status.setVisibility(View.GONE);
            RequestParams params = new RequestParams();
            // Pages are zero-based here, matching the page field.
            params.put("pageNo", pageNo);//第几页
            params.put("pageSize", Constant.pageSize);//每页多少个
            params.put("tmId", Constant.TMID);
            params.put("userId", Constant.SP.getString("userId", ""));

            Constant.HTTPCLIENT.post(Constant.URL + Constant.COLLECT_GOODS_LIST, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    Log.e("List success", response + "");

                    // Runs before parsing, so the footer resets even if the body turns out to be
                    // malformed.
                    listView.onLoadMoreComplete();
                    datalist.clear();


                    // The first page empties all_datalist; later pages are appended to it.
                    if (pageNo == 0) {
                        // Reloading page 0 resets the counter, so the next load-more asks for page
                        // 1 again.
                        page = 0;
                        all_datalist.clear();
                    }

                    listView.setVisibility(View.VISIBLE);
                    try {
                        // Every getString/getInt/getJSONArray below throws if its key is missing,
                        // so one malformed item skips the rest of this page. Nothing from the page
                        // is added, because datalist is copied into all_datalist only after the
                        // loop. A first-page response has already cleared the list by then.
                        JSONObject object = new JSONObject(response + "");
                        if (object.getString("success").equals("true")) {
                            JSONArray list = object.getJSONArray("list");
                            // An empty list adds nothing. The state loop below still runs over the
                            // existing rows, and the footer is told 0.
                            if (list.length() > 0) {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject entityObj = list.getJSONObject(i);
                                    Log.e("entitiy", entityObj.toString());
                                    Goods goods = new Goods();
                                    goods.setCover(entityObj.getString("goodsThumb"));
                                    goods.setGoodsName(entityObj.getString("goodsName"));
                                    // 商品描述
                                    goods.setGoodsDesc(entityObj.getString("goodsDesc"));
                                    goods.setTotalvolume(entityObj.getString("totalVolume"));
                                    // 商品ID
                                    goods.setGoodsId(entityObj.getString("goodsId"));
                                    goods.setAttrId(entityObj.getString("attrId"));
                                    // 单位
                                    goods.setUnit("");
                                    // 商品数量
                                    goods.setAttrNumber(entityObj.getInt("goodsNumber"));
                                    goods.setAttrName(entityObj.getString("attrName"));
                                    goods.setUserPrice(entityObj.getString("userPrice"));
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
                                        // Every parsed attribute starts unselected.
                                        attr.setIsSelect("0");
                                        attrs.add(attr);
                                    }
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
                            }



                            // New rows are appended only after the whole page has parsed, so a
                            // page is added entirely or not at all.
                            for (int i = 0; i < datalist.size(); i++) {
                                all_datalist.add(datalist.get(i));
                            }
                            // Reapplies edit state to every row, not only the new ones. In edit
                            // mode each row takes the select-all checkbox's state. For example,
                            // with two rows checked by hand and the box unchecked, loading a page
                            // leaves all rows unchecked. Outside edit mode every check is cleared.
                            for (int j = 0; j < all_datalist.size(); j++) {
                                // 编辑状态下沿用全选框的选中状态
                                if(editor.getText().toString().equals("完成")){
                                    all_datalist.get(j).setEditorStatus(true);


                                    if (all_check_box.isChecked()) {
                                        all_datalist.get(j).setIscheck(true);
                                    } else {
                                        all_datalist.get(j).setIscheck(false);
                                    }
                                }else {
                                    all_datalist.get(j).setIscheck( false);
                                    all_datalist.get(j).setEditorStatus(false);
                                }

                            }

                            // The adapter is created on the first successful response and bound to
                            // all_datalist. Later responses only notify it, because they change
                            // that same list.
                            if (collectionAdapter == null) {
                                collectionAdapter = new CollectionAdapter(CollectionListActivity.this, all_datalist);
                                listView.setAdapter(collectionAdapter);
                            } else {
                                collectionAdapter.notifyDataSetChanged();
                            }
                            //设置底部更新中的个数
                            listView.updateLoadMoreViewText(datalist.size());
                        } else {
                            Constant.UTILS.MyToast(CollectionListActivity.this, object.getString("msg"));

                            // Only code 1001 clears the Groupon preferences. Any other failure
                            // just shows the message.
                            if (object.getString("code").equals("1001")) {
                                SharedPreferences.Editor editor = sp.edit();
                                editor.clear();
                                editor.commit();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure swaps the status image to the no-data picture and shows
                        // it over the list.
                        net_status.setBackgroundResource(R.mipmap.nodata);
                        net_status.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    Constant.UTILS.MyToast(CollectionListActivity.this);
                    // Undoes the ++page from load-more, so the next scroll asks for the same page
                    // again. A failed first load takes page from 0 to -1, and the next load-more
                    // then requests page 0.
                    page--;
                    listView.onLoadMoreComplete();
                }
            });
        }
    }


    /**
     * Counts the checked rows and ticks select-all only when every row is checked; 3 of 4 leaves
     * it unticked. An empty list counts 0 of 0, which ticks the box. The adapter is refreshed only
     * if it already exists.
     */
    public void getallcheck() {
        int count = 0;
        for (Goods g : all_datalist) if (g.getIscheck()) count++;
        if (count == all_datalist.size()) {
            isCheck_flag = true;
            all_check_box.setChecked(true);
        } else {
            isCheck_flag = false;
            all_check_box.setChecked(false);
        }
        if (collectionAdapter != null) {
            collectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Entering edit mode shows the bottom bar and marks every row editable. Leaving it
            // also clears every check and the select-all box, so no selection survives outside
            // edit mode.
            case R.id.is_editor:
                //切换编辑状态
                isEditor_flag = !isEditor_flag;
                if (isEditor_flag) {
                    editor.setText("完成");
                    line_layout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < all_datalist.size(); i++) {
                        all_datalist.get(i).setEditorStatus(true);
                    }


                } else {
                    editor.setText("编辑");
                    isCheck_flag=false;
                    line_layout.setVisibility(View.GONE);
                    for (int i = 0; i < all_datalist.size(); i++) {
                        all_datalist.get(i).setEditorStatus(false);
                    }
                    for (int i = 0; i < all_datalist.size(); i++) {
                        all_datalist.get(i).setIscheck(false);
                    }
                    all_check_box.setChecked(false);
                }
                // The adapter exists only after a successful load. Whenever rows exist it has been
                // created, so notifying only in that case avoids touching a null adapter.
                if (all_datalist.size() > 0) {
                    collectionAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.all_check_box:
                // Flips the flag instead of reading the checkbox. It stays correct only while
                // getallcheck keeps the two in step after single-row changes.
                isCheck_flag = !isCheck_flag;
                if (isCheck_flag) {
                    for (int i = 0; i < all_datalist.size(); i++) {
                        all_datalist.get(i).setIscheck(true);
                    }
                } else {
                    for (int i = 0; i < all_datalist.size(); i++) {
                        all_datalist.get(i).setIscheck(false);
                    }

                }
                if (collectionAdapter != null) {
                    collectionAdapter.notifyDataSetChanged();
                }
                break;
            // Deletion is never posted directly. It waits for the dialog's confirm button.
            case R.id.delete_btn:
                delDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Confirm runs delete_list_item with the rows checked at that moment. Cancel only dismisses
     * the dialog, so the checks are kept.
     */
    protected void delDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除？");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete_list_item();
                    }

                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
    /**
     * Must run after initView, because it writes to editor and delete_btn. The editor label starts
     * as 编辑, which initData reads as "not in edit mode".
     */
    private void setText() {
        tv_my_favorite = (TextView) findViewById(R.id.tv_my_favorite);
        tv_select = (TextView) findViewById(R.id.tv_select);
        tv_my_favorite.setText("我的收藏");
        editor.setText("编辑");
        tv_select.setText("全选");
        delete_btn.setText("删除");
    }
}
