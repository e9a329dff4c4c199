/*
 * Runs one password screen in one of three modes chosen by the "status" extra: "1" changes the
 * login password, "2" changes the payment password, and any other value lays out the form for
 * setting a payment password, though only "3" is acted on. initView hides the fields a mode does
 * not use and attaches watchers that re-check the new-password pair after each edit. The watchers
 * also swap the confirm button's background between two drawables. onClick checks the same
 * conditions again and calls one of three request methods. Each request posts to one endpoint and
 * closes the screen when the reply reports success.
 */
package com.telvorix.tgf.activity;

import android.os.Bundle;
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
 * The button is never disabled, so its background only signals readiness; onClick repeats the
 * checks and does nothing when they fail.
 */
public class PasswordResetActivity extends BaseActivity implements View.OnClickListener {


    public ImageView back;
    public Button confirm;
    public TextView tv_content;
    public TextView tv_title;
    public LinearLayout lly_password;
    public LinearLayout lly_old_password;
    public LinearLayout lly_login_password;
    public CheckBox old_password_checkbox;
    public CheckBox login_password_checkbox;
    public CheckBox password_checkbox;
    public CheckBox password_again_checkbox;
    private EditText password;
    private EditText old_password;
    private EditText login_password;
    private EditText password_again;
    /**
     * Holds the "status" extra. initView, the password and password_again watchers, and onClick
     * all compare it to "1", "2" or "3" to pick the mode.
     */
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
        // Must be read before initView, which branches on status straight away.
        status = getIntent().getStringExtra("status");
        initView();
    }

    /**
     * Binds the views, sets up the mode, and registers the listeners. The watchers and the click
     * handler read the EditText fields and status each time they fire, so all of them depend on
     * this setup being complete.
     */
    private void initView() {
        password_checkbox = (CheckBox) findViewById(R.id.password_checkbox);
        password_again_checkbox = (CheckBox) findViewById(R.id.password_again_checkbox);
        login_password_checkbox = (CheckBox) findViewById(R.id.login_password_checkbox);
        old_password_checkbox = (CheckBox) findViewById(R.id.old_password_checkbox);

        // The checkbox listeners read the EditText fields only when a check state changes, which
        // happens after the fields are assigned further down in this method. A checked box swaps
        // the masking transformation for HideReturnsTransformationMethod, which shows the
        // characters; an unchecked box restores the masking.
        password_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //显示密码
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    //影藏密码
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
            }
        });
        password_again_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //显示密码
                    password_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    //影藏密码
                    password_again.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
            }
        });
        login_password_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //显示密码
                    login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    //影藏密码
                    login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
            }
        });
        old_password_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //显示密码
                    old_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    //影藏密码
                    old_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
            }
        });
        // These lookups must stay above the status branch and the setHint calls, which use these
        // fields directly.
        password = (EditText) findViewById(R.id.password);
        lly_password = (LinearLayout) findViewById(R.id.lly_password);
        tv_content = (TextView) findViewById(R.id.tv_content);
        password_again = (EditText) findViewById(R.id.password_again);
        login_password = (EditText) findViewById(R.id.login_password);
        lly_login_password = (LinearLayout) findViewById(R.id.lly_login_password);
        old_password = (EditText) findViewById(R.id.old_password);
        lly_old_password = (LinearLayout) findViewById(R.id.lly_old_password);
        back = (ImageView) findViewById(R.id.back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        confirm = (Button) findViewById(R.id.confirm);

        // Mode "1" hides the old payment-password row and the explanatory text but keeps the
        // login-password row. Mode "2" hides the login-password row. Any other value hides both
        // rows.
        if (status.equals("1")) {
            //修改登录密码
            lly_old_password.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_title.setText("修改密码");
            confirm.setText("保存");
        } else if (status.equals("2")) {
            //修改支付密码
            lly_login_password.setVisibility(View.GONE);
            // Only the payment-password modes show this text, and it carries the six-digit rule.
            tv_content.setText("为了您的资金安全，请输入6位不连续，且不相同的数字作为支付密码");
            tv_title.setText("修改支付密码");
            confirm.setText("保存");
        } else {
            //设置支付密码
            lly_login_password.setVisibility(View.GONE);
            // In the set mode there is no old password to confirm, so only the new-password pair
            // stays visible.
            lly_old_password.setVisibility(View.GONE);
            tv_content.setText("为了您的资金安全，请输入6位不连续，且不相同的数字作为支付密码");
            tv_title.setText("设置支付密码");
            confirm.setText("设置支付密码，用户安全支付");
            // This mode starts with the same background that the watchers use to mark the form as
            // ready, until a watcher runs.
            confirm.setBackgroundResource(R.drawable.button_shape_delu_hongse);
        }


        // The same hints are set in every mode, including hints for rows that were just hidden.
        password.setHint("新密码");
        old_password.setHint("原支付密码");
        login_password.setHint("原登录密码");
        password_again.setHint("再输入一次密码");
        // The activity is the single click listener, and onClick tells back and confirm apart by
        // view id.
        confirm.setOnClickListener(this);
        back.setOnClickListener(this);

        //输入框输入文字监听事件
        //旧密码
        login_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs when the login-password field changes. Each of the four watchers repeats the
            // same pair check: once both new fields hold 6 characters, it shows at most one toast.
            // The first failing test wins: password rejected by Utils.isPassWord, then
            // password_again rejected, then the two texts differing.
            @Override
            public void afterTextChanged(Editable s) {
                // Example: with "135790" and "135791" in the two fields, and both passing
                // isPassWord, only the third branch fires and shows the mismatch toast.
                if (password.getText().length() == 6 && password_again.getText().length() == 6) {
                    if (!Utils.isPassWord(password.getText().toString())) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "6位数字密码不能重复");
                    } else if (!Utils.isPassWord(password_again.getText().toString())) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "6位数字密码不能重复");

                    } else if (!password_again.getText().toString().equals(password.getText().toString())) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "2次输入的密码不一致");


                    }
                }
                // This watcher ignores status and skips isPassWord when colouring the button. The
                // login password must be at least 6 characters after trimming, so "  abc12 " (5
                // after trim) fails.
                if (password_again.getText().length() == 6 && password.getText().length() == 6 && password.getText().toString().equals(password_again.getText().toString()) && login_password.getText().toString().trim().length() > 5) {
                    confirm.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else {
                    confirm.setBackgroundResource(R.drawable.button_shape_delu_huise);
                }
            }
        });

        //原支付密码输入框检查和按钮颜色
        old_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs when the old payment-password field changes. It uses the same pair check as the
            // login watcher but colours the button differently.
            @Override
            public void afterTextChanged(Editable s) {
                if (password.getText().length() == 6 && password_again.getText().length() == 6) {
                    if (!Utils.isPassWord(password.getText().toString())) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "6位数字密码不能重复");
                    } else if (!Utils.isPassWord(password_again.getText().toString())) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "6位数字密码不能重复");

                    } else if (!password_again.getText().toString().equals(password.getText().toString())) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "2次输入的密码不一致");


                    }
                }
                // The old payment password must be exactly 6 characters after trimming; the new
                // pair must be 6 characters each and equal.
                if (password_again.getText().length() == 6 && password.getText().length() == 6 && password.getText().toString().equals(password_again.getText().toString()) && old_password.getText().toString().trim().length() == 6) {
                    confirm.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else {
                    confirm.setBackgroundResource(R.drawable.button_shape_delu_huise);
                }
            }
        });

        //新密码输入框检查和按钮颜色
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs when the new-password field changes. Its button test adds an isPassWord check
            // on the new password and a branch for each mode.
            @Override
            public void afterTextChanged(Editable s) {
                if (password.getText().length() == 6 && password_again.getText().length() == 6) {
                    if (!Utils.isPassWord(password.getText().toString())) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "6位数字密码不能重复");
                    } else if (!Utils.isPassWord(password_again.getText().toString())) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "6位数字密码不能重复");

                    } else if (!password_again.getText().toString().equals(password.getText().toString())) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "2次输入的密码不一致");


                    }
                }
                // The three branches differ only in the extra field each mode needs. Mode "3"
                // needs nothing more, "1" needs a trimmed login password longer than 5, and "2"
                // needs an old payment password of untrimmed length 6. Any other status falls
                // through to the huise background.
                if (Utils.isPassWord(password.getText().toString()) && status.equals("3") && password_again.getText().length() == 6 && password.getText().length() == 6 && password.getText().toString().equals(password_again.getText().toString())) {
                    confirm.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else if (Utils.isPassWord(password.getText().toString()) && status.equals("1") && password_again.getText().length() == 6 && password.getText().length() == 6 && password.getText().toString().equals(password_again.getText().toString()) && login_password.getText().toString().trim().length() > 5) {
                    confirm.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else if (Utils.isPassWord(password.getText().toString()) && status.equals("2") && password_again.getText().length() == 6 && password.getText().length() == 6 && password.getText().toString().equals(password_again.getText().toString()) && old_password.getText().toString().length() == 6) {
                    confirm.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else {
                    confirm.setBackgroundResource(R.drawable.button_shape_delu_huise);

                }
            }
        });

        //重复输入的密码输入框
        password_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs when the repeat field changes. It mirrors the new-password watcher but runs
            // isPassWord on password_again.
            @Override
            public void afterTextChanged(Editable s) {
                if (password.getText().length() == 6 && password_again.getText().length() == 6) {
                    if (!Utils.isPassWord(password.getText().toString())) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "6位数字密码不能重复");
                    } else if (!Utils.isPassWord(password_again.getText().toString())) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "6位数字密码不能重复");

                    } else if (!password_again.getText().toString().equals(password.getText().toString())) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "2次输入的密码不一致");


                    }
                }

                // Since the two fields must be equal for any red branch, checking isPassWord on
                // either one gives the same outcome here.
                if (Utils.isPassWord(password_again.getText().toString()) && status.equals("3") && password_again.getText().length() == 6 && password.getText().length() == 6 && password.getText().toString().equals(password_again.getText().toString())) {
                    confirm.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else if (Utils.isPassWord(password_again.getText().toString()) && status.equals("1") && password_again.getText().length() == 6 && password.getText().length() == 6 && password.getText().toString().equals(password_again.getText().toString()) && login_password.getText().toString().trim().length() > 5) {
                    confirm.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else if (Utils.isPassWord(password_again.getText().toString()) && status.equals("2") && password_again.getText().length() == 6 && password.getText().length() == 6 && password.getText().toString().equals(password_again.getText().toString()) && old_password.getText().toString().trim().length() == 6) {
                    confirm.setBackgroundResource(R.drawable.button_shape_delu_hongse);
                } else {
                    confirm.setBackgroundResource(R.drawable.button_shape_delu_huise);

                }
                // This second check ignores the first field's length and reads its message from
                // LANGUAGE_SP. When both fields hold 6 characters and password_again fails
                // isPassWord, the earlier block has already toasted too, so two toasts can appear
                // for one edit.
                if (password_again.getText().length() == 6) {
                    if (!Utils.isPassWord(password_again.getText().toString())) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, (Constant.LANGUAGE_SP.getString("sixpassword_diff", "")));

                    }
                }
            }
        });

    }

    /**
     * 修改登录密码
     */
    private void modifyPassWord() {
        // Mode "1" request: sends the current login password and the new password, keyed by user.
        RequestParams params = new RequestParams();
        // Appending "" turns each Editable into a String before it is stored in the params.
        params.put("Password", login_password.getText() + "");
        params.put("newPassword", password.getText() + "");//6位新密码明文
        // The user id comes from Constant.SP and is "" when no "userId" is stored.
        params.put("userId", Constant.SP.getString("userId", ""));
        // All three request methods post to this same URL; only the parameter names sent differ.
        // The handler's callbacks come back through the HTTP library's response handler, not on
        // the calling stack.
        Constant.HTTPCLIENT.post(Constant.URL + Constant.UPDATE_PASSWORD, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("====000======", response + "");
                try {
                    // The response is turned into text and parsed again into a new JSONObject
                    // before its fields are read.
                    JSONObject object = new JSONObject(response + "");


                    // getString throws JSONException when "success" or "msg" is missing. The catch
                    // below only prints it, so the user sees no toast and the screen stays open.
                    if (object.getString("success").equals("true")) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, object.getString("msg"));
                        finish();
                    } else {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, object.getString("msg"));

                    }

                } catch (JSONException e) {
                    // A JSON error ends the callback here with no message shown and no change to
                    // the screen.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Any failed request, such as an HTTP error or an unparsable body, gets the same
                // fixed message; errorResponse is not read.
                Constant.UTILS.MyToast(PasswordResetActivity.this, "修改失败");
            }
        });
    }

    /**
     * 修改支付密码
     */
    private void modifyPayPassword() {
        // Mode "2" request: sends the old and new payment passwords with the user id.
        RequestParams params = new RequestParams();
        //原支付密码
        params.put("PayPassword", old_password.getText() + "");
//        新支付密码
        params.put("newPayPassword", password.getText() + "");//6位新密码明文
        params.put("userId", Constant.SP.getString("userId", ""));
        // Success and failure are handled the same way as in modifyPassWord: the server's "msg" is
        // shown, and finish() runs only when "success" reads "true".
        Constant.HTTPCLIENT.post(Constant.URL + Constant.UPDATE_PASSWORD, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("====000======", response + "");
                try {
                    JSONObject object = new JSONObject(response + "");


                    if (object.getString("success").equals("true")) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, object.getString("msg"));
                        finish();
                    } else {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, object.getString("msg"));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Constant.UTILS.MyToast(PasswordResetActivity.this, "修改失败");
            }
        });
    }


    /**
     * 设置支付密码
     */
    private void setPayPassword() {
        // Mode "3" request: sends only the new payment password and the user id, with no old
        // password.
        RequestParams params = new RequestParams();


//        新支付密码
        params.put("newPayPassword", password.getText() + "");//6位新密码明文
        params.put("userId", Constant.SP.getString("userId", ""));
        // Same endpoint and reply handling as the other two requests.
        Constant.HTTPCLIENT.post(Constant.URL + Constant.UPDATE_PASSWORD, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("====000======", response + "");
                try {
                    JSONObject object = new JSONObject(response + "");


                    // Unlike the other two requests, both outcomes here show fixed text in place
                    // of the server's "msg".
                    if (object.getString("success").equals("true")) {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "设置成功");
                        finish();
                    } else {
                        Constant.UTILS.MyToast(PasswordResetActivity.this, "修改失败");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Constant.UTILS.MyToast(PasswordResetActivity.this, "修改失败");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back and confirm ids are handled; any other view id is ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // Mode "2" here requires equal, non-empty new fields that pass isPassWord, but
                // does not require them to be 6 characters long, unlike the watchers. The old
                // payment password is measured without trimming.
                if (Utils.isPassWord(password.getText().toString()) && status.equals("2") && password.getText().toString().equals(password_again.getText().toString()) && password.getText().toString().length() > 0 && password_again.getText().toString().length() > 0 && old_password.getText().toString().length() == 6) {
                    modifyPayPassword();
                } else if (Utils.isPassWord(password.getText().toString()) && status.equals("1") && password_again.getText().length() == 6 && password.getText().length() == 6 && password.getText().toString().equals(password_again.getText().toString()) && login_password.getText().toString().trim().length() > 5) {

                    // Mode "1" matches the password watcher's test: a 6-character equal pair and a
                    // trimmed login password longer than 5.
                    modifyPassWord();

                } else if (Utils.isPassWord(password.getText().toString()) && status.equals("3") && password_again.getText().length() == 6 && password.getText().length() == 6 && password.getText().toString().equals(password_again.getText().toString())) {
                    // Mode "3" needs only the valid, equal 6-character pair. If no branch matches,
                    // the click does nothing and gives no feedback.
                    setPayPassword();

                }
                // Both cases end the switch, and the click is ignored once its branch has run.
                break;
        }


    }
}
