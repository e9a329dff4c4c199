package com.telvorix.tgf.bean;

/**
 * The newest app version on the server: name, code, download url, notes and the must-update flag.
 */
public class Version {
    private String content, url, version, must;
    private int code;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMust() { return must; }
    public void setMust(String must) { this.must = must; }
}
