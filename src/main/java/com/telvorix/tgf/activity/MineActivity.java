/*
 * The account screen shows the user's name, avatar, level and VIP badge, and links to orders,
 * wallet, group buys, activities, addresses, favourites, customer service and settings. onCreate
 * binds the views and writes the fixed labels once. Each onResume re-reads the stored profile from
 * Constant.SP and starts a new level request, so the screen reflects a login, logout or profile
 * change made elsewhere. One click handler routes every tappable view by id. Most targets check
 * the stored "login" flag first and open LoginActivity when it is not "1".
 */
package com.telvorix.tgf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.view.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single OnClickListener serves every tappable view, and onClick tells them apart by view id.
 */
public class MineActivity extends BaseActivity implements View.OnClickListener {
    private View lly_my_collection;
    private View lly_receiving_address;
    private View lly_set;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private LinearLayout lly1;
    private LinearLayout lly2;
    private LinearLayout lly3;
    private LinearLayout lly4;
    private LinearLayout lly6;
    private TextView name;
    private AutoLinearLayout not_login;
    private AutoLinearLayout is_login;
    private TextView go_login;
    private TextView see_all, my_collection, receiving_address, set, user_admin;

    /**
     * Replaced with a new Intent at the start of each click, so extras from an earlier click never
     * carry over to the next screen.
     */
    private Intent intent;
    private TextView tv_my_order;
    private View lly_coin_manage;
    private View lly_order_manage;
    private View lly_group_manage;
    private View lly_kefu_manage;
    private View lly_activity_manage;
    private TextView tv_waiting_for_goods;
    private TextView tv_back_order;
    private TextView tv_complete;
    private RoundImageView my_photo;
    private TextView tv_level;
    /**
     * Shown for a logged-in user unless the stored userType is "0"; it is not touched while logged
     * out, since its parent layout is hidden then.
     */
    private ImageView vip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // initView must run before setText, because setText writes into the TextViews that
        // initView looks up.
        initView();
        setText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The level request is asynchronous, so tv_level is updated later in its callback, after
        // the rest of onResume has finished.
        getType();
        // The nickname is preferred and the username is the fallback; a stored literal "null"
        // counts as missing. If neither qualifies, the name view keeps whatever text it already
        // had.
        if (Constant.SP.getString("nickName", "").length() > 0 && !Constant.SP.getString("nickName", "").equals("null")) {
            name.setText(Constant.SP.getString("nickName", ""));

        } else if (Constant.SP.getString("username", "").length() > 0 && !Constant.SP.getString("username", "").equals("null")) {
            name.setText(Constant.SP.getString("username", ""));
        }
        // Login state is stored as a string, and only "1" counts as logged in; an empty or absent
        // value shows the logged-out layout.
        if (Constant.SP.getString("login", "").equals("1")) {
            not_login.setVisibility(View.GONE);
            is_login.setVisibility(View.VISIBLE);
            if (Constant.SP.getString("userType","").equals("0")){
                vip.setVisibility(View.GONE);
            }else{
                vip.setVisibility(View.VISIBLE);
            }
        } else {
            is_login.setVisibility(View.GONE);
            not_login.setVisibility(View.VISIBLE);

        }

        // An avatar is loaded only when the user is logged in and has a usable URL; in every other
        // case the default head image below is set.
        if (Constant.SP.getString("login", "").equals("1") &&  Constant.SP.getString("userAvatarUrl", "").length() > 0 && !Constant.SP.getString("userAvatarUrl", "").equals("null")) {
            // A value containing "http" is used as a full URL, and any other value is treated as
            // relative to Constant.IMG_URL. For example, "a/b.png" becomes IMG_URL + "a/b.png".
            if (Constant.SP.getString("userAvatarUrl", "").contains("http")) {
                Constant.GLIDELOADCACHE.SmallPictureToLoad(this,Constant.SP.getString("userAvatarUrl", ""), my_photo);
            }else{
                Constant.GLIDELOADCACHE.SmallPictureToLoad(this,Constant.IMG_URL+Constant.SP.getString("userAvatarUrl", ""), my_photo);
                Glide.with(this)
                        .load(Constant.IMG_URL+Constant.SP.getString("userAvatarUrl", ""))
                        .placeholder(R.drawable.small_bg)
                        .error(R.drawable.small_bg)
                        .into(my_photo);
            }
        } else {
            // Setting the default here clears an avatar left from an earlier resume, for example
            // after a logout.
            my_photo.setImageResource(R.mipmap.account_headd);
        }
    }

    private void initView() {
        vip = (ImageView) findViewById(R.id.vip);
        tv_complete = (TextView) findViewById(R.id.tv_complete);
        tv_waiting_for_goods = (TextView) findViewById(R.id.tv_waiting_for_goods);
        tv_back_order = (TextView) findViewById(R.id.tv_back_order);
        tv_my_order = (TextView) findViewById(R.id.tv_my_order);
        tv_level = (TextView) findViewById(R.id.tv_level);
        my_photo = (RoundImageView) findViewById(R.id.my_photo);
        lly_my_collection = findViewById(R.id.lly_my_collection);
        lly_receiving_address = findViewById(R.id.lly_receiving_address);
        lly_set = findViewById(R.id.lly_set);
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img4 = (ImageView) findViewById(R.id.img4);
        lly1 = (LinearLayout) findViewById(R.id.lly1);
        lly2 = (LinearLayout) findViewById(R.id.lly2);
        lly3 = (LinearLayout) findViewById(R.id.lly3);
        lly4 = (LinearLayout) findViewById(R.id.lly4);
        lly6 = (LinearLayout) findViewById(R.id.lly6);
        name = (TextView) findViewById(R.id.name);
        not_login = (AutoLinearLayout) findViewById(R.id.not_login);
        is_login = (AutoLinearLayout) findViewById(R.id.is_login);
        go_login = (TextView) findViewById(R.id.go_login);
        see_all = (TextView) findViewById(R.id.see_all);
        my_collection = (TextView) findViewById(R.id.my_collection);
        receiving_address = (TextView) findViewById(R.id.receiving_address);
        set = (TextView) findViewById(R.id.set);
        user_admin = (TextView) findViewById(R.id.user_admin);
        lly_coin_manage = findViewById(R.id.coin_manage);
        lly_order_manage = findViewById(R.id.order_manage);
        lly_group_manage = findViewById(R.id.group_manage);
        lly_kefu_manage = findViewById(R.id.kefu_manage);
        lly_activity_manage = findViewById(R.id.activity_manage);
        // Each view registered here is handled in onClick below; a view missing from this list
        // gets no click handling.
        lly1.setOnClickListener(this);
        lly2.setOnClickListener(this);
        lly3.setOnClickListener(this);
        lly4.setOnClickListener(this);
        lly6.setOnClickListener(this);
        go_login.setOnClickListener(this);
        user_admin.setOnClickListener(this);
        see_all.setOnClickListener(this);
        lly_my_collection.setOnClickListener(this);
        lly_receiving_address.setOnClickListener(this);
        lly_set.setOnClickListener(this);
        lly_coin_manage.setOnClickListener(this);
        lly_order_manage.setOnClickListener(this);
        lly_group_manage.setOnClickListener(this);
        lly_kefu_manage.setOnClickListener(this);
        lly_activity_manage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        intent = new Intent();
        switch (v.getId()) {
            case R.id.go_login://登录
                startActivity(intent.setClass(this, LoginActivity.class));
                break;

            case R.id.user_admin:
                // The same gate repeats in most cases below. When "login" is not "1" the user goes
                // to LoginActivity, and because putExtra sits only in the logged-in branch, that
                // Intent carries no extras.
                if (Constant.SP.getString("login", "").equals("1")) {
                    intent.putExtra("status", "1");
                    startActivity(intent.setClass(this, UserAdminActivity.class));
                } else {
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;
            case R.id.see_all://“查看全部”按钮
                if (Constant.SP.getString("login", "").equals("1")) {
                    // The "status" extra is passed as a string. OrderListTabActivity gets "-1"
                    // here, and the order rows below send "-1", "2", "3", "4" or "5" to
                    // OrderListActivity.
                    intent.putExtra("status", "-1");
                    startActivity(intent.setClass(this, OrderListTabActivity.class));
                } else {
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;
            case R.id.lly1://全部订单
                if (Constant.SP.getString("login", "").equals("1")) {
                    intent.putExtra("status", "-1");
                    startActivity(intent.setClass(this, OrderListActivity.class));
                } else {
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;
            case R.id.lly2://待发货
                if (Constant.SP.getString("login", "").equals("1")) {
                    intent.putExtra("status", "2");
                    startActivity(intent.setClass(this, OrderListActivity.class));
                } else {
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;
            case R.id.lly3://待收货
                if (Constant.SP.getString("login", "").equals("1")) {
                    intent.putExtra("status", "3");
                    startActivity(intent.setClass(this, OrderListActivity.class));
                } else {
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;
            case R.id.lly4://完成
                if (Constant.SP.getString("login", "").equals("1")) {
                    intent.putExtra("status", "4");
                    startActivity(intent.setClass(this, OrderListActivity.class));
                } else {
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;
            case R.id.lly6:
                if (Constant.SP.getString("login", "").equals("1")) {
                    intent.putExtra("status", "5");
                    startActivity(intent.setClass(this, OrderListActivity.class));
                } else {
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;
            case R.id.lly_my_collection://我的收藏页
                if (Constant.SP.getString("login", "").equals("1")) {
                    startActivity(intent.setClass(this, CollectionListActivity.class));
                } else {
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;
            case R.id.lly_receiving_address://收货地址页
                if (Constant.SP.getString("login", "").equals("1")) {
                startActivity(intent.setClass(this, AddressListActivity.class));
                }else{
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;
            case R.id.coin_manage://币管理
                if (Constant.SP.getString("login", "").equals("1")) {
                    intent.putExtra("status", "1");
                    startActivity(intent.setClass(this, WalletActivity.class));
                }else{
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;
            case R.id.order_manage://订单管理
                if (Constant.SP.getString("login", "").equals("1")) {
                    intent.putExtra("status", "1");
                    startActivity(intent.setClass(this, OrderManageListActivity.class));
                }else{
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;
            case R.id.group_manage://拼团管理
                if (Constant.SP.getString("login", "").equals("1")) {
                    intent.putExtra("status", "1");
                    startActivity(intent.setClass(this, GroupListActivity.class));
                }else{
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;

            case R.id.kefu_manage://客服管理
                // There is no login check here, so gotoKefu sends whatever userId is stored, or an
                // empty string if there is none.
                gotoKefu();
                break;

            case R.id.activity_manage://活动管理
                if (Constant.SP.getString("login", "").equals("1")) {

                    intent.putExtra("status", "1");
                    startActivity(intent.setClass(this, ActivityListActivity.class));
                }else{
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;
            case R.id.lly_set:
                // Settings opens whether or not the user is logged in.
                startActivity(intent.setClass(this, SettingActivity.class));
                break;
        }
    }

    private void setText() {
        // These labels are set once at creation and are not refreshed on resume.
        go_login.setText("登录");
        user_admin.setText("账户管理");
        tv_my_order.setText("我的订单");
        see_all.setText("查看全部");
        tv_back_order.setText("待发货");
        tv_waiting_for_goods.setText("待收货");
        tv_complete.setText("完成");
        my_collection.setText("我的收藏");
        receiving_address.setText("收货地址");
        set.setText("设置 ");
    }


    private void gotoKefu() {

        //客服跳转
        RequestParams params = new RequestParams();
        // A missing userId is sent as an empty string rather than left out.
        params.put("userId",Constant.SP.getString("userId", ""));
        params.put("tmId",Constant.TMID);

        // Nothing opens until the server answers, so a slow or failed request makes the tap appear
        // to do nothing.
        Constant.HTTPCLIENT.post(Constant.URL + Constant.GET_SERVICE, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("====0001111======",""+response);
                JSONObject object = null;
                try {
                    // The response is parsed again from its string form. If the "msg" key is
                    // missing, getString throws a JSONException, which is caught below, so no page
                    // opens.
                    object = new JSONObject(""+response);
                    Intent intent = new Intent();
                    String url = object.getString("msg");
                    intent.putExtra("url","http://"+url+"&nav=0");
                    startActivity(intent.setClass(MineActivity.this, WebViewActivity.class));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    private void getType() {

        //获取用户级别
        RequestParams params = new RequestParams();
        // The same userId and tmId pair as the customer-service request identifies the user to the
        // level endpoint.
        params.put("userId",Constant.SP.getString("userId", ""));
        params.put("tmId",Constant.TMID);

        Constant.HTTPCLIENT.post(Constant.URL + Constant.GET_TYPE, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("====0001111======",""+response);
                JSONObject object = null;
                try {
                    object = new JSONObject(""+response);
                        // The level comes back as the "msg" string and is shown after a fixed
                        // prefix. If the key is missing, the label keeps its previous text.
                        tv_level.setText("用户级别："+object.getString("msg"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A failed request leaves tv_level unchanged, so the level from an earlier resume,
                // or the layout default, stays on screen.
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }
}
