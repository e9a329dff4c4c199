package com.telvorix.tgf.bean;

/**
 * A goods category shown as a home tab.
 */
public class ChannelItem {
    public String catId;
    public String catName;
    public boolean isSelect;
}
