/*
 * Shows the regions under a parent region and returns the one the user taps. onCreate reads the
 * "parentId" extra, and getallareaData posts it to the region-list endpoint. Each entry of the
 * reply's "list" becomes an AreaData holding an area id and name, and AreaAdapter shows these
 * rows. A tap puts that AreaData in the "area" extra, sets RESULT_OK and closes, so the caller
 * reads it in its own onActivityResult. A failed reply with code "1001" empties the "Groupon"
 * preferences.
 */
package com.telvorix.tgf.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.telvorix.tgf.adapter.AreaAdapter;
import com.telvorix.tgf.bean.AreaData;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.utils.Utils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaChoiceActivity extends BaseActivity {

    private TextView title_tv;
    public ImageButton ib_back;
    public LinearLayout title_Ll;

    private AreaData area;
    private SharedPreferences sp;
    private ArrayList<AreaData> areaList = new ArrayList<AreaData>();
    private ListView aptr_listview;
    private String parentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_transfer_release);
        initView();
        Intent intent = getIntent();
        // Runs after initView, so the fixed title set here replaces the one initView took from
        // Constant.LANGUAGE_SP; called earlier, title_tv would still be null.
        setText();
        parentId = intent.getStringExtra("parentId");
        getallareaData(parentId);
    }

    private void initView() {

        sp = getSharedPreferences("Groupon", MODE_PRIVATE);
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        aptr_listview = (ListView) findViewById(R.id.aptr_listview);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_Ll = (LinearLayout) findViewById(R.id.title_ll);

        title_tv.setText(Constant.LANGUAGE_SP.getString("choose_area", ""));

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
        if (!Utils.isNetworkAvailable(this)) {
            Constant.UTILS.MyToast(this);
            aptr_listview.setEnabled(true);
            return;
        } else {

            // Emptied first so the list holds only this reply's rows, keeping adapter positions
            // equal to indexes in areaList.
            areaList.clear();

            RequestParams params = new RequestParams();
            params.put("parentId", parentId);
            Constant.HTTPCLIENT.post(Constant.URL + Constant.REGION_LIST, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // called when response HTTP status is "200 OK"
                    aptr_listview.setEnabled(true);
                    try {
                        // Copies the reply by printing and reparsing it; a null response becomes
                        // the text "null", which is not an object, so the constructor throws
                        // JSONException and the catch below only logs it.
                        JSONObject object = new JSONObject("" + response);
                        Log.e("uuuu", "" + response);
                        // getString coerces, so a JSON boolean true reads as "true" and passes; a
                        // missing key throws JSONException and lands in the catch instead of the
                        // else branch.
                        if (object.getString("success").equals("true")) {
                            JSONArray list = object.getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject entityObj = list.getJSONObject(i);
                                AreaData data = new AreaData();
                                // A row lacking "regionId" or "regionName" throws, leaving earlier
                                // rows in areaList but skipping the adapter setup below, so
                                // nothing is shown.
                                data.setAreaid(entityObj.getString("regionId"));
                                data.setAreaname(entityObj.getString("regionName"));
                                areaList.add(data);
                            }

                            Log.e("areaList", areaList.toString());

                            AreaAdapter areaAdapter = new AreaAdapter(AreaChoiceActivity.this, areaList);
                            aptr_listview.setAdapter(areaAdapter);

                            // The adapter and this listener read the same areaList, so the tapped
                            // position is a direct index into it.
                            aptr_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent();
                                    // The cast needs AreaData to implement Parcelable at run time,
                                    // or the tap throws ClassCastException.
                                    intent.putExtra("area", (Parcelable) areaList.get(position));
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        } else {
                            Constant.UTILS.MyToast(AreaChoiceActivity.this, object.getString("msg"));
                            // Code "1001" removes every key in the "Groupon" preferences; apply
                            // changes memory at once and writes to disk in the background.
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
                    // Any failed request only logs and shows the generic toast; no adapter is set,
                    // so the list stays empty.
                    Log.e("AreaChoiceActivity=========onFailure===", "" + errorResponse);
                    Constant.UTILS.MyToast(AreaChoiceActivity.this);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes an "area" result from a child started with request code 0 unchanged to this
        // screen's caller with RESULT_OK, then closes; other codes and cancelled results are
        // ignored.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            AreaData area = data.getParcelableExtra("area");
            Intent intent = new Intent();
            intent.putExtra("area", area);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void setText() {
        getSharedPreferences("first_pref", MODE_PRIVATE);
        title_tv.setText("请选择地区");
    }
}
