/*
 * Holds one order: totals and status as Strings, a creation time as a long, buyer and shipping
 * details, the delivery Address and the list of Goods lines. It is passed between screens by Java
 * serialization, which walks the whole object graph: the Address and each Goods, with their attrs
 * and priceidlist, are written too, so all of them must stay serializable.
 */
package com.telvorix.tgf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order with its goods lines and delivery address. Sent to OrderDetailActivity as a
 * Serializable extra.
 */
public class Order implements Serializable {
    /**
     * Public and also reached through getGoods and setGoods, which read and write this same list.
     */
    public List<Goods> goods;
    /**
     * A long, unlike the String fields, and public; it is 0 on a new Order until set.
     */
    public long createtime;
    private Address address;
    private String orderId, totalPrice, status, userRemark, invoiceNo, shippingCode, shippingRealName;
    private String userName, userMobile, nickName, totalCount;

    public List<Goods> getGoods() { return goods; }
    public void setGoods(List<Goods> goods) { this.goods = goods; }
    public void setCreatetime(long createtime) { this.createtime = createtime; }
    public Address getAddress() { return address; }
    public void setAddress(Address address) { this.address = address; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getTotalPrice() { return totalPrice; }
    public void setTotalPrice(String totalPrice) { this.totalPrice = totalPrice; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getUserRemark() { return userRemark; }
    public void setUserRemark(String userRemark) { this.userRemark = userRemark; }
    public String getInvoiceNo() { return invoiceNo; }
    public void setInvoiceNo(String invoiceNo) { this.invoiceNo = invoiceNo; }
    public String getShippingCode() { return shippingCode; }
    public void setShippingCode(String shippingCode) { this.shippingCode = shippingCode; }
    public String getShippingRealName() { return shippingRealName; }
    public void setShippingRealName(String shippingRealName) { this.shippingRealName = shippingRealName; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserMobile() { return userMobile; }
    public void setUserMobile(String userMobile) { this.userMobile = userMobile; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public void setTotalCount(String totalCount) { this.totalCount = totalCount; }
}
