/*
 * Binds a list of Order objects to rows showing the order time, total, goods thumbnails, order id
 * and status text, plus action buttons. The constructor's status flag picks customer mode (0,
 * option bar) or review mode (any other value, review bar plus member name and phone). Button taps
 * post a new orderStatus for the order to Constant.URL + Constant.UPDATE_ORDER through the shared
 * Constant.HTTPCLIENT. On a success reply the handler either changes the order's status in place
 * or removes the order, then calls notifyDataSetChanged so getView rebinds the rows from the
 * updated list.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.OrderDetailActivity;
import com.telvorix.tgf.activity.ShippingListActivity;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.bean.Order;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.utils.OrderUtils;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter extends BaseAdapter {

	/**
	 * The caller's list is stored by reference, so removals and status changes made in the HTTP
	 * callbacks also change the caller's list.
	 */
	private ArrayList<Order> orders;
	private Context context;
	/**
	 * Used in getView to inflate the gallery cells with mGallery as the layout parent.
	 */
	private LayoutInflater inflater;
	/**
	 * 0 selects customer mode. Any other value selects review mode. A local variable in getView
	 * has the same name and hides this field after it is declared.
	 */
	private int status = 0;

	public OrderAdapter(Context context, ArrayList<Order> orders, int status) {
		this.context = context;
		this.orders = orders;
		this.status = status;
		inflater = LayoutInflater.from(context);//Android系统提供的专门用于加载布局的类

	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder;
		// Child views are looked up only when a new row is inflated. Recycled rows reuse the
		// Holder stored in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_order, null);
			holder = new Holder();
			// 实例化子控件
			holder.tv_order_time = (TextView) convertView
					.findViewById(R.id.tv_order_time);
			holder.tv_total = (TextView) convertView.findViewById(R.id.tv_total);
			holder.tv_buy_number = (TextView) convertView
					.findViewById(R.id.tv_buy_number);
			holder.textView3 = (TextView) convertView
					.findViewById(R.id.textView3);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.color_size_number = (TextView) convertView
					.findViewById(R.id.color_size_number);
			holder.present_price = (TextView) convertView
					.findViewById(R.id.present_price);
			holder.buy_number = (TextView) convertView
					.findViewById(R.id.buy_number);
			holder.all_price = (TextView) convertView
					.findViewById(R.id.all_price);
			holder.delete_order = (TextView) convertView
					.findViewById(R.id.delete_order);
			holder.look_at_logistics = (TextView) convertView
					.findViewById(R.id.look_at_logistics);
			holder.appraise = (TextView) convertView
					.findViewById(R.id.appraise);
			holder.status = (TextView) convertView
					.findViewById(R.id.status);
			holder.mGallery = (LinearLayout) convertView
					.findViewById(R.id.id_gallery);
			holder.order_id = (TextView) convertView
					.findViewById(R.id.order_id);
			holder.order_time = (TextView) convertView
					.findViewById(R.id.order_time);

			holder.lly_check = (LinearLayout) convertView
					.findViewById(R.id.lly_check);
			holder.lly_option = (LinearLayout) convertView
					.findViewById(R.id.lly_option);
			holder.lly_userinfo = (LinearLayout) convertView
					.findViewById(R.id.lly_userinfo);

			holder.tv_username = (TextView) convertView
					.findViewById(R.id.tv_username);
			holder.tv_telephone = (TextView) convertView
					.findViewById(R.id.tv_telephone);


			holder.btnCancelOrder = (Button) convertView
					.findViewById(R.id.btnCancelOrder);
			holder.btnConfirm = (Button) convertView
					.findViewById(R.id.btnConfirm);
			holder.btnShipping = (Button) convertView
					.findViewById(R.id.btnShipping);
			holder.btnGet = (Button) convertView
					.findViewById(R.id.btnGet);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
			// A recycled row still holds the previous order's thumbnails. Without clearing them,
			// the new cells would be appended after the old ones.
			holder.mGallery.removeAllViews();
		}
		// The listener is set again on every bind, so a recycled row opens the detail screen for
		// its current position rather than the one it was first built for.
		holder.mGallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("order", orders.get(position));
				intent.putExtra("totalPrice", orders.get(position).getTotalPrice());
				context.startActivity(intent.setClass(context,
						OrderDetailActivity.class));

			}
		});
		// 格式化时间
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// 获得需要格式化的时间-根据时间戳获得时间-根据时间格式化时间
		Long time = orders.get(position).createtime;//获取时间戳

		// Date(long) reads createtime as milliseconds since the epoch. The formatter then prints
		// it in the device's default time zone.
		Date date = new Date(time);//根据时间戳创建时间

		holder.order_time.setText(formatter.format(date));// 设置时间
		holder.all_price.setText(orders.get(position).getTotalPrice());
		// One gallery cell is added per goods item. Both layouts are inflated each time, but only
		// one of them is added.
		for (int i = 0; i < orders.get(position).goods.size(); i++) {
			// 加载图片

			View GalleryIndex = inflater.inflate(R.layout.index_gallery,//加载布局
					holder.mGallery, false);
			View GalleryIndex1 = inflater.inflate(R.layout.index_gallery1,//加载布局
					holder.mGallery, false);
			ImageView img = (ImageView) GalleryIndex.findViewById(R.id.Gallery_IMG);//实例化
			ImageView img1 = (ImageView) GalleryIndex1
					.findViewById(R.id.Gallery_IMG1);
			TextView title = (TextView) GalleryIndex1.findViewById(R.id.title)
					;
			TextView content = (TextView) GalleryIndex1
					.findViewById(R.id.content);
			// The layout depends on how many goods the order has. For example, an order with 3
			// goods gets three thumbnail-only cells, while an order with 1 goods gets one cell
			// showing the thumbnail, goods name and attribute name.
			if (orders.get(position).getGoods().size() > 1) {
				Glide.with(context).
						//原图地址
								load(orders.get(position).getGoods().get(i).getGoodsThumb())
						//占位图
						.placeholder(R.drawable.small_bg)
						//错误图（当原图地址错误的时候显示的图）
						.error(R.drawable.small_bg)
						//显示到的地方
						.into(img);
				holder.mGallery.addView(GalleryIndex);

			} else {
				Glide.with(context).
						//原图地址
								load(orders.get(position).getGoods().get(i).getGoodsThumb())
						//占位图
						.placeholder(R.drawable.small_bg)
						//错误图（当原图地址错误的时候显示的图）
						.error(R.drawable.small_bg)
						//显示到的地方
						.into(img1);
				title.setText(orders.get(position).getGoods().get(i).getGoodsName());
				content.setText(orders.get(position).getGoods().get(i).getAttrName());
				holder.mGallery.addView(GalleryIndex1);
			}
			// This is rewritten on each pass, so after the loop it shows the goods number of the
			// last goods item only.
			holder.buy_number.setText(orders.get(position).getGoods().get(i).getGoodsNumber());
		}

		context.getSharedPreferences("first_pref", Context.MODE_PRIVATE);
		holder.textView3.setText("订单号：");//订单号

		holder.tv_buy_number.setText("商品数量：");//商品数量
		holder.tv_total.setText("合计："+Constant.COIN+":");//合计
		holder.tv_order_time.setText("下单时间：");
		holder.order_id.setText(orders.get(position).getOrderId());
		// OrderUtils turns the raw status string into the status text shown on the row.
		holder.status.setText(OrderUtils.getOrderStatus(orders.get(position).getStatus()));

		// Customer mode turns lly_option back on here. This undoes any earlier hiding of the
		// option bar by a cancelled order that used this recycled row.
		if(status == 0){
			//普通用户不可审核
            holder.lly_option.setVisibility(View.VISIBLE);
			holder.lly_check.setVisibility(View.GONE);
			holder.lly_userinfo.setVisibility(View.GONE);
		}else{

			holder.lly_option.setVisibility(View.GONE);
			holder.lly_check.setVisibility(View.VISIBLE);
			holder.lly_userinfo.setVisibility(View.VISIBLE);
			//会员
			holder.tv_username.setText("会员："+orders.get(position).getUserName());
			holder.tv_telephone.setText("  "+orders.get(position).getUserMobile());
		}

		// Any non-numeric status string throws NumberFormatException here, so the row is not
		// finished.
		Integer status = Integer.parseInt(orders.get(position).getStatus());

		// All three buttons start hidden, because a recycled row may have any of them visible. The
		// chain below then turns on only the ones that apply.
		holder.btnShipping.setVisibility(View.GONE);
		holder.btnCancelOrder.setVisibility(View.GONE);
		holder.btnGet.setVisibility(View.GONE);

		Log.e("status"+status,orders.get(position).getOrderId());
		// Traced: -1 hides the whole option bar; 0, 1 or 2 show cancel; 3 or 4 show confirm
		// receipt; 5 and above show neither of those two.
		if(status==-1){//已取消
			holder.lly_option.setVisibility(View.GONE);
		}else if(status<3){
			//可取消
			holder.btnCancelOrder.setVisibility(View.VISIBLE);

		}
		else if(status<5){
			//待收货
			holder.btnGet.setVisibility(View.VISIBLE);
		}

		// This check is separate from the chain above. For example, status 4 shows both confirm
		// receipt and view shipping, status 5 shows only view shipping, and status 3 shows only
		// confirm receipt.
		if(status>3){
			//已发货
			holder.btnShipping.setVisibility(View.VISIBLE);
		}


		//查看物流详情
		holder.btnShipping.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any exception while building or starting the intent is caught and ignored, so
				// the tap simply has no effect.
				try {
					Intent intent = new Intent(context,ShippingListActivity.class);
					intent.putExtra("invoiceNo",orders.get(position).getInvoiceNo());
					intent.putExtra("shippingCode",orders.get(position).getShippingCode());
					intent.putExtra("shippingName",orders.get(position).getShippingRealName());
					context.startActivity(intent);
				}catch (Exception e){


				}

			}
		});


		//确认收货
		holder.btnGet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The row position is passed along so the reply handler can find the same entry in
				// orders.
				GetOrder(orders.get(position).getOrderId(),position);
			}
		});

		//同意订单
		holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmOrder(orders.get(position).getOrderId(),position);
			}
		});

		//取消订单
		holder.btnCancelOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelOrder(orders.get(position).getOrderId(),position);
			}
		});



		return convertView;
	}

	/**
	 * Caches every child view of an order row. Its fields are written only when a row is first
	 * inflated.
	 */
	class Holder {
		private TextView order_time, tv_order_time,textView3, title, color_size_number, present_price,
				buy_number,tv_buy_number, all_price, delete_order ,tv_total,
				look_at_logistics, appraise, order_id, status;
		private LinearLayout mGallery,lly_option,lly_check,lly_userinfo;
		private TextView tv_username,tv_telephone;

		private Button btnCancelOrder,btnConfirm,btnShipping,btnGet;
	}




	//同意交易
	private void confirmOrder(String orderId,final int index ){
		// Sends status 2 for the order. On success the order is removed from the list rather than
		// updated, so its row disappears after the refresh. The order itself is kept, as rows may
		// move before the reply arrives.
		final Order order = orders.get(index);
		RequestParams params = new RequestParams();
		params.put("orderId",orderId);
		params.put("orderStatus",2);

		// The request runs asynchronously. The handler's methods run when the reply arrives, after
		// getView has returned.
		Constant.HTTPCLIENT.post(Constant.URL+Constant.UPDATE_ORDER, params,new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.e("====00011112======", "" + response);

				try {
					// If the reply has no "success" key, getString throws JSONException. The
					// exception is only printed, so no toast is shown and the list stays as it
					// was.
					JSONObject jsonObject = new JSONObject(""+response);
					if(jsonObject.getString("success").equals("true")){
						Constant.UTILS.MyToast(context,"审核通过");
						// remove(Object) finds the entry with equals, so the order is found
						// wherever it sits in the list at the time of the reply.
						orders.remove(order);
						notifyDataSetChanged();


					}else{
						Constant.UTILS.MyToast(context, "审核失败，请重试");
					}
				}catch (JSONException e1) {
					e1.printStackTrace();
				}

			}

			// A failed request only runs the library's default handling. The user sees no message
			// and the list is not changed.
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

				super.onFailure(statusCode, headers, throwable, errorResponse);

			}
		});


	}



	//取消订单
	private void cancelOrder(String orderId,final int index ){
		// Posts status -1 for the order. On success, the local copy at the stored index is set to
		// "-1" and the rows are rebound, which hides that row's option bar in customer mode.
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		params.put("orderStatus",-1);
		Constant.HTTPCLIENT.post(Constant.URL + Constant.UPDATE_ORDER, params, new JsonHttpResponseHandler() {
			@Override

			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				try {
					JSONObject jsonObject = new JSONObject("" + response);
					if (jsonObject.getString("success").equals("true")) {
						Constant.UTILS.MyToast(context, "订单已取消");
						// The status is looked up by index at reply time, not by the Order
						// captured when the tap happened.
						orders.get(index).setStatus("-1");
						notifyDataSetChanged();


					} else {
						Constant.UTILS.MyToast(context, "操作失败，请重试");
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

				// As in the other handlers, a failure leaves the list unchanged and shows nothing
				// to the user.
				super.onFailure(statusCode, headers, throwable, errorResponse);

			}
		});
	}


	/**
	 * Posts status 5 for the order. On success, the local status becomes "5", so the rebind hides
	 * the confirm receipt button and, through the status above 3 check, still shows view shipping.
	 */
	private void GetOrder(String orderId,final int index){
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		params.put("orderStatus",5);
		Constant.HTTPCLIENT.post(Constant.URL + Constant.UPDATE_ORDER, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				try {
					JSONObject jsonObject = new JSONObject("" + response);
					if (jsonObject.getString("success").equals("true")) {
						Constant.UTILS.MyToast(context, "已确认收货");

						// The order is updated in place rather than refetched. The server reply is
						// used only for its success flag.
						orders.get(index).setStatus("5");
						notifyDataSetChanged();


					} else {
						Constant.UTILS.MyToast(context, "操作失败，请重试");
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

				super.onFailure(statusCode, headers, throwable, errorResponse);

			}
		});
	}
}
