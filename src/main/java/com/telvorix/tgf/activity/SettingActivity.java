/*
 * Settings screen that shows the cache size, clears the cache after a confirm dialog, switches the
 * app language and logs the user out. Every row and the logout button share one click handler,
 * onClick, and a click on a row it does not name does nothing. A language change rewrites the
 * cookie stored in two preference sets and puts it on the shared HTTP client. It then loads the
 * language strings from the server, stores them and restarts MainTabActivity as a new task. Both
 * dialogs are held in the one dialog field, so onPause and onDestroy dismiss whichever was built
 * last.
 */
package com.telvorix.tgf.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.Application;
import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.Version;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.helper.DataCleanManager;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述: 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    public ImageView back;
    public LinearLayout lly1;
    public LinearLayout lly2;
    public LinearLayout lly3;
    public LinearLayout lly4;
    public LinearLayout lly5;
    public LinearLayout lly6;
    public LinearLayout lly7;
    private TextView cache_size;
    private Button logout;
    private Dialog dialog;
    private RadioGroup language_radio_group;
    private DownloadManager downloadManager;
    private List<Version> datalist;
    /**
     * One Intent is reused for every launch in onClick and getlanguage, so any extras and flags
     * set on it stay for later launches.
     */
    private Intent intent;
    private TextView tv_settings;
    private TextView tv_clare_cache;
    private TextView tv_language;
    private TextView tv_update_version;
    private TextView tv_feedback;
    private TextView tv_about_us;
    private TextView tv_version;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        intent = new Intent();
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after initView and overwrites the label texts with fixed strings and the version
        // from Constant.
        setText();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes the open dialog when the screen leaves the foreground; while finishing it is left
        // to onDestroy.
        if(dialog!=null&&!this.isFinishing()){
            dialog.dismiss();
        }
    }

    private void initView() throws Exception {
        tv_settings = (TextView) findViewById(R.id.tv_settings);
        tv_clare_cache = (TextView) findViewById(R.id.tv_clare_cache);
        tv_language = (TextView) findViewById(R.id.tv_language);
        tv_update_version = (TextView) findViewById(R.id.tv_update_version);
        tv_feedback = (TextView) findViewById(R.id.tv_feedback);
        tv_about_us = (TextView) findViewById(R.id.tv_about_us);
        tv_version = (TextView) findViewById(R.id.tv_version);
        back = (ImageView) findViewById(R.id.back);
        lly1 = (LinearLayout) findViewById(R.id.lly1);
        lly2 = (LinearLayout) findViewById(R.id.lly2);
        lly3 = (LinearLayout) findViewById(R.id.lly3);
        lly4 = (LinearLayout) findViewById(R.id.lly4);
        lly5 = (LinearLayout) findViewById(R.id.lly5);
        lly6 = (LinearLayout) findViewById(R.id.lly6);
        lly7 = (LinearLayout) findViewById(R.id.lly7);
        logout = (Button) findViewById(R.id.logout);
        // A login value of "1" means logged in; the logout button gets one of two backgrounds from
        // that flag, and the same test gates feedback and logout in onClick.
        if (Constant.SP.getString("login", "").equals("1")) {
            logout.setBackgroundDrawable(getResources().getDrawable(R.drawable.gridview_red_circular));
        } else {
            logout.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_delu_huise));
        }
        cache_size = (TextView) findViewById(R.id.cache_size);
        back.setOnClickListener(this);
        logout.setOnClickListener(this);
        lly1.setOnClickListener(this);
        lly2.setOnClickListener(this);
        lly3.setOnClickListener(this);
        lly4.setOnClickListener(this);
        lly5.setOnClickListener(this);
        lly6.setOnClickListener(this);
        lly7.setOnClickListener(this);
        // Measures the app cache directory and formats the byte count for display; the File is
        // built from the directory's string form.
        String cache = DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(new File((Application.getInstance().getCacheDir()) + "")));

        cache_size.setText(cache);
    }


    @Override
    public void onClick(View v) {
        // lly2, lly3, lly5 and lly7 get this listener too, but no case matches them, so their
        // clicks do nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lly1:
                Popwindows_One_Btn(this, "提示", "是否清除缓存", 0);
                break;
            case R.id.lly4: //change the language;
                dialog();
                break;
            // Logged-out users are sent to LoginActivity rather than to feedback.
            case R.id.lly6:// feedback, requires login
                if (Constant.SP.getString("login", "").equals("1")) {
                    startActivity(intent.setClass(this, FeedBackActivity.class));
                } else {
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;
            case R.id.logout:
                // Logout acts only when logged in, so a tap while logged out does nothing.
                if (Constant.SP.getString("login", "").equals("1")) {
                    loginOut();
                }
                break;
        }
    }

    private void loginOut() {
        // clear() drops every key in Constant's preferences, including the login flag and cookie.
        // apply() writes to disk asynchronously. The cookie header on the shared client goes too.
        Constant.EDITOR.clear();
        Constant.EDITOR.apply();
        Constant.HTTPCLIENT.removeHeader("cookie");
        // Also removes the push alias for this device; 0 is the sequence number passed to the push
        // library.
        JPushInterface.deleteAlias(getApplicationContext(),0);
        finish();
    }

    private void get_update_info() {


    }

    private void dialog_update_version() {



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds and shows the language picker; any change of the checked button takes effect at once,
     * with no confirm step.
     */
    private void dialog() {
        dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_setting_language, null);
        language_radio_group = (RadioGroup) view.findViewById(R.id.language_radio_group);
        language_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the checked button inside the inflated dialog view, because it is not
                // part of the activity layout.
                RadioButton radioButton = (RadioButton) view.findViewById(language_radio_group.getCheckedRadioButtonId());
                String text = radioButton.getText().toString();
                // The button text picks the language: the resource string mianwen gives my_mm, the
                // literal "简体中文" gives zh_cn, and any other text gives en_us. Each branch stores
                // the cookie11 value with ";lang=" appended as the cookie, and stores ";lang="
                // alone in the language preferences. The header sent is both stored cookies
                // joined, for example "a=1;lang=zh_cn" followed by ";lang=zh_cn".
                if (text.equals(SettingActivity.this.getResources().getString(R.string.mianwen))) {
                    Constant.EDITOR.putString("cookie", Constant.SP.getString("cookie11", "")+";lang=my_mm");
                    Constant.EDITOR.apply();
                    Constant.LANGUAGE_EDITOR.putString("cookie",";lang=my_mm");
                    Constant.LANGUAGE_EDITOR.apply();
                    getlanguage(Constant.SP.getString("cookie","")+Constant.LANGUAGE_SP.getString("cookie",""));
                } else if (text.equals("简体中文")) {
                    Constant.EDITOR.putString("cookie", Constant.SP.getString("cookie11", "")+";lang=zh_cn");
                    Constant.EDITOR.apply();
                    Constant.LANGUAGE_EDITOR.putString("cookie",";lang=zh_cn");
                    Constant.LANGUAGE_EDITOR.apply();
                    getlanguage(Constant.SP.getString("cookie","")+Constant.LANGUAGE_SP.getString("cookie",""));
                } else {
                    Constant.EDITOR.putString("cookie", Constant.SP.getString("cookie11", "")+";lang=en_us");
                    Constant.EDITOR.apply();
                    Constant.LANGUAGE_EDITOR.putString("cookie",";lang=en_us");
                    Constant.LANGUAGE_EDITOR.apply();
                    getlanguage(Constant.SP.getString("cookie", "")+Constant.LANGUAGE_SP.getString("cookie",""));
                }
            }
        });
        //dialog 长与宽================
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The dialog takes 90% of the screen width, for example 972 px on a 1080 px wide display.
        int width = (int) (metric.widthPixels * 0.9);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A colour of 0 makes the window background fully transparent, so only the inflated
        // layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    /**
     * Sends the language cookie and asks the server for the strings of the chosen language. On
     * success each entry is saved under its key, and the app restarts on MainTabActivity.
     */
    private void getlanguage(String cookie) {
        RequestParams params=new RequestParams();
        // addHeader on the shared client keeps this cookie on every later request that client
        // makes, until logout removes it.
        Constant.HTTPCLIENT.addHeader("cookie",cookie);
        Constant.HTTPCLIENT.setUserAgent(Constant.UA);
        Constant.HTTPCLIENT.get(Constant.URL+Constant.LANGUAGE_CHOICE,params,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                JSONObject json;
                try {
                    // Rebuilds the object from its string form before reading the "list" array; a
                    // missing "list" or a missing field in an entry throws JSONException. In that
                    // case the entries already put stay unapplied and no restart happens.
                    json=new JSONObject(""+response);
                    JSONArray array=json.getJSONArray("list");
                    for (int i=0;i<array.length();i++) {
                        JSONObject data=array.getJSONObject(i);
                        Constant.LANGUAGE_EDITOR.putString(data.getString("lanKey"), data.getString("language"));
                    }
                    // Marks the language preferences as filled, and one apply() writes all entries
                    // together with this flag.
                    Constant.LANGUAGE_EDITOR.putString("have_data","1");
                    Constant.LANGUAGE_EDITOR.apply();
                    intent.putExtra("status","3");
                    // NEW_TASK with CLEAR_TASK removes every activity in the task, this one
                    // included, so the main screen starts fresh; status "3" goes with it as an
                    // extra.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent.setClass(SettingActivity.this,MainTabActivity.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A failed request changes nothing: no strings are saved and the screen stays open,
            // though the cookie header was already added.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

            }
        });
    }

    /**
     * Shows a popup with one confirm button
     */
    public void Popwindows_One_Btn(Context context, String title,
                                   String message, final int status) {
        dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_one, null);
        Button confirm = (Button) view.findViewById(R.id.confirm);
        TextView pop_tv1 = (TextView) view.findViewById(R.id.pop_tv1);
        TextView pop_tv2 = (TextView) view.findViewById(R.id.pop_tv2);
        pop_tv1.setText(title);
        pop_tv2.setText(message);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 0 has an action: it clears the cache and resets the label to "0K"
                // without measuring again. Any other value just dismisses.
                switch (status) {
                    case 0:
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        cache_size.setText("0K");
                        break;
                }
                dialog.dismiss();
            }
        });
        //dialog 长与宽================
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = (int) (metric.widthPixels * 0.9);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }


    public boolean filesExists() {
        //保存APKName
        SharedPreferences sp = getSharedPreferences("CumaotongName", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ApkName", datalist.get(0).getVersion() + ".apk");
        editor.apply();
        Log.e("=========dd", sp.getString("ApkName", ""));

        boolean res = false;
        try {
            File f = new File("/sdcard/eMyan", datalist.get(0).getVersion() + ".apk");
            res = f.exists();
        } catch (Exception e) {

        }


        return res;
    }

    /**
     * Asks the system to open the APK at the path filesExists checks, using the package-archive
     * MIME type so an installer handles it. NEW_TASK is added to the launch flags.
     */
    public void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file:///sdcard/eMyan/" + datalist.get(0).getVersion() + ".apk"), "application/vnd.android.package-archive");
        Log.e("===set=apkname===", datalist.get(0).getVersion() + ".apk");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }
    private void setText(){
        this.tv_settings.setText("设置");
        this.tv_clare_cache.setText("清除缓存");
        this.tv_language.setText("切换语言");
        this.tv_update_version.setText("版本更新");
        this.tv_feedback.setText("意见反馈");
        this.tv_about_us.setText("关于我们");
        this.logout.setText("退出登录");
        this.tv_version.setText(Constant.VERSION);
    }
}
