/*
 * Asks ReleaseService whether the signed-in user already has a matching listing, filling in the
 * city and the user from the other repositories.
 */
package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.ReleaseService;
import com.taldetor.yjk.model.ReleaseResult;

import rx.Observable;

/**
 * Checks before a listing is released.
 */
public class ReleaseRepository extends DataRepository {
    private static ReleaseRepository instance;

    public static ReleaseRepository getInstance() {
        if (instance == null) instance = new ReleaseRepository();
        return instance;
    }

    /** Whether the signed-in user already has such a listing waiting. */
    public Observable<ReleaseResult> isRequestRepeat(boolean isHezu, String isVip) {
        // City and user id are read at call time; the boolean is sent as "1" or "0", while isVip
        // passes through as given.
        return transform(RetrofitFactory.createTestService(ReleaseService.class).isReqestRepeat(
                CommonRepository.getInstance().getCurrentLocate().getCityID(),
                PersonalRepository.getInstance().getUserInfos().getUserId(), isHezu ? "1" : "0", isVip));
    }
}
