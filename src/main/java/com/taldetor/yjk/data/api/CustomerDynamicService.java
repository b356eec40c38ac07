/*
 * Declares three form-encoded POST endpoints. One saves a customer behavior record with its
 * intention details, one fetches the behavior configuration, and one fetches an in-store count for
 * a customer, broker and case. The save returns ApiResultData while both reads return ApiResult,
 * so callers unwrap them differently.
 */
package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.ApiResultData;
import com.taldetor.yjk.model.CustomerDynamicModel;
import com.taldetor.yjk.model.StoreCountModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CustomerDynamicService {

    @FormUrlEncoded
    @POST("uuhfWeb/app/weiStore/openApi/saveCustBehavior")
    Observable<ApiResultData<Object>> saveCustBehavior(@Field("cityId") String cityId,
                                                          @Field("sourceType") String sourceType,
                                                          @Field("cUserId") String cUserId,
                                                          @Field("caseId") String caseId,
                                                          @Field("caseType") String caseType,
                                                          @Field("intentionalityScore") String intentionalityScore,
                                                          @Field("behaviorType") String behaviorType,
                                                          @Field("behaviorContent") String behaviorContent,
                                                          @Field("residenceTime") String residenceTime,
                                                          @Field("pirceUnit") String pirceUnit,
                                                          @Field("intentionalityRegionId") String intentionalityRegionId,
                                                          @Field("intentionalityRegionName") String intentionalityRegionName,
                                                          @Field("intentionalityRoom") String intentionalityRoom,
                                                          @Field("intentionalityHousePrice") String intentionalityHousePrice,
                                                          @Field("ownerArchiveId") String ownerArchiveId,
                                                          @Field("plateformType") String plateformType);

    /**
     * isAll is the only field. A null value is dropped, which leaves an empty form body.
     */
    @FormUrlEncoded
    @POST("uuhfWeb/app/weiStore/openApi/getBehaviorConfig")
    Observable<ApiResult<CustomerDynamicModel>> getCustomerDynamic(@Field("isAll") String isAll);


    /**
     * custId, archiveId and the caseId and caseType pair are each sent as a String form field. Any
     * that are null are left out of the body.
     */
    @FormUrlEncoded
    @POST("uuhfWeb/app/weiStore/openApi/getInStoreCount")
    Observable<ApiResult<StoreCountModel>> getStoreCount(@Field("custId") String custId,
                                                            @Field("archiveId") String archiveId,
                                                            @Field("caseId") String caseId,
                                                            @Field("caseType") String caseType);
}
