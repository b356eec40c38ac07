/*
 * Declares the Retrofit endpoints for account work: logins, verification codes, mobile binding,
 * registration, profile and password edits, account info, logout, IM data and entrust claiming.
 * Most methods post @Field values form-encoded, uploadAvatar and weCharLogin send multipart parts,
 * and the rest are GETs with @Query values. Every method returns an RxJava 1 Observable that fires
 * on subscription, and the methods share no state. userBind and binDingMobile post to the same
 * checkVerifyMobile path. The first sends verify and invitateCode, the second sends deviceType
 * instead. getFile is the only method that returns the raw ResponseBody rather than an ApiResult,
 * with its int fileId written into the query as text.
 */
package com.taldetor.yjk.data.api;

import com.taldetor.yjk.model.AccountInfoModel;
import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.ClaimEntrustResultModel;
import com.taldetor.yjk.model.LoginResultModel;
import com.taldetor.yjk.model.TokenModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.model.YunXinResult;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 个人中心的Api
 */

public interface PersonalService {
    /**
     * 登陆接口
     */
    @FormUrlEncoded
    @POST("uuhfWeb/userLonginManager/loginAction")
    Observable<ApiResult<UserModel>> getLoginResult(@Field("isFirstLogin") String isFirstLogin,
                                                    @Field("deviceToken") String deviceToken,
                                                    @Field("wxMobile") String wxMobile,
                                                    @Field("wxPassWord") String wxPassWord);

    /**
     * 获取验证码接口
     */
    @FormUrlEncoded
    @POST("uuhfWeb/Ajax/send_mobile_captcha.html")
    Observable<ApiResult<Object>> getAuthCodeResult(@Field("mobile") String mobile,
                                                    @Field("reset") String reset);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("uuhfWeb/wfUserManager/getVerifyCode")
    Observable<ApiResult<Object>> getVerifyCode(@Field("fromSource") String fromSource,
                                                @Field("userMobile") String userMobile);

    /**
     * 忘记密码接口
     */
    @FormUrlEncoded
    @POST("uuhfWeb/wfUserManager/getNewPassWord")
    Observable<ApiResult<UserModel>> resetPassword(@Field("devicetoken") String deviceToken,
                                                   @Field("mobile") String mobile,
                                                   @Field("verify") String verify,
                                                   @Field("passWord") String passWord);

    /**
     * 客服绑定用户验证接口
     */
    @FormUrlEncoded
    @POST("uuhfWeb/wfUserManager/checkVerifyMobile")
    Observable<ApiResult<UserModel>> userBind(@Field("isFirstLogin") String isFirstLogin,
                                              @Field("mobile") String mobile,
                                              @Field("verify") String verify,
                                              @Field("type") String type,
                                              @Field("uid") String uid,
                                              @Field("openId") String openId,
                                              @Field("uidPhoto") String uidPhoto,
                                              @Field("uidNickname") String uidNickname,
                                              @Field("wxSex") String wxSex,
                                              @Field("wxProvince") String wxProvince,
                                              @Field("wxCity") String wxCity,
                                              @Field("cityId") String cityId,
                                              @Field("invitateCode") String invitateCode,
                                              @Field("deviceToken") String deviceToken);

    /**
     * 绑定手机号(无验证码)
     */
    @FormUrlEncoded
    @POST("uuhfWeb/wfUserManager/checkVerifyMobile")
    Observable<ApiResult<UserModel>> binDingMobile(@Field("isFirstLogin") String isFirstLogin,
                                                   @Field("mobile") String mobile,
                                                   @Field("type") String type,
                                                   @Field("uid") String uid,
                                                   @Field("openId") String openId,
                                                   @Field("uidPhoto") String uidPhoto,
                                                   @Field("uidNickname") String uidNickname,
                                                   @Field("wxSex") String wxSex,
                                                   @Field("wxProvince") String wxProvince,
                                                   @Field("wxCity") String wxCity,
                                                   @Field("cityId") String cityId,
                                                   @Field("deviceType") String deviceType,
                                                   @Field("deviceToken") String deviceToken);

    /**
     * 获取客服绑定结果及个人信息
     */
    @FormUrlEncoded
    @POST("uuhfWeb/appPlusLoginManager/appLoginInit")
    Observable<ApiResult<UserModel>> checkBindResult(@Field("type") String type,
                                                     @Field("uid") String uid,
                                                     @Field("uidPhoto") String uidPhoto,
                                                     @Field("uidNickname") String uidNickname,
                                                     @Field("wxSex") String wxSex,
                                                     @Field("wxProvince") String wxProvince,
                                                     @Field("wxCity") String wxCity,
                                                     @Field("cityId") String cityId,
                                                     @Field("openId") String openId,
                                                     @Field("deviceType") String deviceType,
                                                     @Field("deviceToken") String deviceToken,
                                                     @Field("isFirstLogin") String isFirstLogin);





    /**
     * 客服绑定获取验证码
     */
    @FormUrlEncoded
    @POST("uuhfWeb/checkVerifyMobile.html")
    Observable<ApiResult<Object>> bindingAuthCodeResult(@Field("mobile") String mobile,
                                                        @Field("type") String type);

    /**
     * 更改主账号接口
     */
    @FormUrlEncoded
    @POST("uuhfWeb/wfUserManager/changeMobile")
    Observable<ApiResult<UserModel>> changeMobile(@Field("wxMobile") String wxMobile,
                                                  @Field("verify") String verify,
                                                  @Field("youyouUserId") String youyouUserId,
                                                  @Field("type") String type,
                                                  @Field("projectType") String projectType,
                                                  @Field("loginType") String loginType);

    /**
     * 个人中心编辑信息接口
     */
    @Multipart
    @POST("uuhfWeb/wfUserManager/updateUserInfo")
    Observable<ApiResult<UserModel>> uploadAvatar(@Part("youyouUserId") RequestBody youYouUserId,
                                                  @Part("wxNickname") RequestBody wxNickName,
                                                  @Part("wxSex") RequestBody wxSex,
                                                  @Part("wxBirthday") RequestBody wxBirthday,
                                                  @Part MultipartBody.Part avatar);

    /**
     * 编辑个人信息
     */
    @FormUrlEncoded
    @POST("uuhfWeb/editPersonInfo.html")
    Observable<ApiResult<UserModel>> editUserInfo(@Field("devicetoken") String deviceToken,
                                                  @Field("devicetype") String deviceType,
                                                  @Field("nickname") String nickname,
                                                  @Field("headimgurl") String headImgUrl,
                                                  @Field("mobile") String mobile);

    /**
     * 修改密码接口
     */
    @FormUrlEncoded
    @POST("uuhfWeb/wfUserManager/updatePassWord")
    Observable<ApiResult<UserModel>> editPassword(@Field("devicetoken") String deviceToken,
                                                  @Field("youyouUserId") String youyouUserId,
                                                  @Field("oldPassWord") String oldPassWord,
                                                  @Field("wxPassWord") String wxPassWord);

    /**
     * 注册接口
     */
    @FormUrlEncoded
    @POST("uuhfWeb/wfUserManager/registerForMobile")
    Observable<ApiResult<UserModel>> getRegister(@Field("deviceToken") String deviceToken,
                                                 @Field("wxMobile") String wxMobile,
                                                 @Field("wxPassword") String wxPassword,
                                                 @Field("wxNickname") String wxNickname,
                                                 @Field("sex") String sex,
                                                 @Field("verify") String verify,
                                                 @Field("invitateCode") String invitateCode);

    /**
     * Overload of getRegister that posts to the same registerForMobile path with one extra cityId
     * field. Java picks it by argument count: eight strings here against seven. Passing null for
     * cityId drops that field, so the request then has the same fields as the seven-argument form.
     * Both overloads use the deviceToken and wxPassword keys, whose casing differs from the
     * devicetoken and wxPassWord keys sent by resetPassword and editPassword, and Retrofit sends
     * each key exactly as written.
     */
    @FormUrlEncoded
    @POST("uuhfWeb/wfUserManager/registerForMobile")
    Observable<ApiResult<UserModel>> getRegister(@Field("deviceToken") String deviceToken,
                                                 @Field("wxMobile") String wxMobile,
                                                 @Field("wxPassword") String wxPassword,
                                                 @Field("wxNickname") String wxNickname,
                                                 @Field("sex") String sex,
                                                 @Field("verify") String verify,
                                                 @Field("invitateCode") String invitateCode,
                                                 @Field("cityId") String cityId);



    /**
     * 注册获取验证码
     */
    @FormUrlEncoded
    @POST("uuhfWeb/wfUserManager/getRegisterVerifty")
    Observable<ApiResult<Object>> getRegisterVerifty(@Field("mobile") String mobile,
                                                        @Field("type") String type,
                                                        @Field("signType") String signType,
                                                        @Field("projectType") String projectType,
                                                        @Field("loginType") String loginType);

    /**
     * 获取个人账户信息
     */
    @GET("uuhfWeb/wfUserManager/getMyAcountInfo")
    Observable<ApiResult<AccountInfoModel>> getMyAcountInfo(@Query("youyouUserId") String youyouUserId);


    /**
     * 退出登录接口
     */
    @FormUrlEncoded
    @POST("uuhfWeb/wfUserManager/loginOutAction")
    Observable<ApiResult<Object>> logOut( @Field("youyouUserId") String youyouUserId);

    /**
     * 直接下载图片
     */
    @Headers("Content-Type: image/jpeg")
    @GET("uuhfWeb/editPersonInfo.html")
    Observable<ResponseBody> getFile(@Query("fileId") int fileId);

    /**
     * 获取IM Token
     */
    @FormUrlEncoded
    @POST("uuhfWeb/userInfo/getImToken")
    Observable<ApiResult<TokenModel>> getImToken(@Field("youyouUserId") String youYouUserId);

    /**
     * 微信登录接口
     */
    @Multipart
    @POST("uuhfWeb/appPlusLoginManager/appLoginAction")
    Observable<ApiResult<UserModel>> weCharLogin(@PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part avatar);

    /**
     * 用户点击顾问的沟通回调接口(用客服)
     *
     */
    @GET("uuhfWeb/appLoginManager/sendYunxinMessage")
    Observable<ApiResult<Object>> sendYunxinMessage(@Query("imId") String imId);

    /**
     * 手机端支付宝登陆时 获取签名
     *
     */
    @GET("uuhfWeb/aliPay/aliLoginSign")
    Observable<ApiResult<String>> aliLoginSign();

    /**
     * 手机端支付宝登陆
     *
     */
    @GET("uuhfWeb/aliPay/alipayUserInfo")
    Observable<ApiResult<UserModel>> aliLogin(@Query("authCode") String authCode,
                                              @Query("deviceToken") String deviceToken,
                                              @Query("hftImKey") String hftImKey,
                                              @Query("cityId") String cityId,
                                              @Query("isFirstLogin") String isFirstLogin);

    /**
     * Returns a YunXinResult rather than the UserModel most login calls produce. hftImKey and
     * isFirstLogin go in the query string, and isFirstLogin is passed as a String like every flag
     * in this interface. hftImKey is the same query key aliLogin sends. A null argument leaves
     * that parameter out of the URL instead of sending an empty value.
     */
    @GET("uuhfWeb/appLoginManager/initGetImInfo")
    Observable<ApiResult<YunXinResult>> initGetImInfo(@Query("hftImKey") String hftImKey,
                                                      @Query("isFirstLogin") String isFirstLogin);

    /**
     * 滴滴打车检查解绑验证码
     * @param mobilePhone
     * @param verify
     * @return
     */
    @GET("uuhfWeb/didi/didiCarBiz/checkVerifyAction")
    Observable<ApiResult<Object>> checkDidiVerify(@Query("mobilePhone") String mobilePhone,
                                                  @Query("verify") String verify);


    /**
     * 滴滴打车获取绑定验证码
     * @param mobilePhone
     * @return
     */
    @GET("uuhfWeb/didi/didiCarBiz/getChgDidiMobileValidate")
    Observable<ApiResult<Object>> getChgDidiMobileValidate(@Query("mobilePhone") String mobilePhone);


    /**
     * Unlike userBind, binDingMobile and changeMobile, which return UserModel, this form post
     * returns LoginResultModel. It posts accessToken, bindType, loginType, userMobile, verify and
     * youyouUserId to wfUserManager/bindMobile. The mobile key here is userMobile, as in
     * getVerifyCode, whereas userBind and binDingMobile send mobile. A null argument is dropped
     * from the form body, so that field is absent from the request rather than sent empty.
     */
    @FormUrlEncoded
    @POST("uuhfWeb/wfUserManager/bindMobile")
    Observable<ApiResult<LoginResultModel>> bindMobile(@Field("accessToken") String accessToken,
                                                       @Field("bindType") String bindType,
                                                       @Field("loginType") String loginType,
                                                       @Field("userMobile") String userMobile,
                                                       @Field("verify") String verify,
                                                       @Field("youyouUserId") String youyouUserId
                                                       );

    /**
     * Posts userMobile, verify, youyouUserId and cityId as form fields to
     * sosoEntrust/userClaimEntrust and wraps the reply as ClaimEntrustResultModel. It is the only
     * method in this interface under that path prefix. It uses the same userMobile and verify keys
     * as bindMobile, and null arguments are left out of the body.
     */
    @FormUrlEncoded
    @POST("uuhfWeb/sosoEntrust/userClaimEntrust")
    Observable<ApiResult<ClaimEntrustResultModel>> userClaimEntrust(@Field("userMobile") String userMobile,
                                                                    @Field("verify") String verify,
                                                                    @Field("youyouUserId") String youyouUserId,
                                                                    @Field("cityId") String cityId);
}
