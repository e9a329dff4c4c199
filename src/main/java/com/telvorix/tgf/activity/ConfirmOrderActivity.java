/*
 * Shows the goods being ordered with their total price, the user's balance and a delivery address,
 * then places a paid order through a chain of server calls. Setup in onCreate and initView loads
 * the goods from the launch intent and starts two requests: one for the default address and one
 * for the balance. Pressing pay runs checkOrder, then the payment-password popup, then Pass_Right,
 * then createOrder, and each step starts the next only from its success callback. The fields
 * total_coin, total_price, addressID and buy_status carry state between these callbacks. The pay
 * button's enabled flag is switched along the chain so that one order is in flight at a time.
 */
package com.telvorix.tgf.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.ConfirmOrderAdapter;
import com.telvorix.tgf.bean.Address;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.view.PasswordView;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    public TextView tv_address,tv_name,tv_telephone,tv_userRemark;
    public LinearLayout address_lly;

    private ListView listView;

    /**
     * Goods shown by the adapter and sent in the order; for cart orders onCreate replaces this
     * list with the one from the intent before the adapter is made.
     */
    private  List<Goods> grouponCars = new ArrayList<>();

    public ArrayList<Address> address_data_list = new ArrayList<Address>();

    /**
     * Last address returned by the address picker; its id is copied into addressID, which is what
     * the order actually sends.
     */
    public Address selectAddress;

    private ConfirmOrderAdapter confirmOrderAdapter;

    public TextView all_price_text,all_unit,describe_text,tv_go_to_pay;

    public ImageView back;// 返回按键

    private InputMethodManager imm;// 显示软键盘

    public View FootView;

    TextView tv_ordering,tv_consignee,tv_total;

    private TextView tv_coin,tv_total_coin;

    /**
     * Set only after the server accepts an order; onResume and the popup's dismiss listener enable
     * the pay button only while this is false.
     */
    public boolean buy_status = false;

    /**
     * Sent as isCart in the order body: stays 1 when the intent carries a "status" extra (cart
     * list), set to 0 for a single goods item.
     */
    private int isCart=1;

    private PopupWindow popwindow;

    private PasswordView et_password;

    /**
     * The launching intent, kept and later reused with setClass and putExtra to start the
     * password, order-list and home screens, so its extras ride along.
     */
    private Intent intent;

    private Dialog dialog;

    public String all_price,price,unit,cover;

    /**
     * total_coin is 0 until the balance request returns, so a pay press before then fails the
     * balance check whenever the price is above zero.
     */
    private float total_coin,total_price;

    /**
     * Delivery id sent with the order; filled from the default-address response or from the picker
     * result, and still null if neither has set it.
     */
    private String addressID;

    private List<Goods> selectOrderGoods = new ArrayList<Goods>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);

        // initView must run before setText, because setText writes to tv_go_to_pay, which is only
        // looked up in initView.
        initView();
        setText();

        intent  = getIntent();
        String status = intent.getStringExtra("status");
        // A missing "status" extra means a single product was bought directly; any value, whatever
        // it is, means a cart list under "data".
        if (status==null){
            isCart=0;
            Goods shoppingCart = (Goods) intent.getSerializableExtra("goods");
            grouponCars.add(shoppingCart);
        }else {
            grouponCars = (ArrayList<Goods>) intent.getSerializableExtra("data");
        }

        // On first creation the adapter is always null here, so the list is bound once to the
        // final grouponCars instance.
        if (confirmOrderAdapter==null){
            confirmOrderAdapter = new ConfirmOrderAdapter(this,grouponCars);
            listView.setAdapter(confirmOrderAdapter);
        }else {
            confirmOrderAdapter.notifyDataSetChanged();
        }

        all_price = intent.getStringExtra("all_price");
        all_price_text.setText(Constant.COIN+":"+all_price);
        // The all_price extra must be present and numeric. A missing value makes parseFloat throw,
        // and so does a non-numeric one.
        total_price = Float.parseFloat(all_price);

    }


/**
 * Looks up the views, adds the order footer to the list and wires the click listeners, then fires
 * the address and balance requests; their callbacks may land in any order.
 */
private void initView(){

        back = (ImageView) findViewById(R.id.back);
       FootView = getLayoutInflater().inflate(R.layout.footer_confirmorder, null);
       listView = (ListView) findViewById(R.id.listview);
        // The footer is added before any adapter is set in onCreate, which also works on older
        // ListView versions that require this order.
        listView.addFooterView(FootView);

    describe_text = (TextView) findViewById(R.id.describe_text);
    all_price_text = (TextView) findViewById(R.id.tv_total_price);
    tv_userRemark = (TextView) findViewById(R.id.tv_userRemark);
    tv_go_to_pay = (TextView) findViewById(R.id.tv_go_to_pay);

    tv_address = (TextView) findViewById(R.id.tv_address);
    tv_name = (TextView) findViewById(R.id.tv_name);
    tv_telephone = (TextView) findViewById(R.id.tv_telephone);
    address_lly = (LinearLayout) findViewById(R.id.address_lly);

   tv_coin = (TextView) findViewById(R.id.tv_coin);
   tv_total_coin = (TextView) findViewById(R.id.tv_total_coin);

    // Placeholder balance shown until the balance request returns.
    tv_coin.setText("余额:");
    tv_total_coin.setText("0.00");

    back.setOnClickListener(this);
    address_lly.setOnClickListener(this);
    tv_go_to_pay.setOnClickListener(this);

    get_default_address();

    getTotalCount();

}




//    获取余额
private void getTotalCount() {
        // Posts userId and tmId and reads obj.depositCount; a JSON error is only logged and a
        // failed request does nothing, so total_coin stays 0.
        RequestParams params = new RequestParams();
        params.put("userId",Constant.SP.getString("userId", ""));
        params.put("tmId",Constant.TMID);
        Constant.HTTPCLIENT.post(Constant.URL + Constant.GET_COUNT,params,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONObject object = new JSONObject(response.toString());
                    Log.e("ob",object.toString());
                    tv_total_coin.setText(""+object.getJSONObject("obj").getDouble("depositCount"));
                    // The double goes through its string form into a float, e.g. 12.5 becomes
                    // "12.5" and then 12.5f, which is compared with total_price in checkOrder.
                    total_coin = Float.parseFloat(""+object.getJSONObject("obj").getDouble("depositCount"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

            }
        });
    }


@Override
    public void onClick(View v) {

    switch (v.getId()){
        case R.id.back:
            finish();
            break;
            case R.id.address_lly:
                // Opens the address list with status "222" and request code 0; the chosen address
                // comes back through onActivityResult.
                Intent intent = new Intent(this,AddressListActivity.class);
                intent.putExtra("status","222");
                startActivityForResult(intent,0);
                break;
            case R.id.tv_go_to_pay:
                // The button is disabled while the order is checked. It works again when a check
                // fails or the user is back on this screen with no order sent; a successful order
                // disables it so the order cannot be resubmitted.
                tv_go_to_pay.setEnabled(false);
                checkOrder();
                break;
            default:
                break;
        }

    }



//        校验支付密码并检验余额
//                    余额 < 价格
        private void checkOrder() {
        // Compares the balance with the order total, e.g. a balance of 50.0 and an all_price of
        // "80" gives 50 < 80, so the user is told to top up and the button is re-enabled.
        if(total_coin<total_price){

        Constant.UTILS.MyToast(this,"余额不足,请充值");
        tv_go_to_pay.setEnabled(true);

        }else {
//         1.判断是否有支付密码
            RequestParams params = new RequestParams();
            params.put("userId",Constant.SP.getString("userId", ""));
            // Fetches the user record to see whether a payment password exists before asking for
            // one.
            Constant.HTTPCLIENT.post(Constant.URL + Constant.GET_USER,params,new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        JSONObject object = new JSONObject(response.toString());
                        String payPassword = object.getJSONObject("obj").getString("payPassword");
//                        没有支付密码
                        if("null".equals(payPassword)){
                            // Sends the user to PasswordResetActivity with status "3" to set one;
                            // the pay button stays disabled until onResume re-enables it on
                            // return.
                            intent.putExtra("status","3");
                            startActivity(intent.setClass(ConfirmOrderActivity.this,PasswordResetActivity.class));
//                        有支付密码
                        }else {
                            Log.e("ss","显示键盘");
                            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Toggles the soft keyboard so the six-digit entry in the popup can be
                            // typed at once.
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            PaymentPopwindow();
                        }
                    } catch (JSONException e) {
                        tv_go_to_pay.setEnabled(true);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    tv_go_to_pay.setEnabled(true);
                    Constant.UTILS.MyToast(ConfirmOrderActivity.this);
                }
            });
        }
    }



        /**
         * Builds and shows the bottom payment-password popup and dims the activity window while it
         * is up; the dismiss listener undoes the dimming and restores the button.
         */
        private void PaymentPopwindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popwindow_payment, null);
            et_password = (PasswordView) view.findViewById(R.id.et_password);
        TextView forgot = (TextView) view.findViewById(R.id.forgot);
        TextView tv_input_pwd = (TextView) view.findViewById(R.id.tv_input_pwd);
        // Prompt text comes from the language preferences under "six_payPsw", with an empty string
        // when the key is absent.
        tv_input_pwd.setText(Constant.LANGUAGE_SP.getString("six_payPsw",""));
        forgot.setText("");
        popwindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input for the password view; the transparent
        // background drawable lets outside touches and back dismiss it.
        popwindow.setFocusable(true);
//                实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        popwindow.setBackgroundDrawable(dw);
//                设置背景变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Alpha 0.7 dims the whole activity window behind the popup; onDismiss sets it back to 1.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
            popwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                popwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
//                设置显示在屏幕底部
        popwindow.showAtLocation((View) findViewById(R.id.tv_go_to_pay), Gravity.BOTTOM, 0, 0);

            et_password.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Verification starts as soon as the sixth character is entered, without a
                    // confirm button; each change that reaches length 6 sends one request.
                    if (6 == s.toString().length()) {

                        Pass_Right(s.toString());

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if(actionId==EditorInfo.IME_ACTION_NEXT){
                        popwindow.dismiss();
                    }
                    if(actionId == EditorInfo.IME_ACTION_DONE){
                        popwindow.dismiss();
                    }
                    // Returning false leaves the default editor-action handling in place after the
                    // popup is closed.
                    return false;
                }
            });
//                监听关闭事件
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(popwindow !=null||popwindow.isShowing()){
                    popwindow.dismiss();
                    popwindow = null;
                    // Re-enables pay only if no order has succeeded; createOrder sets buy_status
                    // before dismissing, so after a successful order the button stays off.
                    tv_go_to_pay.setEnabled(!buy_status);
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);

                }
            }
        });
    }



    /**
     * 校验支付密码
     */
    private void Pass_Right(String s) {
        // Sends the entered password with the userId; only a "success" value of "true" moves on to
        // createOrder, otherwise a wrong-password toast is shown.
        RequestParams params = new RequestParams();
        params.put("PayPassword",s);
        params.put("userId",Constant.SP.getString("userId", ""));
        Constant.HTTPCLIENT.post(Constant.URL+Constant.CHECK_PAY_PASSWORD,params,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONObject object = new JSONObject(""+response);
                    Log.e("string",object.toString());
                    if(object.getString("success").equals("true")){
                       createOrder();
                    }else {
                        Constant.UTILS.MyToast(ConfirmOrderActivity.this,"支付密码错误");
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

            }
        });
    }


    /**
     * Builds the JSON order body from grouponCars and posts it as UTF-8 application/json; it runs
     * only after the payment password passed.
     */
    private void createOrder() {
        tv_go_to_pay.setEnabled(true);
        JSONObject jsonObject =new JSONObject();
        JSONArray goodsArray = new JSONArray();
        for(int j =0;j<grouponCars.size();j++){
            JSONObject goodObj= new JSONObject();
            try {
                goodObj.put("attrId",grouponCars.get(j).getAttrId());
                goodObj.put("goodsID",grouponCars.get(j).getGoodsId());
                // The quantity is sent as a string, e.g. a buy number of 2 goes as "2".
                goodObj.put("goodsNumber",grouponCars.get(j).getBuy_Number()+"");
                goodObj.put("goodsName",grouponCars.get(j).getGoodsName());
                goodObj.put("attrName",grouponCars.get(j).getAttrName());
                goodObj.put("attrValue",grouponCars.get(j).getAttrValue());
                goodObj.put("attrPric",grouponCars.get(j).getAttrPric());
                goodObj.put("goodsThumb",grouponCars.get(j).getGoodsThumb());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            goodsArray.put(goodObj);
        }
        try {
            jsonObject.put("tmId",Constant.TMID);
            jsonObject.put("userId",Constant.SP.getString("userId",""));
            // JSONObject.put replaces a key's value, so the goodsArray put at the end is what
            // goodsList finally holds.
            jsonObject.put("goodsList",selectOrderGoods);
            // payType 0 and orderSource 2 are fixed values on every order from this screen.
            jsonObject.put("payType",0);
            jsonObject.put("orderSource",2);
            jsonObject.put("deliveryId",addressID);
            jsonObject.put("isCart",isCart);
            jsonObject.put("userRemark",tv_userRemark.getText().toString());
            jsonObject.put("goodsList",goodsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity stringEntity = new StringEntity(jsonObject.toString(), "UTF-8");
        stringEntity.setContentEncoding("UTF-8");
        Constant.HTTPCLIENT.post(this, Constant.URL + Constant.ORDER_CREATE, stringEntity, "application/json",
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        tv_go_to_pay.setEnabled(true);
                        Log.e("33333444444",""+response);
                        try {
                            JSONObject object = new JSONObject(""+response);
                            // On success the confirmation dialog is shown and buy_status is set
                            // before the popup is dismissed, so its dismiss listener keeps the pay
                            // button disabled.
                            if(object.getString("success").equals("true")){
                                dialog();
                                buy_status = true;
                                tv_go_to_pay.setEnabled(false);
                                if (popwindow != null) {
                                    popwindow.dismiss();
                                }
                            }else {
                                Constant.UTILS.MyToast(ConfirmOrderActivity.this,object.getString("msg"));
                                // Code "1001" clears every entry in Constant.SP, userId included,
                                // so later requests go out with an empty userId.
                                if(object.getString("code").equals("1001")){
                                    SharedPreferences.Editor edit = Constant.SP.edit();
                                    edit.clear();
                                    edit.apply();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        Log.e("ConfirmOrderActivity===","=====onFailure===");

                    }
                });

    }

    /** 下单成功提示的dialog*/
    private void dialog() {

        // Success dialog with two exits: the order list, which also finishes this screen, or the
        // home tab.
        this.dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.confirm_order_dialog, null);
        TextView view_order = (TextView) view.findViewById(R.id.view_order);
        TextView return_home_page = (TextView) view.findViewById(R.id.return_home_page);

        view_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reused launch intent gets status "0" before it opens OrderListActivity.
                intent.putExtra("status","0");
                startActivity(intent.setClass(ConfirmOrderActivity.this, OrderListActivity.class));
                dialog.dismiss();
                finish();
            }
        });

        return_home_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // NEW_TASK together with CLEAR_TASK clears the current task, so this screen goes
                // away too when home opens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent.setClass(ConfirmOrderActivity.this, MainTabActivity.class));
                dialog.dismiss();
            }
        });

        // requestFeature has to be called before setContentView, or Android throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // A transparent window background, so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

    }


    /**
     * 确认订单收地址
     */
    private  void get_default_address(){
        // Asks for the user's default delivery address; the response's obj fills the name, address
        // and phone rows and sets addressID.
        RequestParams params = new RequestParams();
        params.put("userId", Constant.SP.getString("userId", ""));

        Constant.HTTPCLIENT.post(Constant.URL + Constant.ADDR_DEFAULT, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                try {
                    JSONObject object = (new JSONObject(""+response)).getJSONObject("obj");
                    // An empty obj changes nothing, so the rows keep their layout text and
                    // addressID stays as it was.
                    if(object.length()>0){
                        Address address = new Address();
                        tv_name.setText(object.getString("deliveryName"));
                        address.setId( object.getString("deliveryId"));
                        addressID = object.getString("deliveryId");
                        tv_address.setText(getResources().getString(R.string.shouhuodizhi)+object.getString("provinceName")+object.getString("cityName")+
                                object.getString("deliveryDetailAddress"));
                        tv_telephone.setText(object.getString("deliveryTelephone"));
                    }

                } catch (JSONException e) {
                    // A missing obj or field lands here and shows the tap-to-choose prompt
                    // instead.
                    tv_name.setText("请点击选择地址");
                    tv_address.setText("");
                    tv_telephone.setText("");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

                // A failure is not sent again; the address row asks the user to pick one.
                tv_name.setText("请点击选择地址");
            }

        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, e.g. after setting a payment password, so pay works
        // again unless an order has already gone through.
        tv_go_to_pay.setEnabled(!buy_status);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The request code is not checked; any RESULT_OK result is read as an address pick and
            // must carry a "selectAddress" extra.
            if (resultCode == RESULT_OK){
                selectAddress = (Address)data.getSerializableExtra("selectAddress");
                tv_name.setText(selectAddress.getName());
                tv_address.setText(getResources().getString(R.string.shouhuodizhi)+selectAddress.getProvinceName()+selectAddress.getCityName()+selectAddress.getAddress());
                tv_telephone.setText(selectAddress.getTelephone());
                // A picked address replaces the default one as the delivery id for the order.
                addressID = selectAddress.getId();
            }

    }

    /**
     * 翻译
     */
    private void setText(){
        // Sets the fixed Chinese labels for the header, consignee, total and pay button.
        tv_ordering = (TextView) findViewById(R.id.tv_ordering);
        tv_consignee = (TextView) findViewById(R.id.tv_consignee);
        tv_total = (TextView) findViewById(R.id.tv_total);

        tv_ordering.setText("确认订单");
        tv_consignee.setText("收货人");
        tv_total.setText("合计   ");
        tv_go_to_pay.setText("提交订单");

    }
}
