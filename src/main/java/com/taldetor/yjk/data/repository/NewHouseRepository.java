package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.NewHouseService;
import com.taldetor.yjk.model.AllHouseTypeModel;
import com.taldetor.yjk.model.NewHouseDetailModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * New buildings: floor plans and the agents of their VR viewing.
 */
public class NewHouseRepository extends DataRepository {
    private static NewHouseRepository instance;

    public static NewHouseRepository getInstance() {
        if (instance == null) instance = new NewHouseRepository();
        return instance;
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
