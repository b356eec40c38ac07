package com.taldetor.yjk.model;

import java.util.List;

/**
 * An entrust's detail: its building and the agents who handle it.
 */
public class EntrustDetailListBean {
    private String buildName;
    private List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsers;

    /** An agent of the entrust detail; the push receiver builds one to open the detail page. */
    public static class EntrustUsersBean extends EntrustListModel.ListBean.EntrustUsersBean {
    }

    public String getBuildName() {
        return buildName;
    }

    public List<EntrustListModel.ListBean.EntrustUsersBean> getEntrustUsers() {
        return entrustUsers;
    }
}
