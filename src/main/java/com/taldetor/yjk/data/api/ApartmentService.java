/*
 * Declares the Retrofit GET endpoints for apartments and for the house-price assessment group. The
 * apartment endpoints cover listing, detail, booking a viewing, logging a phone call, collecting,
 * and listing collected or booked apartments. The assessment endpoints cover data by building or
 * by name, nearby and hot buildings, inquiry results in two forms, price trends, city price trends
 * and a mortgage application. Every method returns an RxJava Observable of ApiResult, and all
 * values travel as query-string parameters.
 */
package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.ApartmentDetailModel;
import com.taldetor.yjk.model.ApartmentListModel;
import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.ui.apartment.model.AssessmentInfoForNewModel;
import com.taldetor.yjk.ui.apartment.model.AssessmentInfoModel;
import com.taldetor.yjk.ui.apartment.model.BrokenLineModel;
import com.taldetor.yjk.ui.apartment.model.InquiryFormModel;
import com.taldetor.yjk.ui.apartment.model.InquiryModel;
import com.taldetor.yjk.ui.apartment.model.TrendTotal;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The two inquiry methods differ in more than their path. getInquiryResults sends totalfloor and
 * builtedTime, while getInquiryResultsNew sends totalFloor with a capital F, drops builtedTime and
 * returns InquiryFormModel, so switching between them changes both the arguments and the result
 * handling. getPriceTrend and getTrendData take the same cityId and buildId but return
 * BrokenLineModel and TrendTotal. getAssessmentNearBy and getHotBuildInfoList both yield
 * AssessmentInfoModel.RoundDataBean, the nested type of the full assessment result.
 */
public interface ApartmentService {

    /*公寓列表*/
    @GET("uuhfWeb/apartment/getApartmentList")
    Observable<ApiResult<ApartmentListModel>> getApartmentList(@QueryMap HashMap<String, String> params);

    /*公寓详情*/
    @GET("uuhfWeb/apartment/getApartmentInfo")
    Observable<ApiResult<ApartmentDetailModel>> getApartmentInfo(@Query("apartmentUuid") String apartmentUuid,
                                                                 @Query("roomUuid") String roomUuid,
                                                                 @Query("youyouUserId") String youyouUserId,
                                                                 @Query("bookId") String bookId);

    /**
     * Like getApartmentList, this sends its fields through a QueryMap. In Retrofit 2 a null key or
     * value in that map throws IllegalArgumentException when the request is built, so callers must
     * leave entries out rather than put null. The payload is left untyped.
     */
    @GET("uuhfWeb/apartment/bookApartment")
    Observable<ApiResult<Object>> subscribeLookHouse(@QueryMap HashMap<String, String> params);

    /**
     * Takes rentType along with both the apartment and room uuids. A null roomUuid is left out of
     * the query string rather than sent empty.
     */
    @GET("uuhfWeb/apartment/callPhone")
    Observable<ApiResult<Object>> callPhone(@Query("rentType") String rentType,
                                            @Query("apartmentUuid") String apartmentUuid,
                                            @Query("roomUuid") String roomUuid);

    /**
     * Takes a single uuid plus rentType, unlike getApartmentInfo, which takes separate
     * apartmentUuid and roomUuid. It returns ApartmentDetailModel.
     */
    @GET("uuhfWeb/apartment/collectApartment")
    Observable<ApiResult<ApartmentDetailModel>> collectApartment(@Query("youyouUserId") String youyouUserId,
                                                                 @Query("rentType") String rentType,
                                                                 @Query("uuid") String uuid);

    /**
     * The Java parameter page maps to the query key pageNum. Both paging values are Strings, so
     * callers convert their numbers before calling.
     */
    @GET("uuhfWeb/apartment/getCollectApartmentInfoList")
    Observable<ApiResult<ApartmentListModel>> getCollectList(@Query("pageNum") String page, @Query("pageSize") String pageSize,
                                                             @Query("youyouUserId") String youyouUserId, @Query("cityId") String cityId);

    /**
     * Uses the same pageNum and pageSize pair as getCollectList but takes no cityId.
     */
    @GET("uuhfWeb/apartment/getMyBookApartmentList")
    Observable<ApiResult<ApartmentListModel>> getMyBookApartmentList(@Query("pageNum") String page, @Query("pageSize") String pageSize,
                                                                     @Query("youyouUserId") String youyouUserId);


    //行情  房价评估请求接口
    @GET("uuhfWeb/houseAssess/getAssessAllData")
    Observable<ApiResult<AssessmentInfoModel>> getAssessAllData(@Query("cityId") String cityId, @Query("buildId") String buildId, @Query("houseType") String houseType,
                                                                @Query("houseArea") String houseArea, @Query("floor") String floor, @Query("totalfloor") String totalfloor,
                                                                @Query("roomNum") String roomNum, @Query("hallNum") String hallNum, @Query("toiletNum") String toiletNum);

    //行情  根据楼盘名称查询
    @GET("uuhfWeb/houseAssess/getAssessAllDataByBuildName")
    Observable<ApiResult<AssessmentInfoModel>> getAssessAllDataByBuildName(@Query("cityId") String cityId, @Query("buildName") String buildName);


    //行情  楼盘附近的数据
    @GET("uuhfWeb/houseAssess/getBuildRoundData")
    Observable<ApiResult<AssessmentInfoModel.RoundDataBean>> getAssessmentNearBy(@Query("cityId") String cityId, @Query("buildId") String buildId);

    //行情  根据城市ID获取热门楼盘信息
    @GET("uuhfWeb/houseAssess/getHotBuildInfoList")
    Observable<ApiResult<AssessmentInfoModel.RoundDataBean>> getHotBuildInfoList(@Query("cityId") String cityId);

    //行情  获取询价结果
    @GET("uuhfWeb/houseAssess/inquiryResults")
    Observable<ApiResult<InquiryModel>> getInquiryResults(@Query("cityId") String cityId, @Query("buildId") String buildId, @Query("houseType") String houseType,
                                                          @Query("houseArea") String houseArea, @Query("floor") String floor, @Query("totalfloor") String totalfloor,
                                                          @Query("roomNum") String roomNum, @Query("hallNum") String hallNum, @Query("toiletNum") String toiletNum,
                                                          @Query("totalPrice") String totalPrice, @Query("caseId") String caseId, @Query("caseType") String caseType,
                                                          @Query("reSource") String reSource, @Query("floorBuilding") String floorBuilding, @Query("builtedTime") String builtedTime,
                                                          @Query("toward") String toward, @Query("houseNumber") String houseNumber, @Query("renovation") String renovation);


    //行情  获取询价结果（新接口）
    @GET("uuhfWeb/houseAssess/inquiryResultsNew")
    Observable<ApiResult<InquiryFormModel>> getInquiryResultsNew(@Query("cityId") String cityId, @Query("buildId") String buildId, @Query("houseType") String houseType,
                                                                 @Query("houseArea") String houseArea, @Query("floor") String floor, @Query("totalFloor") String totalFloor,
                                                                 @Query("roomNum") String roomNum, @Query("hallNum") String hallNum, @Query("toiletNum") String toiletNum,
                                                                 @Query("totalPrice") String totalPrice, @Query("caseId") String caseId, @Query("caseType") String caseType,
                                                                 @Query("reSource") String reSource, @Query("floorBuilding") String floorBuilding,
                                                                 @Query("toward") String toward, @Query("houseNumber") String houseNumber,
                                                                 @Query("renovation") String renovation);

    //行情  走势图
    @GET("uuhfWeb/houseAssess/getPriceTrend")
    Observable<ApiResult<BrokenLineModel>> getPriceTrend(@Query("cityId") String cityId, @Query("buildId") String buildId);


    //行情  获取价格走势图
    @GET("uuhfWeb/houseAssess/getPriceTrendNew")
    Observable<ApiResult<TrendTotal>> getTrendData(@Query("cityId") String cityId, @Query("buildId") String buildId);

    //行情  请求城市均价走势
    @GET("uuhfWeb/houseAssess/cityPriceTrend")
    Observable<ApiResult<AssessmentInfoForNewModel>> cityPriceTrend(@Query("cityId") String cityId);

    /**
     * 抵押贷申请接口
     */
    @GET("uuhfWeb/houseAssess/applyMortgage")
    Observable<ApiResult<Object>> applyMortgage(@Query("userName") String userName, @Query("userMobile") String userMobile, @Query("buildId") String buildId,
                                                @Query("buildName") String buildName, @Query("cityId") String cityId, @Query("houseArea") String houseArea,
                                                @Query("totalPrice") String totalPrice, @Query("price") String price, @Query("houseType") String houseType,
                                                @Query("room") String room, @Query("hall") String hall, @Query("wei") String wei, @Query("toward") String toward,
                                                @Query("saleRoof") String saleRoof, @Query("saleFloor") String saleFloor, @Query("saleFloors") String saleFloors,
                                                @Query("saleFitment") String saleFitment, @Query("dyPrice") String dyPrice,
                                                @Query("totalDyPrice") String totalDyPrice, @Query("applyMoney") String applyMoney);

}
