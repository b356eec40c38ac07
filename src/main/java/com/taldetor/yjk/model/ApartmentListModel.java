package com.taldetor.yjk.model;

/**
 * A server payload that no screen of the app reads yet.
 */
public class ApartmentListModel {
}
