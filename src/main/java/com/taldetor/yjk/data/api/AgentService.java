/*
 * Declares the Retrofit endpoints behind the broker home screens: broker info, main service
 * buildings, the attention list, house history and house collection lists, toggling attention, and
 * brokers near a map area. Each method returns an RxJava Observable of an ApiResult wrapper.
 * Retrofit builds the implementation, and the request goes out only when that Observable is
 * subscribed.
 */
package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.AgentInfoDetailModel;
import com.taldetor.yjk.model.AgentServiceZoneModel;
import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.AttentionModel;
import com.taldetor.yjk.model.HouseCollectionModel;
import com.taldetor.yjk.model.HouseHistoryModel;
import com.taldetor.yjk.model.NearbyAgentModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Relative paths without a leading slash are resolved against the base URL of the Retrofit
 * instance that creates this service.
 */
public interface AgentService {

    /**
     * A form-encoded POST, so both values travel in the body rather than the URL. A null argument
     * is dropped from the form instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("uuhfWeb/brokerHome/brokerInfo")
    Observable<ApiResult<AgentInfoDetailModel>> getAgentInfoById(@Field("archiveId") String archiveId, @Field("youyouUserId") String youyouUserId);

    /**
     * Takes the same archiveId and youyouUserId pair as getAgentInfoById but returns the
     * service-zone model from a separate path, so getting both needs two requests.
     */
    @FormUrlEncoded
    @POST("uuhfWeb/brokerHome/mainServiceBuild")
    Observable<ApiResult<AgentServiceZoneModel>> getAgentServiceZoneById(@Field("archiveId") String archiveId, @Field("youyouUserId") String youyouUserId);

    /**
     * This and the next two list endpoints are keyed by cityId and youyouUserId. Each returns its
     * own model type.
     */
    @FormUrlEncoded
    @POST("uuhfWeb/attentionCollection/getAttentionList")
    Observable<ApiResult<AttentionModel>> getAttentionList(@Field("cityId") String cityId, @Field("youyouUserId") String youyouUserId);

    @FormUrlEncoded
    @POST("uuhfWeb/attentionCollection/getHouseHistoryList")
    Observable<ApiResult<HouseHistoryModel>> getHouseHistoryList(@Field("cityId") String cityId, @Field("youyouUserId") String youyouUserId);

    @FormUrlEncoded
    @POST("uuhfWeb/attentionCollection/getHouseCollectionList")
    Observable<ApiResult<HouseCollectionModel>> getHouseCollectionList(@Field("cityId") String cityId, @Field("youyouUserId") String youyouUserId);

    /**
     * status is a primitive int, so it is always sent and can never be omitted the way a null
     * String field can. The payload is typed as Object.
     */
    @FormUrlEncoded
    @POST("uuhfWeb/attentionCollection/addOrRemoveAttention")
    Observable<ApiResult<Object>> followAgent(@Field("cityId") String cityId, @Field("youyouUserId") String youyouUserId, @Field("status") int status, @Field("archiveId") String archiveId);

    /**
     * A plain GET, so all six values go into the query string. The box edges arrive as
     * already-formatted strings, which leaves their precision to the caller.
     */
    @GET("uuhfWeb/mapManager/nearBiddBuildBroker")
    Observable<ApiResult<NearbyAgentModel>> getNearbyAgentInfo(@Query("cityId") String cityId,
                                                               @Query("beginLongitudeY") String beginLongitudeY,
                                                               @Query("endLongitudeY") String endLongitudeY,
                                                               @Query("beginLatitudeX") String beginLatitudeX,
                                                               @Query("endLatitudeX") String endLatitudeX,
                                                               @Query("mapType") String mapType);


}
