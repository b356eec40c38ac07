/*
 * Fetches customer-dynamic data from CustomerDynamicService and keeps the last non-null model in
 * an in-memory Optional. The same object also forwards store-count and behavior-save requests.
 * saveCustomerDynamic and getCustomerDynamic both request with the fixed argument "1" and both
 * overwrite that shared cache. getCustomerDynamic falls back to the cached model when the fresh
 * request fails. Responses go through the inherited transform or transformForData, which unwrap
 * the server envelope and move delivery to the main thread.
 */
package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.CustomerDynamicService;
import com.taldetor.yjk.model.CustomerDynamicModel;
import com.taldetor.yjk.model.StoreCountModel;
import com.taldetor.yjk.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CustomerDynamicRepository extends DataRepository {
    /**
     * Starts empty and is replaced by every non-null model either request method receives; the
     * lazily built singleton keeps it for the life of the process.
     */
    private Optional<CustomerDynamicModel> mCustomerDynamicModelOptional = Optional.empty();
    private static CustomerDynamicRepository INSTANCE;

    private CustomerDynamicRepository() {
    }

    /**
     * Built on the first call; later calls return the same object, so all callers share the one
     * cache.
     */
    public static CustomerDynamicRepository getInstance() {
        if (INSTANCE == null) INSTANCE = new CustomerDynamicRepository();
        return INSTANCE;
    }

    /**
     * The map both stores the new Optional and returns it, so the isPresent filter always passes
     * and the model is emitted. A null model is dropped before the map, leaving the cache
     * untouched and the stream completing with nothing.
     */
    public Observable<CustomerDynamicModel> saveCustomerDynamic() {
        return transform(RetrofitFactory.createTestService(CustomerDynamicService.class).getCustomerDynamic("1"))
                .filter(customerDynamicModel -> customerDynamicModel != null)
                .map(customerDynamicModel -> mCustomerDynamicModelOptional = Optional.of(customerDynamicModel))
                .filter(Optional::isPresent)
                .map(Optional::get);

    }

    /**
     * Emits only the entries whose behaviorType equals customerType. last() fails when neither the
     * cache nor the request yields a model; onErrorReturn turns that failure into an empty list.
     * For example, an empty cache plus a failed request gives an empty list.
     */
    public Observable<List<CustomerDynamicModel.ResultListBean>> getCustomerDynamic(String customerType) {
        // The cached Optional is emitted first and skipped while empty. The fresh response also
        // replaces the cache and, when it arrives, is the one used; without it the cache is used.
        return Observable.concat(Observable.just(mCustomerDynamicModelOptional),
                transform(RetrofitFactory.createTestService(CustomerDynamicService.class).getCustomerDynamic("1"))
                        .filter(customerDynamicModel -> customerDynamicModel != null)
                        .map(customerDynamicModel -> mCustomerDynamicModelOptional = Optional.of(customerDynamicModel))
                        .onErrorResumeNext(Observable.empty()))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .last()
                .map(CustomerDynamicModel::getResultList)
                .flatMapIterable(resultList -> resultList)
                .filter(res -> res.getBehaviorType().equals(customerType))
                .toList()
                .onErrorReturn((e) -> new ArrayList<>());
    }

    public Observable<StoreCountModel> getStoreCount(String custId, String archiveId, String caseId, String caseType) {

        // The four ids are passed through unchanged, and transform unwraps the StoreCountModel.
        return transform(RetrofitFactory.createTestService(CustomerDynamicService.class).getStoreCount(custId, archiveId, caseId, caseType));
    }

    /*保存客户行为记录*/
    public Observable<Object> saveCustBehavior(Map<String, String> map) {

        // Each of the sixteen fields is read from the map by key, and a missing key is passed as
        // null. transformForData checks the envelope's errCode before its status.
        return transformForData(RetrofitFactory.createTestService(CustomerDynamicService.class).saveCustBehavior(map.get("cityId"), map.get("sourceType"), map.get("cUserId"), map.get("caseId"), map.get("caseType"),
                map.get("intentionalityScore"), map.get("behaviorType"), map.get("behaviorContent"), map.get("residenceTime"), map.get("pirceUnit"), map.get("intentionalityRegionId"),
                map.get("intentionalityRegionName"), map.get("intentionalityRoom"), map.get("intentionalityHousePrice"), map.get("ownerArchiveId"), map.get("plateformType")));
    }
}
