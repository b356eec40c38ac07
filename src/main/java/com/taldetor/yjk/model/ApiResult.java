package com.taldetor.yjk.model;

import java.util.List;

/**
 * The server's envelope for uuhfWeb calls: status 1 is success, the payload is data or listData.
 */
public class ApiResult<T> {
    private int status;
    private String info;
    private T data;
    private List<T> listData;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }

    public List<T> getListData() {
        return listData;
    }

    public String getUrl() {
        return url;
    }
}
