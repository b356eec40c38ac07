/*
 * Retrofit endpoints for fetching a page of system messages for a user and for posting a single
 * wfId back.
 */
package com.taldetor.yjk.yunxin.data;

import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.yunxin.model.SystemMessageResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SystemMessageService {

  /**
   * pageNum is passed as a String.
   */
  @FormUrlEncoded
  @POST("uuhfWeb/systemMessageManager/getsysMessageAction")
  Observable<ApiResult<SystemMessageResult>> getMessageList(@Field("pageNum") String  pageNum, @Field("youyouUserId") String youyouUserId);

  /**
   * The payload is typed as Object, so no specific data model is parsed from it.
   */
  @FormUrlEncoded
  @POST("uuhfWeb/systemMessageManager/updateSysmsg4Readed")
  Observable<ApiResult<Object>> setMessageList(@Field("wfId") String  wfId);

}
