/*
 * Sends changes to a user's published entrusts through EntrustService: deleting a photo, resending
 * a shared-rent listing with its new photos, and cancelling a waiting message. Each call builds
 * the service from RetrofitFactory anew and hands the raw Observable to a DataRepository helper:
 * transformWithInfo for the two calls typed ResultDataWithInfoModel, and transform for the cancel
 * call. Nothing is kept between calls except the single instance.
 */
package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.EntrustService;
import com.taldetor.yjk.model.PhotoIdArrayModel;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.ui.house.HouseRegManager;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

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

    /** Sends the changed fields of a shared-rent listing and its new photos. */
    public Observable<ResultDataWithInfoModel<PhotoIdArrayModel>> updateVipLeaseInfo(HouseRegManager params, List<File> photos, String cityId) {
        Map<String, RequestBody> parts = HouseRepository.parts(params, photos);
        // Added after the shared helper builds the field and photo parts; Map.put replaces any
        // cityId part already there, so this argument wins.
        parts.put("cityId", RequestBody.create(MediaType.parse("text/plain"), cityId));
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class).updateVipLeaseInfo(parts));
    }

    /** Stops the message that waits to be sent to the signed-in user's agents. */
    public Observable<Object> cancleMessageSend() {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .cancleMessageSend(PersonalRepository.getInstance().getUserInfos().getUserId()));
    }
}
