/*
 * Reacts to JPush broadcasts by their action string; only the notification-opened action starts
 * anything, and the other actions are read and ignored. For an opened notification, the extra JSON
 * is checked for several keys, and each key present launches its own screen. The "detail" key goes
 * through openDetails, which fetches the goods over HTTP and opens its details page when the reply
 * arrives. printBundle formats a broadcast's extras for logging, and setStyleBasic registers a
 * notification style with JPush.
 */
package com.telvorix.tgf.receiver;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.qamaster.android.protocol.model.ConditionFilters;
import com.telvorix.tgf.activity.CoinListActivity;
import com.telvorix.tgf.activity.DetailsActivity;
import com.telvorix.tgf.activity.OrderManageListActivity;
import com.telvorix.tgf.activity.WebViewActivity;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.bean.GoodsAttr;
import com.telvorix.tgf.constant.Constant;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
	    // Any exception, including a missing extras bundle or extra JSON that won't parse, is
	    // printed and ends handling with nothing launched.
	    try {
            Bundle bundle = intent.getExtras();

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is read but not kept.
                bundle.getString("cn.jpush.android.REGISTRATION_ID");

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction()) || "cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // The extra must be a JSON object string; if it is absent or malformed, the
                // constructor throws and the catch below ends handling.
                JSONObject obj=new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                // The key checks are separate ifs, so a payload carrying both chargeSuccess and
                // newOrder starts CoinListActivity and then OrderManageListActivity; only the
                // presence of a key is tested, not its value.
                if(obj.has("chargeSuccess")){
                    Intent intent1 =new Intent(context, CoinListActivity.class);
                    intent1.putExtra("type",1);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an
                    // activity; CLEAR_TOP brings an existing instance forward and finishes the
                    // activities above it.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }
                if(obj.has("newOrder")){
                    Intent intent1 =new Intent(context, OrderManageListActivity.class);
                    intent1.putExtra("status",1);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }
                if(obj.has("detail")){
                    // The detail value is taken as a goodsId; the screen opens later, and only if
                    // the HTTP reply parses.
                    openDetails(context, obj.getString("detail"));
                    
                }
                if(obj.has("url")){
                	Intent intent1 =new Intent(context, WebViewActivity.class);
                	intent1.putExtra("url",obj.getString("url"));
                	intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }
                
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The connection state is read and discarded.
                intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
	    }catch (Exception e){
	        e.printStackTrace();
        }

    }

    /** Fetches one goods by goodsId (GOODS_LIST) and opens DetailsActivity with it; also used by the order and cart rows. */
    public static void openDetails(final Context context, final String goodsId) {
                    // One Goods per call, final so the response handler can fill it; every list
                    // entry writes into this same object.
                    final Goods goods=new Goods();
                    RequestParams params = new RequestParams();
        	        params.put("tmId", Constant.TMID);
        	        params.put("userId", Constant.SP.getString("userId",""));
        	        params.put("goodsId",goodsId);
        	        // The post is asynchronous, so openDetails returns at once and DetailsActivity
        	        // starts from the callback, possibly after onReceive has returned.
        	        Constant.HTTPCLIENT.post(Constant.URL + Constant.GOODS_LIST, params, new JsonHttpResponseHandler() {
        	            @Override
        	            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        					try {
        						JSONObject object = new JSONObject(response.toString());
        						JSONArray list = object.getJSONArray("list");
        						// With an empty list nothing opens. With several entries, later
        						// ones overwrite earlier ones.
        						if(list.length()>0){
        						 for(int i=0;i<list.length();i++){
        	        	            	JSONObject entityObj=list.getJSONObject(i);
        	        	            	Log.e("entitiy",entityObj.toString());
        	        	            	// Every key read from an entry is required; a missing one
        	        	            	// throws and nothing opens.
        	        	            	goods.setCover(entityObj.getString("goodsThumb"));
        	        	                goods.setGoodsName(entityObj.getString("goodsName"));
        	        	                goods.setGoodsDesc(entityObj.getString("goodsDesc"));
        	        	                goods.setTotalvolume(entityObj.getString("totalVolume"));
        	        	                goods.setGoodsId(entityObj.getString("goodsId"));
        	        	                goods.setAttrId(entityObj.getString("attrId"));
        	        	                goods.setUnit("");
        	        	                // goodsNumber is read as an int, so a non-numeric value
        	        	                // throws, while the attribute counts below are kept as
        	        	                // strings.
        	        	                goods.setAttrNumber(entityObj.getInt("goodsNumber"));
        	        	                goods.setAttrName(entityObj.getString("attrName"));
        	        	                goods.setUserPrice(entityObj.getString("userPrice"));
        	        	                // attributes and imgList must be present as arrays; an
        	        	                // empty array gives an empty list.
        	        	                JSONArray attributes = entityObj.getJSONArray("attributes");
        	        	                ArrayList<GoodsAttr> attrs=new ArrayList<>();
        	        	                for(int j=0;j<attributes.length();j++){
        	        	                	JSONObject attrObj=attributes.getJSONObject(j);
        	        	                	GoodsAttr attr=new GoodsAttr();
        	        	                	attr.setAttrId(attrObj.getString("attrId"));
        	        	                	attr.setAttrName(attrObj.getString("attrName"));
        	        	                	attr.setAttrNumber(attrObj.getString("attrNumber"));
        	        	                	attr.setAttrPrice(attrObj.getString("attrPric"));
        	        	                	attr.setAttrValue(attrObj.getString("attrValue"));
        	        	                	attr.setPic(attrObj.getString("pic"));
        	        	                	attr.setUserPrice(attrObj.getString("userPrice"));
        	        	                	attr.setGoodsId(attrObj.getString("goodsId"));
        	        	                	attr.setIsSelect("0");
        	        	                	attrs.add(attr);
        	        	                }
        	        	                JSONArray imgList = entityObj.getJSONArray("imgList");
        	        	                ArrayList<String> imgs=new ArrayList<>();
        	        	                for(int m=0;m<imgList.length();m++){
        	        	                	JSONObject img=imgList.getJSONObject(m);
        	        	                	imgs.add(img.getString("imgUrl"));
        	        	                }
        	        	                
        	        	                
        	        	             goods.setAttrs(attrs);
        	        	             goods.setImgList(imgs);
        	            			}
        						Intent i=new Intent(context, DetailsActivity.class);
        						i.putExtra("goods",goods);
        						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        						context.startActivity(i);
        						}
        					} catch (Exception e) {
        						// Any parse error in an entry, its attributes or its images ends
        						// here without starting DetailsActivity.
        						e.printStackTrace();
        					}
        	            }
        				// A failed request opens nothing and shows no message.
        				@Override
        				public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONObject errorResponse) {
        				}
        			});
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each extra becomes one line that starts with a newline, so a non-empty result begins
        // with "\n" and an empty bundle gives an empty string; NOTIFICATION_ID is read as an int
        // and CONNECTION_CHANGE as a boolean.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA is logged and adds no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(ConditionFilters.TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // Each top-level key of the extra JSON gets its own line: {"url":"x"} gives
                    // "key:cn.jpush.android.EXTRA, value: [url - x]", and optString renders nested
                    // values as text.
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed extra JSON is logged, adds no lines, and the loop moves on to the
                    // next key.
                    Log.e(ConditionFilters.TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other key prints its value's string form through the untyped get.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    // 基础通知样式
    private void setStyleBasic(Context context) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
        // JPush keeps this builder under id 1, for notifications that name that builder id.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }
}
