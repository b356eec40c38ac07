/*
 * Declares the house-related HTTP endpoints for listings, house and broker details, map search,
 * sharing, complaints, entrust registration and call-status reporting. Retrofit generates the
 * implementation from the annotations, and callers use that implementation through the returned
 * RxJava Observables. Arguments travel in one of four ways: as query strings (@Query or a
 * caller-built @QueryMap), as form fields (@FormUrlEncoded with @Field), as a converter-serialized
 * @Body map, or as multipart parts. Every method except the multipart regHouse wraps its payload
 * in ApiResult. The interface holds no state and requires no order between calls.
 */
package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.AgentDetailNewHouseListModel;
import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.CallContralModel;
import com.taldetor.yjk.model.EntrustListModel;
import com.taldetor.yjk.model.ExpertVillageModel;
import com.taldetor.yjk.model.FamousAgentModel;
import com.taldetor.yjk.model.HouseDetailModel;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.model.HouseListBean;
import com.taldetor.yjk.model.HouseListModel;
import com.taldetor.yjk.model.HouseModel;
import com.taldetor.yjk.model.HousePriceForCityModel;
import com.taldetor.yjk.model.NewHouseListModel;
import com.taldetor.yjk.model.RecommendModel;
import com.taldetor.yjk.model.RegResult;
import com.taldetor.yjk.model.RegisterHouseResult;
import com.taldetor.yjk.model.RoomEvaluationModel;
import com.taldetor.yjk.model.SaleUserModel;
import com.taldetor.yjk.model.ShareWXMiniMode;
import com.taldetor.yjk.model.StoreAuthenticationModel;
import com.taldetor.yjk.model.YeZuMoblieModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 房源
 */

public interface HousesService {

    /**
     * 经纪人门店信息
     * @param archiveId 房源档案id
     */
    @GET("uuhfWeb/archiveManager/getBrokerContactInfo")
    Observable<ApiResult<EntrustListModel.ListBean.EntrustUsersBean>> getAgentInfo(
            @Query("archiveId") String archiveId
    );

    /**
     * 房源详情-新
     */
    @GET("uuhfWeb/houseInfoManager/getHouseInfo")
    Observable<ApiResult<HouseDetailsModel>> getHouseDetailsInfo(
            @Query("caseId") String caseId,
            @Query("caseType") String caseType,
            @Query("cityId") String cityId,
            @Query("youyouUserId") String youyouUserId,
            @Query("reSource") String reSource,
            @Query("isUjk") String isUjk,
            @Query("isAddHistory") String isAddHistory,
            @Query("dataCityId") String dataCityId,
            @Query("shareArchiveId") String shareArchiveId,
            @Query("plateformType") String plateformType);

    /**
     * 限时搜客用户电话信息接口
     *
     * @param resource     来源
     * @param cityId       城市id
     * @param mobilePhone  手机号
     */
    @GET("uuhfWeb/secondHouseManager/getHouse400Phone")
    Observable<ApiResult<YeZuMoblieModel>> getYeZu400Phone(
            @Query("resource") String resource,
            @Query("cityId") String cityId,
            @Query("mobilePhone") String mobilePhone
    );

    /**
     * 房源详情页面获取业主信息
     *
     * @param cityId             城市id
     * @param buildId            楼盘id
     * @param bidPlatformType    平台类型
     */
    @FormUrlEncoded
    @POST("uuhfWeb/buildInfoManager/getBuildOwnerInfo")
    Observable<ApiResult<ExpertVillageModel>> getExpertVillageList(
            @Field("cityId") String cityId,
            @Field("buildId") String buildId,
            @Field("bidPlatformType") String bidPlatformType
    );

    /**
     * 新房查询
     *
     * @param archiveId 经纪人id
     * @param pageNum   分页页数
     * @param pageSize  分页大小
     * @param caseType  房源类型  全传3
     */
    @FormUrlEncoded
    @POST("uuhfWeb/brokerHome/houseList")
    Observable<ApiResult<HouseListModel>> getAgentHouseListById(
            @Field("archiveId") String archiveId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("caseType") String caseType
    );

    /**
     * 获取房源详情
     *
     * @param caseId         房源id
     * @param caseType       房源类型
     * @param cityId         当前城市id
     * @param youyouUserId   当前用户唯一标识
     * @param resource       房源来源，该字段不能为空
     */
    @GET("uuhfWeb/secondHouseManager/getHouseDetailAction")
    Observable<ApiResult<HouseDetailModel>> getHouseDetailInfo(
            @Query("caseId") String caseId,
            @Query("caseType") String caseType,
            @Query("cityId") String cityId,
            @Query("youyouUserId") String youyouUserId,
            @Query("reSource") String resource
    );

    /**
     * 二手房源列表
     */
    @GET("uuhfWeb/secondHouseManager/getSecondHouseListAction")
    Observable<ApiResult<HouseListModel>> getHouseList(
            @QueryMap HashMap<String, String> params
    );

    /**
     * 获取该楼盘的新房房源
     * @param cityId 城市id
     * @param buildId 楼盘id
     */
    @GET("uuhfWeb/houseInfoManager/getNewHouseList")
    Observable<ApiResult<List<NewHouseListModel.NewHouseListBean>>> getNewHouseList(
            @Query("cityId") String cityId,
            @Query("buildId") String buildId
    );

    /**
     * 获取周边二手房源
     * @param cityId 城市id
     * @param buildId 楼盘id
     */
    @GET("uuhfWeb/houseInfoManager/surroundSecondList")
    Observable<ApiResult<List<HouseListBean>>> getSurroundSecondList(
            @Query("cityId") String cityId,
            @Query("buildId") String buildId
    );

    /**
     * 附近新房
     *
     * @param archiveId 经纪人id
     * @param pageNum   分页页数
     * @param pageSize  分页大小
     */
    @FormUrlEncoded
    @POST("uuhfWeb/brokerHome/newHouseList")
    Observable<ApiResult<AgentDetailNewHouseListModel>> getNewHouseListById(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("archiveId") String archiveId
    );

    /**
     * 获取经纪人房源列表
     */
    @GET("uuhfWeb/mapManager/getBrokerBuildAllHouseList")
    Observable<ApiResult<HouseListModel>> getAgentHouseList(
            @QueryMap HashMap<String, String> params
    );

    /**
     * 附近二手房源
     */
    @GET("uuhfWeb/mapManager/getWithinCircleAction")
    Observable<ApiResult<HouseListModel>> getNearbyHouseList(
            @QueryMap HashMap<String, String> params
    );

    /**
     * 二手房、租房收藏房源列表
     *
     * @param youyouUserId 用户ID
     * @param caseType     收藏类型
     * @param pageNum      分页页数
     * @param cityId       当前城市
     */
    @GET("uuhfWeb/collectManager/getcollectList")
    Observable<ApiResult<HouseListModel>> getHouseCollectList(
            @Query("youyouUserId") String youyouUserId,
            @Query("caseType") String caseType,
            @Query("pageNum") String pageNum,
            @Query("cityId") String cityId
    );

    /**
     * 获取地图列表模式--地图找房
     */
    @FormUrlEncoded
    @POST("uuhfWeb/mapManager/mapFindHouseAction")
    Observable<ApiResult<HouseModel>> getBuildList(
            @Field("cityId") String cityId,
            @Field("beginLongitude") String beginLongitude,
            @Field("endLongitude") String endLongitude,
            @Field("beginLatitude") String beginLatitude,
            @Field("endLatitude") String endLatitude,
            @Field("caseType") String caseType,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("fromSource") String fromSource
    );

    /**
     * 云电话获取号码接口地址
     *
     * @param cityId          当前登录的城市id
     * @param wxId            手机号或openId
     * @param archiveId   客户档案id
     */
    @GET("uuhfWeb/uuhfHouse/cloudPhone")
    Observable<ApiResult<CallContralModel>> getCallContralInfo(
            @Query("CITY_ID") String cityId,
            @Query("WX_ID") String wxId,
            @Query("ARCHIVE_ID") String archiveId
    );

    /**
     * 根据座机电话查询经纪人信息
     * @param phone 联系者的电话号码(座机)
     * @param cityId 城市ID
     * @param sosoCaseId 房源ID
     */
    @GET("uuhfWeb/secondHouseManager/getBroker400phone")
    Observable<ApiResult<FamousAgentModel>> get400Phone(
            @Query("sosoCaseId")String sosoCaseId,
            @Query("cityId")String cityId,
            @Query("phone")String phone
    );

    /**
     * 地图找房,获取店/房源信息
     *
     * @param saleUids 门店经纪人id（如多个以逗号拼接的String）
     * @param youyouUserId 手机号或openId(登录id)
     */
    @GET("uuhfWeb/contactSaleUserManager/getSaleUserQrFlag")
    Observable<ApiResult<SaleUserModel>> getSaleUserQrFlag(
            @Query("youyouUserId") String youyouUserId,
            @Query("saleUids") String saleUids
    );

    /**
     * 获取楼盘评估值或价格
     */
    @GET("uuhfWeb/entrustInfo/getBaseInfo4Entrust")
    Observable<ApiResult<HousePriceForCityModel>>getBaseInfo4Entrust(
            @Query("cityId") String cityId,//城市id
            @Query("dlat") String dlat,//目前所在位置纬度
            @Query("dlng") String dlng//目前所在位置经度
    );

    /**
     * Sends the same GET with the same archiveId query as getAgentInfo, but the declared type
     * argument makes the converter fill a StoreAuthenticationModel instead of an EntrustUsersBean.
     * The two methods are independent declarations. If the path or parameters change in one, the
     * other must be edited as well, or they will call different endpoints.
     */
    @GET("uuhfWeb/archiveManager/getBrokerContactInfo")
    Observable<ApiResult<StoreAuthenticationModel>> getPropertyAuthentication(
            @Query("archiveId") String archiveId
    );

    /**
     * 获取推荐经纪人
     *
     * @param param 房源cityid，authType，shareArchiveId，caseId，caseType
     */
    @POST("uuhfWeb/houseInfoManager/listRecommendedBroker")
    Observable<ApiResult<List<RecommendModel>>> getRecommendedBroker(
            @Body Map<String, Object> param
    );

    /**
     * 综合板点评房源
     */
    @POST("uuhfWeb/houseInfoManager/brokerTakesAReviewOfTheHouse")
    Observable<ApiResult<RoomEvaluationModel>> brokerTakesAReviewOfTheHouse(
            @Body Map<String, Object> param
    );

    /**
     * 点击房源内容返佣生成用户看房记录
     */
    @FormUrlEncoded
    @POST("uuhfWeb/houseInfoManager/sendAutomaticMessage")
    Observable<ApiResult<Object>> sendAutomaticMessage(
            @Field("cityId") String cityId,
            @Field("caseId") String caseId,
            @Field("caseType") String caseType,
            @Field("fromSource") String fromSource,
            @Field("chatFlag") String chatFlag,
            @Field("youyouUserId") String youyouUserId
    );

    /**
     * 获取房源分享微信小程序信息
     */
    @GET("uuhfWeb/houseInfoManager/getHouseShareInfo")
    Observable<ApiResult<ShareWXMiniMode>> getWXMiniInfo(
            @Query("cityId") String cityId,//城市id
            @Query("caseId") String caseId,//房源id
            @Query("caseType") String caseType,//房源类型
            @Query("reSource") String reSource,//数据来源
            @Query("hasVideo") String hasVideo,//是否有视频
            @Query("hasPanorama") String hasPanorama,//是否有全景
            @Query("picNum") String picNum,//房源图片数
            @Query("picUrlPath") String picUrlPath,//房源图片
            @Query("buildName") String buildName,//楼盘名称
            @Query("regionName") String regionName,//大区域名称
            @Query("sectionName") String sectionName,//小区域名称
            @Query("totalPrice") String totalPrice,//总价
            @Query("priceUnitCn") String priceUnitCn,//单价
            @Query("roomInfo") String roomInfo,//房型
            @Query("area") String area,//面积
            @Query("shareUrl") String shareUrl,//分享链接
            @Query("roomuuid") String roomuuid,//房源标识
            @Query("shareSource") String shareSource,//房源分享来源
            @Query("isUjk") String isUjk,//是否ujk房源
            @Query("plateformType") String plateformType//平台类型
    );

    /**
     * 投诉客服
     *
     * @param archiveId  档案id
     * @param caseId     房源id
     * @param caseType   房源类型
     * @param wxId       手机号或openId
     * @param compalaintItem    投诉原因
     */
    @GET("uuhfWeb/wfRecomHouseEva/trueHouseCompalaint")
    Observable<ApiResult<Object>> trueHouseCompalaint(
            @Query("archiveId") String archiveId,
            @Query("caseId") String caseId,
            @Query("caseType") String caseType,
            @Query("wxId") String wxId,
            @Query("compalaintItem") String compalaintItem
    );

    /**
     * 公开委托--创建房源委托
     */
    @Multipart
    @POST("uuhfWeb/Buildhouse/publish_sale_lease")
    Observable<RegResult> regHouse(@Part("userid") RequestBody userID,
                                   @Part("cityid") RequestBody cityID,
                                   @Part("buildname") RequestBody buildname,
                                   @Part("buildid") RequestBody buildId,
                                   @Part("used") RequestBody used,
                                   @Part("room") RequestBody room,
                                   @Part("hall") RequestBody hall,
                                   @Part("bathroom") RequestBody bathroom,
                                   @Part("floor") RequestBody floor,
                                   @Part("allfloor") RequestBody allFloor,
                                   @Part("area") RequestBody area,
                                   @Part("price") RequestBody price,
                                   @Part("house_acount") RequestBody houseAcount,
                                   @Part("content") RequestBody content,
                                   @Part("type") RequestBody type,
                                   @Part("vip") RequestBody vip,
                                   @Part("house_set") RequestBody houseSet,
                                   @Part("house_type") RequestBody houseType,
                                   @Part("house_fitment") RequestBody houseFitment,
                                   @Part("lease_sex") RequestBody lease_sex,
                                   @Part("name") RequestBody name,
                                   @Part("mobile") RequestBody mobile,
                                   @Part("verify") RequestBody verify,
                                   @Part("case_type") RequestBody caseType,
                                   @Part("archive_id") RequestBody archiveId,
                                   @Part("user_mobile") RequestBody userMobile,
                                   @Part MultipartBody.Part... file
    );

    @GET("uuhfWeb/Buildhouse/publish_sale_lease")
    Observable<ApiResult> regHouse(@QueryMap HashMap<String, String> map
    );

    /**
     * 公开委托--微信小程序创建房源委托
     */
    @Multipart
    @POST("uuhfWeb/entrustInfo/createHouseEntrust")
    Observable<ApiResult<RegisterHouseResult>> regHouseNew(@PartMap Map<String, RequestBody> params
    );

    /**
     * 更新电话状态
     *
     * @param caseType     房源类型(caseType= 1新房,2二手房,3租房)
     * @param caseId       房源标识
     * @param cityId       当前登录所在城市
     * @param resource     数据来源标识 （21新房列表，25新房详情，26二手房列表，22二手房详情，23租房详情，24租房列表）
     * @param phone400     带区号的400电话
     * @param callType     呼叫类型 0无，1呼叫中，2呼叫结束，3呼叫失败
     * @param youyouUserId 放手机号或openId(登录id)
     */
    @GET("uuhfWeb/othenBiz/otherBizController/createPhone400Record")
    Observable<ApiResult<Object>> updateCallInfo(
            @Query("caseType") String caseType,
            @Query("caseId") String caseId,
            @Query("cityId") String cityId,
            @Query("resource") String resource,
            @Query("phone400") String phone400,
            @Query("callType") String callType,
            @Query("youyouUserId") String youyouUserId
    );
}
