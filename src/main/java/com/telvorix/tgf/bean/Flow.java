/*
 * One row of wallet flow history. Every field, the amount in depositCount and the time included,
 * is kept as a String, so any arithmetic, sorting or date handling falls to the code that shows or
 * filters these rows.
 */
package com.telvorix.tgf.bean;

/**
 * One wallet flow (deposit, payment, refund) in the flow history.
 */
public class Flow {
    /**
     * All start null on a new Flow until their setter runs.
     */
    private String depositCount, flowId, flowType, orderId, orderStatus, orderType, remark, time, status;

    public String getDepositCount() { return depositCount; }
    public void setDepositCount(String depositCount) { this.depositCount = depositCount; }
    public String getFlowId() { return flowId; }
    public void setFlowId(String flowId) { this.flowId = flowId; }
    public String getFlowType() { return flowType; }
    public void setFlowType(String flowType) { this.flowType = flowType; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getOrderStatus() { return orderStatus; }
    public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
    public void setOrderType(String orderType) { this.orderType = orderType; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
