package com.taldetor.yjk.model;

import java.util.List;

/**
 * An entrust as a push about it shows it: the listing and the agents it was pushed to.
 */
public class EntrustDetailListBean {
    private String buildName;
    private List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsers;

    public String getBuildName() {
        return buildName;
    }

    public List<EntrustListModel.ListBean.EntrustUsersBean> getEntrustUsers() {
        return entrustUsers;
    }
}
