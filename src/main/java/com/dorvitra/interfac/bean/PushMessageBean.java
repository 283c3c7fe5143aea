/*
 * One message as getPushMessages returns it; the client shows title and msg one page at a time.
 */
package com.dorvitra.interfac.bean;

import java.io.Serializable;

/**
 * A message pushed to the user; url may be empty.
 */
public class PushMessageBean implements Serializable {

    /**
     * Kept fixed so the serialized form matches on the client and the server.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String msg;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
