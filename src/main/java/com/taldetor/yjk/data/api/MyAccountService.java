package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.BalanceModel;
import com.taldetor.yjk.model.CallRecordsModel;
import com.taldetor.yjk.model.CouponReceiveInfoModel;
import com.taldetor.yjk.model.DiscountCouponModel;
import com.taldetor.yjk.model.ReportRewardModel;
import com.taldetor.yjk.model.WithdrawDepositModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 我的账户
 */

public interface MyAccountService {

    /**
     * 获取余额信息
     *
     * @param youyouUserId 用户ID
     * @param pageNum      分页页数
     * @param type         类型标识（-1则忽略，佣金1，充值0）
     */
    @GET("uuhfWeb/wfUserManager/getAcountList")
    Observable<ApiResult<BalanceModel>> getBalance(
            @Query("youyouUserId") String youyouUserId,
            @Query("pageNum") String pageNum,
            @Query("type") String type
    );

    /**
     * 获取红包信息
     *
     * @param youyouUserId 用户ID
     * @param pageNum      分页页数
     */
    @GET("uuhfWeb/wfUserManager/getRedPacketList")
    Observable<ApiResult<DiscountCouponModel>> getDiscountCoupon(
            @Query("youyouUserId") String youyouUserId,
            @Query("pageNum") String pageNum
    );

    /**
     * 申请提现到余额
     *
     * @param youyouUserId 放手机号或openId
     * @param money        提现金额
     */
    @GET("uuhfWeb/bCustomer/settings/wxTransfersForCacount")
    Observable<ApiResult<WithdrawDepositModel>> withdrawDeposit(
            @Query("youyouUserId") String youyouUserId,
            @Query("money") String money
    );

    /**
     * 申请提现
     *
     * @param cityId       当前城市id
     * @param youyouUserId 手机号或openId
     * @param money        提现金额
     */
    @GET("uuhfWeb/bCustomer/settings/applyComplaintToward")
    Observable<ApiResult<Object>> applyComplaintToward(
            @Query("cityId") String cityId,
            @Query("youyouUserId") String youyouUserId,
            @Query("money") String money
    );

    /**
     * 获取提现记录列表
     *
     * @param cityId       当前城市id
     * @param youyouUserId 手机号或openId
     * @param pageNum      当前页
     */
    @GET("uuhfWeb/wfUserManager/getComplaintTowardList")
    Observable<ApiResult<ReportRewardModel>> getComplaintTowardList(
            @Query("cityId") String cityId,
            @Query("youyouUserId") String youyouUserId,
            @Query("pageNum") String pageNum
    );

    /**
     * 通话记录
     *
     * @param openId  登录ID
     * @param pageNum 分页页数
     */
    @GET("uuhfWeb/wfUserManager/getCallLogList")
    Observable<ApiResult<CallRecordsModel>> getCallRecords(
            @Query("youyouUserId") String openId,
            @Query("pageNum") String pageNum
    );

    /**
     * 领取优惠券（车险）
     */
    @POST("uuhfWeb/couponInfo/getCouponReceiveInfo")
    Observable<ApiResult<CouponReceiveInfoModel>> getCouponReceiveInfo(
            @Body Map<String, Object> body
    );

    /**
     * 领取奖励金
     */
    @GET("uuhfWeb/bCustomer/settings/getReWardMoney")
    Observable<ApiResult<Object>> getReWardMoney(
            @Query("youyouUserId") String youyouUserId,
            @Query("getMoney") String getMoney,
            @Query("vipqueueId") String vipqueueId,
            @Query("cityId") String cityId
    );

}
