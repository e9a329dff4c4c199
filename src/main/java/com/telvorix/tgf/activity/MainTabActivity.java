/*
 * Hosts a three-tab bottom navigation shell and, alongside it, handles push-alias registration and
 * an in-app update flow. onCreate builds the tab views and intents in a fixed order, then fires
 * two network calls: one binds the device alias and platform once per stored user, the other
 * fetches the latest version and may show an update dialog. The update path runs dialog, then
 * storage permission, then DownloadManager download, then completion broadcast, then install
 * permission, then signature check, then install. downloadVersion carries the chosen Version
 * across the asynchronous permission callbacks, and shared preferences record which one-time steps
 * have already succeeded.
 */
package com.telvorix.tgf.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.Version;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.helper.Time;
import com.zhy.autolayout.config.AutoLayoutConifg;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MainTabActivity extends TabActivity {

    Context context;

    private List<Version> datalist;
    private Dialog dialog;


    private DownloadManager downloadManager;
    /**
     * Tab selector read from the launching intent: "1" opens the cart tab (or the login screen
     * when not logged in), "3" opens the me tab, and anything else, including null, leaves the
     * first tab showing.
     */
    private String status = null;
    /**
     * Reused Intent whose target class is reset with setClass before each launch.
     */
    private Intent intent = new Intent();
    private Time timeclass = new Time();
    /**
     * Time of the last back press that only showed the exit hint; starts at 0, so the first press
     * is always treated as outside the window.
     */
    private long oldTime = 0;
    /**
     * Window in milliseconds within which a second back press closes the activity.
     */
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Version picked in the update dialog, held so onRequestPermissionsResult can resume the
     * download or install after the system permission prompt returns.
     */
    private Version downloadVersion;

    private Intent oneTab;
    private Intent twoTab;
    private Intent threeTab;
    private TabHost tabHost;
    private TextView tab_1;
    private TextView tab_2;
    private TextView tab_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        Log.e("333333", "onCreate: 通知权限 已开启");
        AutoLayoutConifg.getInstance().useDeviceSize();
        context = this;
        // initView must run before setText and setListeners because both dereference the tab
        // TextViews, and initTabIntent must run before setTabIntent because the tab specs take
        // those intents as content.
        initView();
        setText();
        initTabIntent();
        setListeners();
        setTabIntent();
        // Both calls are asynchronous; their handlers run later, after the status handling below
        // has already chosen a tab.
        get_update_info();
        update_push_info();

        try {
            // The status block needs tabHost, so it has to stay after setTabIntent.
            status = getIntent().getStringExtra("status");
        } catch (Exception e) {
        }
        if (status != null) {
            if (status.equals("1")) {
                // Login state is the string "1" in the shared preferences; an empty default means
                // a missing key counts as logged out.
                String is_login = Constant.SP.getString("login", "");
                if (!is_login.equals("1")) {
                    startActivity(intent.setClass(MainTabActivity.this, LoginActivity.class));
                } else {
                    // Selecting a tab through the TabHost does not restyle the footer, so colours
                    // and icons are set by hand to match the chosen tab, the same way
                    // MyOnClickListener case 1 does.
                    tabHost.setCurrentTabByTag("twoTab");
                    tab_2.setTextColor(getResources().getColor(R.color.default_bg));
                    tab_1.setTextColor(getResources().getColor(R.color.gray));
                    tab_3.setTextColor(getResources().getColor(R.color.gray));
                    tab_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_shopping1, 0, 0);
                    tab_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_home, 0, 0);
                    tab_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_me, 0, 0);
                }
            } else if (status.equals("3")) {
                // Same restyling as MyOnClickListener case 2; status "3" needs no login check.
                tabHost.setCurrentTabByTag("threeTab");
                tab_3.setTextColor(getResources().getColor(R.color.default_bg));
                tab_2.setTextColor(getResources().getColor(R.color.gray));
                tab_1.setTextColor(getResources().getColor(R.color.gray));
                tab_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_me1, 0, 0);
                tab_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_home, 0, 0);
                tab_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_shopping, 0, 0);
            }

        }
    }

    /**
     * Runs only while push_bind is empty and a userId is stored; once the alias callback reports
     * success it writes push_bind "1", so later launches skip both the alias call and the platform
     * binding.
     */
    private void update_push_info() {
        //修改极光推送设备信息
        String user_id = Constant.SP.getString("userId", "");
        String push_platform = Constant.SP.getString("platform", "");
        String push_bind = Constant.SP.getString("push_bind", "");
        if (push_bind.equals("") && !user_id.equals("")) {
            JPushInterface.setAlias(getBaseContext(), user_id, mAliasCallback);
            // Platform binding is sent only when no platform has been recorded yet, independently
            // of whether the alias call succeeds.
            if (push_platform.length() == 0) {
                bindPlatForm(user_id);
            }
        }
    }

    /**
     * Posts userId with platform "2" to the user-update endpoint; only a successful JSON response
     * stores platform "2", so a failed post is retried on the next launch that still qualifies.
     */
    private void bindPlatForm(final String userId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("platform", "2");
        Constant.HTTPCLIENT.setUserAgent(Constant.UA);
        Constant.HTTPCLIENT.post(Constant.URL + Constant.USER_UPDATE, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("====000======", "" + response);
                Constant.EDITOR.putString("platform", "2");
                Constant.EDITOR.apply();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    private void initView() {
        tab_1 = (TextView) findViewById(R.id.foot_btn1);
        tab_2 = (TextView) findViewById(R.id.foot_btn2);
        tab_3 = (TextView) findViewById(R.id.foot_btn3);
    }

    private void initTabIntent() {
        oneTab = new Intent(this, HomeActivity.class);
        twoTab = new Intent(this, ShoppingCartActivity.class);
        threeTab = new Intent(this, MineActivity.class);
    }

    /**
     * The first tab added becomes the current tab, which is why onCreate only needs to switch tabs
     * for statuses "1" and "3".
     */
    private void setTabIntent() {
        tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec("oneTab").setContent(oneTab).setIndicator("oneTab"));
        tabHost.addTab(tabHost.newTabSpec("twoTab").setContent(twoTab).setIndicator("twoTab"));
        tabHost.addTab(tabHost.newTabSpec("threeTab").setContent(threeTab).setIndicator("threeTab"));
    }

    /**
     * Each footer view gets its own listener whose index, 0 to 2, matches the order the tabs are
     * added in setTabIntent.
     */
    private void setListeners() {
        tab_1.setOnClickListener(new MyOnClickListener(0));
        tab_2.setOnClickListener(new MyOnClickListener(1));
        tab_3.setOnClickListener(new MyOnClickListener(2));
    }

    @OnClick({R.id.foot_btn1, R.id.foot_btn2, R.id.foot_btn3})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    //拦截返回键,二次退出
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only non-down events (the key release) are handled here; down events fall through to the
        // default dispatch. Example: a release at 10000 ms with oldTime 0 gives 10000 ≥ 2000, so
        // the hint toast shows and oldTime becomes 10000; a release at 11500 ms gives 1500 < 2000
        // and the activity finishes.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - oldTime < MIN_CLICK_DELAY_TIME) {
                    finish();
                } else {
                    Constant.UTILS.MyToast(context, "再次点击返回退出应用");
                    oldTime = currentTime;
                }
                // Back releases are consumed in both branches, so the default dispatch never sees
                // them.
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Switches the TabHost to the tag for its index and restyles all three footer items, giving
     * the selected one the default_bg colour and its "1"-suffixed icon and resetting the others to
     * gray and their plain icons; an index outside 0 to 2 changes nothing.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        //初始化序列
        private MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            switch (index) {
                case 0:
                    tabHost.setCurrentTabByTag("oneTab");
                    tab_1.setTextColor(getResources().getColor(R.color.default_bg));
                    tab_2.setTextColor(getResources().getColor(R.color.gray));
                    tab_3.setTextColor(getResources().getColor(R.color.gray));
                    tab_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_home1, 0, 0);
                    tab_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_shopping, 0, 0);
                    tab_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_me, 0, 0);
                    break;
                case 1:
                    tabHost.setCurrentTabByTag("twoTab");
                    tab_2.setTextColor(getResources().getColor(R.color.default_bg));
                    tab_1.setTextColor(getResources().getColor(R.color.gray));
                    tab_3.setTextColor(getResources().getColor(R.color.gray));
                    tab_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_shopping1, 0, 0);
                    tab_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_home, 0, 0);
                    tab_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_me, 0, 0);
                    break;
                case 2:
                    tabHost.setCurrentTabByTag("threeTab");
                    tab_3.setTextColor(getResources().getColor(R.color.default_bg));
                    tab_2.setTextColor(getResources().getColor(R.color.gray));
                    tab_1.setTextColor(getResources().getColor(R.color.gray));
                    tab_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_me1, 0, 0);
                    tab_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_home, 0, 0);
                    tab_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tab_shopping, 0, 0);
                    break;
            }
        }
    }


    ///////////////////////////////////////自动更新

    //获取当前版本号
    String getVersion() {
        String version = null;
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // Returns the integer versionCode as a string; if the package lookup throws, the
            // can_not_find_version_name resource text is returned instead.
            version = packInfo.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
            version = getString(R.string.can_not_find_version_name);
        }
        return version;
    }

    private void setText() {
        tab_1.setText("首页");
        tab_2.setText("购物车");
        tab_3.setText("我");
        // Only the first label is highlighted here, matching the first tab that is shown by
        // default.
        tab_1.setTextColor(getResources().getColor(R.color.default_bg));
    }

    private void get_update_info() {
        //获取版本号
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        params.put("type", "1");
        // Requests the latest version with type "1"; the JSON must hold an "obj" with content,
        // url, version, code and must, and a missing field raises JSONException, which is caught,
        // so neither the dialog nor the toast appears.
        Constant.HTTPCLIENT.get(Constant.URL + Constant.LAST_VERSION, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                Log.e("====000======", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject object = jsonObject.getJSONObject("obj");
                    Version version = new Version();
                    version.setContent(object.getString("content"));
                    version.setUrl(object.getString("url"));
                    version.setVersion(object.getString("version"));
                    version.setCode(object.getInt("code"));
                    version.setMust(object.getString("must"));
                    // Compares the server's integer code with the build's code. Example: server 12
                    // against local 11 opens the update dialog; 11 against 11 shows the server's
                    // "msg" text as a toast.
                    if (version.getCode() > Constant.VersionCode) {
                        dialog_update_version(version);
                    } else {
                        Constant.UTILS.MyToast(MainTabActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * Builds a title-less dialog with a transparent window background from dialog_update_version
     * and keeps it in the dialog field so downloadApk can dismiss it later.
     */
    private void dialog_update_version(final Version version) {
        dialog = new Dialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_update_version, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        TextView version_tv = (TextView) contentView.findViewById(R.id.version_tv);

        Button dialog_btn = (Button) contentView.findViewById(R.id.dialog_btn);

        // When must is "1" the close control is hidden, so the upgrade button is the only control
        // in the dialog's content.
        if (version.getMust().equals("1")) {
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
        }
        //马上升级
        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The version is kept so onRequestPermissionsResult can start the download or the
                // install once the user grants the permission.
                downloadVersion = version;
                // Without storage permission the request goes to the system, and
                // onRequestPermissionsResult calls downloadApk with downloadVersion once it is
                // granted.
                if (ContextCompat.checkSelfPermission(MainTabActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainTabActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constant.MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE);
                } else {
                    downloadApk(version);
                }
            }
        });
        //版本信息
        TextView update_content_text = (TextView) contentView.findViewById(R.id.update_content_tv);
        update_content_text.setText(version.getContent());

        //最新版本
        version_tv.setText(version.getVersion());

        //关闭
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //记录本次时间
                timeclass.savetime();
                // The close control first records the time through timeclass, then dismisses.
                dialog.dismiss();
            }
        });

        // requestFeature has to be called before setContentView or the window rejects it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        //设置window背景
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The version response arrives asynchronously, so the activity may already be finishing;
        // showing a dialog then can fail, hence the guard.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Relies on dialog having been created by dialog_update_version, since it dismisses it before
     * anything else.
     */
    private void downloadApk(Version version) {
        dialog.dismiss();
        // An APK already present under the version's file name skips the download and goes
        // straight to the install checks.
        if (!filesExists(version)) {
            //下载
            downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            String apkUrl = version.getUrl();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
            request.setVisibleInDownloadsUi(true);//在下载界面中可见
            // The file name is built from the version string, the same name that filesExists and
            // installApk look for under /sdcard/tgf.
            request.setDestinationInExternalPublicDir("tgf", version.getVersion() + ".apk");//设置下载apk路径和名字
            request.setTitle("甜瓜家");//设置通知栏标题
            request.setDescription("甜瓜家版本更新");//设置通知栏信息
            // VISIBILITY_VISIBLE_NOTIFY_COMPLETED keeps the notification visible after the
            // download finishes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);//下载完成后通知栏仍显示

            //将下载请求放入队列
            long downloadId = downloadManager.enqueue(request);
            Log.d(getClass().getName(), "开始下载任务:" + downloadId + " ...");

            //注册广播接收者
            listener(downloadId, version);


            try {

                SharedPreferences sp = getSharedPreferences("downloadid", Context.MODE_PRIVATE);
                // The download id is persisted under "dldid" in the "downloadid" preferences file.
                sp.edit().putLong("dldid", downloadId).apply();
                Log.e("DownloadID","" + sp);
            } catch (Exception e) {
                Log.e("更新失败", e.toString());
            }
        } else {
            checkIsAndroid(version);
        }

    }

    /**
     * Holds the completion receiver most recently registered by listener; onDestroy unregisters
     * whatever this field currently references.
     */
    BroadcastReceiver broadcastReceiver;

    private void listener(final long downloadId, final Version version) {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every completed download on the device broadcasts this action, so the id is
                // compared and other downloads are ignored; -1 is returned when the extra is
                // absent and so never matches.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id == downloadId) {
                    Toast.makeText(getApplicationContext(), " 下载完成!", Toast.LENGTH_LONG).show();
                    checkIsAndroid(version);
                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * From Android O the install step goes through the REQUEST_INSTALL_PACKAGES check; when it is
     * not granted, onRequestPermissionsResult calls installApk with downloadVersion once it is
     * granted. Older releases install directly.
     */
    private void checkIsAndroid(Version version) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (ContextCompat.checkSelfPermission(MainTabActivity.this, Manifest.permission.REQUEST_INSTALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainTabActivity.this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, Constant.MY_PERMISSIONS_REQUEST_INSTALL_PACKAGES);
            } else {
                installApk(version);
            }
        } else {
            installApk(version);
        }
    }

    /**
     * 判断文件是否存在
     */
    public boolean filesExists(Version version) {
        // Records the expected APK file name in shared preferences as a side effect each time it
        // is called, before checking the file.
        Constant.EDITOR.putString("ApkName", version.getVersion() + ".apk");
        Constant.EDITOR.apply();
        boolean flag = false;
        try {
            // Any exception while checking leaves flag false, so the caller starts a fresh
            // download.
            File file = new File("/sdcard/tgf", version.getVersion() + ".apk");
            if (file.exists()) {
                flag = true;
            }
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * 安装apk
     */
    public void installApk(Version version) {

        File file = new File("/sdcard/tgf", version.getVersion() + ".apk");
        // A file that fails the package and signature comparison is deleted, so the next attempt
        // downloads it again instead of reusing it.
        if (!hasSameSignature(file)) {
            file.delete();
            Toast.makeText(MainTabActivity.this, "安装包校验失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);

        //判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // authorities需与清单文件中配置的一致
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, Constant.APPLICATION_ID + ".fileProvider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {
            // Before N a plain file URI is used, built from the same directory and version file
            // name as the File above.
            intent.setDataAndType(
                    Uri.parse("file:///sdcard/tgf/" + version.getVersion() + ".apk"),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, carries at least one signature, declares this
     * app's package name, and its signature set equals the installed app's set. Sets make order
     * irrelevant: archive {A, B} against installed {B, A} matches, while {A, B} against {A} does
     * not. Any exception yields false.
     */
    private boolean hasSameSignature(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Set<Signature> archiveSigs = new HashSet<Signature>(Arrays.asList(archive.signatures));
            Set<Signature> installedSigs = new HashSet<Signature>(Arrays.asList(installed.signatures));
            return archiveSigs.equals(installedSigs);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Both request codes are checked independently; a cancelled prompt returns an empty
        // grantResults array, which is handled as a denial.
        if (requestCode == Constant.MY_PERMISSIONS_REQUEST_INSTALL_PACKAGES) {
            // 如果请求被取消，结果数组是空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // downloadVersion was set by the dialog button before the download began, so it
                // names the version whose APK is being installed.
                installApk(downloadVersion);
            } else {
                // 权限请求被拒绝
                Toast.makeText(MainTabActivity.this, "系统安装权限拒绝", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == Constant.MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE) {
            // 如果请求被取消，结果数组是空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadApk(downloadVersion);
            } else {
                // 权限请求被拒绝
                Toast.makeText(MainTabActivity.this, "系统下载权限拒绝", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        );
    }

    /**
     * Receives the result of the alias call from update_push_info; only code 0 stores push_bind
     * "1", which stops future launches from retrying. The 6002 timeout and all other codes are
     * only logged, so the next qualifying launch tries again.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            switch (code) {
                case 0:
                    String logs = "Set tag and alias success极光推送别名设置成功";
                    Log.e("TAG", logs);
                    Constant.EDITOR.putString("push_bind","1");
                    Constant.EDITOR.apply();
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试";
                    Log.e("TAG", logs);
                    break;
                default:
                    logs = "极光推送设置失败，Failed with errorCode = " + code;
                    Log.e("TAG", logs);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The receiver exists only if a download was started, so it is unregistered only when the
        // field is set.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }
}
