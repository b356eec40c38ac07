package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.AdvInfoModel;
import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.ApiResultData;
import com.taldetor.yjk.model.EntrustDetailListBean;
import com.taldetor.yjk.model.EntrustListModel;
import com.taldetor.yjk.model.EntrustOrderResult;
import com.taldetor.yjk.model.EntrustPayModel;
import com.taldetor.yjk.model.EntrustResultModel;
import com.taldetor.yjk.model.FlagModel;
import com.taldetor.yjk.model.GameTimes;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.model.HouseFollowModel;
import com.taldetor.yjk.model.ImQuickMessage;
import com.taldetor.yjk.model.LotteryInfoModel;
import com.taldetor.yjk.model.LuckDrawResultModel;
import com.taldetor.yjk.model.PayOrderResult;
import com.taldetor.yjk.model.PayResult;
import com.taldetor.yjk.model.PhotoIdArrayModel;
import com.taldetor.yjk.model.PushAgentModel;
import com.taldetor.yjk.model.RecentConsultModel;
import com.taldetor.yjk.model.RedPackageNumModel;
import com.taldetor.yjk.model.RegistHouseActivityModel;
import com.taldetor.yjk.model.UploadFileModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.model.VipBrokerModel;
import com.taldetor.yjk.model.WeixinOrderForm;
import com.taldetor.yjk.yunxin.model.CommissionFlagModel;
import com.taldetor.yjk.yunxin.model.EvaluateResult;
import com.taldetor.yjk.yunxin.model.IMAppointmentGuide;
import com.taldetor.yjk.yunxin.model.WechatBinding;
import com.netease.nim.uikit.recent.viewholder.AngentWithIntegrity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：委托相关接口
 */

public interface EntrustService {
    /**委托列表**/
    @GET("uuhfWeb/entrustNew/entrustList")
    Observable<ApiResult<EntrustListModel>> getEntrustListInfo(@Query("cityId") String cityId, @Query("pageNum") String pageNum,
                                                               @Query("youyouUserId") String youyouUserId, @Query("caseType") String caseType);

    /**委托列表**/
    @GET("uuhfWeb/entrustNew/entrustList")
    Observable<ApiResult<EntrustListModel>> getEntrustListInfo(@Query("cityId") String cityId, @Query("pageNum") String pageNum,
                                                               @Query("youyouUserId") String youyouUserId, @Query("pageSize") String pageSize,@Query("caseType") String caseType);

    /**委托列表页中间红包数**/
    @GET("uuhfWeb/entrust/getRedpackages")
    Observable<ApiResult<RedPackageNumModel>> getRedpackages(@Query("caseType") String caseType,
                                                             @Query("cityId") String cityId);


    //抢券
    @GET("uuhfWeb/entrust/giftCoupon")
    Observable<ApiResult<Object>> giftCoupon(@Query("youyouUserId") String youyouUserId,
                                             @Query("caseType") String caseType,
                                             @Query("cityId") String cityId);

    /**委托详情**/
    @GET("uuhfWeb/entrustNew/getEntrustHouseInfo")
    Observable<ApiResult<EntrustDetailListBean>> getEntrustInfo(@Query("pushLogId") String pushLogId,
                                                                @Query("cityId") String cityId,
                                                                @Query("youyouUserId") String youyouUserId,
                                                                @Query("dataCity") String dataCity);

    /**经纪人信息及房源列表**/
    @GET("uuhfWeb/entrust/getBrokerInfoAndHouseList")
    Observable<ApiResult<EntrustDetailListBean>> getEntrustDetailInfo(@Query("cityId") String cityId,
                                                                      @Query("pushLogId") String pushLogId,
                                                                      @Query("vipQueueId") String vipQueueId,
                                                                      @Query("brokerArchiveId") String brokerArchiveId,
                                                                      @Query("caseType") String caseType,
                                                                      @Query("isUpdateRedFlag") String isUpdateRedFlag);

    /**委托详情**/
    @GET("uuhfWeb/entrustNew/queryImEntrustHouseList")
    Observable<ApiResult<EntrustDetailListBean>> queryImEntrustHouseList(@Query("cityId") String cityId,
                                                                         @Query("youyouUserId") String youyouUserId,
                                                                         @Query("brokerArchiveId") String brokerArchiveId);

    /**修改委托房屋信息**/
    @FormUrlEncoded
    @POST("uuhfWeb/entrustInfo/getVipCaseInfo")
    Observable<ApiResult<EntrustResultModel>> getEntrustHouseInfo(@Field("cityId") String cityId,
                                                                  @Field("vipCaseId") String vipCaseId,
                                                                  @Field("caseType") String caseType);

    /**
     * 创建客户委托
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/entrustInfo/createCustEntrust")
    Observable<ApiResult<EntrustOrderResult>> getEntrustOrderResult(@Field("caseType") String caseType,
                                                                    @Field("archiveId") String archiveId,
                                                                    @Field("youyouUserId") String youyouUserId,
                                                                    @Field("mustpay") int payType,
                                                                    @Field("cityId") String cityId,
                                                                    @Field("houseRegion") String houseRegion,
                                                                    @Field("regionName") String regionName,
                                                                    @Field("houseUseage") String houseUseage,
                                                                    @Field("houseSection") String houseSection,
                                                                    @Field("sectionName") String sectionName,
                                                                    @Field("roomL") String roomL,
                                                                    @Field("roomH") String roomH,
                                                                    @Field("priceL") String priceL,
                                                                    @Field("priceH") String priceH,
                                                                    @Field("wfSex") String wfSex,
                                                                    @Field("wfFee") String wfFee,
                                                                    @Field("descp") String descp,
                                                                    @Field("isVip") String isVip,
                                                                    @Field("isHelp") String isHelp,
                                                                    @Field("houseFitment") String houseFitment,
                                                                    @Field("wfRelateId") String wfRelateId,
                                                                    @Field("resource") String resource,
                                                                    @Field("specialOper") String specialOper,
                                                                    @Field("timestamp") String timestamp,
                                                                    @Field("areaL") String areaL,
                                                                    @Field("areaH") String areaH,
                                                                    @Field("buildId") String buildId,
                                                                    @Field("buildName") String buildName,
                                                                    @Field("shareId") String shareId,
                                                                    @Field("giftCoupon") int giftCoupon,
                                                                    @Field("source") String source,
                                                                    @Field("releaseFrom")String releaseFrom);


    /**
     * 联系经纪人后，调用接口改变状态
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/entrust/updatePushStats4Contact")
    Observable<ApiResult<Object>> communication(@Field("pushLogId") String id);

    /**
     * 取消正在等待中的经纪人列表
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/entrustInfo/cancelWati4SendMsg")
    Observable<ApiResult<Object>> cancleMessageSend(@Field("youyouUserId") String youYouUserId);

    /**
     * 刷新房源，创建委托
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/secondHouseManager/seCondRefreshPromotionAction")
    Observable<ApiResult<Object>> creatEntrust(@Field("houseId") String houseId,
                                               @Field("cityId") String cityId,
                                               @Field("caseType") String caseType);

    /**
     * 更新委托房屋信息
     **/
    @Multipart
    @POST("uuhfWeb/entrustInfo/updateVipSaleInfo")
    Observable<ApiResult<PhotoIdArrayModel>> updateVipSaleInfo(@PartMap Map<String, RequestBody> params);

    /**
     * 更新委托房屋信息
     **/
    @Multipart
    @POST("uuhfWeb/entrustInfo/updateVipLeaseInfo")
    Observable<ApiResult<PhotoIdArrayModel>> updateVipLeaseInfo(@PartMap Map<String, RequestBody> params);

    /**
     * 上传委托房屋信息时上传图片
     **/
    @Multipart
    @POST("uuhfWeb/entrust/upload")
    Observable<ApiResult<PhotoIdArrayModel>> uploadPictrueIds(@PartMap Map<String, RequestBody> params);

    /**
     * 上传委托房屋信息时上传图片
     **/
    @Multipart
    @POST("uuhfWeb/openApi/entrust/common/upload")
    Observable<ApiResultData<UploadFileModel>> uploadPictrue(@Part MultipartBody.Part formData);

    /**
     * 上传委托房屋信息时上传图片
     **/
    @Multipart
    @POST("uuhfWeb/entrust/upload")
    Observable<ApiResult<Object>> uploadPictrue(@PartMap Map<String, RequestBody> params);

    /**
     * 拒绝约定看房
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/entrust/disagreen4FangKan")
    Observable<ApiResult<Object>> refuseLookHouse(@Field("pushLogId") String pushLogId,
                                                  @Field("youyouUserId") String youyouUserId,
                                                  @Field("brokerArchiveId") String brokerArchiveId,
                                                  @Field("isVip") String isVip);

    /**
     * 同意约定看房
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/entrust/agreen4FangKan")
    Observable<ApiResult<Object>> agreeLookHouse(@Field("pushLogId") String pushLogId,
                                                 @Field("youyouUserId") String youyouUserId,
                                                 @Field("isVip") String isVip,
                                                 @Field("brokerArchiveId") String brokerArchiveId);


    /**
     * 同意业主委托
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/entrust/agreenEntrust4SaleLease")
    Observable<ApiResult<Object>> agreeEntrust(@Field("pushLogId") String pushLogId);


    /**
     * 删除房源图片
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/entrustInfo/deleteVipPhoto")
    Observable<ApiResult<Object>> deletePhoto(@Field("cityId") String cityId,
                                              @Field("photoId") String photoId);

    /**
     * 设置房源图片的置顶
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/entrustInfo/updatePhotoTop")
    Observable<ApiResult<Object>> updatePhotoTop(@Field("photoId") String photoId,
                                                 @Field("cityId") String cityId);


    /**
     * 房源更新后，调用接口
     **/
    @GET("uuhfWeb/entrust/updateHouseRedFlag")
    Observable<ApiResult<Object>> updateRedFlag(@Query("pushLogId") String pushLogId);

    /**
     * 删除当前Vip包盘房源
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/entrust/deleteQueueAction")
    Observable<ApiResult<Object>> deleteEntrust(@Field("vipQueueId") String vipQueueId,
                                                @Field("caseType") String caseType,
                                                @Field("cityId") String cityId);

    /**
     * 删除房源
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/secondHouseManager/deleteHouseAction")
    Observable<ApiResult<Object>> deleteHouse(@Field("cityId") String cityId,
                                              @Field("caseId") String caseId,
                                              @Field("caseType") String caseType);

    /**
     * 取消vip包盘
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/entrust/cancelVipQueue")
    Observable<ApiResult<Object>> cancelEntrust(@Field("cityId") String cityId,
                                                @Field("caseId") String caseId,
                                                @Field("caseType") String caseType,
                                                @Field("wxId") String wxId,
                                                @Field("reasonTag") String reasonTag,
                                                @Field("reason") String reason,
                                                @Field("isHezu") String isHezu,
                                                @Field("isVip") String isVip,
                                                @Field("dataCityId") String dataCityId);

    /**
     * 获取修改委托信息数据
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/secondHouseManager/getHouseDetailAction")
    Observable<ApiResult<EntrustResultModel>> getOwnerEntrustInfo(@Field("caseId") String caseId,
                                                                  @Field("caseType") String caseType,
                                                                  @Field("cityId") String cityId,
                                                                  @Field("reSource") String reSource,
                                                                  @Field("youyouUserId") String youyouUserId);

    /***** 验证业主号码 */
    @FormUrlEncoded
    @POST("uuhfWeb/secondHouseManager/validatePhoneAction")
    Observable<ApiResult<UserModel>> checkValidate(@Field("mobilePhone") String userMobile,
                                                   @Field("key") String key,
                                                   @Field("devicetoken") String deviceToken,
                                                   @Field("deviceType") String platForm);

    /***添加或取消关注*/
    @FormUrlEncoded
    @POST("uuhfWeb/secondHouseManager/addOrDeleteCollectAction")
    Observable<ApiResult<EntrustResultModel>> collectOwnerHouse(@Field("cityId") String cityId,
                                                                @Field("youyouUserId") String youyouUserId,
                                                                @Field("caseId") String caseId,
                                                                @Field("caseType") String case_type,
                                                                @Field("resource") String resource,
                                                                @Field("archiveId") String archiveId);

    /*** 点击立即通话*/
    @FormUrlEncoded
    @POST("uuhfWeb/secondHouseManager/consultationAction")
    Observable<ApiResult<EntrustResultModel>> callPhone(@Field("caseId") String caseId,
                                                        @Field("caseType") String case_type,
                                                        @Field("youyouUserId") String youyouUserId,
                                                        @Field("reSource") String reSource,
                                                        @Field("cityId") String cityId,
                                                        @Field("cellPhone") String cellPhone);

    /***校验获取业主的手机号*/
    @FormUrlEncoded
    @POST("uuhfWeb/secondHouseManager/getPhoneValidateAction")
    Observable<ApiResult<Object>> checkOwnerPhone(@Field("caseId") String caseId,
                                                  @Field("mobilePhone") String mobilePhone,
                                                  @Field("caseType") String case_type,
                                                  @Field("cityId") String cityId,
                                                  @Field("reSource") String reSource);

    /**管理我的房源**/
    @FormUrlEncoded
    @POST("uuhfWeb/secondHouseManager/managerOwnerHouseAction")
    Observable<ApiResult<Object>> managerMyHouse(@Field("pageNum") String pageNum,
                                                 @Field("cityId") String cityId,
                                                 @Field("youyouUserId") String youyouUserId);

    /*** 委托房屋的打电话提醒接口*/
    @FormUrlEncoded
    @POST("uuhfWeb/secondHouseManager/notifyCallOwnerPhone")
    Observable<ApiResult<Object>> notifyCallOwnerPhone(@Field("youyouUserId") String youyouUserId,
                                                       @Field("caseId") String caseId,
                                                       @Field("caseType") String case_type,
                                                       @Field("reSource") String reSource,
                                                       @Field("cityId") String cityId,
                                                       @Field("cellPhone") String cellPhone);

    /*** 拒绝经纪人*/
    @FormUrlEncoded
    @POST("uuhfWeb/refuse_broker_once")
    Observable<ApiResult<Object>> refuseAgent(@Field("case_id") String case_id,
                                              @Field("city_id") String cityId,
                                              @Field("case_type") String case_type,
                                              @Field("archive_id") String archive_id,
                                              @Field("user_id") String user_id);

    /*** 查询通话记录*/
    @GET("uuhfWeb/callHistory/getConsultationList")
    Observable<ApiResult<RecentConsultModel>> getConsultationList(@Query("youyouUserId") String youyouUserId,
                                                                  @Query("caseId") String caseId,
                                                                  @Query("caseType") String case_type,
                                                                  @Query("dataCityId") String dataCityId);

    /**
     * 公海委托里面通过条件查询经纪人
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/archiveManager/getBrokerAction")
    Observable<ApiResult<PushAgentModel>> getAgentInfo(@Field("caseId") String caseId,
                                                       @Field("caseType") String caseType,
                                                       @Field("cityId") String cityId,
                                                       @Field("wxId") String wxId);


    /*** 公海委托里面再发一波或者自定义发送寻找经纪人 */
    @FormUrlEncoded
    @POST("uuhfWeb/archiveManager/sendMoreAction")
    Observable<ApiResult<PushAgentModel>> sendMoreAgent(@Field("caseId") String caseId,
                                                        @Field("caseType") String caseType,
                                                        @Field("cityId") String cityId,
                                                        @Field("wxId") String openId,
                                                        @Field("dataCityId") String dataCityId,
                                                        @Field("toSend") String toSend);

    /*** 公海委托里面再发一波或者自定义发送寻找经纪人 */
    @FormUrlEncoded
    @POST("uuhfWeb/archiveManager/sendMoreAction")
    Observable<ApiResult<Object>> sendMoreAgentBySelfHelp(@Field("caseId") String caseId,
                                                          @Field("caseType") String caseType,
                                                          @Field("cityId") String cityId,
                                                          @Field("wxId") String openId,
                                                          @Field("dataCityId") String dataCityId,
                                                          @Field("toSend") String toSend);

    /*** 公海委托里面抽奖接口 */
    @FormUrlEncoded
    @POST("uuhfWeb/archiveManager/lotteryAction")
    Observable<ApiResult<LuckDrawResultModel>> getLuckDrawResult(@Field("caseId") String caseId,
                                                                 @Field("caseType") String caseType,
                                                                 @Field("cityId") String cityId,
                                                                 @Field("wxId") String wxId);

    /*** 公海委托里面抽奖次数接口 */
    @FormUrlEncoded
    @POST("uuhfWeb/archiveManager/addRemainTimesAction")
    Observable<ApiResult<GameTimes>> getGameTime(@Field("caseId") String caseId,
                                                 @Field("caseType") String caseType,
                                                 @Field("cityId") String cityId,
                                                 @Field("userId") String userId);

    /**
     * 委托房源详情
     **/
    @GET("uuhfWeb/entrustInfo/getVipCaseInfo")
    Observable<ApiResult<HouseDetailsModel>> getHouseDetailsInfo(@Query("cityId") String cityId,
                                                                 @Query("vipCaseId") String vipCaseId,
                                                                 @Query("caseType") String caseType,
                                                                 @Query("dataCityId")String dataCityId,
                                                                 @Query("brokerArchiveId")String brokerArchiveId);


    /**
     * 委托后的房源足迹接口
     **/
    @GET("uuhfWeb/entrust/getUUHouseTrackInfos")
    Observable<ApiResult<HouseFollowModel>> getHouseFollowInfo(@Query("vipCaseId") String vipCaseId,
                                                               @Query("caseType") String caseType,
                                                               @Query("cityId") String cityId,
                                                               @Query("youyouUserId") String youyouUserId,
                                                               @Query("archiveId") String archiveId);

    /**
     * 更新红包领取状态
     **/
    @GET("uuhfWeb/entrust/updateRedpackageIsGet")
    Observable<ApiResult<Object>> updateRedPackegStatus(@Query("redPackageId") String redPackageId);

    /**
     * 经纪人分享的VIP委托初始化数据
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/brokerShare/getVipEntrustInit")
    Observable<ApiResult<VipBrokerModel>> getVipEntrustInit(@Field("shareId") String shareId,
                                                            @Field("youyouUserId") String youyouUserId);

    /*** 获取登记房源的初始化信息 */
    @GET("uuhfWeb/houseInfoManager/getHouseAddInitInfo")
    Observable<ApiResult<RegistHouseActivityModel>> getRegistHouseInfo(@Query("cityId") String cityId);

    /* 拒绝经纪人 */
    @GET("uuhfWeb/wfRecomHouseEva/reFuseBrokerAction")
    Observable<ApiResult<Object>> rejectAgent(@Query("pushLogId") String pushLogId,
                                              @Query("refuseTag") String refuseTag, @Query("refuseReason") String refuseReason);

    /* 获取抽奖信息 */
    @GET("uuhfWeb/wfRecomHouseEva/getLuckDrawInfoAction")
    Observable<ApiResult<LotteryInfoModel>> getLuckDrawInfoAction(@Query("pushLogId") String pushLogId);

    /* 推荐房源评价接口 */
    @GET("uuhfWeb/wfRecomHouseEva/createWfRecomHouseEvaAction")
    Observable<ApiResult<FlagModel>> houseEvaluation(@Query("pushLogId") String pushLogId,
                                                     @Query("recomInfoId") String recomInfoId,
                                                     @Query("archiveId") String archiveId,
                                                     @Query("realHouse") String realHouse,
                                                     @Query("evaStar") String evaStar,
                                                     @Query("evaTagIndex") String evaTagIndex,
                                                     @Query("youyouUserId") String youyouUserId,
                                                     @Query("evaContent") String evaContent,
                                                     @Query("isLike") String isLike,
                                                     @Query("majorStar") String majorStar);

    /* 经纪人服务评价接口 */
    @GET("uuhfWeb/wfRecomHouseEva/createServiceEvaAction")
    Observable<ApiResult<Object>> serviceEvaluation(@Query("pushLogId") String pushLogId,
                                                    @Query("wxId") String wxId,
                                                    @Query("archiveId") String archiveId,
                                                    @Query("cityId") String cityId,
                                                    @Query("evaContent") String evaContent,
                                                    @Query("evaTagIndex") String evaTagIndex,
                                                    @Query("evaStar") String evaStar);

    /* 获取推荐列表支付数据接口 */
    @GET("uuhfWeb/payService/brokeragePay4Deal")
    Observable<ApiResult<EntrustPayModel>> getPayData(@Query("pushLogId") String pushLogId,
                                                      @Query("recomInfoId") String recomInfoId);

    /* 获取零元支付数据 */
    @GET("uuhfWeb/payService/payMoney4Zero")
    Observable<ApiResult<Object>> zeroPayData(@Query("pushLogId") String pushLogId,
                                              @Query("recomInfoId") String recomInfoId,
                                              @Query("youyouUserId") String youyouUserId);

    /** 支付页评价经纪人**/
    @GET("uuhfWeb/wfRecomHouseEva/getServiceEvaAction")
    Observable<ApiResult<EntrustPayModel>> getPayEvaluation(@Query("pushLogId") String pushLogId);

    /** 更新分享状态**/
    @GET("uuhfWeb/wfRecomHouseEva/updateShareFlag")
    Observable<ApiResult<EntrustPayModel>> updateShareFlag(@Query("recomInfoId") String recomInfoId);

    /**
     * 拿到微信支付的结果
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/Pay/payWeChat")
    Observable<ApiResult<WeixinOrderForm>> getweixinresult(@Field("describe") String describe,
                                                           @Field("goods") String goods,
                                                           @Field("money") String money,
                                                           @Field("trand_no") String trandNo,
                                                           @Field("callUrl") String callUrl);

    /**
     * 拿到微信支付的序号
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/returnPayManager/createWxPayOrder")
    Observable<ApiResult<PayOrderResult>> getPayOrderResult(@Field("caseId") String caseId,
                                                            @Field("caseType") String caseType,
                                                            @Field("cityId") String cityId,
                                                            @Field("wxId") String wxId,
                                                            @Field("totalFee") String totalFee,
                                                            @Field("payType") String payType,
                                                            @Field("paySource") String paySource,
                                                            @Field("pushLogId") String pushLogId,
                                                            @Field("recomInfoId") String recomInfoId,
                                                            @Field("payUUId") String payUUId);

    /**
     * 查询支付结果
     **/
    @FormUrlEncoded
    @POST("uuhfWeb/returnPayManager/orderquery")
    Observable<ApiResult<PayResult>> getPayResult(@Field("tradeNo") String tradeNo,
                                                  @Field("cityId") String cityId,
                                                  @Field("caseType") String caseType,
                                                  @Field("caseId") String caseId,
                                                  @Field("wxId") String wxId,
                                                  @Field("paySource") String paySource);

    //删除经纪人推荐房源
    @GET("uuhfWeb/wfRecomHouseEva/deleteBrokerRecomHouse")
    Observable<ApiResult<Object>> detaleBrokerRecomHouse(@Query("recomInfoId") String recomInfoId,
                                                         @Query("isVip") String isVip);

    //带看同意接口
    @GET("uuhfWeb/wfRecomHouseEva/agreen4Daikan")
    Observable<ApiResult<Object>> AgreeLookHouse(@Query("recomInfoId") String recomInfoId,
                                                 @Query("wxId") String wxId,
                                                 @Query("isVip") String isVip);

    //带看不同意接口
    @GET("uuhfWeb/wfRecomHouseEva/disagreen4Daikan")
    Observable<ApiResult<Object>> NoLookHouse(@Query("recomInfoId") String recomInfoId,
                                              @Query("isVip") String isVip);

    //黑名单申诉
    @GET("uuhfWeb/reWardComplaint/appeal")
    Observable<ApiResult<Object>> appeal(@Query("complaintId") String complaintId,
                                         @Query("appealReson") String appealReson);


    /*** 查询经纪人的诚信信息 */
    @FormUrlEncoded
    @POST("uuhfWeb/entrust/getIntegrityForBroker")
    Observable<ApiResult<AngentWithIntegrity>> getIntegrityForBroker(@Field("brokerArchives") String brokerArchives);

    /**
     * 约看(包括预约看房)
     */
    @POST("uuhfWeb/houseAppointment/agreeRefuseLookHouse")
    Observable<ApiResult<Object>> agreeRefuseLookHouse(@Header("plateformType") String plateformType, @Body Map<String, Object> params);

    /**
     * 取消约看
     */
    @POST("uuhfWeb/houseAppointment/cancelReserve")
    Observable<ApiResult<Object>> cancelAppointment(@Header("plateformType") String plateformType, @Body Map<String, Object> params);

    /**
     * 更新约看状态
     */
    @POST("uuhfWeb/houseAppointment/updateLookHouseStatus")
    Observable<ApiResult<Object>> updateLookHouseStatus(@Header("plateformType") String plateformType, @Body Map<String, Object> params);

    /**
     * 获得约看评价信息
     */
    @POST("uuhfWeb/houseAppointment/getAppointmentAppraise")
    Observable<ApiResult<EvaluateResult>> getEvaluate(@Header("plateformType") String plateformType, @Body Map<String, Object> params);

    /**
     * 保存约看评价信息
     */
    @POST("uuhfWeb/houseAppointment/saveAppointmentAppraise")
    Observable<ApiResult<Object>> saveEvaluate(@Header("plateformType") String plateformType, @Body Map<String, Object> params);

    /**
     * 查询佣金开关
     */
    @POST("uuhfWeb/houseAppointment/getCommissionFlag")
    Observable<ApiResult<CommissionFlagModel>> getCommissionFlag(@Header("plateformType") String plateformType, @Body Map<String, Object> params);

    /**
     * 获取约看IM引导消息
     */
    @POST("houseWeb/openApi/appointment/getBCImMessage")
    Observable<ApiResultData<List<IMAppointmentGuide>>> getIMAppointmentGuide(@Body Map<String, Object> params);

    /****** 查询广告信息 */
    @FormUrlEncoded
    @POST("uuhfWeb/openApi/areaAgency/getTextByAgencyInfo")
    Observable<ApiResultData<AdvInfoModel>> queryAdvInfo(@Field("source") String source, @Field("archiveId") String archiveId,
                                                         @Field("regId") String id);

    /**
     * 查询交易情况
     */
    @POST("uuhfWeb/houseAppointment/getAppointmentDealGetCash")
    Observable<ApiResultData<Map<String, Object>>> getAppointmentDealGetCash(@Header("plateformType") String plateformType, @Body Map<String, Object> params);

    /**
     * 告知开通佣金开关
     */
    @POST("uuhfWeb/houseAppointment/commissionOpenRemind")
    Observable<ApiResult<Object>> noticeAgentOpenCommission(@Header("plateformType") String plateformType, @Body Map<String, Object> params);

    /**
     * 确认过户
     */
    @POST("uuhfWeb/houseAppointment/saveHouseDealCheck")
    Observable<ApiResult<Object>> confirmTransaction(@Header("plateformType") String plateformType, @Body Map<String, Object> params);

    /**
     * 查询快捷问题
     */
    @POST("uuhfWeb/imChatWords/quickQuestion")
    Observable<ApiResultData<List<ImQuickMessage>>> quickQuestion();

    /**
     * 设置微信授权信息
     */
    @POST("houseWeb/openApi/appointment/updateStatus/authorization")
    Observable<ApiResultData<Object>> setWechatBinding(@Body Map<String, Object> params);

    /**
     * 判断微信是否授权
     */
    @POST("houseWeb/openApi/appointment/updateStatus/selectAuthorization")
    Observable<ApiResultData<WechatBinding>> isWechatBinding(@Body Map<String, Object> params);

}
