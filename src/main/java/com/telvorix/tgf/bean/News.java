package com.telvorix.tgf.bean;

/**
 * One step of a parcel's tracking: its time and text.
 */
public class News {
    private String time, content;

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
