package com.taldetor.yjk.data.exception;

/**
 * The server refused the session's token (status 2).
 */
public class AccessTokenException extends RuntimeException {

    public AccessTokenException(String message) {
        super(message);
    }
}
