package com.telvorix.tgf.bean;

/**
 * Filter of a flow or order list page: a name, and the type, status and days sent to the server.
 */
public class FlowSearch {
    private String name, type, status, days;

    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getDays() { return days; }
    public void setDays(String days) { this.days = days; }
}
