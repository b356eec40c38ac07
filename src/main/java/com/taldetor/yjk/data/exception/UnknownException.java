package com.taldetor.yjk.data.exception;

/**
 * The server answered with a status that the app does not know.
 */
public class UnknownException extends RuntimeException {
}
