/*
 * Lists the logged-in user's shipping addresses and lets them be removed, made default, edited or
 * added. Each onResume reloads the list from the server. A successful reply is parsed into
 * data_list and then copied into all_data_list, which is the list the ShippingAddressAdapter
 * holds. The adapter is built on the first successful reply and only notified afterwards, so
 * all_data_list must be changed in place, never replaced. delDialog, update_default_address and
 * alert_address are public and take a row position or an Address; this class does not call them
 * itself. When status equals "222", tapping a row hands the chosen address back to the caller and
 * closes the screen.
 */
package com.telvorix.tgf.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.ShippingAddressAdapter;
import com.telvorix.tgf.bean.Address;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.utils.Utils;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressListActivity extends BaseActivity implements View.OnClickListener {
    public  TextView add_address;
    private ShippingAddressAdapter shippingAddressAdapter;
    private Intent intent;
    /**
     * Staging list filled while a reply is parsed. Rows reach all_data_list only after every
     * element has been read.
     */
    private ArrayList<Address> data_list = new ArrayList<>();
    /**
     * The list the adapter shows and every row position refers to. delete_address and
     * update_default_address edit it locally instead of reloading.
     */
    private ArrayList<Address> all_data_list = new ArrayList<>();
    public ImageView back;
    private ListView listView;
    private RelativeLayout net_status;
    private AsyncHttpClient httpClient;
    /**
     * Read from the launching intent in onResume. It is given to the adapter when the adapter is
     * first created and decides whether rows can be picked.
     */
    private String status;
    private TextView tv_address_manage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        initView();
        setText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This only starts the request. The reply is delivered on a later pass of the main loop,
        // after status below has been read, so the callback sees the current value.
        get_address_list();
        intent = getIntent();
        try{
            // getStringExtra gives null when the extra is absent. A null status is allowed because
            // the check in the reply handler tests for null first.
            status = intent.getStringExtra("status");
        }catch (Exception e){
            status = "sss";
        }

    }

    private void initView() {
        tv_address_manage = ((TextView) findViewById(R.id.tv_address_manage));
        back = (ImageView) findViewById(R.id.back);
        add_address = (TextView) findViewById(R.id.add_address);
        net_status = (RelativeLayout) findViewById(R.id.net_status);
        listView = (ListView) findViewById(R.id.my_shipping_address_listview);
        add_address.setOnClickListener(this);
        back.setOnClickListener(this);
    }


    /*
    * 查看所有收货地址
    * */
    private void get_address_list() {
        // With no network only net_status is shown. The lists and the adapter keep whatever they
        // held before.
        if (!Utils.isNetworkAvailable(this)) {
            net_status.setVisibility(View.VISIBLE);
        } else {
            net_status.setVisibility(View.GONE);
            // Both lists are emptied before the request, and the adapter is told at once, so the
            // list never shows rows that are no longer in all_data_list.
            data_list.clear();
            all_data_list.clear();
            if (shippingAddressAdapter != null) {
                shippingAddressAdapter.notifyDataSetChanged();
            }
            RequestParams params = new RequestParams();
            params.put("userId", getLoginUserId());
            httpClient = new AsyncHttpClient();
            httpClient.post(Constant.URL + Constant.ADDR_LIST, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, JSONObject obj) {
                    try {
                        // The reply is copied by reparsing its text, and that copy is the one read
                        // below.
                        JSONObject jsonobj = new JSONObject(obj + "");
                        // getString turns a JSON boolean true into "true" as well, so either form
                        // passes. A missing key throws JSONException and goes to the catch below.
                        if (jsonobj.getString("success").equals("true")) {
                            // Emptied again here, so a reply to an earlier reload still in flight
                            // is replaced rather than added to.
                            data_list.clear();
                            all_data_list.clear();
                            JSONArray jsonArray = jsonobj.getJSONArray("list");
                            // If any element lacks one of these keys, getString throws and the
                            // loop stops. all_data_list is then still empty, and net_status shows
                            // the nodata image.
                            for (int k = 0; k < jsonArray.length(); k++) {
                                //将json里面的数据取出并赋值给javabean
                                JSONObject object = jsonArray.getJSONObject(k);
                                Address address = new Address();
                                address.setName(object.getString("deliveryName"));
                                address.setAddress(object.getString("deliveryDetailAddress"));
                                address.setCityId(object.getString("deliveryCityId"));
                                address.setCityName(object.getString("cityName"));
                                address.setProvinceId(object.getString("deliveryProvinceId"));
                                address.setProvinceName(object.getString("provinceName"));
                                address.setAreaId(object.getString("deliveryDistId"));
                                address.setAreaName(object.getString("distName"));
                                address.setTelephone(object.getString("deliveryTelephone"));
                                // Mobile and telephone are both filled from deliveryTelephone, so
                                // both carry the same number.
                                address.setMobile(object.getString("deliveryTelephone"));
                                address.setPostcode(object.getString("postCode"));
                                address.setId(object.getString("deliveryId"));
                                //判断是否为默认地址
                                if (object.getString("defaultFlag").equals("1")) {
                                    address.setDefaultFlag(true);
                                } else {
                                    address.setDefaultFlag(false);
                                }
                                //把javabean添加到list里面
                                data_list.add(address);
                            }

                            // The copy runs only after the whole reply has parsed, so the
                            // adapter's list never receives a partly read reply.
                            for (int m = 0; m < data_list.size(); m++) {
                                all_data_list.add(data_list.get(m));
                            }
                            // status is passed only when the adapter is created, so a later change
                            // to status does not reach the adapter.
                            if (shippingAddressAdapter == null) {
                                shippingAddressAdapter = new ShippingAddressAdapter(AddressListActivity.this, all_data_list, status);
                                listView.setAdapter(shippingAddressAdapter);
                            } else {
                                shippingAddressAdapter.notifyDataSetChanged();
                            }
                            //选择收货地址啊点击事件
                            if (status!=null&&status.equals("222")) {
                                // Set again on every successful load while status matches,
                                // replacing the earlier listener.
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int location, long id) {
                                        Intent intent = new Intent();
                                        // The position is sent as text. For example, the third row
                                        // sends "2", alongside the full list and the selected
                                        // Address itself.
                                        intent.putExtra("position", location + "");
                                        intent.putParcelableArrayListExtra("address_data", all_data_list);
                                        Address selected = all_data_list.get(location);
                                        intent.putExtra("selectAddress", (Serializable) selected);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                            }
                        } else {
                            Constant.UTILS.MyToast(AddressListActivity.this, jsonobj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The background is swapped before the panel is shown, so the panel
                        // appears with the nodata image rather than its default look.
                        net_status.setBackgroundResource(R.mipmap.nodata);
                        net_status.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                    // The message comes from LANGUAGE_SP under "network_broken" and is an empty
                    // string when that key is absent.
                    Constant.UTILS.MyToast(AddressListActivity.this, Constant.LANGUAGE_SP.getString("network_broken",""));
                }
            });
        }
    }

    //删除提示弹框
    public void delDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除地址信息");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // position indexes all_data_list. The id is read only when the user confirms, so
                // it is taken from the list as it stands at that moment.
                delete_address(all_data_list.get(position).getId());
                shippingAddressAdapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //设为默认地址
    public void update_default_address(String name, String address, String telephone, String id, final int position) {
        Utils.isNetAvailable(this);
        StringEntity entity = null;
        try {
            // This request sends a JSON body with a content type of application/json, unlike the
            // form parameters the list and delete requests use.
            JSONObject json = new JSONObject();
            json.put("deliveryUser", name);
            json.put("deliveryName", address);
            json.put("mobile", telephone);
            json.put("defaultFlag", "1");
            json.put("addrId", id);
            entity = new StringEntity(json.toString(), "UTF-8");
            entity.setContentEncoding("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AsyncHttpClient httpClient = new AsyncHttpClient();
        // A new AsyncHttpClient is created for this call, and the activity is passed as the
        // context.
        httpClient.post(AddressListActivity.this, Constant.URL + Constant.ADDR_SAVE, entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONObject jsonobj = new JSONObject("" + response);
                    if (jsonobj.getString("success").equals("true")) {
                        Constant.UTILS.MyToast(AddressListActivity.this, jsonobj.getString("msg"));
                        // Only the row at position is marked default and every other row is
                        // cleared. For example, position 1 of 3 rows gives false, true, false.
                        // This mirrors the server without reloading the list.
                        for (int i = 0; i < all_data_list.size (); i++) {
                            if (i == position) {
                                all_data_list.get(i).setDefaultFlag(true);
                            } else {
                                all_data_list.get(i).setDefaultFlag(false);
                            }
                        }
                        shippingAddressAdapter.notifyDataSetChanged();
                    } else {
                        Constant.UTILS.MyToast(AddressListActivity.this, jsonobj.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                Constant.UTILS.MyToast(AddressListActivity.this, Constant.LANGUAGE_SP.getString("network_broken",""));
            }
        });
    }

    //删除收货地址
    public void delete_address(String cid) {
        Utils.isNetAvailable(this);
        RequestParams params= new RequestParams();
        // The record to delete is identified only by its deliveryId, sent as a form parameter.
        params.put("deliveryId", cid);
        // The user id here comes from Constant.SP, while the list request uses getLoginUserId().
        params.put("userId",Constant.SP.getString("userId", ""));
        // This uses the shared Constant.HTTPCLIENT rather than a new client, unlike the other two
        // requests in this class.
        Constant.HTTPCLIENT.post(Constant.URL + Constant.ADDR_DEL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONObject jsonobj = new JSONObject("" + response);
                    if (jsonobj.getString("success").equals("true")) {
                        Constant.UTILS.MyToast(AddressListActivity.this, "删除成功");
                        // On success, rows whose id equals cid are taken out of all_data_list, and
                        // the adapter is then notified.
                        for (int i = 0; i < all_data_list.size(); i++) {
                            if (all_data_list.get(i).id.equals(cid)) {
                                all_data_list.remove(all_data_list.get(i));
                            }
                        }
                        shippingAddressAdapter.notifyDataSetChanged();
                    } else {
                        Constant.UTILS.MyToast(AddressListActivity.this, "删除失败，请重试");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                Constant.UTILS.MyToast(AddressListActivity.this, "网络连接异常");

            }
        });
    }

    /**
     * Packs the address under "BUNDLE" using the keys that AlertAddressActivity reads.
     */
    public void alert_address(Address address) {
        Bundle bundle = new Bundle();
        bundle.putString("address", address.getAddress());
        bundle.putString("cityName", address.getCityName());
        bundle.putString("cityId", address.getCityId());
        bundle.putString("provinceName", address.getProvinceName());
        bundle.putString("provinceId", address.getProvinceId());
        bundle.putString("areaName", address.getAreaName());
        bundle.putString("areaId", address.getAreaId());
        bundle.putString("addrId", address.getId());
        bundle.putString("name", address.getName());
        bundle.putString("telephone", address.getTelephone());
        // "mobile" is filled from getTelephone, the same value as "telephone", because the list
        // reply supplies only one number.
        bundle.putString("mobile", address.getTelephone());
        bundle.putString("postcode", address.getPostcode());
        // AlertAddressActivity reads "def" to preset its default checkbox and its flag.
        bundle.putBoolean("def", address.getDefaultFlag());
        intent = new Intent();
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent.setClass(this, AlertAddressActivity.class));
    }

    @Override
    public void onClick(View view) {
        // A fresh Intent is built on each click, replacing the one held in the field.
        intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_address:
                startActivity(intent.setClass(this, AddAddressActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The header and button labels are fixed strings set in code rather than taken from
     * LANGUAGE_SP.
     */
    private void setText() {
        tv_address_manage.setText("管理收货地址");
        add_address.setText("添加收货地址");
    }
}
