package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.HousesService;
import com.taldetor.yjk.model.HouseListModel;

import java.util.HashMap;

import rx.Observable;

/**
 * The second-hand house list.
 */
public class HouseListRepository extends DataRepository {
    private static HouseListRepository instance;

    public static HouseListRepository getInstance() {
        if (instance == null) instance = new HouseListRepository();
        return instance;
    }

    /** The houses that match the filters, sort and search text in params. */
    public Observable<HouseListModel> getHouseList(HashMap<String, String> params) {
        return transform(RetrofitFactory.createTestService(HousesService.class).getHouseList(params));
    }
}
