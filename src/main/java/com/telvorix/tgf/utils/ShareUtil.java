/*
 * Shares a product as a web page link through ShareSDK to WeChat friends, WeChat Moments or
 * Facebook. Each method looks up its platform by name and fills a ShareParams with an image URL,
 * text and a link built from Constant.SHAREURL, the goods id and the invitation code, then calls
 * share. The two WeChat methods also set a title and register a listener first, so the outcome is
 * shown through Constant.UTILS.MyToast; the Facebook method registers none.
 */
package com.telvorix.tgf.utils;

import android.content.Context;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.telvorix.tgf.constant.Constant;

import java.util.HashMap;

public class ShareUtil {
    public static void ShareWechat(final Context context, String path, String name, String goodsID, String mInvitationCode, String describe) {

        final cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        final cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();

        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        sp.setText(describe);
        // The goods id is appended to SHAREURL with no separator, followed by "&shareId=" and the
        // code, so goods "42" with code "AB" gives SHAREURL + "42&shareId=AB".
        sp.setUrl(Constant.SHAREURL + goodsID + "&shareId=" + mInvitationCode);
        sp.setTitle(name);
        sp.setImageUrl(path);
        // Set before share so that completion, error and cancel each reach this listener, which
        // shows one of three fixed messages.
        wechat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Constant.UTILS.MyToast(context, "\u5206\u4eab\u6210\u529f");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Constant.UTILS.MyToast(context, "\u5206\u4eab\u5931\u8d25");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Constant.UTILS.MyToast(context, "\u5206\u4eab\u5df2\u53d6\u6d88");

            }
        });
        wechat.share(sp);
    }

    public static void ShareWechatMoments(final Context context, String path, String name, String goodsID, String mInvitationCode, String describe) {
        // Sends the same link, title, image and text as ShareWechat, but to the Moments platform
        // instead of to friends.
        final cn.sharesdk.framework.Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
        final cn.sharesdk.framework.Platform.ShareParams sp = new Platform.ShareParams();

        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        sp.setUrl(Constant.SHAREURL + goodsID + "&shareId=" + mInvitationCode);
        sp.setTitle(name);
        sp.setImageUrl(path);
        sp.setText(describe);
        moments.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Constant.UTILS.MyToast(context, "\u5206\u4eab\u6210\u529f");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Constant.UTILS.MyToast(context, "\u5206\u4eab\u5931\u8d25");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Constant.UTILS.MyToast(context, "\u5206\u4eab\u5df2\u53d6\u6d88");
            }
        });

        moments.share(sp);
    }


    public static void ShareFacebook(Context context, String path, String name, String goodsID, String mInvitationCode, String describe) {

        final cn.sharesdk.framework.Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
        // Uses Facebook's own ShareParams type and puts the product name in the text field. No
        // title is set and no listener is attached, so the user never sees the result of share.
        final cn.sharesdk.facebook.Facebook.ShareParams sp = new cn.sharesdk.facebook.Facebook.ShareParams();

        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        sp.setImageUrl(path);
        sp.setText(name);
        sp.setUrl(  Constant.SHAREURL + goodsID + "&shareId=" + mInvitationCode);


        facebook.share(sp);

    }
}
