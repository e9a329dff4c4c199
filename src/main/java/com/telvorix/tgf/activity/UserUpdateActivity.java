/*
 * Edits one profile field, the nickname or the gender, chosen by the "status" extra: "1" means
 * nickname and any other value means gender. Nickname mode pre-fills the stored nickname and sends
 * it when save is tapped. Gender mode sends an update each time the user changes the radio
 * selection. update posts the user id plus that single field, and on a "true" success flag writes
 * the new value back to shared preferences, which onResume and the nickname pre-fill both read.
 * The extra must be present, because initView and update call equals on status.
 */
package com.telvorix.tgf.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.constant.Constant;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改用户信息页
 */
public class UserUpdateActivity extends BaseActivity implements View.OnClickListener {

  
    public TextView tv_nickname;
    public LinearLayout lly3;
    private Button save;
    public LinearLayout lly_name;
    public LinearLayout lly_gender;
    private ImageView back;
    private EditText nickname;
    private RadioGroup radioGroupID;
    private RadioButton femaleGroupID;
    private RadioButton maleGroupID;
    public TextView title;
    /**
     * 修改后的信息
     */
    private String gender;

    /**
     * 请求状态  修改名字为 1，否则为修改性别
     */
    private String status;
    /**
     * 一键清除
     */
    private ImageView img_clear;
    private Intent intent;
    /**
     * True while onResume shows the stored gender, so that check sends no update.
     */
    private boolean resuming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_update);
        intent = getIntent();
        // Must be read before initView, which branches on this value and hides one of the two
        // sections.
        status = intent.getStringExtra("status");
        initView();
        // Fills the label texts in code, after initView has found the views.
        setText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView, so in gender mode the checked-change listener is already attached.
        // Changing the check here fires onCheckedChanged, which sends no update while resuming.
        resuming = true;
        // A stored "1" checks male; any other value, including the empty default when no gender is
        // stored, checks female.
        if (Constant.SP.getString("userGender", "").equals("1")) {
            maleGroupID.setChecked(true);
        } else {
            femaleGroupID.setChecked(true);
        }
        resuming = false;
    }

    private void initView() {

        img_clear = (ImageView) findViewById(R.id.img_clear);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        femaleGroupID = (RadioButton) findViewById(R.id.femaleGroupID);
        maleGroupID = (RadioButton) findViewById(R.id.maleGroupID);
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        nickname = (EditText) findViewById(R.id.nickname);
        lly_name = (LinearLayout) findViewById(R.id.lly_name);
        lly_gender = (LinearLayout) findViewById(R.id.lly_gender);
        lly3 = (LinearLayout) findViewById(R.id.lly3);
        save = (Button) findViewById(R.id.save);
        radioGroupID = (RadioGroup) findViewById(R.id.radioGroupID);
        nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the field has text. The watcher is attached
                // before the nickname is pre-filled below, so the icon already matches the stored
                // nickname when the screen opens.
                if (TextUtils.isEmpty(s.toString())) {
                    img_clear.setVisibility(View.GONE);
                } else {
                    img_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        img_clear.setOnClickListener(this);
        back.setOnClickListener(this);
        save.setOnClickListener(this);
        lly_name.setOnClickListener(this);
        lly_gender.setOnClickListener(this);

        // Nickname mode keeps the gender section hidden and the name section visible; gender mode
        // does the opposite.
        if (status.equals("1")) {
            nickname.setText(Constant.SP.getString("nickName", ""));
            lly_gender.setVisibility(View.GONE);
            title.setText(R.string.xiugainicheng);
            // Puts the cursor after the pre-filled nickname, so typing appends instead of
            // inserting at the start.
            nickname.setSelection(nickname.getText().length());
        } else {
            lly_name.setVisibility(View.GONE);
            title.setText(R.string.xiugaixingbie);
            // In gender mode every selection the user makes is sent to the server at once. Male
            // gives "1"; anything else gives "0".
            radioGroupID.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (maleGroupID.getId() == checkedId) {
                        gender = "1";
                    } else {
                        gender = "0";
                    }
                    if (!resuming) {
                        // The empty argument is ignored, because update sends userGender rather
                        // than nickName in gender mode.
                        update("");
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_clear:
                nickname.setText("");
                break;
            case R.id.save:
                // The typed text is sent unchanged, so an empty field sends an empty nickName.
                update(nickname.getText().toString());
                break;
            default:
                break;
        }
    }

    private void update(String nickName) {
        RequestParams params = new RequestParams();
        // The user id comes from preferences and falls back to an empty string if none is stored.
        params.put("userId", Constant.SP.getString("userId", ""));
        if (status.equals("1")) {
            params.put("nickName", nickName);
        } else {
            params.put("userGender", gender);
        }
        Constant.HTTPCLIENT.post(this, Constant.URL + Constant.USER_UPDATE, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                SharedPreferences.Editor editor = Constant.SP.edit();
                try {
                    // The response is re-parsed from its text form. A missing "success" key throws
                    // JSONException, which is printed, so nothing is stored and no toast is shown.
                    // A value other than "true" also ends silently.
                    JSONObject jsonObject = new JSONObject(response + "");
                    if (jsonObject.getString("success").equals("true")) {
                        if (status.equals("1")) {
                            // The nickname stored is the value that was sent.
                            editor.putString("nickName", nickName);
                            // finish only asks for the screen to close, so the apply and the toast
                            // below still run in this callback.
                            finish();
                        } else {
                            // Gender mode stays open, so the user can change the selection again.
                            editor.putString("userGender", gender);
                        }
                        editor.apply();
                        Constant.UTILS.MyToast(UserUpdateActivity.this, "修改完毕");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Failures are only logged. In gender mode the radio button keeps the user's new
                // choice, but the next onResume restores the stored gender.
                Log.e("=====onFailure===", errorResponse + "");
            }
        });
    }

    private void setText() {
        tv_nickname.setText("昵称");
        save.setText("保存");
        femaleGroupID.setText("女");
        maleGroupID.setText("男");
    }
}
