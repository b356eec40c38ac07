package com.taldetor.yjk.yunxin.model;

/**
 * A server payload that no screen of the app reads yet.
 */
public class SystemMessageResult {
}
