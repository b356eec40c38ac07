package com.taldetor.yjk.ui.apartment.model;

/**
 * A server payload that no screen of the app reads yet.
 */
public class TrendTotal {
}
