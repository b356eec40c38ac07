package com.taldetor.yjk.model;

/**
 * A payload with the url of the envelope it came in.
 */
public class ResultDataWithUrlModel<T> {
    private final T data;
    private final String url;

    public ResultDataWithUrlModel(T data, String url) {
        this.data = data;
        this.url = url;
    }

    public T getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }
}
