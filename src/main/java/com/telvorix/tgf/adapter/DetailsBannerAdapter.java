/*
 * Feeds a roll view pager. getCount is the list size, or 0 for a null list. getView inflates the
 * home banner item and loads Constant.IMG_URL followed by the path into it through the shared
 * Glide loader.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.telvorix.tgf.R;
import com.telvorix.tgf.constant.Constant;

import java.util.ArrayList;

/**
 * 商品详情轮播图的adapter. Image paths are relative, as in HomeBannerAdapter.
 */
public class DetailsBannerAdapter extends StaticPagerAdapter {
    private ArrayList<String> imgList;
    private Context context;

    public DetailsBannerAdapter(Context context, ArrayList<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Each call inflates a new view. No view is reused across pages.
        View view = View.inflate(context, R.layout.item_home_banner, null);
        ImageView banner_img = (ImageView) view.findViewById(R.id.banner_img);
        Constant.GLIDELOADCACHE.BannerPictureToLoad(context, Constant.IMG_URL + imgList.get(position), banner_img);
        return view;
    }
}
