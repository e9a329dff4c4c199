/*
 * Supplies one banner page per goods entry to a rolling view pager. Each page is an inflated image
 * view loaded from Constant.IMG_URL joined with the entry's image path.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.constant.Constant;

import java.util.ArrayList;

/**
 * 首页广告的adapter
 */
public class HomeBannerAdapter extends StaticPagerAdapter {
    private ArrayList<Goods> Datalist;
    private Context context;

    public HomeBannerAdapter(Context context, ArrayList<Goods> Datalist) {
        this.Datalist = Datalist;
        this.context = context;
    }


    @Override
    public int getCount() {
        // Requires a non-null list; its size is the page count.
        return Datalist.size();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // A fresh view is inflated for every page request; nothing is recycled.
        View view = View.inflate(context, R.layout.item_home_banner, null);
        ImageView banner_img = (ImageView) view.findViewById(R.id.banner_img);
        Constant.GLIDELOADCACHE.BannerPictureToLoad(context, Constant.IMG_URL + Datalist.get(position).getImg(), banner_img);
        banner_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }
}
