/*
 * Singleton wrapping the FunctionService phone endpoints: fetching the owner call type and IP-call
 * tips, and reporting calls made to brokers, owners and new-house agencies. Each method adds the
 * signed-in user's id from PersonalRepository and the located city id from CommonRepository, both
 * read when the method is invoked. Responses are unwrapped by the inherited transform, so failures
 * arrive as typed exceptions in onError.
 */
package com.taldetor.yjk.data.repository;

import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.FunctionService;
import com.taldetor.yjk.model.CallTypeModel;
import com.taldetor.yjk.model.IpCallTipsModel;

import rx.Observable;

public class FunctionRepository extends DataRepository {
    private static FunctionRepository instance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private FunctionRepository() {
    }

    /**
     * Built on first use; all later calls share that one object.
     */
    public static FunctionRepository getInstance() {
        if (instance == null) {
            instance = new FunctionRepository();
        }
        return instance;
    }

    // 获取业主电话类型
    public Observable<CallTypeModel> getCallType(String bizType, String infoSource, String infoId, String infoType, String agencyHouseUserId) {
        // City id goes last here, but first in ipMobileToBroker and freeCallOwnerPhone. Argument
        // order has to follow each FunctionService method's own parameter order.
        return transform(RetrofitFactory.createTestService(FunctionService.class).
                getCallType(bizType, infoSource, infoId, infoType, PersonalRepository.getInstance().getUserInfos().getUserId(), agencyHouseUserId,
                        CommonRepository.getInstance().getCurrentLocate().getCityID()));

    }

    // 获取IP电话提示
    public Observable<IpCallTipsModel> getIpCallTips(String archiveId) {
        // Sent in the order user id, archive id, city id.
        return transform(RetrofitFactory.createTestService(FunctionService.class).
                getIpCallTips(PersonalRepository.getInstance().getUserInfos().getUserId(), archiveId, CommonRepository.getInstance().getCurrentLocate().getCityID()));
    }

    // IP资源经纪人拨打回调
    public Observable<Object> ipMobileToBroker(String brokerArchiveId) {
        // Sent in the order city id, user id, broker archive id.
        return transform(RetrofitFactory.createTestService(FunctionService.class).
                ipMobileToBroker(CommonRepository.getInstance().getCurrentLocate().getCityID(), PersonalRepository.getInstance().getUserInfos().getUserId(), brokerArchiveId));
    }

    // 通话拨打业主电话回调
    public Observable<Object> vipCallOwnerPhone(String caseId, String caseType, String reSource) {
        // Sends the same values as freeCallOwnerPhone, but with the city id last instead of first.
        return transform(RetrofitFactory.createTestService(FunctionService.class).
                vipCallOwnerPhone(PersonalRepository.getInstance().getUserInfos().getUserId(), caseId, caseType, reSource,
                        CommonRepository.getInstance().getCurrentLocate().getCityID()));
    }

    // 免费电话拨打业主电话回调
    public Observable<Object> freeCallOwnerPhone(String caseId, String caseType, String reSource) {
        // City id comes first here; the remaining arguments keep vipCallOwnerPhone's order.
        return transform(RetrofitFactory.createTestService(FunctionService.class).
                freeCallOwnerPhone(CommonRepository.getInstance().getCurrentLocate().getCityID(), PersonalRepository.getInstance().getUserInfos().getUserId(), caseId, caseType, reSource));
    }

    // 拨打新房IP接口
    public Observable<Object> callNewHouseIpPhone(String agencyHouseUserId) {
        // Sent in the order user id, agency user id, city id.
        return transform(RetrofitFactory.createTestService(FunctionService.class).
                callNewHouseIpPhone(PersonalRepository.getInstance().getUserInfos().getUserId(), agencyHouseUserId,
                        CommonRepository.getInstance().getCurrentLocate().getCityID()));
    }

}
