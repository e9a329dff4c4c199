/*
 * Shows the logged-in user's cart and keeps the footer totals for the checked rows. onResume
 * checks the login flag and reloads the list. A success reply rebuilds grouponCars and datasList
 * together, in the same order, with every row unchecked. The public methods act on these shared
 * lists and refresh select-all, the total and the checkout count. They read quantities and check
 * marks from the Goods objects, so a row's Goods must be updated before they are called. Checkout
 * passes the checked rows and the total to ConfirmOrderActivity.
 */
package com.telvorix.tgf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.ShoppingCartAdapter;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.constant.Constant;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车 (second tab of MainTabActivity). datasList keeps the quantity the server holds for each
 * row, in the same order as grouponCars, so the adapter can send the difference.
 */
public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title, go_login, tv_total_price, tv_go_pay;
    private LinearLayout not_login, is_login;
    private ListView listView;
    private CheckBox all_check_box;
    private ArrayList<Goods> grouponCars = new ArrayList<>();
    /**
     * Quantities are kept as text, one per row at the same index as grouponCars. Each clear, add
     * and remove is applied to both lists.
     */
    private ArrayList<String> datasList = new ArrayList<>();
    private ShoppingCartAdapter adapter;
    /**
     * Plain decimal text, rewritten by each getprice call and sent to checkout.
     */
    private String all_price = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("购物车");
        not_login = (LinearLayout) findViewById(R.id.not_login);
        is_login = (LinearLayout) findViewById(R.id.is_login);
        go_login = (TextView) findViewById(R.id.go_login);
        listView = (ListView) findViewById(R.id.listview);
        // Shown in place of the list whenever the adapter has no rows.
        listView.setEmptyView(findViewById(R.id.tv_empty));
        all_check_box = (CheckBox) findViewById(R.id.all_check_box);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_go_pay = (TextView) findViewById(R.id.tv_go_pay);
        // The adapter gets these same list objects. initData clears and refills them in place, so
        // notifyDataSetChanged is enough for the adapter to show new rows.
        adapter = new ShoppingCartAdapter(this, grouponCars, datasList);
        listView.setAdapter(adapter);
        go_login.setOnClickListener(this);
        all_check_box.setOnClickListener(this);
        tv_go_pay.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is reloaded each time the tab shows, so goods added elsewhere appear.
        if (Constant.SP.getString("login", "").equals("1")) {
            not_login.setVisibility(View.GONE);
            is_login.setVisibility(View.VISIBLE);
            initData();
        } else {
            // When logged out, the old rows are only hidden, not cleared.
            is_login.setVisibility(View.GONE);
            not_login.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.put("userId", Constant.SP.getString("userId", ""));
        params.put("tmId", Constant.TMID);
        Constant.HTTPCLIENT.post(Constant.URL + Constant.CART_LIST, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    if (response.getString("success").equals("true")) {
                        // Both lists are cleared only after a success reply, so a refused reload
                        // keeps the rows already shown.
                        grouponCars.clear();
                        datasList.clear();
                        JSONArray list = response.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject obj = list.getJSONObject(i);
                            Goods goods = new Goods();
                            goods.setCartId(obj.getString("cartId"));
                            goods.setAttrId(obj.getString("attrId"));
                            goods.setGoodsId(obj.getString("goodsId"));
                            goods.setGoodsName(obj.getString("goodsName"));
                            goods.setAttrName(obj.getString("attrName"));
                            goods.setAttrValue(obj.getString("attrValue"));
                            // Prices stay as strings. getprice parses userPrice with BigDecimal,
                            // so it must be plain decimal text.
                            goods.setAttrPric(obj.getString("attrPric"));
                            goods.setUserPrice(obj.getString("userPrice"));
                            goods.setGoodsThumb(obj.getString("goodsThumb"));
                            goods.setCover(obj.getString("cover"));
                            goods.setUnit(obj.getString("unit"));
                            goods.setStatus(obj.getString("status"));
                            goods.setAttrNumber(obj.getInt("attrNumber"));
                            goods.setBuy_Number(obj.getInt("goodsNumber"));
                            // Every reload starts with all rows unchecked and out of edit mode.
                            // That is why select-all is cleared and the totals are recomputed
                            // below.
                            goods.setIscheck(false);
                            goods.setEditorStatus(false);
                            goods.setVisibility(false);
                            grouponCars.add(goods);
                            datasList.add(goods.getBuy_Number() + "");
                        }
                        adapter.notifyDataSetChanged();
                        all_check_box.setChecked(false);
                        // With nothing checked, this shows a total of 0 and 结算(0).
                        calculate();
                    } else {
                        Constant.UTILS.MyToast(ShoppingCartActivity.this, response.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                Constant.UTILS.MyToast(ShoppingCartActivity.this);
            }
        });
    }

    /**
     * Sends a quantity change (may be negative) for one attr. That row's stored quantity is brought
     * up to date at once, so the same change is not sent again; a refused change reloads the cart.
     */
    public void add_grouponcar(int addNum, final String attrId) {
        // A change of zero sends no request.
        if (addNum == 0) {
            return;
        }
        // Every row with this attrId gets its current quantity as the new baseline. Example: a
        // caller that saw baseline "2" and quantity 5 and passed 3 leaves the baseline at "5".
        for (int i = 0; i < grouponCars.size(); i++) {
            if (grouponCars.get(i).getAttrId().equals(attrId)) {
                datasList.set(i, grouponCars.get(i).getBuy_Number() + "");
            }
        }
        RequestParams params = new RequestParams();
        params.put("attrId", attrId);
        params.put("num", addNum + "");
        params.put("tmId", Constant.TMID);
        params.put("userId", Constant.SP.getString("userId", ""));
        Constant.HTTPCLIENT.post(Constant.URL + Constant.ADD_CART, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // After a refusal the local quantity no longer matches the server. initData
                    // replaces both lists, which also drops any check marks.
                    if (!response.getString("success").equals("true")) {
                        Constant.UTILS.MyToast(ShoppingCartActivity.this, "修改数量失败");
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                Constant.UTILS.MyToast(ShoppingCartActivity.this);
                // A transport failure reloads the cart for the same reason.
                initData();
            }
        });
    }

    /**
     * Total of the checked rows: userPrice x quantity.
     */
    public void getprice() {
        BigDecimal total = BigDecimal.ZERO;
        for (Goods goods : grouponCars) {
            if (goods.getIscheck()) {
                // Example: a checked row at 12.50 × 3 gives 37.50, and another at 8 × 1 brings the
                // total to 45.50. toPlainString keeps the text free of exponent form.
                total = total.add(new BigDecimal(goods.getUserPrice()).multiply(new BigDecimal(goods.getBuy_Number())));
            }
        }
        all_price = total.toPlainString();
        tv_total_price.setText(Constant.COIN + ":" + all_price);
    }

    /**
     * Total and the number of checked rows on the checkout button.
     */
    public void calculate() {
        // getprice runs first so that all_price matches the count shown next to it.
        getprice();
        int count = 0;
        for (Goods goods : grouponCars) {
            if (goods.getIscheck()) {
                count++;
            }
        }
        tv_go_pay.setText("结算(" + count + ")");
    }

    /**
     * Select-all is ticked only while every row is checked.
     */
    public void isallcheck() {
        // Starts false when the cart is empty, so an empty cart never shows select-all as ticked.
        boolean all = grouponCars.size() > 0;
        for (Goods goods : grouponCars) {
            if (!goods.getIscheck()) {
                all = false;
            }
        }
        all_check_box.setChecked(all);
    }

    /**
     * After a row leaves edit mode: refresh select-all and the totals.
     */
    public void ischeck() {
        isallcheck();
        calculate();
    }

    /**
     * Deletes by cartId on the server. Only after a success reply is index position removed from
     * both lists, and that index is captured now, so the lists must not change order while the
     * request runs.
     */
    public void delete_item(String cartId, final int position) {
        RequestParams params = new RequestParams();
        params.put("cartId", cartId);
        params.put("userId", Constant.SP.getString("userId", ""));
        params.put("tmId", Constant.TMID);
        Constant.HTTPCLIENT.post(Constant.URL + Constant.CART_DEL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    if (response.getString("success").equals("true")) {
                        grouponCars.remove(position);
                        // Removed at the same index so the quantity baselines stay aligned with
                        // their rows.
                        datasList.remove(position);
                        adapter.notifyDataSetChanged();
                        // Removing the only unchecked row ticks select-all. Emptying the cart
                        // unticks it.
                        isallcheck();
                        calculate();
                    } else {
                        Constant.UTILS.MyToast(ShoppingCartActivity.this, response.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                Constant.UTILS.MyToast(ShoppingCartActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.all_check_box:
                // A CheckBox toggles before its click listener runs, so isChecked() already holds
                // the new state that is copied to every row.
                for (Goods goods : grouponCars) {
                    goods.setIscheck(all_check_box.isChecked());
                }
                adapter.notifyDataSetChanged();
                calculate();
                break;
            case R.id.tv_go_pay:
                // Holds the same Goods objects as the cart, not copies of them.
                ArrayList<Goods> data = new ArrayList<>();
                for (Goods goods : grouponCars) {
                    if (goods.getIscheck()) {
                        data.add(goods);
                    }
                }
                if (data.size() == 0) {
                    Constant.UTILS.MyToast(this, "请选择要结算的商品");
                    break;
                }
                // Any non-null status selects the cart path there; "2" is neither the cart ("1")
                // nor the Mine ("3") tab, so "return home" lands on the home tab.
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                intent.putExtra("status", "2");
                // The list travels as a Serializable extra, so Goods must be serializable.
                intent.putExtra("data", data);
                intent.putExtra("all_price", all_price);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
