/*
 * Declares the Retrofit endpoints shared across the app: file upload, startup and config fetches,
 * city lookup and city list, device and user statistics, recommended houses, mobile key send and
 * check, intention-customer submission, behavior reporting and a timeout message. Request styles
 * differ from method to method: multipart, form fields, query strings, or a converter-serialized
 * @Body. The result wrapper is either ApiResult or ApiResultData, so callers must unwrap each call
 * with the type it declares. Every call returns an RxJava Observable that performs the request
 * when subscribed.
 */
package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.ApiModel;
import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.ApiResultData;
import com.taldetor.yjk.model.BehaviorB2CModel;
import com.taldetor.yjk.model.BehaviorShareModel;
import com.taldetor.yjk.model.CityItemModel;
import com.taldetor.yjk.model.CityModel;
import com.taldetor.yjk.model.ConfigModel;
import com.taldetor.yjk.model.InfoModel;
import com.taldetor.yjk.model.OfficialTelephoneNumber;
import com.taldetor.yjk.model.RecomHouseListModel;
import com.taldetor.yjk.model.UploadFileModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * uploadFile takes a prebuilt MultipartBody.Part, so the caller chooses the part name, the
 * filename and the media type. It returns ApiResultData, not ApiResult.
 */
public interface CommonService {


    /**
     * 上传文件
     */
    @Multipart
    @POST("openApi/org/common/upload")
    Observable<ApiResultData<UploadFileModel>> uploadFile(@Part MultipartBody.Part file);


    /**
     * The whole upload is one form field, list, so the caller must first serialize its entries
     * into a single string.
     */
    @FormUrlEncoded
    @POST("uuhfWeb/invocation/upload4Android")
    Observable<ApiResult<Object>> upload(@Field("list") String content);

    @GET("uuhfWeb/userLonginManager/initAppAction")
    Observable<ApiResult<InfoModel>> getContentInfo();

    @GET("uuhfWeb/othenBiz/otherBizController/getWriteContactsList")
    Observable<ApiResult<OfficialTelephoneNumber>> getOfficialTelephoneNumber();

    /**
     * Two overloads hit the same path, and this one omits userMobile. The boxed Integer parameters
     * let a caller pass null to leave isUjk, areaAgencyId or cityId out of the query, while a
     * value such as 0 is still sent.
     */
    @GET("uuhfWeb/initBizInfoNew/positionCityNew")
    Observable<ApiResult<CityModel>> getCityByName(@Query("cityName") String cityName,
                                                   @Query("regionId") String regionId,
                                                   @Query("regionName") String regionName,
                                                   @Query("isReturnRecom") String isReturnRecom,
                                                   @Query("isUjk") Integer isUjk,
                                                   @Query("areaAgencyId") Integer areaAgencyId,
                                                   @Query("cityId") Integer cityId);

    /**
     * Adds userMobile between regionName and isReturnRecom. Because this overload takes eight
     * arguments against the other's seven, the argument count alone picks it at compile time.
     */
    @GET("uuhfWeb/initBizInfoNew/positionCityNew")
    Observable<ApiResult<CityModel>> getCityByName(@Query("cityName") String cityName,
                                                   @Query("regionId") String regionId,
                                                   @Query("regionName") String regionName,
                                                   @Query("userMobile") String userMobile,
                                                   @Query("isReturnRecom") String isReturnRecom,
                                                   @Query("isUjk") Integer isUjk,
                                                   @Query("areaAgencyId") Integer areaAgencyId,
                                                   @Query("cityId") Integer cityId);


    //设备信息
    @GET("uuhfWeb/othenBiz/otherBizController/statistics4Android")
    Observable<ApiResult<Object>> sendDeviceInfo(@Query("cityId") String cityId,
                                                 @Query("imei") String imei,
                                                 @Query("deviceTypeName") String deviceTypeName,
                                                 @Query("deviceBrand") String deviceBrand,
                                                 @Query("deviceSystemNum") String deviceSystemNum,
                                                 @Query("locationStatus") String locationStatus,
                                                 @Query("defineAppId") String defineAppId,
                                                 @Query("mac") String mac);

    //设备号
    @GET("uuhfWeb/othenBiz/otherBizController/deviceRegister")
    Observable<ApiResult<Object>> sendDeviceToken(@Query("deviceType") String deviceType,
                                                  @Query("deviceToken") String deviceToken,
                                                  @Query("cityId") String cityId,
                                                  @Query("deviceTokenNew") String deviceTokenNew,
                                                  @Query("youyouUserId") String youyouUserId);

    /**
     * Like sendDeviceToken with deviceToken and deviceTokenNew, this sends an old and a new
     * identifier side by side. Either one passed as null is omitted from the query.
     */
    @GET("uuhfWeb/userCountInfoManager/createUserCountInfo")
    Observable<ApiResult<Object>> uploadUserStatistical(@Query("youyouUserId") String youyouUserId,
                                                        @Query("deviceType") String deviceType,
                                                        @Query("deviceId") String deviceId,
                                                        @Query("deviceIdNew") String deviceIdNew);

    //上报用户行为
    @GET("uuhfWeb/dataAnalysis/createUserBehaviorData")
    Observable<ApiResult<Object>> upLoadUserLoctionInfo(@Query("youyouUserId") String youyouUserId,//用户id
                                                        @Query("cityName") String cityName,//城市信息
                                                        @Query("regId") String regId,
                                                        @Query("positionX") String positionX,//纬度信息
                                                        @Query("positionY") String positionY,//经度信息
                                                        @Query("projectId") String projectId,
                                                        @Query("userSource") String userSource);

    @GET("uuhfWeb/userInfo/getAndroidYouYouConfig")
    Observable<ApiResult<ApiModel>> getApiResult();

    /**
     * source is a primitive int, so it is always sent. The payload is a bare List of CityItemModel
     * inside ApiResult rather than a dedicated model.
     */
    @GET("uuhfWeb/openApiBiz/getCityList")
    Observable<ApiResult<List<CityItemModel>>> getCityList(@Query("source") int source);

    //推荐楼盘
    @GET("uuhfWeb/initBizInfoNew/getRecomHouseList")
    Observable<ApiResult<RecomHouseListModel>> getRecomHouseList(@Query("cityName") String cityName,
                                                                 @Query("regionId") String regionId,
                                                                 @Query("regionName") String regionName);

    @GET("uuhfWeb/invocation/config4Android")
    Observable<ApiResult<ConfigModel>> getConfig();

    /**
     * The map is serialized by the configured converter as the request body. The interface fixes
     * no keys, so the caller must supply the names the server reads.
     */
    @POST("openApi/app/newBuild/sendMobileKey")
    Observable<ApiResultData<Object>> getMobileKey(@Body Map<String, Object> param);

    /**
     * Takes the same kind of caller-built map as getMobileKey. It is normally paired with it to
     * check the key that was sent.
     */
    @POST("openApi/app/newBuild/checkMobileKey")
    Observable<ApiResultData<Object>> checkMobileKey(@Body Map<String, Object> param);

    /**
     * Each value is a String form field, and any null argument is dropped. The result comes
     * wrapped in ApiResultData.
     */
    @FormUrlEncoded
    @POST("crmOpenApi/DistributionCustomerManangeApi/saveIntentionCustomerInfo")
    Observable<ApiResultData<Object>> saveIntentionCustomerInfo(@Field("cityId") String cityId, //城市ID
                                                                @Field("bCityId") String bCityId, //B端城市id
                                                                @Field("buildId") String buildId, //楼盘ID
                                                                @Field("custName") String custName, //客户名字
                                                                @Field("custMobile") String custMobile, //客户手机号
                                                                @Field("archiveId") String archiveId, //经纪人id
                                                                @Field("custSource") String custSource);//客户来源

    //行为上报
    @POST("uuhfWeb/openApi/statistic/shareVisiting/behavior")
    Observable<ApiResult<BehaviorShareModel>> behaviorShareVisiting(@Body BehaviorB2CModel behavior);

    /**
     * A GET keyed by city, user and brokerArchiveId. The payload is typed as Object.
     */
    @GET("uuhfWeb/uuhfHouse/phoneTimeoutSendMsg")
    Observable<ApiResult<Object>> getMessageSend(@Query("cityId") String cityId,
                                                 @Query("youyouUserId") String youyouUserId,
                                                 @Query("brokerArchiveId") String brokerArchiveId);
}
