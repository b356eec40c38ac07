/*
 * Wraps EntrustService calls for entrusts, house details, red packages, agent appointments,
 * evaluations, commission and WeChat binding, returning payloads unwrapped by the inherited
 * transformers. Request fields mostly go into a fresh HashMap. Calls that take plateformType send
 * it both as a separate argument and inside that map. Several public methods only fix a code for a
 * private helper: viewing agreed or refused sets lookType 1 or 2, not-looked or looked sets status
 * 4 or 5, and guide or transaction evaluations use appraiseType "2" or "3". Four calls use
 * transformForData, so they accept either errCode 200 or status 1 as success.
 */
package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.EntrustService;
import com.taldetor.yjk.model.EntrustDetailListBean;
import com.taldetor.yjk.model.EntrustListModel;
import com.taldetor.yjk.model.EntrustResultModel;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.model.RedPackageNumModel;
import com.taldetor.yjk.yunxin.model.CommissionFlagModel;
import com.taldetor.yjk.yunxin.model.EvaluateResult;
import com.taldetor.yjk.yunxin.model.IMAppointmentGuide;
import com.taldetor.yjk.yunxin.model.WechatBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class EntrustResultRepository extends DataRepository {
    private static EntrustResultRepository sInstance;

    /**
     * Created on first use and reused afterwards.
     */
    public static EntrustResultRepository getInstance() {
        if (sInstance == null) {
            sInstance = new EntrustResultRepository();
        }
        return sInstance;
    }

    public Observable<EntrustResultModel> getEntrustResultModel(String cityId, String vipCaseId, String caseType) {
        // Forwards the three ids unchanged; transform unwraps the EntrustResultModel.
        return transform(RetrofitFactory.createTestService(EntrustService.class).getEntrustHouseInfo(cityId, vipCaseId, caseType));
    }


    public Observable<HouseDetailsModel> getHouseDetailsInfo(String cityId, String vipCaseId, String caseType, String dataCityId, String brokerArchiveId) {
        // dataCityId and brokerArchiveId are sent as separate values from cityId.
        return transform(RetrofitFactory.createTestService(EntrustService.class).getHouseDetailsInfo(cityId, vipCaseId, caseType, dataCityId, brokerArchiveId));
    }

    /** A page of the signed-in user's entrusts in the located city, of every case type. */
    public Observable<EntrustListModel> getEntrustList(String pageNum) {
        // The city and user id are read when this method is called, not when the observable is
        // subscribed, so a later change of city or user does not affect an observable already
        // built.
        return transform(RetrofitFactory.createTestService(EntrustService.class).getEntrustListInfo(
                CommonRepository.getInstance().getCurrentLocate().getCityID(), pageNum,
                PersonalRepository.getInstance().getUserInfos().getUserId(), null));
    }

    /** The entrust and agents of a push sent to the signed-in user. */
    public Observable<EntrustDetailListBean> getEntrustInfo(String pushLogId, String dataCity) {
        // dataCity travels as its own value, next to the located city id.
        return transform(RetrofitFactory.createTestService(EntrustService.class).getEntrustInfo(pushLogId,
                CommonRepository.getInstance().getCurrentLocate().getCityID(),
                PersonalRepository.getInstance().getUserInfos().getUserId(), dataCity));
    }

    public Observable<RedPackageNumModel> getRedpackages(String caseType, String cityId) {
        // Case type and city go to the service as given.
        return transform(RetrofitFactory.createTestService(EntrustService.class).getRedpackages(caseType, cityId));
    }

    public Observable<Object> giftCoupon(String youyouUserId, String caseType, String cityId) {
        // All three ids are forwarded unchanged, and an empty success yields a plain Object.
        return transform(RetrofitFactory.createTestService(EntrustService.class).giftCoupon(youyouUserId, caseType, cityId));
    }

    public Observable<List<IMAppointmentGuide>> getIMAppointmentGuide(String archiveId, String wxUserId) {
        // The source field is fixed at "2".
        Map<String, Object> map = new HashMap<>();
        map.put("archiveId", archiveId);
        map.put("source", "2");
        // String.replace removes every literal "uu_", so "uu_abc" is sent as "abc"; a null
        // wxUserId throws here, before any request is made.
        map.put("wxId", wxUserId.replace("uu_", ""));
        return transformForData(RetrofitFactory.createTestService(EntrustService.class).getIMAppointmentGuide(map));
    }

    /**
     * Reason text and tag index go into the map as given.
     */
    public Observable<Object> cancelAppointment(String atId, String plateformType, String cancelReserveCause, String cancelTagIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("atId", atId);
        map.put("plateformType", plateformType);
        map.put("cancelReserveCause", cancelReserveCause);
        map.put("cancelTagIndex", cancelTagIndex);
        return transform(RetrofitFactory.createTestService(EntrustService.class).cancelAppointment(plateformType, map));
    }

    /**
     * Asks for the commission flag of one archive on one platform.
     */
    public Observable<CommissionFlagModel> getCommissionFlag(String archiveId, String plateformType) {
        Map<String, Object> map = new HashMap<>();
        map.put("archiveId", archiveId);
        map.put("plateformType", plateformType);
        return transform(RetrofitFactory.createTestService(EntrustService.class).getCommissionFlag(plateformType, map));
    }

    public Observable<Object> agreeLookHouse(String atId, String adId, String plateformType) {
        // lookType 1 marks the viewing as agreed.
        return agreeRefuseLookHouse(1, atId, adId, plateformType);
    }

    public Observable<Object> refuseLookHouse(String atId, String adId, String plateformType) {
        // lookType 2 marks the viewing as refused.
        return agreeRefuseLookHouse(2, atId, adId, plateformType);
    }

    private Observable<Object> agreeRefuseLookHouse(int lookType, String atId, String adId, String plateformType) {
        Map<String, Object> map = new HashMap<>();
        // lookType is stored as an Integer in the map, unlike the String fields beside it.
        map.put("lookType", lookType);
        map.put("atId", atId);
        map.put("adId", adId);
        map.put("plateformType", plateformType);
        return transform(RetrofitFactory.createTestService(EntrustService.class).agreeRefuseLookHouse(plateformType, map));
    }

    public Observable<Object> notLookedHouse(String atId, String adId, String plateformType) {
        // Status 4 is used for a viewing that did not take place.
        return updateLookHouseStatus(atId, adId, 4, plateformType);
    }

    public Observable<Object> lookedHouse(String atId, String adId, String plateformType) {
        // Status 5 is used for a viewing that took place.
        return updateLookHouseStatus(atId, adId, 5, plateformType);
    }

    private Observable<Object> updateLookHouseStatus(String atId, String adId, int status, String plateformType) {
        Map<String, Object> map = new HashMap<>();
        map.put("atId", atId);
        map.put("adId", adId);
        map.put("status", status);
        map.put("plateformType", plateformType);
        return transform(RetrofitFactory.createTestService(EntrustService.class).updateLookHouseStatus(plateformType, map));
    }

    public Observable<Object> saveAppointmentGuideEvaluate(String wxUserId, String archiveId, String plateformType, String atId, String appraiseContent, String adId, String level, String houseTrueAndFalse, String serveManner, String profession, String jobFigure, String houseFakeOption, String sourceUserName, String appraiseResult) {
        // Guide evaluations use appraiseType "2" and pass appraiseResult through.
        return saveEvaluate(wxUserId, archiveId, plateformType, atId, "2", appraiseContent, adId, level, houseTrueAndFalse, serveManner, profession, jobFigure, houseFakeOption, sourceUserName, appraiseResult);
    }

    public Observable<Object> saveTransactionEvaluate(String wxUserId, String archiveId, String plateformType, String atId, String appraiseContent, String adId, String level, String houseTrueAndFalse, String serveManner, String profession, String jobFigure, String houseFakeOption, String sourceUserName) {
        // Transaction evaluations use appraiseType "3"; appraiseResult stays in the map under its
        // key with a null value.
        return saveEvaluate(wxUserId, archiveId, plateformType, atId, "3", appraiseContent, adId, level, houseTrueAndFalse, serveManner, profession, jobFigure, houseFakeOption, sourceUserName, null);
    }

    private Observable<Object> saveEvaluate(String wxUserId, String archiveId, String plateformType, String atId, String appraiseType, String appraiseContent, String adId, String level, String houseTrueAndFalse, String serveManner, String profession, String jobFigure, String houseFakeOption, String sourceUserName, String appraiseResult) {
        // Each of the fifteen values goes under its own key, with plateformType also passed
        // separately.
        Map<String, Object> map = new HashMap<>();
        map.put("wxUserId", wxUserId);
        map.put("archiveId", archiveId);
        map.put("plateformType", plateformType);
        map.put("atId", atId);
        map.put("appraiseType", appraiseType);
        map.put("appraiseContent", appraiseContent);
        map.put("adId", adId);
        map.put("level", level);
        map.put("houseTrueAndFalse", houseTrueAndFalse);
        map.put("serveManner", serveManner);
        map.put("profession", profession);
        map.put("jobFigure", jobFigure);
        map.put("houseFakeOption", houseFakeOption);
        map.put("sourceUserName", sourceUserName);
        map.put("appraiseResult", appraiseResult);
        return transform(RetrofitFactory.createTestService(EntrustService.class).saveEvaluate(plateformType, map));
    }

    public Observable<EvaluateResult> getAppointmentGuideEvaluate(String atId, String adId, String plateformType) {
        // Reads back with appraiseType "2", matching saveAppointmentGuideEvaluate.
        return getEvaluate(atId, adId, "2", plateformType);
    }

    public Observable<EvaluateResult> getTransactionEvaluate(String atId, String adId, String plateformType) {
        // Reads back with appraiseType "3", matching saveTransactionEvaluate.
        return getEvaluate(atId, adId, "3", plateformType);
    }

    private Observable<EvaluateResult> getEvaluate(String atId, String adId, String appraiseType, String plateformType) {
        Map<String, Object> map = new HashMap<>();
        map.put("atId", atId);
        map.put("adId", adId);
        map.put("appraiseType", appraiseType);
        map.put("plateformType", plateformType);
        return transform(RetrofitFactory.createTestService(EntrustService.class).getEvaluate(plateformType, map));
    }

    public Observable<Map<String, Object>> getAppointmentDealGetCash(String atId, String plateformType) {
        Map<String, Object> map = new HashMap<>();
        map.put("atId", atId);
        map.put("plateformType", plateformType);
        // Uses transformForData, so success comes from errCode 200 or status 1.
        return transformForData(RetrofitFactory.createTestService(EntrustService.class).getAppointmentDealGetCash(plateformType, map));
    }

    public Observable<Object> confirmTransaction(String atId, String plateformType, String adId) {
        // Same three fields as noticeAgentOpenCommission, sent to the transaction-confirm
        // endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("atId", atId);
        map.put("adId", adId);
        map.put("plateformType", plateformType);
        return transform(RetrofitFactory.createTestService(EntrustService.class).confirmTransaction(plateformType, map));
    }

    public Observable<Object> noticeAgentOpenCommission(String atId, String plateformType, String adId) {
        // Same map as confirmTransaction, sent to a different endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("atId", atId);
        map.put("adId", adId);
        map.put("plateformType", plateformType);
        return transform(RetrofitFactory.createTestService(EntrustService.class).noticeAgentOpenCommission(plateformType, map));
    }

    public Observable<WechatBinding> isWechatBinding(String wxUserId, String archiveId) {
        Map<String, Object> map = new HashMap<>();
        // replaceAll takes a regex, but "uu_" has no special characters, so the result matches the
        // replace call in getIMAppointmentGuide.
        map.put("wxId", wxUserId.replaceAll("uu_", ""));
        map.put("archiveId", archiveId);
        return transformForData(RetrofitFactory.createTestService(EntrustService.class).isWechatBinding(map));
    }

    public Observable<Object> setWechatBinding(String wxUserId, String archiveId) {
        // Builds the same map as isWechatBinding, but sends it to the setter endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("wxId", wxUserId.replaceAll("uu_", ""));
        map.put("archiveId", archiveId);
        return transformForData(RetrofitFactory.createTestService(EntrustService.class).setWechatBinding(map));
    }
}
