/*
 * Loads the user's shipping addresses from the server each time the screen resumes and lists them.
 * get_address_list empties both lists, puts the user agent and stored cookie on the shared HTTP
 * client, and sends a GET. On success it parses the entries into data_list and copies them into
 * all_data_list, which backs the adapter. When the reply's success is not true, the server message
 * is shown, and code 1001 also wipes all stored preferences.
 */
package com.telvorix.tgf.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.ShippingAddressAdapter;
import com.telvorix.tgf.bean.Address;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.utils.Utils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectAddressActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_select_address;

    private ShippingAddressAdapter shippingAddressAdapter;
    /**
     * Receives the entries as they are parsed.
     */
    private ArrayList<Address> data_list = new ArrayList<>();
    /**
     * Copy of data_list that the adapter displays, filled only after the whole reply has parsed.
     */
    private ArrayList<Address> all_data_list = new ArrayList<>();

    private ListView listView;

    public Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        initView();
        setText();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the list is fetched again whenever this screen comes
        // back into view.
        get_address_list();
    }
    private void initView() {
        tv_select_address = (TextView)findViewById(R.id.tv_select_address);
        listView = (ListView) findViewById(R.id.my_shipping_address_listview);
    }
    private void get_address_list() {
        // Its return value is not used, and the request is sent either way.
        Utils.isNetAvailable(SelectAddressActivity.this);
        // Both lists are emptied before the request, and the adapter is told at once, so each load
        // replaces rather than appends and the list never shows rows that are gone.
        data_list.clear();
        all_data_list.clear();
        if (shippingAddressAdapter != null) {
            shippingAddressAdapter.notifyDataSetChanged();
        }

        Constant.HTTPCLIENT.setUserAgent(Constant.UA);
        // Headers set on the shared Constant.HTTPCLIENT also apply to its later requests. The
        // cookie comes from preferences and is an empty string when none is stored.
        Constant.HTTPCLIENT.addHeader("cookie", Constant.SP.getString("cookie", ""));
        Constant.HTTPCLIENT.get(Constant.URL + Constant.ADDR_LIST, null, new JsonHttpResponseHandler() {
            @Override
            /**
             * 成功获得数据
             */
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                try {
                    JSONObject object = new JSONObject("" + response);
                    // getString turns a JSON boolean true into "true", so a boolean or a string
                    // "true" both pass.
                    if (object.getString("success").equals("true")) {
                        // Emptied again here, so a reply to an earlier reload still in flight is
                        // replaced rather than added to.
                        data_list.clear();
                        all_data_list.clear();
                        JSONArray list = object.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject entityObj = list.getJSONObject(i);
                            Address address = new Address();
                            address.setName(entityObj.getString("deliveryUser"));
                            address.setAddress(entityObj.getString("deliveryName"));
                            address.setTelephone(entityObj.getString("telephone"));
                            address.setId(entityObj.getString("id"));
                            address.setMobile(entityObj.getString("mobile"));
                            address.setPostcode(entityObj.getString("postCode"));
                            // Only "1" marks the default address; any other value, such as "0",
                            // gives false.
                            if (entityObj.getString("defaultFlag").equals("1")) {
                                address.setDefaultFlag(true);
                            } else {
                                address.setDefaultFlag(false);
                            }
                            data_list.add(address);
                        }

                        for (int q = 0; q < data_list.size(); q++) {
                            all_data_list.add(data_list.get(q));
                        }

                        if (shippingAddressAdapter == null) {
                            // Built once over all_data_list; later loads refill that same list and
                            // only notify.
                            shippingAddressAdapter = new ShippingAddressAdapter(SelectAddressActivity.this, all_data_list, "ssss");
                            listView.setAdapter(shippingAddressAdapter);
                        } else {
                            shippingAddressAdapter.notifyDataSetChanged();
                        }


                    } else {
                        Constant.UTILS.MyToast(SelectAddressActivity.this, object.getString("msg"));
                        // Code 1001 clears every key in Constant.SP, including the cookie sent
                        // above and the userId that other screens read.
                        if (object.getString("code").equals("1001")) {
                            SharedPreferences.Editor editor = Constant.SP.edit();
                            editor.clear();
                            editor.apply();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The lists were already cleared before the request.
                Log.e("SelectAddressActivity", "=====onFailure===");
                // Shows a toast with no message argument.
                Constant.UTILS.MyToast(SelectAddressActivity.this);
            }
        });

    }
    @Override
    public void onClick(View v)
    {
        intent = new Intent();
        switch (v.getId()){
            default:
                break;
        }
    }
    private void setText(){
        // The title comes from the language preferences under addr_list and is empty if that key
        // is absent.
        tv_select_address.setText(Constant.LANGUAGE_SP.getString("addr_list",""));
    }
}
