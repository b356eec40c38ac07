package com.taldetor.yjk.model;

/**
 * A payload with the info of the envelope it came in.
 */
public class ResultDataWithInfoModel<T> {
    private final T data;
    private final String info;

    public ResultDataWithInfoModel(T data, String info) {
        this.data = data;
        this.info = info;
    }

    public T getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }
}
