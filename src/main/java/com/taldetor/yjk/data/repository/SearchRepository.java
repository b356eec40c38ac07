package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.SearchService;
import com.taldetor.yjk.model.AgentModel;

import rx.Observable;

/**
 * Agent look-ups and the VR viewing evaluation.
 */
public class SearchRepository extends DataRepository {
    private static SearchRepository instance;

    public static SearchRepository getInstance() {
        if (instance == null) instance = new SearchRepository();
        return instance;
    }

    public Observable<AgentModel> searchAgentById(String archiveId) {
        return transform(RetrofitFactory.createTestService(SearchService.class).searchAgentById(archiveId));
    }
}
