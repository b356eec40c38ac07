package com.taldetor.yjk.model;

/**
 * The server's envelope for openApi, houseWeb and newBuildWeb calls: errCode 200 is success.
 */
public class ApiResultData<T> {
    private int errCode;
    private int status;
    private String info;
    private T data;

    public int getErrCode() {
        return errCode;
    }

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
