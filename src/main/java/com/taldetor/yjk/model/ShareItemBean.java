package com.taldetor.yjk.model;

/**
 * What a share carries: title, description, the page it links to and its thumbnail.
 */
public class ShareItemBean {
    private String title;
    private String context;
    private String url;
    private String imgUrl;

    public ShareItemBean(String title, String context, String url, String imgUrl) {
        this.title = title;
        this.context = context;
        this.url = url;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    /** The description. */
    public String getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
