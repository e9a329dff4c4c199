/*
 * Shows one product's detail page, built from a Goods passed in the launch intent: a square image
 * banner, name, price, sales count and an HTML description in a WebView, plus a collect toggle, a
 * share sheet and a spec popup for adding to the cart or buying now. onCreate sizes the banner,
 * then initView binds the widgets and listeners and calls setText to fill them, and only then asks
 * the server for the collect state through isCollection. The spec popup keeps the chosen GoodsAttr
 * in selectAttr and the quantity in count, and those two fields feed either add_cart's POST or the
 * Goods handed to ConfirmOrderActivity. FLAG holds the collect state: it is flipped before each
 * collect request and flipped back when the server reports failure or the request fails. A touch
 * listener on the ScrollView polls until scrolling stops, then shows or hides the back-to-top
 * button.
 */
package com.telvorix.tgf.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.Util;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.jude.rollviewpager.hintview.IconHintView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mob.MobSDK;
import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.ColorGridViewAdapter;
import com.telvorix.tgf.adapter.DetailsBannerAdapter;
import com.telvorix.tgf.adapter.GridViewAdapter;
import com.telvorix.tgf.adapter.OneAttrAdapter;
import com.telvorix.tgf.adapter.PriceGridViewAdapter;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.bean.GoodsAttr;
import com.telvorix.tgf.bean.Order;
import com.telvorix.tgf.bean.PriceID;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.other.MJavascriptInterface;
import com.telvorix.tgf.other.NonNativeWebViewClient;
import com.telvorix.tgf.utils.ShareUtil;
import com.telvorix.tgf.utils.StringUtils;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情页
 */
public class DetailsActivity extends BaseActivity implements View.OnClickListener {

    public ImageView back;
    public LinearLayout share;
    public TextView  price_unit, tv_present_price, total_volume, tv_goodsName, text_status;
    public Button now_buy, add_group_car;
    public FrameLayout frameLayout;
    public ImageView select;
    public ImageView call_telephone, groupon_car, img_collect;
    public LinearLayout net_status,lly_select;
    public View FootView;
    private View top_btn;
    private GridView attr_gridView;
    int get_price = 0;
    private Boolean FLAG;
    private ScrollView scrollView;
    private WebView webview;
    private boolean click, click2;
    private List weight_list = new ArrayList();
    private List color_list = new ArrayList();
    private GridViewAdapter gridViewAdapter;
    private ColorGridViewAdapter colorGridViewAdapter;
    private PriceGridViewAdapter priceGridViewAdapter;
    private Intent intent;
    /**
     * Product being shown, read from the "goods" intent extra; the popup writes the chosen spec,
     * quantity and price into this same object before it is sent to the order screen.
     */
    private Goods           goods;
    private RollPagerView   mRollViewPager;
    /**
     * Shared by the spec popup and the share popup, so it refers to whichever popup was opened
     * last; add_cart's success handler dismisses that one.
     */
    private PopupWindow     window;
    /**
     * Read by getattrid as a sequence where a weight entry is followed by its colour entry, so
     * index k+1 is looked up after a weight match at k.
     */
    private List<PriceID>   infolistarry        = new ArrayList<>();
    private OneAttrAdapter  oneAttrAdapter;
    private String          key,key1;
    private String          goodsID;
    private String          goodsName;
    private DetailsBannerAdapter detailsBannerAdapter;
    private GridView               color_gridView, price_gridView;
    TextView tv_color_size, tv_details_tab1, tv_details_tab2, tv_details_tab3, tv_remaining, tv_product_evaluation;
    private TextView pop_price;
    private View        contentView;
    /**
     * Last resting scroll offset, stored by the touch listener once scrolling has stopped.
     */
    private int         scrollY         = 0;
    /**
     * type_list holds the size options with their colour selection states; type_list1 holds the
     * attrs that getattrid picks by a position derived from infolistarry.
     */
    private ArrayList<Goods> type_list       = new ArrayList();
    private ArrayList<Goods> type_list1      = new ArrayList();
    private List<Order>      my_type_list;
    private List<Order>      first_datalist;
    private int              more_position;
    private String unit, cover, describe, all_price, getprices, price, priceId, selectImg, getATTRID;
    private String attrNumber;
    /**
     * Quantity in the popup; reset to 1 each time the popup opens, set to -1 when the typed text
     * is empty or not an int, and only values above 0 are accepted for submit.
     */
    private int    count            = 1;
    private String collect,status;
    private List<Order> priceidlist = new ArrayList();
    private boolean Flag = false;
    private String attrName,Select,Select1,attrID;
    /**
     * Spec chosen in the popup's grid; null until a spec is tapped, and both submit paths refuse
     * to continue while it is null.
     */
    private GoodsAttr selectAttr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobSDK.init(this, Constant.Mob_Appkey, Constant.Mob_Appsecret);//初始化mobsdk的分享功能
        setContentView(R.layout.activity_detail);
        intent = getIntent();
        // The launching intent must carry a Goods under "goods": setText and the line that reads
        // goodsID dereference it without a null check.
        goods = (Goods) intent.getSerializableExtra("goods");//取值

        //设置广告图片的宽高
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        mRollViewPager = (RollPagerView) findViewById(R.id.roll_view_pager);
        WindowManager manager= (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display dis=manager.getDefaultDisplay();
        // Screen width in pixels, used as the banner's height too, so a 1080 px wide screen gets a
        // 1080 x 1080 banner.
        int width=dis.getWidth();
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        frameLayout.setLayoutParams(params);

        //设置播放时间间隔
        if (mRollViewPager != null) {
            mRollViewPager.setPlayDelay(3000);
        }
        //设置动画时长
        if (mRollViewPager != null) {
            mRollViewPager.setAnimationDurtion(500);
        }
        //设置圆点
        mRollViewPager.setHintView(new IconHintView(this, R.drawable.carousel_redround, R.drawable.carousel_whiteround, Util.dip2px(this, 12)));
        mRollViewPager.setHintView(new ColorPointHintView(this,getResources().getColor(R.color.default_bg) , R.mipmap.ic_launcher));

        initView();
        // goodsID has to be set before isCollection runs, because that request reads it as a
        // parameter.
        goodsID = goods.getGoodsId();
        isCollection();
    }


    /**
     * 初始化控件
     */
    private void initView() {
        share = (LinearLayout) findViewById(R.id.share);
        net_status = (LinearLayout) findViewById(R.id.net_status);
        back = (ImageView) findViewById(R.id.back);
        now_buy = (Button) findViewById(R.id.now_buy);
        select = (ImageView) findViewById(R.id.select);
        price_unit = (TextView) findViewById(R.id.price_unit);
        tv_present_price = (TextView) findViewById(R.id.present_price);
        total_volume = (TextView) findViewById(R.id.total_volume);
        tv_goodsName = (TextView) findViewById(R.id.goodsName);
        text_status = (TextView) findViewById(R.id.text_status);
        webview = (WebView) findViewById(R.id.webview);
        FootView = getLayoutInflater().inflate(R.layout.load_more_footer, null);
        call_telephone = (ImageView) findViewById(R.id.call_telephone);
        img_collect = (ImageView) findViewById(R.id.img_collect);
        add_group_car = (Button) findViewById(R.id.add_group_car);
        groupon_car = (ImageView) findViewById(R.id.groupon_car);

        scrollView = (ScrollView) findViewById(R.id.scrollView); // 滚动视图
        scrollView.setHorizontalFadingEdgeEnabled(false);
        top_btn = findViewById(R.id.top_btn);
        // Captured once; doOnBorderListener compares this child's measured height with the scroll
        // position to detect the bottom.
        if (null == contentView) {
            contentView = scrollView.getChildAt(0);
        }
        lly_select = (LinearLayout) findViewById(R.id.lly_select);

        top_btn.setOnClickListener(this);
        // Scroll stop is detected by polling: the listener returns false so the ScrollView still
        // scrolls and flings as usual, and the handler checks the offset again every 5 ms after
        // the finger lifts.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            private int lastY = 0;
            // Only tags the handler's messages so handleMessage can tell them apart.
            private int touchEventId = -9983761;
            // Created while initView runs in onCreate, so its messages are handled on the main
            // thread, where the scroll view may be read.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // Two readings 5 ms apart that match mean the fling has ended; for example
                        // offsets 300, 340, 360, 360 trigger handleStop on the fourth check.
                        if (lastY == scroller.getScrollY()) {
                            handleStop(scroller);
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), 5);
                        }
                        // Stored after every check so the next message compares against the latest
                        // offset.
                        lastY = scroller.getScrollY();
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Starting on ACTION_UP covers both a drag that ends in place and a fling that
                    // keeps moving after release.
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                }
                return false;
            }

            private void handleStop(Object view) {
                ScrollView scroller = (ScrollView) view;
                scrollY = scroller.getScrollY();
                doOnBorderListener();
            }
        });

        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // The comparison is strict, so API 21 itself takes the else branch and shows text_status;
        // mixed content is allowed only on newer versions so http images inside the description
        // can load.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            text_status.setVisibility(View.GONE);
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //注意安卓5.0 以上的权限
        } else {
            text_status.setVisibility(View.VISIBLE);
        }
        share.setOnClickListener(this);
        add_group_car.setOnClickListener(this);
        groupon_car.setOnClickListener(this);
        select.setOnClickListener(this);
        lly_select.setOnClickListener(this);
        back.setOnClickListener(this);
        now_buy.setOnClickListener(this);
        img_collect.setOnClickListener(this);
        call_telephone.setOnClickListener(this);
        setText();

    }


    /**
     * 设置监听
     */
    @Override
    public void onClick(View v) {
        // Every purchase-related button first checks that goods.attrs is non-empty and returns
        // otherwise, so no popup opens for a product without specs.
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.share:
                showsharePopwindow();
                break;

            case R.id.lly_select:
                if(goods.attrs==null||goods.attrs.size()<=0){
                    return;
                }
                // Each popup opens with a quantity of 1 no matter what was typed last time.
                count = 1;


                if (goods.attrs.size()>0 ){
                    Popwindows("加入购物车");
                }
                break;

            case R.id.select:
                if(goods.attrs==null||goods.attrs.size()<=0){
                    return;
                }
                count = 1;


                if (goods.attrs.size()>0 ){
                    Popwindows("加入购物车");
                }
                break;

            case R.id.groupon_car:
                // Logged-in state is the stored "login" flag equal to "1"; any other value sends
                // the user to LoginActivity.
                if (Constant.SP.getString("login", "").equals("1")) {
                    intent.putExtra("status", "1");
                    // NEW_TASK with CLEAR_TASK drops the current back stack, so MainTabActivity
                    // becomes the only screen, with the "status" extra set to "1".
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK 
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent.setClass(this, MainTabActivity.class));
                } else {
                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;

            case R.id.top_btn:
                // Posting runs the scroll after any pending layout pass, so fullScroll sees
                // measured children.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
                top_btn.setVisibility(View.GONE);
                break;

            case R.id.img_collect:
                if(goods.attrs==null||goods.attrs.size()<=0){
                    return;
                }
                // An empty stored userId counts as logged out and goes to LoginActivity instead of
                // sending a collect request.
                if (!Constant.SP.getString("userId", "").equals("")) {
                    // 收藏状态未取到时按未收藏处理
                    FLAG = !Boolean.TRUE.equals(FLAG);
                    // FLAG has already been flipped, so true here asks the server to collect ("1")
                    // and false asks it to uncollect ("0").
                    if (FLAG) {
                        collection("1");
                    } else {
                        collection("0");
                    }
                } else {

                    startActivity(intent.setClass(this, LoginActivity.class));
                }
                break;

            case R.id.add_group_car:
                if(goods.attrs==null||goods.attrs.size()<=0){
                    return;
                }
                count = 1;
                if (goods.attrs.size()>0){
                    Popwindows("加入购物车");
                }
                break;

            case R.id.now_buy:
                if(goods.attrs==null||goods.attrs.size()<=0){
                    return;
                }
                count = 1;
                if (goods.attrs.size()>0 ){
                    // Same popup as the cart buttons, but the title "立即购买" makes its confirm
                    // button go to the order screen instead of calling add_cart.
                    Popwindows("立即购买");
                }
                break;

        }
    }


    /**
     * 滚动监听
     */

    private void doOnBorderListener() {
        // 底部
        if (contentView != null && contentView.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
            // Bottom reached when content height is not more than offset plus viewport, e.g.
            // content 2000, viewport 800, offset 1200 gives 2000 <= 2000 and shows the button.
            top_btn.setVisibility(View.VISIBLE);
        }
        // 顶部
        else if (scrollView.getScrollY() < 50) {
            // Offsets under 50 hide the button and over 50 show it; exactly 50 leaves its
            // visibility as it was.
            top_btn.setVisibility(View.GONE);
        } else if (scrollView.getScrollY() > 50) {
            top_btn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * pop弹出框
     */
    public void Popwindows(final String button_title) {
        // A new popup and new adapters are built on every call, so views found here belong only to
        // this instance.
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.popwindow_detail, null);
        // Filling the whole screen lets the translucent background cover the page, and taps on
        // that background close the popup.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        // 设置SelectPicPopupWindow弹出窗体的背景
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.popwindow_anim_style);

        color_gridView = (GridView) view.findViewById(R.id.color_gridView);
        attr_gridView = (GridView) view.findViewById(R.id.attr_gridView);
        price_gridView = (GridView) view.findViewById(R.id.price_gridView);
        // Built from priceidlist and unit as they are when the popup opens.
        priceGridViewAdapter = new PriceGridViewAdapter(this, priceidlist, unit);
        price_gridView.setAdapter(priceGridViewAdapter);

        final View autoLayoutActivity = view.findViewById(R.id.atllayout);
        final ImageView close = (ImageView) view.findViewById(R.id.close);
        final ImageView pop_img = (ImageView) view.findViewById(R.id.pop_img);
        final TextView tv_choose_attr = (TextView) view.findViewById(R.id.tv_choose_attr);
        final TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        final TextView tv_attr = (TextView) view.findViewById(R.id.tv_attr);
        final TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
        final TextView attr_text = (TextView) view.findViewById(R.id.attr_text);
        final TextView tv1_attr = (TextView) view.findViewById(R.id.tv1_attr);

        attr_text.setText(Constant.LANGUAGE_SP.getString(key, ""));
            attr_text.setText("选择规格");
            tv_choose_attr.setText("请选择规格");
            tv_price.setText("价格");
            tv_attr.setText("规格");
            tv1_attr.setText("规格1");
             tv_count.setText("数量");

            final TextView delete = (TextView) view.findViewById(R.id.delete);
            final TextView add = (TextView) view.findViewById(R.id.add);
            final Button pop_add_group = (Button) view.findViewById(R.id.pop_add_group);
            final TextView pop_unit = (TextView) view.findViewById(R.id.pop_unit);
            pop_price = (TextView) view.findViewById(R.id.pop_price);
            final TextView inventory = (TextView) view.findViewById(R.id.inventory);
            final EditText pop_number = (EditText) view.findViewById(R.id.pop_number);


        attr_text.setVisibility(View.VISIBLE);
        tv_attr.setVisibility(View.GONE);
        tv1_attr.setVisibility(View.GONE);

        // The grid reads the isSelect flags stored on goods.attrs, so a spec picked in an earlier
        // popup shows as selected again.
        gridViewAdapter = new GridViewAdapter(this, goods.attrs);
        attr_gridView.setAdapter(gridViewAdapter);
        Glide.with(this)
                .load(goods.getCover())
                .placeholder(R.drawable.small_bg)
                .error(R.drawable.small_bg)
                .into(pop_img);
        // Remembers the image now shown so the grid click handler reloads only when a spec has a
        // different picture.
        selectImg=goods.getCover();
        pop_unit.setText(unit);
        pop_add_group.setText(button_title);
        // Writing the quantity also triggers the text watcher added below only for later edits,
        // since it is attached after this line.
        pop_number.setText(String.valueOf(count));

        // Shows the product's base price until a spec is tapped, when the spec's own price
        // replaces it.
        pop_price.setText(Constant.COIN + ":" + goods.getUserPrice());
        pop_number.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        // Values that overflow int, or contain non-digits, throw
                        // NumberFormatException and leave count at -1, which blocks submission;
                        // typing "0" gives 0, which is blocked as well.
                        count = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        count = -1;
                    }
                    // Recomputes the price string from get_price each time the quantity text
                    // changes.
                    getprices = getprice();
                    price = getprices;
                } else {
                    // Reached for an empty field, which leaves count at -1 until a number is typed
                    // again.
                    if (s.toString().equals("0")) {
                        count = 0;
                    } else {
                        count = -1;
                    }
                }
            }

        });

        // Showing is skipped once the activity is finishing, and so are the dismiss calls below.
        if (!this.isFinishing()) {
            window.showAtLocation((View) this.findViewById(R.id.back), Gravity.BOTTOM, 0, 0);
        }

        // The root of the popup layout; tapping it closes the popup without submitting.
        autoLayoutActivity.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!DetailsActivity.this.isFinishing()) {
                    window.dismiss();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!DetailsActivity.this.isFinishing()) {
                    window.dismiss();
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Writing the new value into the field makes the watcher parse it back into count;
                // from -1 one tap gives 0.
                count++;
                pop_number.setText(String.valueOf(count));
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The minus button stops at 1 and shows a toast instead of going lower.
                if (count > 1) {
                    count--;
                    pop_number.setText(String.valueOf(count));
                } else {
                    Constant.UTILS.MyToast(DetailsActivity.this, getResources().getString(R.string.shangpinshuliangbunengxiaoyu1));
                }
            }
        });
        pop_add_group.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Login is checked at submit time rather than when the popup opens, so a
                // logged-out user can still browse specs.
                if (Constant.SP.getString("login", "").equals("1")) {
                    if (button_title.equals("加入购物车")) {
                        if(selectAttr==null){
                            Constant.UTILS.MyToast(DetailsActivity.this, "请选择一个规格");
                            return;
                        }
                        // add_cart receives the quantity as a string, e.g. count 3 becomes "3".
                        if (count > 0) {
                            add_cart(count + "");
                        }else{
                            Constant.UTILS.MyToast(DetailsActivity.this, Constant.LANGUAGE_SP.getString("choose", ""));
                        }
                    } else {
                        if(selectAttr==null){
                            Constant.UTILS.MyToast(DetailsActivity.this, "请选择一个规格");
                            return;
                        }
                        if (count <= 0) {
                            Constant.UTILS.MyToast(DetailsActivity.this, Constant.LANGUAGE_SP.getString("choose", ""));
                            return;
                        }
                        // Replaces the activity's launch intent field, so later uses of intent,
                        // such as the cart icon, build on this new one.
                        intent = new Intent();

                        goods.setBuy_Number(count);
                        goods.setAttrId(selectAttr.getAttrId());
                        goods.setAttrName(selectAttr.getAttrName());
                        goods.setAttrValue(selectAttr.getAttrValue());
                        // The spec's price is written into goods before it is read back on the
                        // next lines, so both the stored attr price and the total use the selected
                        // spec's price.
                        goods.setUserPrice(selectAttr.getUserPrice());
                        goods.setGoodsThumb(goods.getCover());
                        goods.setAttrPric(goods.getUserPrice());
                        intent.putExtra("goods", goods);
                        // Total is price times quantity in BigDecimal, e.g. a price of 12.50 and
                        // count 3 give "37.50"; the price must parse as a number here.
                        all_price = new BigDecimal(goods.getUserPrice()).multiply(new BigDecimal(count)).toPlainString();
                        intent.putExtra("all_price", all_price);
                        startActivity(intent.setClass(DetailsActivity.this, ConfirmOrderActivity.class));
                    }
                } else {
                    // Uses whatever intent the field holds at this moment, with only the target
                    // class changed.
                    startActivity(intent.setClass(DetailsActivity.this, LoginActivity.class));
                }
            }
        });


        // Selection is kept on the GoodsAttr objects themselves; selectAttr and these flags
        // survive closing the popup.
        attr_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("goods",goods.attrs.get(position).getIsSelect());
                    // Tapping the spec that is already selected does nothing, so nothing is
                    // redrawn or reloaded.
                    if (goods.attrs.get(position).getIsSelect().equals("1")){
                        return;
                    }
                    // Exactly one spec ends up flagged "1" and all others "0".
                    for (int i=0;i<goods.attrs.size();i++){
                        if (position==i){
                            goods.attrs.get(i).setIsSelect("1");
                        }else{
                            goods.attrs.get(i).setIsSelect("0");
                        }
                    }
                    // A fresh adapter is set instead of notifying the old one so each cell redraws
                    // from the new flags.
                    gridViewAdapter = new GridViewAdapter(DetailsActivity.this, goods.attrs);
                    attr_gridView.setAdapter(gridViewAdapter);
                    pop_price.setText(Constant.COIN + ":" + goods.attrs.get(position).getUserPrice());
                    tv_choose_attr.setText("规格:"+goods.attrs.get(position).getAttrName());
                    inventory.setText("库存:"+goods.attrs.get(position).getAttrNumber());
                    // selectImg must be non-null here; it starts as the cover and then follows the
                    // last loaded spec picture.
                    if (!selectImg.equals(goods.attrs.get(position).getPic())){
                        selectImg=goods.attrs.get(position).getPic();
                        Glide.with(DetailsActivity.this)
                            .load(goods.attrs.get(position).getPic())
                            .placeholder(R.drawable.small_bg)
                            .error(R.drawable.small_bg)
                            .into(pop_img);
                    }
                    // Set last, after the labels and image are updated for the same position.
                    selectAttr=goods.attrs.get(position);
               }
           });

    }

    /**
     * 判断颜色跟属性是不是都已经曾经选过的状态
     */
    private boolean isallcheck() {
        // True only when some size in type_list is flagged "1" and the first item's listSelect
        // also holds a "1"; an empty type_list returns false.
        boolean one = false;
        for (int i = 0; i < type_list.size(); i++) {
            if (type_list.get(i).isSelect.equals("1")) {
                one = true;
                break;
            } else {
                one = false;
            }
        }
        // type_list.get(0) is only reached when a selected size was found, so the list cannot be
        // empty at that point.
        if (one) {
            for (int j = 0; j < type_list.get(0).getListSelect().size(); j++) {
                if (type_list.get(0).getListSelect().get(j).equals("1")) {
                    one = true;
                    break;
                } else {
                    one = false;
                }
            }
            return one;
        } else {
            return one;
        }
    }

    /**
     * 得到属性id并且设置名字
     */
    private boolean getattrid(boolean isallcheck, boolean isstatus) {
        // Both flags must be true; otherwise nothing is looked up and the name label is left
        // unchanged.
        if (isallcheck && isstatus) {
            String one_status = "";
            String two_status = "";
            // The first size flagged "1" gives the weight to match, and the first "1" in
            // listSelect gives the colour at the same index in colorlist.
            for (int i = 0; i < type_list.size(); i++) {
                if (type_list.get(i).getIsSelect().equals("1")) {
                    one_status = type_list.get(i).getAttr_property_weight();
                    break;
                }
            }
            for (int j = 0; j < type_list.get(0).getListSelect().size(); j++) {
                if (type_list.get(0).getListSelect().get(j).equals("1")) {
                    two_status = type_list.get(0).getColorlist().get(j);
                    break;
                }
            }
            // A match needs the weight at k and the colour at k+1, so the entry after each weight
            // match must exist.
            for (int k = 0; k < infolistarry.size(); k++) {
                if (infolistarry.get(k).attr_property_weight != null
                        && infolistarry.get(k).attr_property_weight.equals(one_status)) {
                    String s = infolistarry.get(k + 1).attr_property_color;
                    if (s.equals(two_status)) {
                        // For k above 1 only even k sets the attr, using k/2 (k = 4 picks index
                        // 2); for k = 0 or 1 the attr at index k is used and more_position becomes
                        // 0.
                        if (k > 1) {
                            if (k % 2 == 0) {
                                attrID = type_list1.get(k / 2).getAttrId();
                                describe = type_list1.get(k / 2).getAttrName();
                                more_position = k / 2;
                            }
                        } else {
                            attrID = type_list1.get(k).getAttrId();
                            describe = type_list1.get(k).getAttrName();
                            more_position = 0;
                        }
                        break;
                    }
                }
            }
            // Shows describe, which keeps its previous value when no pair in infolistarry matched.
            tv_goodsName.setText(describe);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 选择完尺寸如果不能再继续往下选就根据尺寸得到样式框的选中状态，同时加入集合执行改价/改商品id的操作
     */
    private void getlist() {
        // The loop does not break, so position ends at the last size flagged "1", or stays 0 when
        // none is flagged.
        int position = 0;
        List<String> previousSelect = new ArrayList();
        for (int i = 0; i < type_list.size(); i++) {
            if (type_list.get(i).getIsSelect().equals("1")) {
                position = i;
                click = true;
            }
        }
        // The old states are copied before clearing, because clear() empties the same list object
        // that holds them.
        for (int a = 0; a < type_list.get(0).listSelect.size(); a++) {
            previousSelect.add(type_list.get(0).listSelect.get(a));
        }
        type_list.get(0).getListSelect().clear();

        List<String> list = new ArrayList();
        // Each colour becomes "1" (available and already chosen), "2" (available) or "3" (not
        // offered for this size); colours red, blue, green with red and blue offered and old
        // states 0, 1, 0 give 2, 1, 3.
        for (int j = 0; j < type_list.get(0).colorlist.size(); j++) {
            String matched = "";
            for (int k = 0; k < type_list.get(position).getPriceidlist().size(); k++) {
                if (type_list.get(0).colorlist.get(j).equals(type_list.get(position).getPriceidlist().get(k).attr_property_color)) {
                    matched = "1";
                }
            }
            // previousSelect must have at least as many entries as colorlist, since it is read by
            // the same index.
            if (matched.equals("1")) {
                if (previousSelect.get(j).equals("1")) {
                    list.add("1");
                    click2 = true;
                } else {
                    list.add("2");
                }
            } else {
                list.add("3");
            }
        }
        // Stores the rebuilt states on the first size item, which is where isallcheck and
        // getattrid read them.
        type_list.get(0).setListSelect(list);

    }

    /**
     * 得到商品加减后的价格
     */
    private String getprice() {
        // Returns get_price as a decimal string, e.g. 0 becomes "0".
        return get_price + "";
    }


    /**
     * 商品收藏功能
     */
    private void collection(final String number) {
        RequestParams params = new RequestParams();
        params.put("userId", Constant.SP.getString("userId", ""));
        params.put("goodsId", goodsID);
        // number is "1" to collect and "0" to uncollect, matching FLAG after the click handler
        // flipped it.
        params.put("status", number);
        Constant.HTTPCLIENT.post(Constant.URL + Constant.COLLECT_GOODS, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONObject object = new JSONObject(response + "");
                    // The handler re-parses the response text into a new JSONObject and compares
                    // its "success" field with the string "true".
                    if (object.getString("success").equals("true")) {
                        // The outline icon marks not collected and the filled one marks collected,
                        // the same pairing isCollection uses.
                        if (number.equals("0")) {
                            img_collect.setImageResource(R.mipmap.evaluate_btn_hx2);
                        } else {
                            img_collect.setImageResource(R.mipmap.evaluate_btn_hx);
                        }
                        Constant.UTILS.MyToast(DetailsActivity.this, "操作成功");
                    } else {
                        // The server refused, so FLAG is flipped back to match the icon, which was
                        // not changed.
                        FLAG = !FLAG;
                        Constant.UTILS.MyToast(DetailsActivity.this, "操作失败，请重试");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Network or HTTP failure also restores FLAG, with only a log entry and no toast.
                FLAG = !FLAG;
                Log.e("DetailsActivity====", "=====onFailure===");
            }
        });
    }

    /**
     * 判断商品已经是否被收藏了
     */
    private void isCollection() {
        // Posted even with an empty stored userId; FLAG stays null until a reply arrives, which
        // the click handler treats as not collected.
        RequestParams params = new RequestParams();
        params.put("userId", Constant.SP.getString("userId", ""));
        params.put("goodsId", goodsID);
        Constant.HTTPCLIENT.post(Constant.URL + Constant.IS_COLLECT, params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    Log.e("eeeee", response + "");
                    JSONObject object = new JSONObject(response + "");
                    if (object.getString("success").equals("true")) {
                        // In org.json getJSONObject throws when "obj" is missing or not an object,
                        // and the catch below then shows the not-collected state.
                        if (object.getJSONObject("obj") == null) {
                            FLAG = false;
                            img_collect.setImageResource(R.mipmap.evaluate_btn_hx2);
                        } else {
                            FLAG = true;
                            img_collect.setImageResource(R.mipmap.evaluate_btn_hx);
                        }
                    } else {
                        Constant.UTILS.MyToast(DetailsActivity.this, object.getString("msg"));
                    }

                } catch (JSONException e) {
                    // Any parse error leaves the product shown as not collected.
                    FLAG = false;
                    img_collect.setImageResource(R.mipmap.evaluate_btn_hx2);
                }

            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // On failure FLAG keeps its previous value, null on first load, and the icon is
                // not touched.
                Log.e("DetailsActivity====", "=====onFailure===");
            }
        });
    }


    /**
     * 设置商品文本
     */
    private void setText() {
        // Looked up here rather than in initView, so these views exist only after setText has run.
        tv_remaining = (TextView) findViewById(R.id.tv_remaining);
        tv_details_tab1 = (TextView) findViewById(R.id.tv_details_tab1);
        tv_details_tab2 = (TextView) findViewById(R.id.tv_details_tab2);
        tv_details_tab3 = (TextView) findViewById(R.id.tv_details_tab3);
        tv_color_size = (TextView) findViewById(R.id.tv_color_size);
        tv_product_evaluation = (TextView) findViewById(R.id.tv_product_evaluation);
        tv_remaining.setText("销量");
      tv_details_tab1.setText("有机生活");
        tv_details_tab2.setText("没那么贵");

        tv_product_evaluation.setText("商品评价");
        add_group_car.setText("加入购物车");
        now_buy.setText("立即购买");


        // Name, price and sales count come straight from goods; the price uses the same
        // "COIN:price" format as the popup.
        tv_goodsName.setText(goods.getGoodsName());
        tv_present_price.setText(Constant.COIN + ":" + goods.getUserPrice());
        tv_remaining.setText("销量:" + goods.getTotalvolume());
        // The style rule prefixed to the HTML scales each description image to the WebView's
        // width.
        String html_code = "<style>img{width:100%}</style>" + goods.getGoodsDesc();
        // Image URLs are pulled from the same HTML that is loaded, and the JavaScript object
        // registered as "imagelistener" receives that array.
        imageUrls = StringUtils.returnImageUrlsFromHtml(html_code);
        webview.addJavascriptInterface(new MJavascriptInterface(this, imageUrls), "imagelistener");
        webview.setWebViewClient(new NonNativeWebViewClient());
        // A null base URL loads the HTML as data; the client set on the line above is in place
        // before loading starts.
        webview.loadDataWithBaseURL(null, html_code, "text/html", "utf-8", null);

        // The adapter is created once from goods' image list; on a later call the existing one is
        // told to refresh instead.
        if (detailsBannerAdapter == null) {
            detailsBannerAdapter = new DetailsBannerAdapter(this, goods.getImgList());
        } else {
            detailsBannerAdapter.notifyDataSetChanged();
        }
        mRollViewPager.setAdapter(detailsBannerAdapter);

    }

    /**
     * Filled in setText and handed to the JavaScript interface for the description.
     */
    private String[] imageUrls;

    @Override
    protected void onDestroy() {
        // Glide requires clearDiskCache off the main thread, so it runs on a new thread, while
        // clearMemory below must run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(DetailsActivity.this).clearDiskCache();
            }
        }).start();
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    /**
     * 添加到购物车
     */
    public void add_cart(final String number) {
        // selectAttr must be non-null; the popup's confirm button checks this before calling.
        RequestParams params = new RequestParams();
        params.put("attrId", selectAttr.getAttrId());
        params.put("num", number);
        params.put("tmId", Constant.TMID);
        params.put("userId", Constant.SP.getString("userId", ""));
        Constant.HTTPCLIENT.post(Constant.URL + Constant.ADD_CART, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONObject object = new JSONObject(response + "");
                    if (object.getString("success").equals("true")) {
                        Constant.UTILS.MyToast(DetailsActivity.this, "商品已加入购物车");
                        // Closes the popup held in window, which after a share sheet was opened
                        // would be that sheet instead.
                        window.dismiss();
                    } else {
                        Constant.UTILS.MyToast(DetailsActivity.this, "加入购物车失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Failure is only logged, so the popup stays open with no message to the user.
                Log.e("DetailsActivity222====", "=====onFailure===");
            }
        });
    }


    /**
     * 分享pop弹出框
     */
    private void showsharePopwindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_popupwindows_share, null);
        // Unlike the spec popup this one wraps its content height and sits at the bottom.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setFocusable(true);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        // 设置SelectPicPopupWindow弹出窗体的背景
        window.setBackgroundDrawable(dw);

        // The anchor is taken from the popup's own layout before the option views are looked up.
        window.showAtLocation((View) view.findViewById(R.id.cancel), Gravity.BOTTOM, 0, 0);

        final LinearLayout wechat = (LinearLayout) view.findViewById(R.id.llt_weixin);
        final LinearLayout moments = (LinearLayout) view.findViewById(R.id.llt_pengyouquan);
        final LinearLayout facebook = (LinearLayout) view.findViewById(R.id.llt_facebook);
        final LinearLayout twitter = (LinearLayout) view.findViewById(R.id.llt_twitter);
        final Button cancel = (Button) view.findViewById(R.id.cancel);

        // Read once when the sheet opens and passed to every share call along with the product's
        // cover, id and name.
        final String userId = Constant.SP.getString("userId", "");

        wechat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtil.ShareWechat(DetailsActivity.this, goods.getCover(), "给你分享个好东西", goods.getGoodsId(), userId, goods.getGoodsName());
                window.dismiss();
            }
        });
        moments.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtil.ShareWechatMoments(DetailsActivity.this, goods.getCover(), "给你分享个好东西", goods.getGoodsId(), userId, goods.getGoodsName());
                window.dismiss();

            }
        });
        facebook.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtil.ShareFacebook(DetailsActivity.this, goods.getCover(), "给你分享个好东西", goods.getGoodsId(), userId, goods.getGoodsName());
                window.dismiss();
            }
        });
        // This option only closes the sheet and does not call ShareUtil.
        twitter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                window.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                window.dismiss();
            }
        });
        cancel.setText("取消");
        // Runs after the sheet is dismissed; it dismisses again and clears the window field only
        // if the popup still reports it is showing.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                if (null != window && window.isShowing()) {
                    window.dismiss();
                    window = null;
                }
            }
        });

    }
}
