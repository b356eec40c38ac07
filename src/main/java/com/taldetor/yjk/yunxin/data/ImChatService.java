/*
 * Retrofit endpoints for chat: paged chat words, customer consultation entries and a chat reply,
 * each returning an RxJava Observable that wraps ApiResult.
 */
package com.taldetor.yjk.yunxin.data;

import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.yunxin.model.CustomerQuestionModel;
import com.taldetor.yjk.yunxin.model.ImChatResultModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ImChatService {

  /**
   * Form-encoded; both int paging fields are always sent, while a null youyouUserId is omitted.
   */
  @FormUrlEncoded
  @POST("uuhfWeb/imChatWords/getImChatWords")
  Observable<ApiResult<ImChatResultModel>> getImChatWords(@Field("pageNum") int pageNum,
 @Field("pageSize") int pageSize, @Field("youyouUserId") String youyouUserId);

  /**
   * A null isUjk is left out of the form by Retrofit.
   */
  @FormUrlEncoded
  @POST("uuhfWeb/customerConsultation/getCustomerConsultation")
  Observable<ApiResult<CustomerQuestionModel>> getCustomerQuestion(@Field("platSource") String platSource,
                                                                   @Field("isUjk") Integer isUjk);

  /**
   * Not form-encoded: the whole map goes as the request body, converted by the Retrofit instance's
   * converter.
   */
  @POST("uuhfWeb/openApi/entrust/replyChart")
  Observable<ApiResult<Object>> replyChart(@Body Map<String, Object> replyBean);
}
