/*
 * First step of a two-level region picker: lists the cities under the "parentId" extra, then opens
 * AreaChoiceActivity for the tapped city's areas and returns both choices. getallareaData posts
 * the parent id to the region-list endpoint and turns each reply entry into an AreaData with a
 * city id and name in cityList, which CityAdapter shows. The tapped city stays in the city field
 * until onActivityResult, and onSaveInstanceState stores it in case the screen is recreated
 * meanwhile. When the area screen answers RESULT_OK, this screen returns "city" and, if present,
 * "area" with RESULT_OK and closes.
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
import com.telvorix.tgf.adapter.CityAdapter;
import com.telvorix.tgf.bean.AreaData;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.utils.Utils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityChoiceActivity extends BaseActivity {
    public TextView title_tv;
    public ImageButton ib_back;
    public LinearLayout title_Ll;

	private SharedPreferences sp;
	private String parentId;
	private AreaData city;
	private ArrayList<AreaData> cityList = new ArrayList<AreaData>();
    private ArrayList<AreaData> areaList = new ArrayList<AreaData>();
	private ListView aptr_listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_transfer_release);
		initView();
		if (savedInstanceState != null) {
			// Restores the city tapped before recreation; without it, onActivityResult would put a
			// null "city" in the result.
			city = savedInstanceState.getParcelable("city");
		}
		Intent intent = getIntent();
		parentId = intent.getStringExtra("parentId");
		// Fetches on every creation, recreation included, because the city list itself is not
		// saved in the bundle.
		getallareaData(parentId);
	}

	private void initView() {

		sp = getSharedPreferences("Groupon", MODE_PRIVATE);
		ib_back = (ImageButton) findViewById(R.id.ib_back);
		aptr_listview = (ListView) findViewById(R.id.aptr_listview);
		title_tv = (TextView) findViewById(R.id.title_tv);
		title_Ll = (LinearLayout) findViewById(R.id.title_ll);

		title_tv.setText("请选择市");
		ib_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 获得区域数据
	 * 
	 * @param parentId
	 */
	private void getallareaData(final String parentId) {
		// Offline, only a toast is shown and no request is made, so the list stays empty.
		if (!Utils.isNetworkAvailable(this)) {
			Constant.UTILS.MyToast(this);
			aptr_listview.setEnabled(true);
			return;
		} else {

			areaList.clear();

			RequestParams params = new RequestParams();
			params.put("parentId", parentId);
			Constant.HTTPCLIENT.post(Constant.URL + Constant.REGION_LIST, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    aptr_listview.setEnabled(true);
                    try {
                        // Printing and reparsing turns a null response into the text "null", which
                        // the constructor rejects with JSONException, caught below.
                        JSONObject object = new JSONObject("" + response);
                        Log.e("uuuu", "" + response);
                        // getString coerces a JSON boolean true into "true"; a missing key throws
                        // and lands in the catch, not in the else branch.
                        if (object.getString("success").equals("true")) {
                            JSONArray list = object.getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject entityObj = list.getJSONObject(i);
                                AreaData data = new AreaData();
                                // Each row carries only a city id and name; the area arrives later
                                // as a separate AreaData from AreaChoiceActivity.
                                data.setCityid(entityObj.getString("regionId"));
                                data.setCityname(entityObj.getString("regionName"));
                                cityList.add(data);
                            }

                            Log.e("cityList", cityList.toString());

                            // The adapter and the click listener read the same cityList, so a
                            // tapped position is a direct index into it.
                            CityAdapter cityAdapter = new CityAdapter(CityChoiceActivity.this, cityList);
                            aptr_listview.setAdapter(cityAdapter);
                            aptr_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Disabled so a second tap can't launch another child before
                                    // this one returns. onActivityResult sets it enabled again.
                                    aptr_listview.setEnabled(false);
                                    city = cityList.get(position);
                                    Intent intent = new Intent(CityChoiceActivity.this, AreaChoiceActivity.class);
                                    // The city's id becomes the next screen's parentId, so that
                                    // screen lists this city's areas; e.g. tapping row 2 sends
                                    // cityList.get(2).getCityid().
                                    intent.putExtra("parentId", cityList.get(position).getCityid());
                                    // Request code 0 is the only code onActivityResult acts on.
                                    startActivityForResult(intent, 0);
                                }
                            });

                        } else {
                            Constant.UTILS.MyToast(CityChoiceActivity.this, object.getString("msg"));
                            // Code "1001" removes every key in the "Groupon" preferences.
                            if (object.getString("code").equals("1001")) {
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
                    // Failures only log and show the generic toast; no adapter is set, so no
                    // cities appear.
                    Log.e("CityChoiceActivity=========onFailure===", "" + errorResponse);
                    Constant.UTILS.MyToast(CityChoiceActivity.this);
                }
            });

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Kept so that onActivityResult still has it when this screen was recreated meanwhile.
		outState.putParcelable("city", city);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled area screen leaves this one open with its list enabled again.
		aptr_listview.setEnabled(true);
		if (requestCode == 0 && resultCode == RESULT_OK) {
			// AreaChoiceActivity returns its choice under the "area" key.
			AreaData area = data.getParcelableExtra("area");
			Intent intent = new Intent();
			intent.putExtra("city", city);
			// With no area the caller still gets the city, just without the "area" extra.
			if (area != null)
				intent.putExtra("area", area);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
