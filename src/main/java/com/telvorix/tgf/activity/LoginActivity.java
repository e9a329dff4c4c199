/*
 * Phone-and-password login. The button posts zone, phone and password to the login endpoint. A
 * success reply writes the user fields from obj, a login flag and the session cookie into the
 * shared Groupon preferences in one apply, then closes the screen. Other screens read those keys;
 * for example, ShoppingCartActivity checks login == "1" and sends userId. A refused login shows
 * the server's msg, and a transport failure shows the localized network_broken text.
 */
package com.telvorix.tgf.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * 手机号登录，成功后保存用户信息和cookie并关闭
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private TextView tv_title, go_register;
    private EditText telephone, pwd;
    private Button login_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        back = (ImageView) findViewById(R.id.back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        telephone = (EditText) findViewById(R.id.telephone);
        pwd = (EditText) findViewById(R.id.pwd);
        login_btn = (Button) findViewById(R.id.login_btn);
        go_register = (TextView) findViewById(R.id.go_register);
        back.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        go_register.setOnClickListener(this);
        // Runs after every view is found, because it writes labels and hints into them.
        setText();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.go_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    private void login() {
        Utils.isNetAvailable(this);
        RequestParams params = new RequestParams();
        // The user agent is set on the shared client, so it also applies to every later request
        // made through Constant.HTTPCLIENT.
        Constant.HTTPCLIENT.setUserAgent(Constant.UA);
        // The zone value is fixed. Phone and password are sent exactly as typed.
        params.put("zone", "95");
        params.put("phone", telephone.getText().toString());
        params.put("password", pwd.getText().toString());
        Constant.HTTPCLIENT.post(Constant.URL + Constant.LOGIN, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Nothing reaches the stored preferences until apply below. A JSONException part
                // way through therefore leaves the earlier login data as it was.
                SharedPreferences.Editor editor = Constant.SP.edit();
                try {
                    // org.json's getString also turns a JSON boolean true into "true", so a string
                    // or a boolean success field both pass.
                    if (response.getString("success").equals("true")) {
                        JSONObject obj = response.getJSONObject("obj");
                        // All six keys must be present in obj, or a JSONException skips apply and
                        // the screen stays open. A JSON null value is stored as the text "null".
                        for (String key : new String[]{"userId", "nickName", "username", "userAvatarUrl", "userType", "userGender"}) {
                            editor.putString(key, obj.getString(key));
                        }
                        // ShoppingCartActivity.onResume treats "1" as logged in.
                        editor.putString("login", "1");
                        for (Header header : headers) {
                            // Header.toString gives "Name: value". The length check keeps
                            // substring(0, 15) in range, and only the first Set-Cookie whose value
                            // starts with JSE is taken.
                            if (header.toString().length() > 20
                                    && header.toString().substring(0, 15).equals("Set-Cookie: JSE")) {
                                // Example: "Set-Cookie: JSESSIONID=ab12; Path=/" becomes
                                // "JSESSIONID=ab12; Path=/" after substring(12), and split(";")[0]
                                // gives "JSESSIONID=ab12".
                                String cookie = header.toString().substring(12).split(";")[0];
                                // The language suffix is appended, defaulting to ";lang=my_mm"
                                // when the language store has no cookie entry. The bare pair is
                                // also kept as cookie11. If no header matches, neither key is
                                // written and the old values remain.
                                editor.putString("cookie", cookie + Constant.LANGUAGE_SP.getString("cookie", ";lang=my_mm"));
                                editor.putString("cookie11", cookie);
                                break;
                            }
                        }
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the screen returned to already sees the new login.
                        editor.apply();
                        finish();
                    } else {
                        Constant.UTILS.MyToast(LoginActivity.this, response.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged: no toast is shown and the screen stays
                    // open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The text comes from the language store. The status code and error body are not
                // shown.
                Constant.UTILS.MyToast(LoginActivity.this, Constant.LANGUAGE_SP.getString("network_broken", ""));
            }
        });
    }

    /**
     * Each label is read from the language store with a Chinese fallback. The title and the button
     * share the login key.
     */
    private void setText() {
        tv_title.setText(Constant.LANGUAGE_SP.getString("login", "登录"));
        telephone.setHint(Constant.LANGUAGE_SP.getString("enter_phone", "请输入手机号"));
        pwd.setHint(Constant.LANGUAGE_SP.getString("password_less", "密码不少于6位"));
        login_btn.setText(Constant.LANGUAGE_SP.getString("login", "登录"));
        go_register.setText(Constant.LANGUAGE_SP.getString("register", "注册"));
    }
}
