package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.NewHouseService;
import com.taldetor.yjk.model.AllHouseTypeModel;
import com.taldetor.yjk.model.NewHouseDetailModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * New buildings: their details, floor plans, collection and shares, and the agents of their VR
 * viewing.
 */
public class NewHouseRepository extends DataRepository {
    /** The case type of a new building in the collect call. */
    private static final String CASE_TYPE_NEW_HOUSE = "3";
    /** The source of a collect: this app. */
    private static final String PLATEFORM_APP = "1";
    private static NewHouseRepository instance;

    public static NewHouseRepository getInstance() {
        if (instance == null) instance = new NewHouseRepository();
        return instance;
    }

    /** The building as this user sees it (archiveId: the agent who referred the user, may be null). */
    public Observable<NewHouseDetailModel> getNewHouseDetail(String buildId, String youyouUserId, String archiveId, String plateformType) {
        return transform(RetrofitFactory.createTestService(NewHouseService.class).getNewHouseDetail(buildId, youyouUserId, archiveId, plateformType));
    }

    /** Collects the building for the user, or drops it when collected; answers the new state. */
    public Observable<NewHouseDetailModel> collectNewHouse(String cityId, String youyouUserId, String buildId) {
        return transform(RetrofitFactory.createTestService(NewHouseService.class).collectNewHouse(cityId, youyouUserId, buildId, CASE_TYPE_NEW_HOUSE, PLATEFORM_APP));
    }

    /** Records that the user shared the building (userId: the agent who referred the user, may be null). */
    public Observable<Object> addNewHouseFootprint(String cityId, String buildId, String userId, String youyouUserId) {
        return transform(RetrofitFactory.createTestService(NewHouseService.class).addnewHouseFootprint(cityId, buildId, userId, youyouUserId));
    }

    public Observable<AllHouseTypeModel> getBuildLayoutList(String buildId, String plateformType) {
        return transform(RetrofitFactory.createTestService(NewHouseService.class).getBuildLayoutList(buildId, plateformType));
    }

    /** The building with the agents who show it in VR to this user (youyouUserId may be null). */
    public Observable<NewHouseDetailModel> getVrUserInfo(String buildId, String youyouUserId) {
        Map<String, Object> body = new HashMap<>();
        body.put("buildId", buildId);
        body.put("youyouUserId", youyouUserId);
        return transformForData(RetrofitFactory.createTestService(NewHouseService.class).getVrUserInfo(body));
    }

    /** Records that the agent showed the building in VR to this user. */
    public Observable<Object> addVrUserInfo(String buildId, String youyouUserId, String agentId, String userType, String plateformType) {
        Map<String, Object> body = new HashMap<>();
        body.put("buildId", buildId);
        body.put("youyouUserId", youyouUserId);
        body.put("agentId", agentId);
        body.put("userType", userType);
        body.put("plateformType", plateformType);
        return transformForData(RetrofitFactory.createTestService(NewHouseService.class).addVrUserInfo(body));
    }
}
