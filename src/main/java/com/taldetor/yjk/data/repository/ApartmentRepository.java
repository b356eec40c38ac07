/*
 * Single lazily created instance that fetches a building's price trend for a city from the
 * apartment service, passing the call through the inherited transform.
 */
package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.ApartmentService;
import com.taldetor.yjk.ui.apartment.model.TrendTotal;

import rx.Observable;

/**
 * Building prices.
 */
public class ApartmentRepository extends DataRepository {
    private static ApartmentRepository instance;

    public static ApartmentRepository getInstance() {
        if (instance == null) instance = new ApartmentRepository();
        return instance;
    }

    public Observable<TrendTotal> getTrendData(String cityId, String buildId) {
        // The service is built on each call; RetrofitFactory reuses one Retrofit per base URL.
        return transform(RetrofitFactory.createTestService(ApartmentService.class).getTrendData(cityId, buildId));
    }
}
