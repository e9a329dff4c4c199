/*
 * Shows one order passed in the launching Intent: its goods list, order number, status, recipient,
 * address and total, plus a footer with the buyer's remark when there is one. onCreate reads the
 * order and its address before any view is bound, then setData fills the views and attaches the
 * click handlers. Tapping a goods row opens that product's detail page by goods id.
 */
package com.telvorix.tgf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.OrderDetailsAdapter;
import com.telvorix.tgf.bean.Address;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.bean.Order;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.receiver.PushReceiver;
import com.telvorix.tgf.utils.OrderUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {
    private ListView listView;
    private TextView sum;
    private TextView orderId;
    private TextView orderStatus;
    private TextView name;
    private TextView telephone;
    private TextView address;
    private TextView allPrices;
    private Order order;
    private Address myAddress;

    /**
     * Backs the adapter; a row's position in the list view is its index here.
     */
    private List<Goods> datalist = new ArrayList<>();
    private Goods goods = new Goods();
    private OrderDetailsAdapter orderDetailsAdapter;
    private TextView tv_my_order;
    private TextView tv_order;
    private ImageView back;
    private View FootView;
    private TextView orderDetailsFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // A serialized Order under "order" is required. Without it order is null, and the next
        // line throws.
        order = (Order) getIntent().getSerializableExtra("order");
        myAddress = order.getAddress();
        initView();
        setText();
        // setData must follow initView, because it writes into the views that initView binds.
        setData();
    }


    private void initView() {
        tv_order = (TextView) findViewById(R.id.tv_order);
        back = (ImageView) findViewById(R.id.back);
        tv_my_order = (TextView) findViewById(R.id.tv_my_order);
        sum = (TextView) findViewById(R.id.sum);
        orderId = (TextView) findViewById(R.id.orderId);
        orderStatus = (TextView) findViewById(R.id.orderStatus);
        name = (TextView) findViewById(R.id.name);
        telephone = (TextView) findViewById(R.id.telephone);
        address = (TextView) findViewById(R.id.address);
        allPrices = (TextView) findViewById(R.id.allPrices);
        listView = (ListView) findViewById(R.id.listView);
    }

    private void setText() {
        sum.setText("合计");
        tv_my_order.setText("我的订单");
        tv_order.setText("订单号");
    }

    private void setData() {
        // Appends the order's goods to datalist. Calling setData a second time would append them
        // again.
        for (int i = 0; i < order.goods.size(); i++) {
            datalist.add(order.goods.get(i));
        }
        // The adapter is created on the first call, and later calls only notify it that the data
        // changed.
        if (orderDetailsAdapter == null) {
            orderDetailsAdapter = new OrderDetailsAdapter(this, datalist);
            listView.setAdapter(orderDetailsAdapter);
        } else {
            orderDetailsAdapter.notifyDataSetChanged();
        }
        name.setText(myAddress.getName());
        orderId.setText(order.getOrderId());
        // The total is shown after the Constant.COIN prefix, for example COIN + "12.5".
        allPrices.setText(Constant.COIN + order.getTotalPrice());

        // OrderUtils turns the numeric status code into display text.
        orderStatus.setText(OrderUtils.getOrderStatus(order.getStatus()));

        telephone.setText(myAddress.getTelephone());
        // The address parts are joined with single spaces, in the order province, city, area, then
        // street.
        address.setText(myAddress.getProvinceName() + " " + myAddress.getCityName() + " " + myAddress.getAreaName() + " " + myAddress.getAddress());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // the footer row sits at index datalist.size()
                if (i != datalist.size()) {
                    //跳转到对应的详情页
                    PushReceiver.openDetails(OrderDetailActivity.this, datalist.get(i).getGoodsId());
                }
            }
        });
        Log.e("remark",order.getUserRemark());
        // The remark footer is added only for a non-empty remark that is not the literal "null".
        if (order.getUserRemark().length()>0&&!order.getUserRemark().equals("null")){
            FootView=getLayoutInflater().inflate(R.layout.listview_order_details_footer,null);
            orderDetailsFooter=(TextView) FootView.findViewById(R.id.orderDetailsFooter);
            orderDetailsFooter.setText("备注："+order.getUserRemark());
            listView.addFooterView(FootView);

        }else{
            listView.removeFooterView(FootView);

        }

    }

}
