/*
 * Shows a list of provinces fetched from the region-list endpoint, lets the user pick one, then
 * opens CityChoiceActivity and passes its result back to the caller. onCreate builds the views and
 * starts the request. The success handler fills provinceList, binds a ProvinceAdapter and installs
 * the item click handler. A click stores the chosen province, disables the list and starts the
 * city screen with request code 0. onActivityResult re-enables the list and, on RESULT_OK, returns
 * the province together with any area and city extras; the chosen province survives recreation
 * through the saved instance state.
 */
package com.telvorix.tgf.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.ProvinceAdapter;
import com.telvorix.tgf.bean.AreaData;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.utils.Utils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceChoiceActivity extends BaseActivity {
    public ImageButton ib_back;
    public TextView title_tv;
    public LinearLayout title_Ll;
    private ListView aptr_listview;
    /**
     * Backs the adapter, and a clicked position indexes straight into it, so it must keep the
     * order the adapter was built from.
     */
    private ArrayList<AreaData> provinceList = new ArrayList<>();
    private ArrayList<AreaData> areaList = new ArrayList<>();
    private String parentId;
    /**
     * Province picked in the list; it is set on click and read back in onActivityResult to build
     * the result intent.
     */
    private AreaData province;
    /**
     * The "Groupon" preferences, which are wiped completely when the server answers with code
     * "1001".
     */
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_transfer_release);
        initView();
        if (savedInstanceState != null) {
            // Restored before the request starts, so the province chosen before recreation is
            // already in place.
            province = savedInstanceState.getParcelable("province");
        }
        parentId = getIntent().getStringExtra("parentId");
        getallareaData(parentId);
    }

    private void initView() {
        sp = getSharedPreferences("Groupon", MODE_PRIVATE);
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        aptr_listview = (ListView) findViewById(R.id.aptr_listview);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_Ll = (LinearLayout) findViewById(R.id.title_ll);
        title_tv.setText("请选择省");


        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //region
    private void getallareaData(String cityId) {
        // Without a network only a toast is shown and no request is sent, so the list stays empty.
        if (Utils.isNetworkAvailable(this) == false) {
            Constant.UTILS.MyToast(this);
            aptr_listview.setEnabled(true);
        } else {
            areaList.clear();
            RequestParams params = new RequestParams();
            parentId = "1";
            params.put("parentId", parentId);
            Constant.HTTPCLIENT.post(Constant.URL + Constant.REGION_LIST, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // Re-enabled first, whatever the body holds, so a list disabled by an earlier
                    // click accepts taps again.
                    aptr_listview.setEnabled(true);
                    try {
                        JSONObject re = new JSONObject("" + response);
                        Log.e("uuuu", "" + response);
                        // The "success" field is compared as a string, so only the exact text
                        // "true" counts; any other value goes to the message branch.
                        if (re.getString("success").equals("true")) {
                            JSONArray list = re.getJSONArray("list");
                            // Each entry maps regionId to the province id and regionName to its
                            // name. A missing key throws JSONException, which is caught below; the
                            // entries read so far stay in the list, but no adapter is set.
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject entityObj = list.getJSONObject(i);
                                AreaData location = new AreaData();
                                location.setProvinceid(entityObj.getString("regionId"));
                                location.setProvincename(entityObj.getString("regionName"));
                                provinceList.add(location);
                            }
                            Log.e("provinceList", provinceList.toString());
                            ProvinceAdapter adapter = new ProvinceAdapter(ProvinceChoiceActivity.this, provinceList);
                            aptr_listview.setAdapter(adapter);
                            aptr_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Stays disabled until onActivityResult runs, so a second tap
                                    // cannot start another city screen in the meantime.
                                    aptr_listview.setEnabled(false);
                                    province = provinceList.get(position);
                                    Intent intent = new Intent(ProvinceChoiceActivity.this, CityChoiceActivity.class);
                                    intent.putExtra("parentId", provinceList.get(position).getProvinceid());
                                    // Request code 0 is the one onActivityResult checks for.
                                    startActivityForResult(intent, 0);
                                }
                            });
                        } else {
                            Constant.UTILS.MyToast(ProvinceChoiceActivity.this, re.getString("msg"));
                            // A missing "code" field throws JSONException here, after the message
                            // toast has already been shown.
                            if (re.getString("code").equals("1001")) {
                                SharedPreferences.Editor editor = sp.edit();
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
                    // A failed request leaves the list empty and shows the network message.
                    Log.e("CityChoiceActivity=========onFailure===", String.valueOf(errorResponse));
                    Constant.UTILS.MyToast(ProvinceChoiceActivity.this);
                }
            });
        }
    }
    //endregion


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that onActivityResult still has it when this screen was recreated meanwhile.
        outState.putParcelable("province", province);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, including a cancel, leaves this screen open with its list enabled
        // again, so another province can be chosen.
        aptr_listview.setEnabled(true);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            AreaData districts = data.getParcelableExtra("area");
            AreaData city = data.getParcelableExtra("city");
            Log.e("provinceId0", province.getProvinceid());
            Log.e("provinceName0", province.getProvincename());
            Intent intent = new Intent();
            intent.putExtra("province", province);
            // Area and city are only forwarded when the city screen returned them, so the caller
            // must treat both as optional.
            if (districts != null) {
                intent.putExtra("area", districts);
            }
            if (city != null) {
                intent.putExtra("city", city);
            }
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
