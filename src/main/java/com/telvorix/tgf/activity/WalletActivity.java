/*
 * Shows the wallet screen: a balance and a pending-dividend figure fetched from the server, plus
 * buttons that open related screens. initView finds the views and calls setText, which fills
 * placeholder labels such as "0.00". Each onResume then calls initData, which sends two
 * asynchronous posts carrying tmId and userId; their callbacks overwrite the balance text and the
 * dividend button label. onClick opens the order list with type 1, or CoinListActivity with type
 * 1, 2 or 3 depending on the button tapped.
 */
package com.telvorix.tgf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.constant.Constant;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包页面
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener {


    public TextView tv_account_manage;
    public int balance;
    public ImageView back;
    public TextView price;
    public Button btn_transfer, btn_recharge_balance, btn_wallet_history, btn_daifenhong;
    public TextView tv_order, tv_return;
    public TextView account_balance;
    public Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        initView();
    }

    @Override
    protected void onResume() {
        // Refetches on every return to the screen, for example after coming back from recharging,
        // so the figures stay current.
        initData();
        super.onResume();
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.put("tmId",Constant.TMID);
        params.put("userId",Constant.SP.getString("userId","") );
        // The callbacks write to price and btn_daifenhong, which initView has already set because
        // onCreate runs before onResume.
        Constant.HTTPCLIENT.post(Constant.URL + Constant.GET_COUNT, params,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONObject ob=new JSONObject(response.toString());
                    Log.e("ob",ob.toString());
                    // Reads obj.depositCount as a double and turns it into text by concatenation,
                    // so 12.5 shows "12.5" and 0 shows "0.0", not the "0.00" placeholder.
                    price.setText(""+ob.getJSONObject("obj").getDouble("depositCount"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            }
        });
        // The second request reuses the same params object with the same two keys.
        params.put("tmId",Constant.TMID);
        params.put("userId",Constant.SP.getString("userId","") );
        Constant.HTTPCLIENT.post(Constant.URL + Constant.GET_BONUS, params,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONObject ob=new JSONObject(response.toString());
                    Log.e("ob11",ob.toString());
                    // Reads the top-level "msg" as a double, so a msg of 3 shows "待分红(3.0)"; a
                    // value that cannot be read as a number throws and leaves the label unchanged.
                    btn_daifenhong.setText("待分红("+ob.getDouble("msg")+")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            }
        });
    }

    /**
     * Views must be found here before setText runs at the end, since setText writes to several of
     * them.
     */
    private void initView() {
        price = (TextView) findViewById(R.id.price);
        btn_transfer = (Button) findViewById(R.id.btn_transfer);
        btn_recharge_balance = (Button) findViewById(R.id.btn_recharge_balance);
        btn_wallet_history = (Button) findViewById(R.id.btn_wallet_history);
        btn_daifenhong = (Button) findViewById(R.id.btn_daifenhong);
        tv_order = (TextView) findViewById(R.id.tv_order);
        tv_return = (TextView) findViewById(R.id.tv_return);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        btn_recharge_balance.setOnClickListener(this);
        btn_wallet_history.setOnClickListener(this);
        tv_order.setOnClickListener(this);
        tv_return.setOnClickListener(this);
        btn_transfer.setOnClickListener(this);
        btn_daifenhong.setOnClickListener(this);
        setText();
    }

    @Override
    public void onClick(View v) {
        intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_order:
                intent.putExtra("type", 1);
                startActivity(intent.setClass(WalletActivity.this, OrderListTabActivity.class));
                break;
            case R.id.btn_wallet_history:
                intent.putExtra("type", 1);
                startActivity(intent.setClass(WalletActivity.this, CoinListActivity.class));
                break;
            case R.id.btn_recharge_balance:
                startActivity(intent.setClass(WalletActivity.this, RechargeActivity.class));
                break;
            case R.id.btn_transfer:
                // Withdrawal only shows a toast and opens no screen.
                Constant.UTILS.MyToast(this, "暂未开通");
                break;
            case R.id.btn_daifenhong:
                intent.putExtra("type", 2);
                startActivity(intent.setClass(WalletActivity.this, CoinListActivity.class));
                break;
            case R.id.tv_return:
                intent.putExtra("type", 3);
                startActivity(intent.setClass(WalletActivity.this, CoinListActivity.class));
                break;
            default:
                break;
        }
    }

    private void setText() {
        // These two views are found here instead of in initView; they are used only for their
        // labels.
        account_balance = (TextView) findViewById(R.id.account_balance);
        tv_account_manage = (TextView) findViewById(R.id.tv_account_manage);
        tv_account_manage.setText(Constant.COIN + "管理");
        tv_order.setText("近期订单");
        tv_return.setText("近期返点");
        price.setText("0.00");
        btn_recharge_balance.setText("充值");
        btn_wallet_history.setText("余额明细");
        btn_transfer.setText("提现");
        btn_daifenhong.setText("待分红");
        account_balance.setText("账户余额");
    }
}
