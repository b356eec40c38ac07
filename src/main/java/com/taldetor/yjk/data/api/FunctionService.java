package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.CallTypeModel;
import com.taldetor.yjk.model.IpCallTipsModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 其他业务
 */

public interface FunctionService {
    /**
     * 获取IP提示语
     *
     * @param youyouUserId 放openId
     * @param archiveId    经纪人id
     * @param cityId       城市id
     */
    @GET("uuhfWeb/othenBiz/otherBizController/ipCallTips")
    Observable<ApiResult<IpCallTipsModel>> getIpCallTips(
            @Query("youyouUserId") String youyouUserId,
            @Query("archiveId") String archiveId,
            @Query("cityId") String cityId
    );

    /**
     * IP免费呼叫接口(经纪人)
     *
     * @param cityId          当前登录所在城市
     * @param youyouUserId    手机号或openId(登录id)
     * @param brokerArchiveId 客户档案id(要打出电话的经纪人档案id)
     */
    @GET("uuhfWeb/othenBiz/otherBizController/ipMobileToBrokerNoPay")
    Observable<ApiResult<Object>> ipMobileToBroker(
            @Query("cityId") String cityId,
            @Query("youyouUserId") String youyouUserId,
            @Query("brokerArchiveId") String brokerArchiveId
    );

    /**
     * IP免费呼叫接口(楼盘拥有者(新房二手房)
     * VIP）
     *
     * @param youyouUserId 放手机号或openId(登录id)
     * @param caseId       房源标识
     * @param caseType     房源类型(caseType= 1新房,2二手房,3租房)
     * @param reSource     数据来源标识 （21新房列表，25新房详情，26二手房列表，22二手房详情，23租房详情，24租房列表）
     * @param cityId       当前登录所在城市
     */
    @GET("uuhfWeb/othenBiz/otherBizController/ipMobile4VipCustHouse")
    Observable<ApiResult<Object>> vipCallOwnerPhone(
            @Query("youyouUserId") String youyouUserId,
            @Query("caseId") String caseId,
            @Query("caseType") String caseType,
            @Query("reSource") String reSource,
            @Query("cityId") String cityId
    );

    /**
     * IP免费呼叫接口(楼盘拥有者(新房二手房･开发商
     * 免费)
     *
     * @param cityId       当前登录所在城市
     * @param reSource     数据来源标识 （21新房列表，25新房详情，26二手房列表，22二手房详情，23租房详情，24租房列表）
     * @param youyouUserId 放手机号或openId(登录id)
     * @param caseId       房源标识
     * @param caseType     房源类型(caseType= 1新房,2二手房,3租房)
     */
    @GET("uuhfWeb/othenBiz/otherBizController/ipMobileToCustNoPay")
    Observable<ApiResult<Object>> freeCallOwnerPhone(
            @Query("cityId") String cityId,
            @Query("youyouUserId") String youyouUserId,
            @Query("caseId") String caseId,
            @Query("caseType") String caseType,
            @Query("reSource") String reSource
    );

    /**
     * 新房经纪人电话加密
     */
    @GET("uuhfWeb/othenBiz/otherBizController/ipMobileToAgencyUserNoPay")
    Observable<ApiResult<Object>> callNewHouseIpPhone(
            @Query("youyouUserId") String youyouUserId,
            @Query("agencyHouseUserId") String agencyHouseUserId,
            @Query("cityId") String cityId);

    /**
     * 获取房源外呼方式（是否需要充值）
     *
     * @param cityId            房源城市
     * @param youyouUserId      手机号或openId
     * @param bizType           服务类型
     * @param infoSource        信息来源
     * @param infoId            房源ID 或项目ID
     * @param infoType          房源类型
     * @param agencyHouseUserId 新房经纪人用户ID
     */
    @GET("uuhfWeb/othenBiz/otherBizController/getPhoneCallType")
    Observable<ApiResult<CallTypeModel>> getCallType(
            @Query("bizType") String bizType,
            @Query("infoSource") String infoSource,
            @Query("infoId") String infoId,
            @Query("infoType") String infoType,
            @Query("youyouUserId") String youyouUserId,
            @Query("agencyHouseUserId") String agencyHouseUserId,
            @Query("cityId") String cityId
    );
}
