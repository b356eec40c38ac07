/*
 * Declares the Retrofit endpoints under uuhfWeb/building, uuhfWeb/mapManager,
 * uuhfWeb/collectManager, uuhfWeb/secondHouseManager, uuhfWeb/returnPayManager,
 * uuhfWeb/didi/didiCarBiz, uuhfWeb/tourismBuilding and newBuildWeb/openApi/build, with each method
 * mapping one server path to an RxJava 1 Observable. Retrofit generates the implementation at
 * runtime. A request is sent only when the returned Observable is subscribed, and its relative
 * path is resolved against the base URL of the Retrofit instance that created the service. The
 * methods share no state, so the caller decides the order of any calls. Every response is wrapped
 * in ApiResult except the two newBuildWeb calls, which use ApiResultData.
 */
package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.AllHouseTypeModel;
import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.ApiResultData;
import com.taldetor.yjk.model.BuildPhotoModel;
import com.taldetor.yjk.model.CallCarModel;
import com.taldetor.yjk.model.CallCarStatusModel;
import com.taldetor.yjk.model.CancelDidiTypeModel;
import com.taldetor.yjk.model.HolidayBuildDetailModel;
import com.taldetor.yjk.model.HolidayHouseSearchModel;
import com.taldetor.yjk.model.HolidayListInfoModel;
import com.taldetor.yjk.model.HouseListBean;
import com.taldetor.yjk.model.LookHousesFootpritModel;
import com.taldetor.yjk.model.NewHouseDetailModel;
import com.taldetor.yjk.model.NewHouseListModel;
import com.taldetor.yjk.model.NewHouseSaleUserModel;
import com.taldetor.yjk.model.NewHousesBean;
import com.taldetor.yjk.model.PayOrderResult;
import com.taldetor.yjk.model.PriceCouponModel;
import com.taldetor.yjk.model.ReleaseResult;
import com.taldetor.yjk.model.RunCarStatusModel;
import com.taldetor.yjk.model.SafetyConvoyResponeModel;
import com.taldetor.yjk.model.SearchBuildModel2;
import com.taldetor.yjk.model.TicketFetchModel;
import com.taldetor.yjk.model.TripShareDetailModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NewHouseService {


    /**
     * 可以买房的新房楼盘列表
     */
    @GET("uuhfWeb/building/getBuildList")
    Observable<ApiResult<NewHouseListModel>> getHouseList(@QueryMap HashMap<String, String> parms);

    /**
     * 附近的新房楼盘列表
     */
    @GET("uuhfWeb/building/getBuildList")
    Observable<ApiResult<NewHouseListModel>> getNearbyHouseList(@QueryMap HashMap<String, String> parms);

    /**
     *
     * 获取楼盘详情
     */
    @FormUrlEncoded
    @POST("uuhfWeb/building/getBuildInfo")
    Observable<ApiResult<NewHouseDetailModel>> getNewHouseDetail(
            @Field("buildId") String buildId,
            @Field("youyouUserId") String youyouUserId,
            @Field("archiveId") String archiveId,
            @Query("plateformType") String plateformType);

    /**
     * 获取关联销售接口
     */
    @GET("uuhfWeb/building/getSaleUserList")
    Observable<ApiResult<NewHouseSaleUserModel>> getSaleUserList(
            @Query("buildId") String buildId
    );


    /**
     * 新房通勤圈
     * @param cityId
     * @param beginLatitude
     * @param beginLongitude
     * @param endLatitude
     * @param endLongitude
     * @return
     */
    @FormUrlEncoded
    @POST("uuhfWeb/mapManager/getNewBuildListAction")
    Observable<ApiResult<NewHousesBean>> getNewBuildList(@Field("cityId") String cityId,
                                                          @Field("beginLatitude") String beginLatitude,
                                                          @Field("beginLongitude") String beginLongitude,
                                                          @Field("endLatitude") String endLatitude,
                                                          @Field("endLongitude") String endLongitude);
    /**
     * 查询映射新房的二手房
     */
    @FormUrlEncoded
    @POST("uuhfWeb/building/querySecondHandHousesAroundNewHouses")
    Observable<ApiResult<List<HouseListBean>>> getQuerySecondHandHousesAroundNewHouses(
            @Field("cityId") String cityId,
            @Field("buildId") String buildId
    );

    /**
     * 查询周边新房信息(我看过其他新房接口)
     * @param cityId
     * @param buildId
     * @return
     */
    @FormUrlEncoded
    @POST("uuhfWeb/building/checkNewHousesNearNewHouses")
    Observable<ApiResult<List<NewHouseListModel.NewHouseListBean>>>
    getCheckNewHousesNearNewHouses(
            @Field("cityId") String cityId,
            @Field("buildId") String buildId,
            @Query("plateformType") String plateformType);

    /**
     * 收藏或取消楼盘
     */
    @FormUrlEncoded
    @POST("uuhfWeb/secondHouseManager/addOrDeleteCollectAction")
    Observable<ApiResult<NewHouseDetailModel>> collectNewHouse(@Field("cityId") String cityId,
                                                               @Field("youyouUserId") String youyouUserId,
                                                               @Field("caseId") String caseId,
                                                               @Field("caseType") String caseType,
                                                               @Field("resource") String resource);


    /**
     * 获取收藏的楼盘列表
     * @param cityId
     * @param youyouUserId
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("uuhfWeb/collectManager/getBuildcollectList")
    Observable<ApiResult<NewHouseListModel>> getCollectHouseList(@Field("youyouUserId") String youyouUserId,
                                                               @Field("cityId") String cityId,
                                                               @Field("pageNum") String pageNum);



    /**
     * 搜索楼盘
     * @param cityId
     * @param keyword
     * @return
     */
    @GET("uuhfWeb/building/searchBuildList")
    Observable<ApiResult<SearchBuildModel2>> searchNewBuild(@Query("cityId") String cityId,
                                                               @Query("keyWord") String keyword
                                                               );


    /**
     * 查看新房看房记录
     * @param pageNum
     * @param cityId
     * @param youyouUserId
     * @return
     */
    @GET("uuhfWeb/building/getBuildHistoryList")
    Observable<ApiResult<LookHousesFootpritModel>> getBuildHistoryList(
            @Query("pageNum") String pageNum,
            @Query("cityId") String cityId,
            @Query("youyouUserId") String youyouUserId
            );

    /**
     * 生门户分享
     *
     */
    @GET("uuhfWeb/building/createSaleContact")
    Observable<ApiResult<Object>> addnewHouseFootprint(@Query("cityId") String cityId,
                                                       @Query("buildId") String buildId,
                                                       @Query("userId") String userId,
                                                       @Query("youyouUserId") String youyouUserId
                                                         );

    /**
     * 户型图列表接口
     *
     * @param newHouseId 楼盘id
     */
    @GET("uuhfWeb/building/getBuildLayoutList")
    Observable<ApiResult<AllHouseTypeModel>> getBuildLayoutList(@Query("buildId") String newHouseId, @Query("plateformType") String plateformType);

    /**
     * 图片列表接口
     *
     * @param newHouseId 楼盘id
     */
    @GET("uuhfWeb/building/getBuildPhotoList")
    Observable<ApiResult<BuildPhotoModel>> getBuildPhotoList(@Query("buildId") String newHouseId);

    /**
     * 叫车检查意向金接口
     *
     * @param newHouseId 楼盘id
     */
    @GET("uuhfWeb/didi/didiCarBiz/isPayIntentionMoney")
    Observable<ApiResult<ReleaseResult>> verifyIntentionFee(
                                                               @Query("youyouUserId") String youyouUserId,
                                                               @Query("cityId") String cityId,
                                                               @Query("buildId") String newHouseId
                                                                );

    /**
     * 创建意向金支付订单
     */
    @GET("uuhfWeb/returnPayManager/createIntentionMoneyPayOrder")
    Observable<ApiResult<PayOrderResult>> createIntentionMoneyPayOrder(
            @Query("cityId") String cityId,
            @Query("youyouUserId") String youyouUserId,
            @Query("paySource") String paySource);

    /**
     * 获得待领取的意向金订单
     */
    @POST("uuhfWeb/didi/didiCarBiz/getTicketFetch")
    Observable<ApiResult<TicketFetchModel>> getTicketFetch(
            @Body Map<String ,Object> map );


    /**
     * 领取意向金订单开始免费叫车
     *
     * @param youyouUserId
     * @param cityId
     * @param type
     * @param passengerPhone
     * @param flat
     * @param flng
     * @param startName
     * @param departureTime
     * @param appTime
     * @param newHouseId
     */
    @GET("uuhfWeb/didi/didiCarBiz/freeCallCarAction")
    Observable<ApiResult<CallCarModel>> freeCallCar(
            @Query("youyouUserId") String youyouUserId,
            @Query("cityId") String cityId,
            @Query("type") String type,
            @Query("passengerPhone") String passengerPhone,
            @Query("flat") String flat,
            @Query("flng") String flng,
            @Query("startName") String startName,
            @Query("departureTime") String departureTime,
            @Query("appTime") String appTime,
            @Query("buildId") String newHouseId,
            @Query("extraInfo") String extraInfo
    );


    /**
     * 查询叫车状态
     */
    @GET("uuhfWeb/didi/didiCarBiz/getCallCarStatus")
    Observable<ApiResult<CallCarStatusModel>> getCallCarStatus(
                                                                  @Query("youyouUserId") String youyouUserId,
                                                                  @Query("cityId") String cityId,
                                                                  @Query("orderId") String orderId
                                                                  );

    /**
     * 查询司机位置接口
     */
    @GET("uuhfWeb/didi/didiCarBiz/getFeatureAction")
    Observable<ApiResult<RunCarStatusModel>> getRunCarStatus(
                                                               @Query("orderId") String orderId,
                                                               @Query("rule") String type,
                                                               @Query("youyouUserId") String youyouUserId,
                                                               @Query("passengerClat") Double carLat,
                                                               @Query("passengerClng") Double carLng);


    /**
     * 查询取消接口
     */
    @GET("uuhfWeb/didi/didiCarBiz/getDiDiDialogType")
    Observable<ApiResult<CancelDidiTypeModel>> getCancelDidiType(
                                                                    @Query("orderId") String orderId,
                                                                    @Query("youyouUserId") String youyouUserId,
                                                                    @Query("passengerClat") Double carLat,
                                                                    @Query("passengerClng") Double carLng);


    /**
     * 获取车牌和车类型
     */
    @GET("uuhfWeb/didi/didiCarBiz/safetyConvoy")
    Observable<ApiResult<List<SafetyConvoyResponeModel>>> getSafetyConvoy(
                                                                             @Query("cityId") String cityId,
                                                                             @Query("buildId") String buildId,
                                                                             @Query("passengerPhone") String passengerPhone,
                                                                             @Query("orderId") String orderId,
                                                                             @Query("passengerClat") Double carLat,
                                                                             @Query("passengerClng") Double carLng);


    /**
     * 行程分享
     */
    @GET("uuhfWeb/didi/didiCarBiz/getTripShareDetail")
    Observable<ApiResult<TripShareDetailModel>> getTripShareDetail(
                                                                      @Query("cityId") String cityId,
                                                                      @Query("buildId") String buildId,
                                                                      @Query("passengerPhone") String passengerPhone,
                                                                      @Query("orderId") String orderId,
                                                                      @Query("passengerClat") Double carLat,
                                                                      @Query("passengerClng") Double carLng);



    /**
     *  闹钟优惠劵
     */
    @GET("uuhfWeb/didi/didiCarBiz/priceCouponAction")
    Observable<ApiResult<PriceCouponModel>> priceCoupon(
                                                           @Query("flat") String flat,
                                                           @Query("flng") String flng,
                                                           @Query("cityId") String cityId,
                                                           @Query("youyouUserId") String youyouUserId,
                                                           @Query("buildId") String buildId,
                                                           @Query("type") String type,
                                                           @Query("departureTime") String times);



    /**
     *  乘车中查询价格
     */
    @GET("uuhfWeb/didi/didiCarBiz/getPrice")
    Observable<ApiResult<PriceCouponModel>> priceCouponOnDriving(
            @Query("orderId") String orderId,
            @Query("passengerClat") Double carLat,
            @Query("passengerClng") Double carLng);


    /**
     *  取消叫车
     */
    @GET("uuhfWeb/didi/didiCarBiz/CancelCallCar")
    Observable<ApiResult<Object>> cancleDidiOrder(
                                                     @Query("orderId") String orderId,
                                                     @Query("youyouUserId") String youyouUserId);


    /**
     *  查询是否存在未支付的意向金订单
     */
    @GET("uuhfWeb/didi/didiCarBiz/checkUnPayForTakeCar")
    Observable<ApiResult<CallCarStatusModel>> checkUnPayForTakeCar(
                                                                      @Query("youyouUserId") String youyouUserId);


    /**
     *  新房假日商城楼盘详情
     */
    @GET("uuhfWeb/tourismBuilding/getTourismBuildInfo")
    Observable<ApiResult<HolidayBuildDetailModel>> getHolidayBuildDetail(
                                                                            @Query("dataCityId") String dataCityId,
                                                                            @Query("buildId") String buildId,
                                                                            @Query("youyouUserId") String youyouUserId);


    /**
     *  假日楼盘商城推荐
     */
    @GET("uuhfWeb/tourismBuilding/getTourismBuildCompletionAction")
    Observable<ApiResult<HolidayHouseSearchModel>> getHolidayHouseInfoList(
                                                                              @Query("queryKey") String queryKey,
                                                                              @Query("pageNum") String pageNum);


    /**
     *  假日楼盘商城推荐
     */
    @GET("uuhfWeb/tourismBuilding/getTourismBuildList")
    Observable<ApiResult<HolidayListInfoModel>> getHolidayRoomList(
                                                                      @Query("pageNum") String pageNum,
                                                                      @Query("buildId") String buildId,
                                                                      @Query("buildName") String buildName,
                                                                      @Query("pageSize") String pageSize);

    /**
     * vr实景钥匙
     */
    @POST("newBuildWeb/openApi/build/getVrUserInfo")
    Observable<ApiResultData<NewHouseDetailModel>> getVrUserInfo(@Body Map<String,Object> map);


    /**
     * vr实景抽奖码信息
     * @param map
     * @return
     */
    @POST("newBuildWeb/openApi/build/addVrUserInfo")
    Observable<ApiResultData<Object>> addVrUserInfo(@Body Map<String,Object> map);

}
