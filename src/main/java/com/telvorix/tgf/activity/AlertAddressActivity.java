/*
 * Edits one saved shipping address and can also delete it. The fields are prefilled from the
 * bundle, and the user may pick a new region in ProvinceChoiceActivity. The chosen region comes
 * back through onActivityResult into addressbean, and saveAddress uses addressbean's ids only once
 * a province has returned; otherwise it uses the bundle's ids. flag carries the default choice
 * from the bundle, through checkbox clicks, into defaultFlag. A successful save or delete finishes
 * the screen, which brings AddressListActivity back to its onResume reload.
 */
package com.telvorix.tgf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.Address;
import com.telvorix.tgf.bean.AreaData;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.utils.Utils;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edit screen for one existing address. It needs the "BUNDLE" extra built by
 * AddressListActivity.alert_address, because setText and saveAddress read it without a null check.
 */
public class AlertAddressActivity extends BaseActivity implements View.OnClickListener {
    public ImageView back;
    private Intent intent;
    public Button btn_save;
    private TextView tv_city;
    private EditText name;
    private EditText mobile;
    private Bundle bundle;
    private EditText address;
    /**
     * Created without a title in onCreate. The delete success handler dismisses it.
     */
    private Dialog dialog;
    private EditText ed_postcode;
    private EditText ed_telephone;
    /**
     * A boxed Boolean that is unboxed in saveAddress. It is set in setText before any click can
     * read it.
     */
    private Boolean flag = false;
    private ArrayList<AreaData> cityList = new ArrayList<>();
    /**
     * Holds only a region chosen in ProvinceChoiceActivity. Its province id stays null until a
     * choice returns, which makes saveAddress fall back to the bundle's ids.
     */
    private Address addressbean = new Address();
    private CheckBox checkBox;
    private ProgressBar pb_wait;
    public Button btn_del;
    TextView tv_alert_address,tv_consignee,tv_mobile,tv_postcode,tv_set_default_address,
            tv_telephone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_address);
        dialog = new Dialog(this);
        // requestFeature has to run before any content is added to the window. Here it runs on a
        // newly created dialog that has no content yet.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        intent = new Intent();
        bundle = getIntent().getBundleExtra("BUNDLE");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // tv_city is disabled while the picker is open, and this re-enables it when the screen
        // returns, so a double tap cannot open two pickers.
        tv_city.setEnabled(true);
    }

    private void initView() {
        pb_wait = ((ProgressBar) findViewById(R.id.pb_wait));
        tv_alert_address = (TextView) findViewById(R.id.tv_alert_address);
        btn_del = (Button) findViewById(R.id.btn_del);
        back = (ImageView) findViewById(R.id.back);
        name = (EditText) findViewById(R.id.name);
        mobile = (EditText) findViewById(R.id.mobile);
        btn_save = (Button) findViewById(R.id.btn_save);
        checkBox = (CheckBox) findViewById(R.id.check_box);
        tv_city = (TextView) findViewById(R.id.tv_city);
        address = (EditText) findViewById(R.id.ed_address);
        ed_telephone = (EditText) findViewById(R.id.ed_telephone);
        ed_postcode = (EditText) findViewById(R.id.ed_postcode);
        btn_del.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_consignee = ((TextView) findViewById(R.id.tv_consignee));
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_postcode = (TextView) findViewById(R.id.tv_postcode);
        tv_telephone = (TextView) findViewById(R.id.tv_telephone);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_set_default_address = (TextView) findViewById(R.id.tv_set_default_address);
        setText();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_city:
                // Disabled until onResume, so a second tap during the transition is ignored.
                tv_city.setEnabled(false);
                getcityData();
                break;
            case R.id.check_box:
                // flag starts from the bundle's "def" and follows each click.
                flag = checkBox.isChecked();
                break;
            case R.id.btn_del:
                delDialog();
                break;
            case R.id.btn_save:
                // The checks run in this order: consignee, then phone, then detail address. Either
                // the mobile or the telephone field alone satisfies the phone check.
                if (name.getText().length() < 1) {
                    Constant.UTILS.MyToast(AlertAddressActivity.this, "请填写收货人");
                } else if (mobile.getText().length() < 1 && ed_telephone.getText().length() < 1) {
                    Constant.UTILS.MyToast(AlertAddressActivity.this, "请填写联系电话");
                } else if (address.getText().length() < 1) {
                    Constant.UTILS.MyToast(AlertAddressActivity.this, "请填写详细地址");
                } else {
                    // The progress bar is shown before the request. Each branch of the save reply
                    // handler hides it again.
                    pb_wait.setVisibility(View.VISIBLE);
                    saveAddress(name.getText().toString(), address.getText().toString(), mobile.getText().toString()
                            , ed_telephone.getText().toString(), ed_postcode.getText().toString());

                }
                break;
            default:
                break;
        }
    }


    /*
* 选择城市
* */
    private void getcityData() {
        Intent intent = new Intent(this, ProvinceChoiceActivity.class);
        intent.putExtra("parentId", "1");
        // requestCode 0 is the code that onActivityResult accepts.
        startActivityForResult(intent, 0);

    }


    //保存收货地址
    private void saveAddress(String name, String address, String mobile, String telephone, String postCode) {
        if (!Utils.isNetworkAvailable(this)) {
            Constant.UTILS.MyToast(this);
        } else {
            StringEntity entity = null;
            try {
                JSONObject json = new JSONObject();
                json.put("deliveryName", name);
                json.put("deliveryDetailAddress", address);
                // A non-empty mobile wins. For example, mobile "" with telephone "123" sends
                // "123"; with both filled, only mobile is sent.
                json.put("deliveryTelephone", mobile.length() > 0 ? mobile : telephone);
                json.put("userId", getLoginUserId());
                json.put("postCode", postCode);
                // a newly chosen region takes precedence over the one passed in
                if (addressbean != null && addressbean.getProvinceId() != null) {
                    json.put("deliveryProvinceId", addressbean.getProvinceId());
                    json.put("deliveryDistId", addressbean.getAreaId());
                    json.put("deliveryCityId", addressbean.getCityId());
                } else {
                    // bundle.get returns an Object. When it is null, JSONObject.put leaves the key
                    // out of the body.
                    json.put("deliveryProvinceId", bundle.get("provinceId"));
                    json.put("deliveryDistId", bundle.get("areaId"));
                    json.put("deliveryCityId", bundle.get("cityId"));
                }
                // The record's id always comes from the bundle, whichever source supplied the
                // region.
                json.put("deliveryId", bundle.get("addrId"));
                // The default flag is sent as the string "1" or "0", matching what
                // AddressListActivity reads back.
                if (flag) {
                    json.put("defaultFlag", "1");
                } else {
                    json.put("defaultFlag", "0");
                }
                entity = new StringEntity(json.toString(), "UTF-8");
                entity.setContentEncoding("UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Constant.HTTPCLIENT.post(this, Constant.URL + Constant.ADDR_SAVE, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        JSONObject jsonobj = new JSONObject("" + response);
                        if (jsonobj.getString("success").equals("true")) {
                            Constant.UTILS.MyToast(AlertAddressActivity.this, "保存成功");
                            // The progress bar is hidden before finish, so nothing is left
                            // spinning if the screen lingers.
                            pb_wait.setVisibility(View.GONE);
                            AlertAddressActivity.this.finish();
                        } else {
                            pb_wait.setVisibility(View.GONE);
                            Constant.UTILS.MyToast(AlertAddressActivity.this, jsonobj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    Log.e("AddAddressActivity==onFailure===", errorResponse + "");
                    pb_wait.setVisibility(View.GONE);
                    Constant.UTILS.MyToast(AlertAddressActivity.this, Constant.LANGUAGE_SP.getString("network_broken",""));
                }
            });
        }
    }
//删除收货地址
    public void delete_address(String cid) {
        Utils.isNetAvailable(this);
        pb_wait.setVisibility(View.VISIBLE);
        // Deletion here is an HTTP DELETE with the id appended to the path and no parameters,
        // unlike the form POST in AddressListActivity.
        Constant.HTTPCLIENT.delete(Constant.URL + Constant.ADDR_DEL + cid, null, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                dialog.dismiss();
                try {
                    JSONObject jsonobj = new JSONObject("" + response);
                    if (jsonobj.getString("success").equals("true")) {
                        pb_wait.setVisibility(View.GONE);
                        // Only success closes the screen. A reply with success false just hides
                        // the progress bar and shows no message.
                        finish();
                    } else {
                        pb_wait.setVisibility(View.GONE);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                pb_wait.setVisibility(View.GONE);
                Constant.UTILS.MyToast(AlertAddressActivity.this, Constant.LANGUAGE_SP.getString("network_broken",""));

            }
        });
    }
    //返回时的事件处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code, or a cancelled picker, change nothing.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Log.e("finish","111");
            // Area and city are each optional. A missing one is cleared from addressbean, so no
            // id of an earlier choice is saved with the new province, and shows as empty in the
            // label, so a province "P" alone displays as "P  ".
            AreaData area = data.getParcelableExtra("area");
            String areaName = "";
            String cityName="";
            String provinceName= "";
            if (area != null) {
                Log.e("areaName",area.getAreaname());
                Log.e("areaId",area.getAreaid());
                addressbean.setAreaId(area.getAreaid());
                addressbean.setAreaName(area.getAreaname());
                areaName = addressbean.getAreaName();
            } else {
                addressbean.setAreaId(null);
                addressbean.setAreaName(null);
            }
            AreaData cty = data.getParcelableExtra("city");
            if (cty != null) {
                Log.e("cityName",cty.getCityname());
                Log.e("cityId",cty.getCityid());
                addressbean.setCityId(cty.getCityid());
                addressbean.setCityName(cty.getCityname());
                cityName = cty.getCityname();
            } else {
                addressbean.setCityId(null);
                addressbean.setCityName(null);
            }
            AreaData prv = data.getParcelableExtra("province");
            Log.e("provinceId1",prv.getProvinceid());
            Log.e("provinceName1",prv.getProvincename());
            // Setting the province id here is what makes saveAddress switch from the bundle's ids
            // to addressbean's.
            if (prv != null) {
                Log.e("provinceName",prv.getProvincename());
                Log.e("provinceId",prv.getProvinceid());
                addressbean.setProvinceName(prv.getProvincename());
                addressbean.setProvinceId(prv.getProvinceid());
                provinceName = prv.getProvincename();
            }
            // The names are joined with single spaces. For example, "P", "C" and "A" display as "P
            // C A".
            tv_city.setText(provinceName+" "+cityName+" "+areaName);

        }
    };
    //删除提示弹框
    protected void delDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog texts come from LANGUAGE_SP, and each is an empty string when its key is
        // absent.
        builder.setMessage(Constant.LANGUAGE_SP.getString("del_confirm",""));
        builder.setPositiveButton(Constant.LANGUAGE_SP.getString("confirm",""), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The id deleted is the bundle's addrId, not anything chosen on this screen.
                delete_address(bundle.getString("addrId"));
            }
        });
        builder.setNegativeButton(Constant.LANGUAGE_SP.getString("cancel",""), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void setText(){
        tv_postcode.setText("邮编");
        tv_telephone.setText("固定电话");
        tv_alert_address.setText("修改地址");
        tv_consignee.setText("收货人");
        tv_mobile.setText("联系电话");
        tv_city.setText("所在城市");
        tv_set_default_address.setText("设为默认地址");
        address.setHint("详细地址");
        btn_save.setText("保存");
        btn_del.setText("删除");
        // The fields are prefilled from the bundle.
        name.setText(bundle.getString("name"));
        mobile.setText(bundle.getString("mobile"));
        // The same province, city and area label format as the one onActivityResult builds after a
        // new choice.
        tv_city.setText(bundle.getString("provinceName")+" "+bundle.getString("cityName")+" "+bundle.getString("areaName"));
        address.setText(bundle.getString("address"));
        // getBoolean gives false when "def" is absent, so the box then starts unchecked.
        checkBox.setChecked(flag = bundle.getBoolean("def"));
        ed_telephone.setText(bundle.getString("telephone"));
        ed_postcode.setText(bundle.getString("postcode"));



    }
}
