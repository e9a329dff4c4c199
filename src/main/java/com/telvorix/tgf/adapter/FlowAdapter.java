/*
 * Binds fund-flow records to list rows. Each row shows the flow id, the remark, a formatted time,
 * an amount labelled by flow type, and a status text worked out from the record's status fields.
 * getView reuses inflated rows through a ViewHolder stored as the view's tag, so every bind must
 * rewrite each text view it touches. The section, header and scroll callbacks required by the
 * implemented interfaces do nothing or return empty or zero values.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.Flow;
import com.telvorix.tgf.view.HeadListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 资金流水列表的adapter
 */
public class FlowAdapter extends BaseAdapter implements SectionIndexer,HeadListView.HeaderAdapter,AbsListView.OnScrollListener {
	LayoutInflater inflater = null;
	int width;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	private Context context;
	/**
	 * Backing list held by reference, not copied; a null list makes getCount return 0, so no rows
	 * are requested.
	 */
	ArrayList<Flow> dataList;

	public FlowAdapter(Context context,ArrayList<Flow> dataList) {
		super();
		this.context = context;
		this.dataList = dataList;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	public Flow getItem(int position) {
		// Returns null for a null or empty list; otherwise an out-of-range position throws from
		// ArrayList.get.
		return dataList == null || dataList.size() == 0 ? null : dataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder caches the row's text views, so a recycled row skips findViewById and only
		// its texts are rewritten below.
		ViewHolder mHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_flow,null);
			mHolder = new ViewHolder();
			mHolder.item_flowId = (TextView) convertView.findViewById(R.id.tv_flowId);
			mHolder.item_flow = (TextView) convertView.findViewById(R.id.tv_flow);
			mHolder.item_remark= (TextView) convertView.findViewById(R.id.tv_remark);
			mHolder.item_status = (TextView) convertView.findViewById(R.id.tv_status);
			mHolder.item_time= (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		Flow flow = getItem(position);


		// Time arrives as text holding epoch milliseconds; the literal string "null" marks a
		// missing time, and in that case the time view is cleared.
		if(!flow.getTime().equals("null")) {
			Log.e("flow.time",flow.getTime());
			// Formats in the device's default time zone; a time string that is not a whole number
			// throws NumberFormatException from parseLong.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
			Long time = Long.parseLong(flow.getTime());
			Date date = new Date(time);
			mHolder.item_time.setText(formatter.format(date));
		}else{
			mHolder.item_time.setText("");
		}
		mHolder.item_remark.setText("备注：" + flow.getRemark());
		// Remark and flow id get their label prefix on every bind, so recycled rows never keep the
		// previous record's text.
		mHolder.item_flowId.setText("流水号：" + flow.getFlowId());
		Log.e("flow",flow.toString());
		// Switches on the type string. A type outside "1" to "7" matches no case, so the amount
		// and status views keep whatever text the reused row last had.
		switch (flow.getFlowType()){
			//充值
			case "1":
				mHolder.item_flow.setText("充值：" + flow.getDepositCount());
				// Deposit: a status of "-1" shows unpaid, any other non-null value shows success,
				// and null clears the text.
				if (flow.getStatus()!=null) {
					if (flow.getStatus().equals("-1")) {
						mHolder.item_status.setText("未支付");
					} else {
						mHolder.item_status.setText("成功");
					}
				}else{
					mHolder.item_status.setText("");
				}
				break;
			//消费
			case "2":
				mHolder.item_flow.setText("消费：" + flow.getDepositCount());
				// A null order status, or the string "null", clears the status text.
				if (flow.getOrderStatus()!=null) {
					if(!flow.getOrderStatus().equals("null")) {
						Log.e("status111", flow.getOrderStatus());
						// The status is parsed before the "-1" test, so a non-numeric status
						// throws here. "-1" shows cancelled; for example "3" is below 5 and shows
						// unfinished, while "5" or "7" shows success.
						int status = Integer.parseInt(flow.getOrderStatus());
						Log.e("status222", "" + status);
						if (flow.getOrderStatus().equals("-1")) {
							mHolder.item_status.setText("订单已取消");
						} else if (status < 5) {
							mHolder.item_status.setText("订单未完成");
						} else {
							mHolder.item_status.setText("成功");
						}
					}else{
						mHolder.item_status.setText("");
					}
				}else{
					mHolder.item_status.setText("");
				}
				break;
			//订单返现
			case "3":
				mHolder.item_flow.setText("订单返现：" + flow.getDepositCount());
				// Same mapping as type 2: cancelled for "-1", unfinished below 5, success from 5
				// up, and a non-numeric value throws.
				if (flow.getOrderStatus()!=null) {
					if(!flow.getOrderStatus().equals("null")) {
						Log.e("status111", flow.getOrderStatus());
						if (flow.getOrderStatus().equals("-1")) {
							mHolder.item_status.setText("订单已取消");
						}else if (Integer.parseInt(flow.getOrderStatus()) < 5) {
							mHolder.item_status.setText("订单未完成");
						} else {
							mHolder.item_status.setText("成功");
						}
					}else{
						mHolder.item_status.setText("");
					}
				}else{
					mHolder.item_status.setText("");
				}
				break;
			//推荐会员充值返现
			case "4":
				mHolder.item_flow.setText("推荐会员充值返现：" + flow.getDepositCount());
				// Referral top-up cashback has no status field to check and always shows success.
				mHolder.item_status.setText("成功");
				break;
			//订单分红
			case "5":
				mHolder.item_flow.setText("订单分红：" + flow.getDepositCount());
				// Same order-status mapping as types 2 and 3.
				if (flow.getOrderStatus()!=null) {
					if(!flow.getOrderStatus().equals("null")) {
						Log.e("status111", flow.getOrderStatus());
						if (flow.getOrderStatus().equals("-1")) {
							mHolder.item_status.setText("订单已取消");
						} else if (Integer.parseInt(flow.getOrderStatus()) < 5) {
							mHolder.item_status.setText("订单未完成");
						} else {
							mHolder.item_status.setText("成功");
						}
					}else{
						mHolder.item_status.setText("");
					}
				}else{
					mHolder.item_status.setText("");
				}
				break;
			//提现
			case "6":
				mHolder.item_flow.setText("提现：" + flow.getDepositCount());
				if (flow.getOrderStatus()!=null) {
					// Withdrawal: "0" means applied, and every other non-null value, including the
					// string "null", shows withdrawn.
					if(flow.getOrderStatus().equals("0")){
						mHolder.item_status.setText("已申请");
					}else{
						mHolder.item_status.setText("已提现");
					}
				}else{
					mHolder.item_status.setText("");
				}

				break;
			//被推荐人下级充值分红
			case "7":
				mHolder.item_flow.setText("被推荐人下级充值分红：" + flow.getDepositCount());
				// Like type 4, this type always shows success without reading a status.
				mHolder.item_status.setText("成功");
				break;
		}
		return convertView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public Object[] getSections() {
		// No sections are provided: an empty array here and 0 from both lookups below.
		return new Object[0];
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public int getHeaderState(int position) {
		// Returns 0 for every position, and configureHeader leaves the header view untouched.
		return 0;
	}

	@Override
	public void configureHeader(View header,int position,int alpha) {

	}

	/**
	 * Holds the five text views found at inflation so rebinds skip findViewById.
	 */
	class ViewHolder {
		TextView item_flowId, item_flow,item_remark, item_status,item_time;

	}
}
