package com.telvorix.tgf.bean;

/**
 * One hot-search word.
 */
public class SearchData {
    private String title;

    public String getTitle() { return title; }
}
