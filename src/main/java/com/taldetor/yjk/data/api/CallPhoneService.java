/*
 * Declares one Retrofit form-encoded POST that records a call: its type, city, caller and callee
 * imids, start time, length, source and the case it relates to. It returns an Observable of
 * ApiResult<Object>.
 */
package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.ApiResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CallPhoneService {

    /**
     * callLength is a primitive long, so it is always sent. The String fields, including
     * startTime, are dropped from the body when null.
     */
    @FormUrlEncoded
    @POST("uuhfWeb/othenBiz/otherBizController/createCallHistory")
    Observable<ApiResult<Object>> uploadCallInfo(@Field("callType") String callType,
                                                 @Field("cityId") String cityId,
                                                 @Field("callImid") String callImid,//主叫者imid
                                                 @Field("calledImid") String calledImid,//被叫者imid
                                                 @Field("startTime") String startTime,
                                                 @Field("callLength") long callLength,
                                                 @Field("callSource") String callSource,
                                                 @Field("resource") String resource,
                                                 @Field("caseId") String caseId,
                                                 @Field("caseType") String caseType);
}
