/*
 * Registers a user by mobile number, verification code and password, then stores the returned
 * profile and session cookie and opens the main tab screen. Every change to the phone, code and
 * password fields and to the agreement box calls panduan, which colours the register button red
 * when the form passes and grey otherwise. The register button runs the same check before initData
 * posts the form. The code link only starts a 120-second TimeCount countdown that keeps it
 * unclickable. All visible texts come from Constant.LANGUAGE_SP and are applied in setText after
 * the views exist.
 */
package com.telvorix.tgf.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.utils.Utils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：用户注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Countdown for the code link, kept in a field so onDestroy can cancel it.
     */
    public TimeCount time;
    public TextView get_code;
    public LinearLayout area_code;
    public TextView back;
    public CheckBox pwd_gone_visible;
    public CheckBox checkBox;
    public TextView tv_register, tv_agreement;
    public ImageView go_to_my_particulars;
    public TextView content_of_the_agreement;
    public Button register_btn;
    public int status = 0;
    private EditText telephone, code, pwd;
    /**
     * Created anew by every click. initData's success handler puts its extras into whichever
     * intent the latest click created.
     */
    private Intent intent;
    private Context context;

    /**
     * Only logs the event in arg1.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int event = msg.arg1;
            Log.e("event", "event=" + event);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        context = this;
        initSDK();
        initView();
        setText();
    }

    /**
     * 检查手机号并判断所有的文本框是否有值、是否同意协议
     */
    private boolean panduan() {
        // The phone check comes first and shows a toast when it fails, so each keystroke in any
        // watched field shows that toast while the number is invalid.
        if (Utils.isMobile(telephone.getText().toString()) == false) {
            Constant.UTILS.MyToast(this, Constant.LANGUAGE_SP.getString("moble_error", ""));
            return false;
        } else if (telephone.getText().length() > 0 && code.getText().length() > 0 && pwd.getText().length() > 5 && checkBox.isChecked() == true) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelled here so that no later onTick or onFinish writes to the views of a destroyed
        // screen.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        back = (TextView) findViewById(R.id.back);
        area_code = (LinearLayout) findViewById(R.id.area_code);
        get_code = (TextView) findViewById(R.id.get_code);
        checkBox = (CheckBox) findViewById(R.id.check_box);
        pwd_gone_visible = (CheckBox) findViewById(R.id.pwd_gone_visible);
        go_to_my_particulars = (ImageView) findViewById(R.id.go_to_my_particulars);
        pwd = (EditText) findViewById(R.id.pwd);
        content_of_the_agreement = (TextView) findViewById(R.id.content_of_the_agreement);
        code = (EditText) findViewById(R.id.code);
        telephone = (EditText) findViewById(R.id.telephone);
        register_btn = (Button) findViewById(R.id.register_btn);
        get_code.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线
        get_code.getPaint().setAntiAlias(true);


        back.setOnClickListener(this);
        area_code.setOnClickListener(this);
        get_code.setOnClickListener(this);
        register_btn.setOnClickListener(this);
        go_to_my_particulars.setOnClickListener(this);
        content_of_the_agreement.setOnClickListener(this);

        // Ticking or unticking the agreement re-evaluates the form, since panduan requires the box
        // to be checked.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (panduan()) {
                    register_btn.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else {
                    register_btn.setBackgroundResource(R.drawable.button_shape_delu_huise);
                }

            }
        });

        telephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (panduan()) {
                    register_btn.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else {
                    register_btn.setBackgroundResource(R.drawable.button_shape_delu_huise);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (panduan()) {
                    register_btn.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else {
                    register_btn.setBackgroundResource(R.drawable.button_shape_delu_huise);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (panduan()) {
                    register_btn.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else {
                    register_btn.setBackgroundResource(R.drawable.button_shape_delu_huise);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Only switches how the password is drawn; the text itself is unchanged.
        pwd_gone_visible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选择状态 显示明文--设置为可见的密码
                    pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //默认状态 隐藏密码
                    pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        intent = new Intent();
        switch (v.getId()) {
            case R.id.register_btn:
                // The check is repeated on click because only the background changes when the form
                // fails; the button stays clickable even when grey.
                if (panduan()) {
                    initData();
                }
                break;
            case R.id.back:
                finish();
                //返回
                break;
            case R.id.content_of_the_agreement:
                startActivity(intent.setClass(RegisterActivity.this, AgreementActivity.class));
                //注册协议
                break;
            case R.id.area_code:
                break;
            case R.id.get_code:
                // With an empty phone field the link becomes clickable again at once and no
                // countdown starts; the number is not validated here.
                get_code.setClickable(false);
                //点击后倒计时，并且无法再次点击
                if (telephone.getText().toString().length() > 0) {
                    // 120000 ms counted down in 1000 ms steps gives about 120 ticks, roughly one
                    // per second.
                    time = new TimeCount(120000, 1000);
                    time.start();
                } else {
                    get_code.setClickable(true);

                }
                break;
            case R.id.go_to_my_particulars:
                intent.putExtra("status", "3");
                // NEW_TASK combined with CLEAR_TASK drops the whole back stack, so pressing back
                // on the main screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent.setClass(this, MainTabActivity.class));
                break;
        }
    }

    void initSDK() {
    }

    /**
     * Drives the code link's countdown: onTick shows the remaining seconds and keeps the link
     * unclickable, and onFinish restores it.
     */
    private class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            //millisInFuture 倒计时的总数值
            //countDownInterval 表示间隔 millisInFuture 跳动调用 onTick 方法的间隔时间
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the link shows its default caption and accepts clicks
            // again.
            get_code.setText("Verification Code");
            get_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            get_code.setClickable(false);
            // Integer division floors the remaining time, so 119600 ms is shown as "119s".
            get_code.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * 发送注册请求，成功后保存用户信息和cookie
     */
    private void initData() {

        Utils.isNetAvailable(this);
        RequestParams params = new RequestParams();
        // The user agent is set on the shared client, so it applies to every later request made
        // through Constant.HTTPCLIENT.
        Constant.HTTPCLIENT.setUserAgent(Constant.UA);


        // The zone is sent as the fixed string "95" alongside the phone number entered.
        params.put("zone", "95");

        params.put("phone", telephone.getText().toString());
        params.put("code", code.getText().toString());
        params.put("password", pwd.getText().toString());

        Constant.HTTPCLIENT.post(Constant.URL + Constant.REG_PHONE_REG, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Edits are only committed by apply() after every field has been read. A missing
                // field throws JSONException, and then nothing is stored and no screen is opened.
                SharedPreferences.Editor editor = Constant.SP.edit();
                try {
                    JSONObject re = new JSONObject(response + "");
                    // Only the exact string "true" counts as success.
                    if (re.getString("success").equals("true")) {
                        JSONObject obj = re.getJSONObject("obj");
                        editor.putString("userId", obj.getString("userId"));
                        editor.putString("userMobile", obj.getString("userMobile"));
                        editor.putString("name", obj.getString("name"));
                        editor.putString("username", obj.getString("username"));
                        editor.putString("isBind", obj.getString("isBind"));
                        editor.putString("userGender", obj.getString("userGender"));
                        editor.putString("userAvatarUrl", obj.getString("userAvatarUrl"));
                        editor.putString("userStatus", obj.getString("userStatus"));
                        editor.putString("nickName", obj.getString("nickName"));
                        editor.putString("regTime", obj.getString("regTime"));
                        editor.putString("userType", obj.getString("userType"));
                        editor.putString("login", "1");
                        // The first header longer than 20 characters whose text begins with
                        // "Set-Cookie: JSE" supplies the session cookie; the length check keeps
                        // substring(0, 15) in range.
                        for (Header header : headers) {
                            if (header.toString().length() > 20
                                    && header.toString().substring(0, 15).equals("Set-Cookie: JSE")) {
                                // substring(12) removes the 12 characters of "Set-Cookie: ", and
                                // split(";") keeps the name=value pair, so "Set-Cookie:
                                // JSESSIONID=ab12; Path=/" yields "JSESSIONID=ab12".
                                String cookie = header.toString().substring(12).split(";")[0];
                                // Stored twice: under "cookie" with ";lang=my_mm" appended, and
                                // bare under "cookie11". If no header matches, neither key is
                                // written.
                                editor.putString("cookie", cookie + ";lang=my_mm");
                                editor.putString("cookie11", cookie);
                                break;
                            }
                        }
                        editor.apply();
                        // Uses the same "status" extra and flags as the go_to_my_particulars
                        // click, so the main screen replaces the whole task.
                        intent.putExtra("status", "3");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent.setClass(RegisterActivity.this, MainTabActivity.class));

                    } else {
                        // The server's "msg" text is shown unchanged, and the user stays on this
                        // screen.
                        Constant.UTILS.MyToast(RegisterActivity.this, re.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Any failed request, whatever its status code, shows the same network message.
                Constant.UTILS.MyToast(RegisterActivity.this, Constant.LANGUAGE_SP.getString("network_broken", ""));
            }
        });


    }

    /**
     * Each key falls back to an empty string, so a missing translation leaves that text or hint
     * blank.
     */
    private void setText() {
        tv_register.setText(Constant.LANGUAGE_SP.getString("register", ""));
        telephone.setHint(Constant.LANGUAGE_SP.getString("enter_phone", ""));
        code.setHint(Constant.LANGUAGE_SP.getString("enter_Verificationcode", ""));
        pwd.setHint(Constant.LANGUAGE_SP.getString("password_less", ""));
        tv_agreement.setText(Constant.LANGUAGE_SP.getString("accept", ""));
        content_of_the_agreement.setText(Constant.LANGUAGE_SP.getString("user_agreement", ""));
        register_btn.setText(Constant.LANGUAGE_SP.getString("register", ""));
    }


}
