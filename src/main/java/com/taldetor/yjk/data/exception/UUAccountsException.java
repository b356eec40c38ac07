package com.taldetor.yjk.data.exception;

/**
 * The account signed in on another device (status 3).
 */
public class UUAccountsException extends RuntimeException {

    public UUAccountsException(String message) {
        super(message);
    }
}
