/*
 * Declares one deprecated form-encoded POST that submits payment-result fields and returns an
 * Observable of AlipayResult directly, with no ApiResult wrapper.
 */
package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.AlipayResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

@Deprecated
public interface AlipayService {

    /**
     * All seven values are Strings sent as form fields. Any passed as null is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("uuhfWeb/notifyUrl.html")
    Observable<AlipayResult> getpayresult(
            @Field("success") String success,
            @Field("out_trade_no") String out_trade_no,
            @Field("orderNo") String orderNo,
            @Field("pay_business_type") String pay_business_type,
            @Field("callUrl") String callUrl,
            @Field("userId") String userId,
            @Field("pay_application") String pay_application);
}
