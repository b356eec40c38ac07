package com.taldetor.yjk.data.exception;

/**
 * The server refused the request (status 0, errCode 300 or 500); the message is the server's info.
 */
public class ResultFailException extends RuntimeException {

    public ResultFailException(String message) {
        super(message);
    }
}
