/*
 * Shows the home screen: a search entry, a tab strip and a pager with one category page per
 * channel fetched from the server. onCreate binds the views, then initData posts the tmId and, on
 * a successful reply, refills the static defaultUserChannels list with a fixed first channel plus
 * the server's categories. initFragment then builds one CategoryFragment per channel, and
 * Jumpclassification wires up the adapter, tabs and page listener. The same list backs the pager
 * titles, the popup grid from showpop and the isSelect flags, so a page index and a list index
 * name the same channel. onDestroy removes the fragments and detaches the adapter.
 */
package com.telvorix.tgf.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.CategoryFragmentPagerAdapter;
import com.telvorix.tgf.adapter.HomeGridViewAdapter;
import com.telvorix.tgf.bean.ChannelItem;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.fragment.CategoryFragment;
import com.telvorix.tgf.view.NoSlidingGridView;
import com.zhy.autolayout.AutoLayoutActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AutoLayoutActivity {

    private ViewPager mViewPager;
    private TabLayout tabTitle;
    private CategoryFragmentPagerAdapter mAdapter;
    /**
     * Holds the pages in channel order; it is replaced on each initFragment call and set to null
     * once onDestroy has removed them.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starting channel id passed to Jumpclassification; at 0 the first page opens unless some
     * channel has catId "0".
     */
    private int currid=0;
    private ImageView show_pop;
    /**
     * Static, so it is shared by every HomeActivity instance and outlives this one; each
     * successful fetch clears and refills it.
     */
    public static List<ChannelItem>defaultUserChannels=new ArrayList<>();
    private TextView go_to_search;
    private PopupWindow popwindow;
    private HomeGridViewAdapter homeGridViewAdapter;
    LinearLayout rl_column,tab_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initView();
        initData();
    }

    private void initView() {
        rl_column = (LinearLayout)findViewById(R.id.rl_column);
        tab_id = (LinearLayout)findViewById(R.id.tab_id);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        go_to_search=(TextView)findViewById(R.id.go_to_search);
        go_to_search.setText("搜索商品");
        go_to_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                startActivity(intent.setClass(HomeActivity.this,SearchActivity.class));
            }
        });
        tabTitle = (TabLayout) findViewById(R.id.tab_title);
        show_pop=(ImageView)findViewById(R.id.show_pop);
        show_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpop();
            }
        });
    }

    public void initData(){
        RequestParams params=new RequestParams();
        params.put("tmId",Constant.TMID);
        Constant.HTTPCLIENT.post(Constant.URL+ Constant.GOODS_CAT, params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Cleared before parsing, so on a reply whose success is not "true" the list stays
                // empty and initFragment below builds no pages.
                defaultUserChannels.clear();
                Log.e("channel",response.toString());
                try {
                    JSONObject object = new JSONObject(""+response);
                    if(object.getString("success").equals("true")){
                        JSONArray list =object.getJSONArray("list");
                        // 精选优品 固定第一位
                        ChannelItem choice= new ChannelItem();
                        choice.catName = "精选优品";
                        choice.catId = "1";
                        defaultUserChannels.add(choice);
                        // Server categories follow in reply order, so server item i lands at list
                        // index i + 1.
                        for(int i=0;i<list.length();i++){
                            JSONObject entityObj = list.getJSONObject(i);
                            ChannelItem vo= new ChannelItem();
                            vo.catId = entityObj.getString("catId");
                            vo.catName = entityObj.getString("catName");
                            defaultUserChannels.add(vo);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a JSONException, using whatever channels were added before it
                // was thrown.
                initFragment();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                Log.e("MainActivity222====", "=====onFailure===");
                // A failure is not re-sent, so an offline device or a failing server makes no
                // request loop.
            }
        });
    }

    public void initFragment(){
        fragments = new ArrayList<>();
        int count = defaultUserChannels.size();
        for (int i = 0; i < count; i++) {
            // One fragment per channel, in list order, so fragment index and channel index match;
            // the catId bundle is attached after newInstance returns.
            CategoryFragment categoryFragment = CategoryFragment.newInstance(defaultUserChannels.get(i));
            Bundle data=new Bundle();
            data.putString("catId",defaultUserChannels.get(i).catId);
            categoryFragment.setArguments(data);
            fragments.add(categoryFragment);
        }
        Jumpclassification(currid);
    }

    /**
     * The parameter shadows the field currid. It is read as a catId and turned into the index of
     * the matching channel: with channels "1", "7", "9" and currid 7, the loop sets currid to 1,
     * the second page. If several channels match, the last one wins; if none matches, the number
     * itself is used as the page index.
     */
    public void Jumpclassification(int currid) {
        for (int i=0;i<defaultUserChannels.size();i++){
            if(defaultUserChannels.get(i).catId.equals(""+currid)){
                currid=i;
            }
        }
        // A new adapter is built on each call and takes its titles from the channel list; its
        // second argument is passed as null.
        mAdapter = new CategoryFragmentPagerAdapter(getSupportFragmentManager(), null, defaultUserChannels);
        mAdapter.setFragments(fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(currid);
        // Must follow setAdapter so the tabs are built from the adapter's pages.
        tabTitle.setupWithViewPager(mViewPager);
        // Registered after setCurrentItem above, so it does not run for the starting page, and
        // that page's isSelect flag is left as it was; this setter replaces any earlier listener.
        mViewPager.setOnPageChangeListener(new MainOnPageChangeListener(currid));
    }

    @Override
    public void onDestroy() {
        // All teardown sits inside one try, so any exception is ignored and super.onDestroy below
        // still runs.
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (null != fragments) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : fragments) {
                    ft.remove(f);
                }
                ft.commit();
                // Runs the queued removal now, before the list is dropped.
                fm.executePendingTransactions();

                fragments = null;
            }
            mViewPager.setAdapter(null);
        } catch (Exception ex) {
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only passes the result on to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
    /**
     * Builds a new popup on each call, with a grid over the same static channel list. It dims the
     * activity window while the popup is open and shows it just below tab_id, offset 5 px right
     * and 1 px down.
     */
    private void showpop() {
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.popwindow_hometab, null);
        TextView pop_title = (TextView)view.findViewById(R.id.pop_title);
        NoSlidingGridView pop_home_gridView = (NoSlidingGridView)view.findViewById(R.id.pop_home_gridView);
        ImageView img_dismiss=(ImageView)view.findViewById(R.id.img_dismiss);
        ImageView img_up_dismiss=(ImageView)view.findViewById(R.id.img_up_dismiss);
        homeGridViewAdapter = new HomeGridViewAdapter(this,defaultUserChannels);
        pop_home_gridView.setAdapter(homeGridViewAdapter);
        pop_title.setText("全部分类");
        // 创建PopupWindow对象
        popwindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        popwindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        // The colour's alpha byte is zero, so this background draws nothing visible.
        popwindow.setBackgroundDrawable(dw);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // An alpha of 0.7 dims the whole activity behind the popup until the dismiss listener sets
        // it back to 1.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        // However the popup closes, the window gets its full brightness back.
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        if (!popwindow.isShowing()) {
            popwindow.showAsDropDown(tab_id, 5, 1);
        }

        pop_home_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the page index; the grid and the pager are
                // both handed defaultUserChannels.
                mViewPager.setCurrentItem(position);
                tabTitle.setupWithViewPager(mViewPager);
                // Replaces the page listener with one that starts at the chosen position.
                mViewPager.setOnPageChangeListener(new MainOnPageChangeListener(position));
                // Marks only the chosen channel as selected and clears the flag on every other
                // one.
                for(int i=0;i<defaultUserChannels.size();i++){
                    if(i==position){
                        defaultUserChannels.get(i).isSelect = true;
                    }else{
                        defaultUserChannels.get(i).isSelect = false;
                    }
                }
                // Dismissing also runs the listener that restores full brightness.
                popwindow.dismiss();
            }
        });

        img_up_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dismiss is skipped while the activity is finishing, and any exception
                    // from it is ignored.
                    if (popwindow != null && !HomeActivity.this.isFinishing()) {
                        popwindow.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });

        img_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same guard as the other close button.
                    if (popwindow != null && !HomeActivity.this.isFinishing()) {
                        popwindow.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });

    }
    /**
     * Keeps the isSelect flags in step with the visible page; catid only records the last selected
     * position and is read nowhere in this class.
     */
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private int catid;
        public MainOnPageChangeListener(int catid) {
            this.catid=catid;
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            catid=position;
            for(int i=0;i<defaultUserChannels.size();i++){
                if(i==position){
                    // Indexing by position reaches the same element as index i, since i equals
                    // position in this branch.
                    defaultUserChannels.get(position).isSelect = true;
                }else{
                    defaultUserChannels.get(i).isSelect = false;
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
