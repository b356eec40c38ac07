package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.EntrustService;
import com.taldetor.yjk.model.ResultDataWithInfoModel;

import rx.Observable;

/**
 * Changes to the user's published entrusts.
 */
public class PublishdoneRepository extends DataRepository {
    private static PublishdoneRepository instance;

    public static PublishdoneRepository getInstance() {
        if (instance == null) instance = new PublishdoneRepository();
        return instance;
    }

    public Observable<ResultDataWithInfoModel<Object>> deletePhoto(String cityId, String photoId) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class).deletePhoto(cityId, photoId));
    }

    /** Stops the message that waits to be sent to the signed-in user's agents. */
    public Observable<Object> cancleMessageSend() {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .cancleMessageSend(PersonalRepository.getInstance().getUserInfos().getUserId()));
    }
}
