/*
 * Thin wrappers over SearchService that pass each Observable through transform; the agent and
 * evaluation calls take their ids from the caller, while the building search adds the located
 * city.
 */
package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.SearchService;
import com.taldetor.yjk.model.AgentModel;
import com.taldetor.yjk.yunxin.model.VrEvaluateBody;
import com.taldetor.yjk.model.SearchBuildModel2;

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

    public Observable<Object> vrServiceEva(VrEvaluateBody body) {
        // Spreads ten body values into separate arguments; their order must match the service
        // method's parameters, and a value added to VrEvaluateBody is not sent until it is added
        // here.
        return transform(RetrofitFactory.createTestService(SearchService.class).vrServiceEva(body.getArchiveId(),
                body.getCaseId(), body.getCaseType(), body.getCityId(), body.getEvaContent(), body.getEvaStar(),
                body.getEvaTagIndex(), body.getWxId(), body.getLayoutId(), body.getChannelUserId()));
    }

    /** The first page of the located city's buildings whose name holds the key word. */
    public Observable<SearchBuildModel2> searchBuild(String keyWord, String caseType) {
        // The final "1" is fixed, so this never asks for a later page.
        return transform(RetrofitFactory.createTestService(SearchService.class).searchBuild(
                CommonRepository.getInstance().getCurrentLocate().getCityID(), keyWord, caseType, "1"));
    }
}
