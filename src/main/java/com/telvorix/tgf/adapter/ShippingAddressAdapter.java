/*
 * Shows shipping addresses in a list and turns row clicks into calls on the hosting screen. The
 * constructor's Context must be an AddressListActivity, because every click listener casts it to
 * that type. getView fills in the name, mobile and joined address from the list item, and ticks
 * the checkbox from the item's default flag. Clicks on the checkbox, the delete icon and the edit
 * icon go to update_default_address, delDialog and alert_address. The first two of these then call
 * notifyDataSetChanged so the rows redraw.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.AddressListActivity;
import com.telvorix.tgf.bean.Address;

import java.util.List;

public class ShippingAddressAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	private Context context;
	private List<Address> addresses;
	/**
	 * Controls the delete icon: when it equals "222", getView hides the icon, and a null value
	 * leaves the icon as inflated.
	 */
	private String status;

	public ShippingAddressAdapter(Context context, List<Address> addresses,
			String status) {
		super();
		this.context = context;
		this.addresses = addresses;
		this.status = status;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the Address itself, and the click handlers read the same list by position.
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_address, null);
			holder = new Holder();
			holder.tv_addr_default = (TextView) convertView.findViewById(R.id.tv_addr_default);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.mobile = (TextView) convertView.findViewById(R.id.mobile);
			holder.telephone = (TextView) convertView
					.findViewById(R.id.tv_telephone);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.check_box = (CheckBox) convertView
					.findViewById(R.id.check_box);
			holder.delete_img = (ImageView) convertView
					.findViewById(R.id.delete_img);
			holder.alert_img = (ImageView) convertView
					.findViewById(R.id.alert_img);
			holder.tv_partition = (TextView) convertView.findViewById(R.id.tv_partition);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The equals call comes after the null check, so a null status never throws here.
		if (status != null && status.equals("222")) {
			holder.delete_img.setVisibility(View.GONE);
		}
		holder.tv_addr_default.setText("默认地址");
		// Each row's checkbox follows that address's default flag, so a redraw after a default
		// change moves the tick to whichever addresses now carry the flag.
		holder.check_box.setChecked(addresses.get(position).getDefaultFlag());
		holder.name.setText(addresses.get(position).getName());
		holder.mobile.setText(addresses.get(position).getMobile());
		// Province, city, area and street are joined with single spaces, so values P, C, A and S
		// show as "P C A S".
		holder.address.setText(addresses.get(position).getProvinceName() + " "
				+ addresses.get(position).getCityName() + " "
				+ addresses.get(position).getAreaName() + " "
				+ addresses.get(position).getAddress());
		// 更新默认地址
		holder.check_box.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((AddressListActivity) context).update_default_address(
						addresses.get(position).getName(),
						addresses.get(position).getAddress(),
						addresses.get(position).getTelephone(),
						addresses.get(position).getId(), position);
				// Redraws the rows after the activity has had a chance to change the list or
				// flags.
				notifyDataSetChanged();
			}
		});
		// 删除地址
		holder.delete_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((AddressListActivity) context).delDialog(position);
				notifyDataSetChanged();
			}
		});
		// 修改地址
		holder.alert_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((AddressListActivity) context).alert_address(addresses.get(
						position));
			}
		});

		return convertView;
	}

	private class Holder {
		private TextView tv_addr_default;
		private TextView name;
		private TextView mobile;
		private TextView telephone;
		private TextView address;
		private CheckBox check_box;
		private ImageView delete_img;
		private ImageView alert_img;
		private TextView tv_partition;
	}

}
