/*
 * Turns the server's appointment-guide records for one chat session into locally stored NIM chat
 * messages, and handles the buttons shown on those messages. Button presses arrive as typed events
 * over a local broadcast. Each event either opens a dialog or web page, or calls an
 * EntrustResultRepository endpoint whose result toasts and then reloads the guide messages. A
 * reload runs only after both onResume() and init() have been called, and at most once per 250 ms:
 * it deletes the messages saved last time, saves up to two new local messages per record, then
 * broadcasts a UI refresh. A flag fetched at construction decides whether some actions also record
 * and show a WeChat-binding notice, and the constructor's receiver registration must be undone
 * through onDestroy(Context).
 */
package com.taldetor.yjk.yunxin.ui.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.AgentRepository;
import com.taldetor.yjk.data.repository.EntrustResultRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.ChoiceBean;
import com.taldetor.yjk.model.EntrustListModel.ListBean.EntrustUsersBean;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.Web2Activity;
import com.taldetor.yjk.ui.widget.BottomChoiceDialog;
import com.taldetor.yjk.ui.widget.CenterNoticeOperationDialog;
import com.taldetor.yjk.util.DateUtils;
import com.taldetor.yjk.util.PrefUtils;
import com.taldetor.yjk.util.StringUtil;
import com.taldetor.yjk.yunxin.model.CommissionFlagModel;
import com.taldetor.yjk.yunxin.model.EvaluateResult;
import com.taldetor.yjk.yunxin.model.IMAppointmentGuide;
import com.taldetor.yjk.yunxin.model.IMAppointmentGuideEvent;
import com.taldetor.yjk.yunxin.model.WechatBinding;
import com.taldetor.yjk.yunxin.ui.extension.AppointmentGuideAttachment;
import com.taldetor.yjk.yunxin.ui.viewholder.AppointmentGuideViewHolder;
import com.taldetor.yjk.yunxin.ui.widget.ConfirmTransactionDialog;
import com.taldetor.yjk.yunxin.ui.widget.EvaluateDialog2;
import com.taldetor.yjk.yunxin.ui.widget.EvaluateResultDialog;
import com.netease.nim.demo.DemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * IM中的约看计划推荐流程消息， 控制器
 */
public class IMAppointmentGuidePresenter {
    /**
     * Action the receiver listens for; a sender must use this exact action and put its
     * IMAppointmentGuideEvent under KEY_DATA, or the event is never seen.
     */
    public static final String ACTION_OPERATION = AppointmentGuideViewHolder.class.getSimpleName() + "_ACTION_OPERATION";
    /**
     * Used twice: as the broadcast extra key for incoming events, and as the local-extension key
     * under which each saved message carries its guide as JSON.
     */
    public static final String KEY_DATA = "KEY_DATA";
    /**
     * Supplies the activity, lifecycle binding, progress bar and toasts used by every request and
     * dialog below.
     */
    private final IMAppointmentGuideContract.View view;// 界面
    /**
     * Peer account of the P2P session; it scopes the stored message ids, filters Refresh events,
     * and is sent as the agent id in evaluations and agent lookups.
     */
    private String sessionId;// 会话id
    /**
     * 接收广播
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives null, which fails every instanceof test, so such a broadcast
            // is ignored; otherwise the runtime type of the event picks the handler.
            Parcelable parcelable = intent.getParcelableExtra(KEY_DATA);
            if (parcelable instanceof IMAppointmentGuideEvent.Refresh) {// 刷新本地消息
                refresh((IMAppointmentGuideEvent.Refresh) parcelable);
            }
            if (parcelable instanceof IMAppointmentGuideEvent.Cancel) {// 取消计划/预约/房源
                cancelAppointment((IMAppointmentGuideEvent.Cancel) parcelable);
            }
            if (parcelable instanceof IMAppointmentGuideEvent.CommissionActivities) {// 作为经纪人活动 佣金相关活动
                commissionActivities((IMAppointmentGuideEvent.CommissionActivities) parcelable);
            }
            if (parcelable instanceof IMAppointmentGuideEvent.NotLookHouse) {// 待约看 暂不考虑
                notLookHouse((IMAppointmentGuideEvent.NotLookHouse) parcelable);
            }
            if (parcelable instanceof IMAppointmentGuideEvent.RefuseLook) {// 待客户约看 拒绝约看
                refuseLook((IMAppointmentGuideEvent.RefuseLook) parcelable);
            }
            if (parcelable instanceof IMAppointmentGuideEvent.AgreeLook) {// 待客户约看 同意约看
                agreeLook((IMAppointmentGuideEvent.AgreeLook) parcelable);
            }
            if (parcelable instanceof IMAppointmentGuideEvent.ConfirmService) {// 待客户约看 确认服务
                confirmService((IMAppointmentGuideEvent.ConfirmService) parcelable);
            }
            if (parcelable instanceof IMAppointmentGuideEvent.ServiceEvaluation) {// 已约看 服务评价
                serviceEvaluation((IMAppointmentGuideEvent.ServiceEvaluation) parcelable);
            }
            if (parcelable instanceof IMAppointmentGuideEvent.LookEvaluation) {// 已约看 约看评价
                lookEvaluation((IMAppointmentGuideEvent.LookEvaluation) parcelable);
            }
            if (parcelable instanceof IMAppointmentGuideEvent.LookedHouse) {// 待成交 已约看，暂不考虑
                lookedHouse((IMAppointmentGuideEvent.LookedHouse) parcelable);
            }
            if (parcelable instanceof IMAppointmentGuideEvent.ConfirmTransaction) {// 待成交 确认成交
                confirmTransaction((IMAppointmentGuideEvent.ConfirmTransaction) parcelable);
            }
        }
    };
    /**
     * Set by init(); until then every refresh request returns early, so the first load waits for
     * the host to call init().
     */
    private boolean couldInit = false;// 是否可以init()标志
    /**
     * Set by onResume(); the shown code never clears it again.
     */
    private boolean isResumed = false;// 页面是否正在显示标志
    /**
     * Time in milliseconds of the last load that passed the checks in
     * refreshLocalAppointmentGuideMessage.
     */
    private long lastInitTime;// 上次init()时间，限制频繁init()

    /**
     * userId, nickName and wxId come from PersonalRepository's stored profile in the constructor
     * and stay null if none is stored; an empty wxId blocks every refresh as well as the binding
     * check.
     */
    private String userId;// 用户id
    private String nickName;// 昵称
    private String wxId;// 微信id
    // 是否提示绑定微信相关信息
    private boolean isNoticeWechatBinding;

    /**
     * Reads the user info, registers the receiver and starts the asynchronous binding check; the
     * view must already return a live activity here, because both the registration and the
     * lifecycle binding go through it.
     */
    public IMAppointmentGuidePresenter(IMAppointmentGuideContract.View view, String sessionId) {
        this.view = view;
        this.sessionId = sessionId;
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        if (userModel != null) {
            this.userId = userModel.getUserId();
            this.nickName = userModel.getNickName();
            this.wxId = userModel.getWxId();
        }
        // The receiver stays registered until onDestroy(Context); LocalBroadcastManager keeps one
        // instance per process, so any context of the app reaches this same registration.
        LocalBroadcastManager.getInstance(getView().getActivity()).registerReceiver(mBroadcastReceiver, new IntentFilter(ACTION_OPERATION));
        // Until this check answers, isNoticeWechatBinding stays false, so actions taken in the
        // meantime show no binding notice.
        isWechatBinding();
    }

    /**
     * 是否已绑定微信接口
     */
    private void isWechatBinding() {
        // Without a WeChat id (no user signed in) there is nothing to ask; the repository would
        // throw on the null id.
        if (TextUtils.isEmpty(wxId)) {
            return;
        }
        EntrustResultRepository.getInstance().isWechatBinding(wxId, sessionId)
                .compose(getView().bindToLifecycle())
                .subscribe(new DefaultSubscriber<WechatBinding>() {
                    @Override
                    public void onNext(WechatBinding wechatBinding) {
                        super.onNext(wechatBinding);
                        // True when the server reports no authorization, which makes refuseLook,
                        // agreeLook and both review dialogs add the binding notice; it stays false
                        // if this request fails or never returns.
                        isNoticeWechatBinding = !wechatBinding.isAuthorization();
                    }
                });
    }

    /**
     * 记录已提示绑定微信，成功后显示提示文字
     */
    private void setNoticeWechatBinding(final String notice) {
        // Tells the server the notice has been shown; the flag is cleared only after success, so a
        // failed call leaves the notice to be offered again on the next qualifying action.
        EntrustResultRepository.getInstance().setWechatBinding(wxId, sessionId)
                .compose(getView().bindToLifecycle())
                .subscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void onNext(Object object) {
                        super.onNext(object);
                        isNoticeWechatBinding = false;
                        // The review dialogs pass "" because the notice text is already shown
                        // inside the dialog, so nothing is toasted in that case.
                        if (!TextUtils.isEmpty(notice)) {
                            getView().toast(notice);
                        }
                    }
                });
    }

    public IMAppointmentGuideContract.View getView() {
        return view;
    }

    /**
     * Together with init() this forms a two-key start. For example, onResume() at t=0 before
     * init() fails isEffective() and leaves lastInitTime untouched, so init() at t=100 still loads
     * at once.
     */
    public void onResume() {
        isResumed = true;
        refreshLocalAppointmentGuideMessage("");
    }

    /**
     * 刷新本地消息
     */
    final void refreshLocalAppointmentGuideMessage(String atId) {
        // Returns silently unless the page is resumed, init() has run, and both sessionId and wxId
        // are non-empty.
        if (!isEffective()) {// 页面未显示，或者会话为空
            return;
        }

        // Example: a load passed at t=1000. A call at t=1200 gives 200 < 250 and is dropped, while
        // one at t=1300 gives 300 and proceeds. A dropped call is not retried later.
        if (System.currentTimeMillis() - lastInitTime < 250) {// 限制刷新过快
            return;
        }

        // Stamped only after both checks pass, so the 250 ms window counts from the last load
        // actually sent.
        lastInitTime = System.currentTimeMillis();

        initMessage(sessionId, wxId, atId);
    }

    /**
     * 约看通知初始化接口（实时）
     *
     * @param sessionId
     */
    private void initMessage(final String sessionId, String wxId, String atId) {
        // Fetches the current guide list for this session and the user's WeChat id; the request is
        // tied to the view lifecycle through bindToLifecycle().
        EntrustResultRepository.getInstance().getIMAppointmentGuide(sessionId, wxId)
                .compose(getView().bindToLifecycle())
                .subscribe(new DefaultSubscriber<List<IMAppointmentGuide>>() {
                    @Override
                    public void onNext(List<IMAppointmentGuide> appointmentGuideList) {
                        super.onNext(appointmentGuideList);
                        initMessage(sessionId, appointmentGuideList);
                    }

                    // Failures are swallowed, so the messages saved by the previous load stay on
                    // screen unchanged.
                    @Override
                    public void onError(Throwable e) {
                        // 忽略异常
                    }
                });
    }

    /**
     * 约看通知初始化接口（实时）
     *
     * @param appointmentGuideList
     */
    private void initMessage(String sessionId, List<IMAppointmentGuide> appointmentGuideList) {
        // A null or empty list returns before cleanup, so earlier local messages are kept rather
        // than cleared.
        if (appointmentGuideList == null || appointmentGuideList.isEmpty()) {
            return;
        }

        // 清理之前的本地消息
        Set<String> appointmentGuideLocalMessageIds = PrefUtils.getAppointmentGuideLocalMessageIds(sessionId);
        // The stored set is read before any new message is created, so it holds only ids from the
        // previous load and the new ones survive this cleanup.
        if (!appointmentGuideLocalMessageIds.isEmpty()) {
            // Only uuids the SDK still finds are deleted and then forgotten; an id whose message
            // no longer exists stays in the stored set.
            List<IMMessage> imMessageList = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(new ArrayList<>(appointmentGuideLocalMessageIds));
            if (imMessageList != null && !imMessageList.isEmpty()) {
                final Set<String> uuids = new HashSet<>();
                for (IMMessage imMessage : imMessageList) {
                    uuids.add(imMessage.getUuid());
                    NIMClient.getService(MsgService.class).deleteChattingHistory(imMessage);
                }
                PrefUtils.removeAppointmentGuideLocalMessageIds(uuids);
            }
        }

        // 创建本地消息
        for (IMAppointmentGuide appointmentGuide : appointmentGuideList) {
            // Each record yields zero, one or two messages, depending on its two invitation flags.
            createLocalAppointmentGuideMessages(appointmentGuide);
        }
        // Sent once, after all saves, so a listener for "ACTION_REFRESH" reloads with the full new
        // set.
        LocalBroadcastManager.getInstance(getView().getActivity()).sendBroadcast(new Intent("ACTION_REFRESH"));// 最后再刷新UI
    }

    /**
     * 创建本地消息
     *
     * @param appointmentGuide
     */
    private void createLocalAppointmentGuideMessages(IMAppointmentGuide appointmentGuide) {
        // The two checks are independent ifs, so a record flagged both ways gets both an incoming
        // and an outgoing copy.
        if (appointmentGuide.isAgentInvitation()) {// 经纪人邀约
            createOtherSendLocalAppointmentGuideMessages(appointmentGuide);
        }
        if (appointmentGuide.isCustomerInvitation()) {// 客户邀约
            createMeSendLocalAppointmentGuideMessages(appointmentGuide);
        }
    }

    /**
     * 经纪人邀约
     */
    private void createOtherSendLocalAppointmentGuideMessages(IMAppointmentGuide appointmentGuide) {
        Map<String, Object> localExtension = getLocalExtension(appointmentGuide);
        // For an incoming message, both the session and the sender are the peer, so it is drawn on
        // the peer's side.
        String from = sessionId;
        String to = sessionId;
        createLocalAppointmentGuideMessages(from, to
                , MsgDirectionEnum.In, localExtension
                , DateUtils.getTimestamp("yyyy-MM-dd HH:mm:ss", appointmentGuide.getUpdateTime())
                , appointmentGuide.getAtId());
    }

    /**
     * 客户邀约
     *
     * @param appointmentGuide
     */
    private void createMeSendLocalAppointmentGuideMessages(IMAppointmentGuide appointmentGuide) {
        Map<String, Object> localExtension = getLocalExtension(appointmentGuide);
        String from = sessionId;
        // The sender is the logged-in account from DemoCache and the direction is Out, so it is
        // drawn as the user's own message.
        String to = DemoCache.getAccount();
        createLocalAppointmentGuideMessages(from, to
                , MsgDirectionEnum.Out, localExtension
                , DateUtils.getTimestamp("yyyy-MM-dd HH:mm:ss", appointmentGuide.getUpdateTime())
                , appointmentGuide.getAtId());
    }

    /**
     * 创建本地消息
     *
     * @param from           会话id
     * @param to             消息的发送方账号
     * @param direct
     * @param localExtension
     * @param timestamp
     */
    private void createLocalAppointmentGuideMessages(String from, String to, MsgDirectionEnum direct
            , Map<String, Object> localExtension, long timestamp, String atId) {
        // The attachment carries no data; the guide travels only as JSON in the local extension.
        AppointmentGuideAttachment attachment = new AppointmentGuideAttachment();
        IMMessage message = MessageBuilder.createCustomMessage(from, SessionTypeEnum.P2P, attachment);
        message.setLocalExtension(localExtension);// 扩展
        // Replaces the sender with the account the caller picked; the parameter named to holds
        // that sender, while from is the session id.
        message.setFromAccount(to);
        // These local-only notices should neither raise the unread count nor trigger a push.
        final CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;// 是否计入消息数
        config.enablePush = false;// 是否推送
        message.setConfig(config);
        // Marked as sent successfully, so the message shows no pending or failed state.
        message.setStatus(MsgStatusEnum.success);// 发送状态
        message.setDirect(direct);// 消息方向 in out
        // Recorded before the message is stored, keyed by session and atId, so the next load can
        // find and delete it.
        PrefUtils.saveAppointmentGuideLocalMessageId(from, atId, message.getUuid());// 记录用于清理
        // Stores the message only in the local database, placed in the timeline by the guide's
        // update time, parsed with the pattern yyyy-MM-dd HH:mm:ss.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, false, timestamp);
    }

    /**
     * 用于拦截自定义消息创建 {@link AppointmentGuideViewHolder}
     *
     * @param appointmentGuide
     * @return
     */
    private Map<String, Object> getLocalExtension(IMAppointmentGuide appointmentGuide) {
        Map<String, Object> map = new HashMap<>();
        // A fresh Gson serialises the guide's fields, so a field added to IMAppointmentGuide also
        // travels in the message.
        map.put(KEY_DATA, new Gson().toJson(appointmentGuide));
        return map;
    }

    /**
     * 是否可以刷新消息
     *
     * @return
     */
    private boolean isEffective() {
        // Example: resumed and initialised, with sessionId set but wxId empty because no profile
        // exists, gives false, so no messages are ever loaded.
        return isResumed// 页面显示
                && couldInit// 调用init
                && !TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(wxId);// 数据正确
    }

    /**
     * The host must call this for loading to start; it then tries a load at once, which succeeds
     * only if onResume() has already run.
     */
    public void init() {
        couldInit = true;
        refreshLocalAppointmentGuideMessage("");
    }

    /**
     * 刷新约看通知数据
     *
     * @param refresh
     */
    public void refresh(IMAppointmentGuideEvent.Refresh refresh) {
        // Matches the session id without regard to case; events for other sessions, or with an
        // empty id, are ignored.
        if (!TextUtils.isEmpty(refresh.sessionId) && refresh.sessionId.equalsIgnoreCase(sessionId)) {// 同一会话
            refreshLocalAppointmentGuideMessage(refresh.atId);
        }
    }

    /**
     * 待完成界面的取消按钮，取消计划/预约/房源
     */
    public void cancelAppointment(final IMAppointmentGuideEvent.Cancel cancel) {
        // The dialog's listener receives the chosen items and uses only the first, so an empty
        // list would throw IndexOutOfBoundsException.
        BottomChoiceDialog dialog = BottomChoiceDialog.getCancelAppointmentGuideInstance(getView().getActivity());
        dialog.setOnListener(list -> {
            ChoiceBean bean = list.get(0);
            // The choice's label is sent as the reason text, and its index, turned into a string,
            // as the index argument.
            cancelAppointment(cancel.mIMAppointmentGuide.getAtId(), cancel.mIMAppointmentGuide.getPlateformType()
                    , bean.getLabel(), String.valueOf(bean.getIndex()));
        });
        dialog.show();
    }

    /**
     * 取消计划/预约/房源
     */
    private void cancelAppointment(String atId, String planType, String reason, String index) {
        // On success MyObserver toasts the cancel text and reloads; on error it only reloads.
        EntrustResultRepository.getInstance().cancelAppointment(atId, planType, reason, index)
                .compose(getView().bindToLifecycle())
                .subscribe(new MyObserver(atId, "取消成功"));
    }

    /**
     * 作为经纪人，所有佣金相关活动的h5，以下查看详情
     *
     * @param commissionActivities
     */
    public void commissionActivities(final IMAppointmentGuideEvent.CommissionActivities commissionActivities) {
        // 获取佣金活动页面地址并跳转
        EntrustResultRepository.getInstance().getCommissionFlag(commissionActivities.mIMAppointmentGuide.getArchiveId()
                , commissionActivities.mIMAppointmentGuide.getPlateformType())
                .compose(getView().bindToLifecycle())
                .subscribe(new DefaultSubscriber<CommissionFlagModel>() {
                    @Override
                    public void onNext(CommissionFlagModel commissionFlagModel) {
                        super.onNext(commissionFlagModel);
                        // Opens, in Web2Activity, the banner URL returned for the guide's archive
                        // id and platform type.
                        Intent intent = Web2Activity.getIntent(getView().getActivity(), commissionFlagModel.getCommissionBannerUrl(), true);
                        getView().getActivity().startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 待约看 暂不考虑
     *
     * @param notLookHouse
     */
    public void notLookHouse(IMAppointmentGuideEvent.NotLookHouse notLookHouse) {
        // Like the other button handlers, this reads both the guide and the house info from the
        // event; a null house info throws before any request is made.
        EntrustResultRepository.getInstance().notLookedHouse(notLookHouse.mIMAppointmentGuide.getAtId()
                , notLookHouse.mIMAppointmentGuideHouseInfo.getId()
                , notLookHouse.mIMAppointmentGuide.getPlateformType())
                .compose(getView().bindToLifecycle())
                .subscribe(new MyObserver(notLookHouse.mIMAppointmentGuide.getAtId(), "操作成功"));
    }

    /**
     * 待客户约看 拒绝约看
     *
     * @param refuseLook
     */
    public void refuseLook(IMAppointmentGuideEvent.RefuseLook refuseLook) {
        // The refusal toast comes from MyObserver once the request succeeds.
        EntrustResultRepository.getInstance().refuseLookHouse(refuseLook.mIMAppointmentGuide.getAtId()
                , refuseLook.mIMAppointmentGuideHouseInfo.getId()
                , refuseLook.mIMAppointmentGuide.getPlateformType())
                .compose(getView().bindToLifecycle())
                .subscribe(new MyObserver(refuseLook.mIMAppointmentGuide.getAtId(), "已从约看计划中取消该房源"));

        // The binding notice is recorded by a second request that runs alongside the refusal, not
        // after it.
        if (isNoticeWechatBinding) {
            setNoticeWechatBinding(getView().getActivity().getString(R.string.wechat_binding_success_notice));
        }
    }

    /**
     * 待客户约看 同意约看
     *
     * @param agreeLook
     */
    public void agreeLook(IMAppointmentGuideEvent.AgreeLook agreeLook) {
        agreeLook(agreeLook.mIMAppointmentGuide.getAtId()
                , agreeLook.mIMAppointmentGuideHouseInfo.getId()
                , agreeLook.mIMAppointmentGuide.getPlateformType());

        // The toast shown after recording joins the subscription success title and the binding
        // notice with a Chinese full stop; it appears in addition to MyObserver's own success
        // toast.
        if (isNoticeWechatBinding) {
            setNoticeWechatBinding(getView().getActivity().getString(R.string.subscribe_succeed_title)
                    + "。"
                    + getView().getActivity().getString(R.string.wechat_binding_success_notice));
        }
    }

    private void agreeLook(String atId, String houseId, String planType) {
        EntrustResultRepository.getInstance().agreeLookHouse(atId, houseId, planType)
                .compose(getView().bindToLifecycle())
                .subscribe(new MyObserver(atId, "预约成功"));
    }

    /**
     * 待客户约看 确认服务
     *
     * @param confirmService
     */
    public void confirmService(IMAppointmentGuideEvent.ConfirmService confirmService) {
        // Opens the guide's take-look page; unlike the commission page, the third Web2Activity
        // argument here is false.
        Intent intent = Web2Activity.getIntent(getView().getActivity(), confirmService.mIMAppointmentGuide.getTakeLookHtmlUrl(), false);
        getView().getActivity().startActivity(intent);
    }

    /**
     * 已约看 服务评价
     *
     * @param serviceEvaluation
     */
    public void serviceEvaluation(final IMAppointmentGuideEvent.ServiceEvaluation serviceEvaluation) {
        int planStatus = serviceEvaluation.mIMAppointmentGuide.getPlanStatus();
        int houseStatus = serviceEvaluation.mIMAppointmentGuideHouseInfo.getHouseStatus();
        // Plan status 6 selects the transaction review and any other value selects the guide
        // review; each branch does nothing if that review already exists.
        if (planStatus == 6) {// 已成交，跳转交易评价
            if (!serviceEvaluation.mIMAppointmentGuide.isTransactionEvaluate()) {// 还未进行评论
                // When the binding notice is pending, its text is shown inside the dialog;
                // otherwise an empty string is passed.
                EvaluateDialog2 dialog = EvaluateDialog2.getTransactionInstance(getView().getActivity()
                        , isNoticeWechatBinding ? getView().getActivity().getString(R.string.wechat_binding_notice) : "");
                dialog.setOnListener((isAnonymous, content, score, tag1, tag2, tag3, tag4, tag5) -> {
                    // Arguments are positional: the dialog's score fills houseScore, and tag1 to
                    // tag5 fill transactionScore, recommend, hope, serviceAttitude and
                    // serviceRate, in that order.
                    saveTransactionEvaluate(userId, sessionId, serviceEvaluation.mIMAppointmentGuide.getPlateformType()
                            , serviceEvaluation.mIMAppointmentGuide.getAtId(), content
                            , serviceEvaluation.mIMAppointmentGuideHouseInfo.getId(), String.valueOf(score)
                            , tag1, tag2, tag3, tag4, tag5, nickName);
                    // The flag is read when the dialog is submitted, not when it was opened.
                    if (isNoticeWechatBinding) {
                        setNoticeWechatBinding("");
                    }
                });
                dialog.show();
            }
        } else {// 非已成交，跳转约看评价
            if (!serviceEvaluation.mIMAppointmentGuide.isGuideEvaluate()) {// 还未进行评论
                // The agent profile is fetched first because the guide review dialog is built from
                // it; a progress bar covers the lookup.
                getAgentInfo(new DefaultSubscriber<EntrustUsersBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().showProgressBar();
                    }

                    @Override
                    public void onNext(EntrustUsersBean bean) {
                        super.onNext(bean);
                        getView().dismissProgressBar();

                        EvaluateDialog2 dialog = EvaluateDialog2.getGuideInstance(getView().getActivity(), bean
                                , isNoticeWechatBinding ? getView().getActivity().getString(R.string.wechat_binding_notice) : "");
                        dialog.setOnListener((isAnonymous, content, score, tag1, tag2, tag3, tag4, tag5) -> {
                            // The score fills houseScore; tag1 to tag5 fill guideScore, recommend,
                            // service, rent and house; anonymity is sent as "2", and "1"
                            // otherwise.
                            saveAppointmentGuideEvaluate(userId, sessionId, serviceEvaluation.mIMAppointmentGuide.getPlateformType()
                                    , serviceEvaluation.mIMAppointmentGuide.getAtId(), content
                                    , serviceEvaluation.mIMAppointmentGuideHouseInfo.getId(), String.valueOf(score)
                                    , tag1, tag2, tag3, tag4, tag5, nickName
                                    , isAnonymous ? "2" : "1");
                            if (isNoticeWechatBinding) {
                                setNoticeWechatBinding("");
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissProgressBar();
                    }
                });
            }
        }
    }

    /**
     * 获取经纪人的信息
     */
    private void getAgentInfo(DefaultSubscriber<EntrustUsersBean> subscriber) {
        // Looks up the session peer as the agent; each caller supplies its own subscriber, which
        // handles progress and results.
        AgentRepository.getInstance().searchAgentInfo(sessionId)
                .compose(getView().bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 保存约看服务评论
     *
     * @param userId       用户ID
     * @param agentId      经纪人ID
     * @param planType     计划所属平台
     * @param inviteId     计划ID
     * @param content      评论内容
     * @param houseId      房源编号ID
     * @param houseScore   房源评分
     * @param guideScore   经纪人评分
     * @param recommend    是否推荐租赁/是否推荐购房
     * @param service      经纪人态度
     * @param rent         联系方便
     * @param house        房源真实度
     * @param nickname     昵称
     * @param isShadowUser 匿名标志
     */
    private void saveAppointmentGuideEvaluate(String userId, String agentId, String planType, String inviteId
            , String content, String houseId, String houseScore, String guideScore, String recommend
            , String service, String rent, String house, String nickname, String isShadowUser) {
        // Both save methods end in MyObserver, which toasts the success text and reloads the guide
        // messages for inviteId.
        EntrustResultRepository.getInstance().saveAppointmentGuideEvaluate(userId, agentId, planType, inviteId
                , content, houseId, houseScore, guideScore, recommend, service, rent, house, nickname, isShadowUser)
                .compose(getView().bindToLifecycle())
                .subscribe(new MyObserver(inviteId, "评论成功"));
    }

    /**
     * 保存交易评价信息
     */
    private void saveTransactionEvaluate(String userId, String agentId, String planType, String inviteId
            , String content, String houseId, String houseScore, String transactionScore, String recommend
            , String hope, String serviceAttitude, String serviceRate, String nickname) {
        EntrustResultRepository.getInstance().saveTransactionEvaluate(userId, agentId, planType, inviteId
                , content, houseId, houseScore, transactionScore, recommend, hope, serviceAttitude
                , serviceRate, nickname)
                .compose(getView().bindToLifecycle())
                .subscribe(new MyObserver(inviteId, "评论成功"));
    }

    /**
     * 已约看 约看评价
     *
     * @param lookEvaluation
     */
    public void lookEvaluation(IMAppointmentGuideEvent.LookEvaluation lookEvaluation) {
        int planStatus = lookEvaluation.mIMAppointmentGuide.getPlanStatus();
        int houseStatus = lookEvaluation.mIMAppointmentGuideHouseInfo.getHouseStatus();
        // Example: plan status 3 with house status 5 and an existing guide review fetches that
        // review; plan status 6 with house status 8 and an existing transaction review fetches it;
        // plan status 2 with house status 8, or any case without a review, does nothing.
        if (planStatus == 2
                || planStatus == 3) {// 已约看，查看约看评价
            // 房源可以进行约看评价
            if ((houseStatus == 4
                    || houseStatus == 5
                    || houseStatus == 6)
                    && lookEvaluation.mIMAppointmentGuide.isGuideEvaluate()) {// 已评论
                getAppointmentGuideEvaluate(lookEvaluation.mIMAppointmentGuide.getAtId()
                        , lookEvaluation.mIMAppointmentGuideHouseInfo.getId()
                        , lookEvaluation.mIMAppointmentGuide.getPlateformType());
            }
        } else if (planStatus == 6) {// 已成交，查看交易评价
            // 房源可以进行交易评价
            if ((houseStatus == 4
                    || houseStatus == 5
                    || houseStatus == 6
                    || houseStatus == 8)
                    && lookEvaluation.mIMAppointmentGuide.isTransactionEvaluate()) {
                getTransactionEvaluate(lookEvaluation.mIMAppointmentGuide.getAtId()
                        , lookEvaluation.mIMAppointmentGuideHouseInfo.getId()
                        , lookEvaluation.mIMAppointmentGuide.getPlateformType());
            }
        }
    }

    /**
     * 从后台获取约看评价信息
     */
    private void getAppointmentGuideEvaluate(String inviteId, String houseId, String planType) {
        // The progress bar is shown only for this review request; the agent lookup that follows
        // runs without it.
        EntrustResultRepository.getInstance().getAppointmentGuideEvaluate(inviteId, houseId, planType)
                .compose(getView().bindToLifecycle())
                .subscribe(new DefaultSubscriber<EvaluateResult>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().showProgressBar();
                    }

                    @Override
                    public void onNext(EvaluateResult evaluateResult) {
                        super.onNext(evaluateResult);
                        getView().dismissProgressBar();

                        // The dialog needs both the review and the agent, so it appears only if
                        // this second lookup also delivers a result.
                        getAgentInfo(new DefaultSubscriber<EntrustUsersBean>() {
                            @Override
                            public void onNext(EntrustUsersBean agent) {
                                super.onNext(agent);

                                EvaluateResultDialog dialog = new EvaluateResultDialog(getView().getActivity(), evaluateResult, agent);
                                dialog.show();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissProgressBar();
                    }
                });
    }

    /**
     * 从后台获取交易评价信息
     *
     * @param inviteId
     * @param houseId
     * @param planType
     */
    private void getTransactionEvaluate(String inviteId, String houseId, String planType) {
        EntrustResultRepository.getInstance().getTransactionEvaluate(inviteId, houseId, planType)
                .compose(getView().bindToLifecycle())
                .subscribe(new DefaultSubscriber<EvaluateResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().showProgressBar();
                    }

                    @Override
                    public void onNext(EvaluateResult evaluateResult) {
                        super.onNext(evaluateResult);
                        getView().dismissProgressBar();

                        // The transaction review dialog is built without agent info.
                        EvaluateResultDialog dialog = new EvaluateResultDialog(getView().getActivity(), evaluateResult, null);
                        dialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissProgressBar();
                    }
                });
    }

    /**
     * 待成交 已约看，暂不考虑
     *
     * @param lookedHouse
     */
    public void lookedHouse(IMAppointmentGuideEvent.LookedHouse lookedHouse) {
        // Same request-then-MyObserver pattern as notLookHouse, using the looked-house endpoint.
        EntrustResultRepository.getInstance().lookedHouse(lookedHouse.mIMAppointmentGuide.getAtId()
                , lookedHouse.mIMAppointmentGuideHouseInfo.getId()
                , lookedHouse.mIMAppointmentGuide.getPlateformType())
                .compose(getView().bindToLifecycle())
                .subscribe(new MyObserver(lookedHouse.mIMAppointmentGuide.getAtId(), "操作成功"));
    }

    /**
     * 确认成交
     *
     * @param confirmTransaction
     */
    public void confirmTransaction(final IMAppointmentGuideEvent.ConfirmTransaction confirmTransaction) {
        // 判断是否可以返给默认的佣金
        EntrustResultRepository.getInstance().getAppointmentDealGetCash(confirmTransaction.mIMAppointmentGuide.getAtId()
                , confirmTransaction.mIMAppointmentGuide.getPlateformType())
                .compose(getView().bindToLifecycle())
                .subscribe(new DefaultSubscriber<Map<String, Object>>() {
                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        super.onNext(stringObjectMap);
                        // Each flag is true only when its map value parses to 1; all three come
                        // from one server response.
                        boolean commissionReturnSwitch = 1 == StringUtil.parseInteger(stringObjectMap.get("commissionReturnSwitch")).intValue();// 是否签单 true：签单，false：不签单
                        boolean commissionFlag = 1 == StringUtil.parseInteger(stringObjectMap.get("commissionFlag")).intValue();// 是否开启佣金活动 true：是，false：否
                        boolean entrustFlag = 1 == StringUtil.parseInteger(stringObjectMap.get("entrustFlag")).intValue();// 委托时长是否满足条件

                        // Only a successful response reaches this point, so the confirmation
                        // dialog opens only after the flags arrive.
                        judgeCommission(confirmTransaction.mIMAppointmentGuide
                                , confirmTransaction.mIMAppointmentGuideHouseInfo
                                , commissionReturnSwitch
                                , commissionFlag
                                , entrustFlag);
                    }
                });
    }

    /**
     * 是否还有返现
     *
     * @param appointmentGuide
     * @param houseInfo
     * @param commissionReturnSwitch
     * @param commissionFlag
     * @param entrustFlag
     */
    private void judgeCommission(IMAppointmentGuide appointmentGuide
            , IMAppointmentGuide.IMAppointmentGuideHouseInfo houseInfo
            , boolean commissionReturnSwitch
            , boolean commissionFlag
            , boolean entrustFlag) {
        // A switch on a null String throws NullPointerException, so the case type must be present;
        // values other than "1" and "2" show nothing.
        String caseType = houseInfo.getCaseType();
        String noticeInfo = "确认成交后可参与抽取5万现金装修补贴活动";
        switch (caseType) {
            case "1":
                // Notice text for case type "1": unsigned gives ""; signed with both flags gives
                // the cash-coupon text; signed with only one of entrustFlag or commissionFlag
                // keeps the default lottery text; signed with neither gives the reminder text.
                if (commissionReturnSwitch) {// 已签单
                    if (entrustFlag) {// 委托时长满足条件
                        if (commissionFlag) {// 已开通佣金活动
                            noticeInfo = "确认成交后，您可获得佣金等额的现金券";
                        }
                    } else if (!commissionFlag) {// 委托时长不满足条件，未开通佣金活动
                        noticeInfo = "提醒经纪人提供佣金全返服务，即可获得佣金等额的现金券，确认成交后您还可参与抽取5万现金装修补贴";
                    }
                } else {// 未签单
                    noticeInfo = "";
                }
                // The dialog gets the signed flag and the chosen notice, while the listener below
                // captures the same three flags.
                ConfirmTransactionDialog dialog = new ConfirmTransactionDialog(getView().getActivity()
                        , appointmentGuide, houseInfo, commissionReturnSwitch
                        , noticeInfo);
                // On confirmation the flags pick one of five paths: unsigned confirms at once;
                // signed with both flags confirms, then shows a success dialog; signed with
                // entrustFlag only confirms at once; the two signed cases without entrustFlag
                // first show a notice dialog.
                dialog.setOnListener(() -> {
                    if (!commissionReturnSwitch) {// 未签单
                        confirmTransaction(appointmentGuide.getAtId()
                                , appointmentGuide.getPlateformType()
                                , houseInfo.getId()
                                , new MyObserver(appointmentGuide.getAtId(), "操作成功"));
                        return;
                    }
                    if (entrustFlag) {// 委托时长满足条件
                        if (commissionFlag) {// 已开通佣金活动
                            // Uses its own subscriber instead of MyObserver, so that a success
                            // dialog can follow the toast.
                            confirmTransaction(appointmentGuide.getAtId()
                                    , appointmentGuide.getPlateformType()
                                    , houseInfo.getId()
                                    , new DefaultSubscriber<Object>() {
                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                            getView().showProgressBar();
                                        }

                                        @Override
                                        public void onNext(Object obj) {
                                            super.onNext(obj);
                                            getView().dismissProgressBar();

                                            // Reloads before the toast and dialog, as MyObserver
                                            // does; onError below also reloads.
                                            refreshLocalAppointmentGuideMessage(appointmentGuide.getAtId());

                                            // The follow-up dialog has no negative text and an
                                            // empty listener, so it only informs the user.
                                            getView().toast("操作成功");

                                            // 佣金等额现金券已发放至您的账户
                                            showNoticeDialog("恭喜交易成功"
                                                    , "佣金等额现金券已发放至您的账户"
                                                    , null
                                                    , getView().getActivity().getString(R.string.go_see)
                                                    , (positive) -> {
                                                    });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            getView().dismissProgressBar();
                                            refreshLocalAppointmentGuideMessage(appointmentGuide.getAtId());
                                        }
                                    });
                        } else {// 未开通佣金活动
                            confirmTransaction(appointmentGuide.getAtId()
                                    , appointmentGuide.getPlateformType()
                                    , houseInfo.getId()
                                    , new MyObserver(appointmentGuide.getAtId(), "操作成功"));
                        }
                    } else {// 委托时长不满足条件
                        // The transaction is confirmed only when the dialog's listener receives
                        // false; true does nothing here.
                        if (commissionFlag) {// 已开通佣金活动
                            showNoticeDialog(null
                                    , "委托至成交不足15天，此次成交您无法获得佣金等额的现金券"
                                    , getView().getActivity().getString(R.string.think_again)
                                    , getView().getActivity().getString(R.string.deal_now)
                                    , (positive) -> {
                                        if (!positive) {
                                            confirmTransaction(appointmentGuide.getAtId()
                                                    , appointmentGuide.getPlateformType()
                                                    , houseInfo.getId()
                                                    , new MyObserver(appointmentGuide.getAtId(), "操作成功"));
                                        }
                                    });
                        } else {// 未开通佣金活动
                            // Here false confirms the transaction, and true asks the server to
                            // remind the agent instead, leaving the transaction unconfirmed.
                            showNoticeDialog(null
                                    , "经纪人未提供佣金全返服务，您无法获得现金券"
                                    , getView().getActivity().getString(R.string.notice_open)
                                    , getView().getActivity().getString(R.string.deal_now)
                                    , (positive) -> {
                                        if (!positive) {
                                            confirmTransaction(appointmentGuide.getAtId()
                                                    , appointmentGuide.getPlateformType()
                                                    , houseInfo.getId()
                                                    , new MyObserver(appointmentGuide.getAtId(), "操作成功"));
                                        } else {
                                            noticeAgentOpenCommission(appointmentGuide.getAtId()
                                                    , appointmentGuide.getPlateformType()
                                                    , houseInfo.getId());
                                        }
                                    });
                        }
                    }
                });
                dialog.show();
                break;
            // Case type "2" ignores all three flags: the dialog gets false and no notice, and
            // confirming always goes through MyObserver.
            case "2":
                ConfirmTransactionDialog dialog1 = new ConfirmTransactionDialog(getView().getActivity()
                        , appointmentGuide, houseInfo, false
                        , "");
                dialog1.setOnListener(() -> confirmTransaction(appointmentGuide.getAtId()
                        , appointmentGuide.getPlateformType()
                        , houseInfo.getId()
                        , new MyObserver(appointmentGuide.getAtId(), "操作成功")));
                dialog1.show();
                break;
            // Any other case type shows no dialog, so the button has no visible effect.
            default:
                break;
        }
    }

    /**
     * 确认成交
     *
     * @param atId          邀约ID
     * @param planType      计划所属平台
     * @param houseSourceId 房源ID
     */
    private void confirmTransaction(String atId, String planType, String houseSourceId, DefaultSubscriber<Object> subscriber) {
        // Shared by every confirmation path; the caller's subscriber decides the feedback and
        // whether a dialog follows.
        EntrustResultRepository.getInstance().confirmTransaction(atId, planType, houseSourceId)
                .compose(getView().bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 提醒经纪人提供佣金全返服务
     */
    private void noticeAgentOpenCommission(String atId, String planType, String houseSourceId) {
        // The bare subscriber shows no progress, toast or reload.
        EntrustResultRepository.getInstance().noticeAgentOpenCommission(atId, planType, houseSourceId)
                .compose(getView().bindToLifecycle())
                .subscribe(new DefaultSubscriber<>());
    }

    /**
     * 中间显示的通知
     *
     * @param title             弹出框的标题
     * @param content           内容
     * @param negativeBtnStr    取消按钮显示的文字
     * @param positiveBtnStr    确定按钮显示的文字
     * @param onCenterListener  点击之后回调
     */
    final void showNoticeDialog(CharSequence title, CharSequence content, CharSequence negativeBtnStr, CharSequence positiveBtnStr, CenterNoticeOperationDialog.OnListener onCenterListener) {
        // Thin wrapper; the callers above pass null for the title or the negative text when that
        // part is not wanted.
        CenterNoticeOperationDialog dialog = new CenterNoticeOperationDialog(getView().getActivity(), title, content, negativeBtnStr, positiveBtnStr);
        dialog.setOnListener(onCenterListener);
        dialog.show();
    }

    /**
     * 注销广播接收
     */
    public void onDestroy(Context context) {
        // Must be paired with the registration in the constructor; until then, the process-wide
        // manager keeps the receiver, and through it this presenter and its view.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 订阅
     */
    private class MyObserver extends DefaultSubscriber<Object> {
        /**
         * Both fields are fixed per request: atId is passed to the reload afterwards, and a null
         * or empty success text suppresses the toast.
         */
        private final String atId;
        private final String successToastContent;

        public MyObserver(String atId, String successToastContent) {
            this.atId = atId;
            this.successToastContent = successToastContent;
        }

        /**
         * The progress bar appears when the subscription starts and is hidden again in onNext and
         * in onError.
         */
        @Override
        public void onStart() {
            super.onStart();
            getView().showProgressBar();
        }

        @Override
        public void onNext(Object object) {
            super.onNext(object);
            getView().dismissProgressBar();
            // Reloads after success so the message buttons show the new server state; the 250 ms
            // throttle drops this reload if a load ran just before.
            refreshLocalAppointmentGuideMessage(atId);

            if (!TextUtils.isEmpty(successToastContent)) {
                getView().toast(successToastContent);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getView().dismissProgressBar();
            // Reloads on failure too, so the messages reflect whatever state the server now holds.
            refreshLocalAppointmentGuideMessage(atId);
        }
    }
}
