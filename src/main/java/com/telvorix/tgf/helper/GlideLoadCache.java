package com.telvorix.tgf.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvorix.tgf.R;

/**
 * Loads images through Glide, keeping them in Glide's disk cache. Callers pass full URLs.
 */
public class GlideLoadCache {

    /**
     * Thumbnails and avatars. No cross-fade, so rounded image views get a plain drawable.
     */
    public void SmallPictureToLoad(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.small_bg)
                .error(R.drawable.small_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Banner pictures, cropped to fill the banner.
     */
    public void BannerPictureToLoad(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.small_bg)
                .error(R.drawable.small_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }
}
