/*
 * Single lazily created instance that fetches an agent's details by archive id from the houses
 * service, passing the call through the inherited transform.
 */
package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.HousesService;
import com.taldetor.yjk.model.EntrustListModel;

import rx.Observable;

/**
 * Agents' contact details.
 */
public class AgentRepository extends DataRepository {
    private static AgentRepository instance;

    public static AgentRepository getInstance() {
        if (instance == null) instance = new AgentRepository();
        return instance;
    }

    public Observable<EntrustListModel.ListBean.EntrustUsersBean> searchAgentInfo(String archiveId) {
        // The service is built on each call; RetrofitFactory reuses one Retrofit per base URL.
        return transform(RetrofitFactory.createTestService(HousesService.class).getAgentInfo(archiveId));
    }
}
