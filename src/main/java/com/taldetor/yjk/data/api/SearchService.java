/*
 * Declares Retrofit endpoints for rating a VR viewing service, looking up a broker by archive id
 * or by mobile number, and searching buildings by keyword. Each returns an RxJava 1 Observable of
 * ApiResult that sends its request when subscribed.
 */
package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.AgentModel;
import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.SearchBuildModel2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SearchService {


    /**
     * 设置VR看房服务评分
     *
     * @param archiveId
     * @param caseId
     * @param caseType
     * @param cityId
     * @param evaContent
     * @param evaStar
     * @param evaTagIndex
     * @param wxId
     * @param layoutId
     * @param channelUserId
     */

    @FormUrlEncoded
    @POST("uuhfWeb/custVRDaiKan/vrServiceEva")
    Observable<ApiResult<Object>> vrServiceEva(@Field("archiveId") String archiveId,
                                               @Field("caseId") String caseId,
                                               @Field("caseType") String caseType,
                                               @Field("cityId") String cityId,
                                               @Field("evaContent") String evaContent,
                                               @Field("evaStar") String evaStar,
                                               @Field("evaTagIndex") String evaTagIndex,
                                               @Field("wxId") String wxId,
                                               @Field("layoutId") String layoutId,
                                               @Field("channelUserId") String channelUserId
    );



    /**
     * 根据id查询经纪人接口
     */
    @GET("uuhfWeb/archiveManager/getBrokerContactInfo")
    Observable<ApiResult<AgentModel>> searchAgentById(@Query("archiveId") String archiveId);

    /**
     * 根据电话号码查询经纪人接口
     */
    @GET("uuhfWeb/archiveManager/getBrokerInfo")
    Observable<ApiResult<AgentModel>> searchAgentByTel(@Query("brokerMobile") String brokerMobile,
                                                       @Query("cityId") String cityId);

    /**
     * 根据楼盘名查询楼盘接口(星得斯老房源用)
     */
    @GET("uuhfWeb/secondHouseManager/getBuildListAction")
    Observable<ApiResult<SearchBuildModel2>> searchBuildNotType(@Query("cityId") String cityId,
                                                                       @Query("keyWord") String keyWord,
                                                                       @Query("pageNum") String pageNum);

    /**
     * 根据楼盘名查询楼盘接口(全局搜索楼盘用)
     */
    @GET("uuhfWeb/secondHouseManager/getBuildCompletionAction")
    Observable<ApiResult<SearchBuildModel2>> searchBuild(@Query("cityId") String cityId,
                                                                      @Query("keyWord") String keyWord,
                                                                      @Query("caseType") String caseType,
                                                                      @Query("pageNum") String pageNum);
}
