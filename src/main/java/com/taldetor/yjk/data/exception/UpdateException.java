package com.taldetor.yjk.data.exception;

/**
 * The server asks for a newer app (status 4).
 */
public class UpdateException extends RuntimeException {
}
