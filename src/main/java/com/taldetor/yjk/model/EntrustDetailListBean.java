package com.taldetor.yjk.model;

/**
 * A server payload that no screen of the app reads yet.
 */
public class EntrustDetailListBean {

    /** An agent of the entrust detail; the push receiver builds one to open the detail page. */
    public static class EntrustUsersBean extends EntrustListModel.ListBean.EntrustUsersBean {
    }
}
