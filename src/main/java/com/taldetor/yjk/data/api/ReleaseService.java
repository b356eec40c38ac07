/*
 * Declares the Retrofit endpoints called before a listing is published, plus a check under
 * entrustInfo/checkUnionEntrust. Each method returns an RxJava 1 Observable of ApiResult that
 * sends its request only when subscribed, and the methods share no state.
 */
package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.ReleaseResult;
import com.taldetor.yjk.model.TipMsgAndTypeModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getReleaseData and getExclusiveReleaseData hit the same Buildhouse/is_req_repeat GET.
 * getReleaseData sends userid, cityid, type and sex_id, while getExclusiveReleaseData replaces
 * sex_id with skip, user_mobile, vip and archive_id. Those keys are lowercase or snake_case,
 * unlike the camelCase form keys of isReqestRepeat and checkUnionEntrust, and Retrofit sends them
 * verbatim. isReqestRepeat puts its mobilePhone argument under the form key youyouUserId, so that
 * is the key the server receives for that value.
 */
public interface ReleaseService {

    /**
     * 发布前处理接口
     *
     */
    @FormUrlEncoded
    @POST("uuhfWeb/entrustInfo/requestRepeatAction")
    Observable<ApiResult<ReleaseResult>> isReqestRepeat(@Field("cityId") String cityId,
                                                        @Field("youyouUserId") String mobilePhone,
                                                        @Field("isHezu") String isHezu,
                                                        @Field("isVip") String isVip);

    /**
     * 二手房议价发布前处理接口(不需要合作性质)
     *
     */
    @GET("uuhfWeb/Buildhouse/is_req_repeat")
    Observable<ApiResult<ReleaseResult>> getReleaseData(@Query("userid") String userId,
                                                        @Query("cityid") String cityId,
                                                        @Query("type") String type,
                                                        @Query("sex_id") String sexId);

    /**
     * 专属发布发布前处理接口 (不需要用户做合作性质)
     *
     */
    @GET("uuhfWeb/Buildhouse/is_req_repeat")
    Observable<ApiResult<ReleaseResult>> getExclusiveReleaseData(@Query("userid") String userId,
                                                                 @Query("cityid") String cityId,
                                                                 @Query("type") String type,
                                                                 @Query("skip") String skip,
                                                                 @Query("user_mobile") String userMobile,
                                                                 @Query("vip") String vip,
                                                                 @Query("archive_id") String archiveId);

    /**
     * 检查是否可以发布 提示调无佣金模式接口
     * @param cityId
     * @param youyouUserId
     * @param buildId
     * @param houseUseage
     * @param tradeAddr
     * @param roofNum
     * @param houseUnit
     * @param houseFloor
     * @param houseNum
     * @param caseType
     */
    @FormUrlEncoded
    @POST("uuhfWeb/entrustInfo/checkUnionEntrust")
    Observable<ApiResult<TipMsgAndTypeModel>> checkUnionEntrust(@Field("cityId") String cityId,
                                                                @Field("youyouUserId") String youyouUserId,
                                                                @Field("buildId") String buildId,
                                                                @Field("houseUseage") String houseUseage,
                                                                @Field("tradeAddr") String tradeAddr,
                                                                @Field("roofNum") String roofNum,
                                                                @Field("houseUnit") String houseUnit,
                                                                @Field("houseFloor") String houseFloor,
                                                                @Field("houseNum") String houseNum,
                                                                @Field("caseType") String caseType);

}
