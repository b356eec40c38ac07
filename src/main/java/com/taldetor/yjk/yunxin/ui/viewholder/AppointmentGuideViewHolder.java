/*
 * Renders an instant-message row that describes a scheduled house viewing as a card, and turns its
 * buttons into local broadcasts. bindContentView parses the JSON held under KEY_DATA in the
 * message's local extension and sorts the houses newest first. It then fills the date line, the
 * countdown, either a single-house detail block or a list of up to three houses, the status badge,
 * the transaction block, the button bar and the tip line, mostly from the plan status and the
 * first house's status. The countdown's Rx subscription lives in the countdown view's tag and is
 * cancelled at the start of each bind and in release. Button taps either send a Parcelable event
 * through LocalBroadcastManager or open the detail web page through onItemClick.
 */
package com.taldetor.yjk.yunxin.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.Web2Activity;
import com.taldetor.yjk.util.DateUtils;
import com.taldetor.yjk.util.GlideLoadUtils;
import com.taldetor.yjk.util.NumberHelper;
import com.taldetor.yjk.util.RxTimerUtil;
import com.taldetor.yjk.util.TimeUtils;
import com.taldetor.yjk.yunxin.model.IMAppointmentGuide;
import com.taldetor.yjk.yunxin.model.IMAppointmentGuideEvent;
import com.taldetor.yjk.yunxin.ui.adapter.AppointmentGuideHouseAdapter;
import com.taldetor.yjk.yunxin.ui.presenter.IMAppointmentGuidePresenter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Message view holder for the viewing-guide card. The view fields below are looked up in
 * inflateContentView and reused for every message later bound to this holder.
 */
public class AppointmentGuideViewHolder extends MsgViewHolderBase {

    /**
     * Shared by bindContentView and onItemClick, which each parse the KEY_DATA payload again
     * instead of keeping the parsed object in a field.
     */
    private final Gson mGson = new Gson();
    private RelativeLayout mRlContent;
    private TextView mTvDate;
    private TextView mTvTime;
    /**
     * Its tag holds the running countdown Subscription, or null when no timer runs.
     */
    private TextView mTvCountDown;
    private ImageView mIvPicture;
    private ImageView mIvStatus;
    private TextView mTvTitle;
    private TextView mTvDetail;
    private TextView mTvTotalPrice;
    private TextView mTvUnitPrice;
    private ConstraintLayout mClDetail;
    /**
     * Its tag caches the AppointmentGuideHouseAdapter between binds.
     */
    private RecyclerView mRvList;
    private ConstraintLayout mClTransactionInfo;
    private TextView mTvLabelPrice;
    private TextView mTvPrice;
    private TextView mTvCommission;
    private ConstraintLayout mClOperation;
    private View mVLine;
    private TextView mTvOperationLeft;
    private TextView mTvOperationRight;
    private TextView mTvTips;

    @Override
    protected int getContentResId() {
        return R.layout.viewholder_appointment_guide;
    }

    @Override
    protected void inflateContentView() {
        mRlContent = (RelativeLayout) findViewById(R.id.rl_content);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvCountDown = (TextView) findViewById(R.id.tv_count_down);
        mIvPicture = (ImageView) findViewById(R.id.iv_picture);
        mIvStatus = (ImageView) findViewById(R.id.iv_status);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvDetail = (TextView) findViewById(R.id.tv_detail);
        mTvTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        mTvUnitPrice = (TextView) findViewById(R.id.tv_unit_price);
        mClDetail = (ConstraintLayout) findViewById(R.id.cl_detail);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mClTransactionInfo = (ConstraintLayout) findViewById(R.id.cl_transaction_info);
        mTvLabelPrice = (TextView) findViewById(R.id.tv_label_price);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvCommission = (TextView) findViewById(R.id.tv_commission);
        mClOperation = (ConstraintLayout) findViewById(R.id.cl_operation);
        mVLine = findViewById(R.id.v_line);
        mTvOperationLeft = (TextView) findViewById(R.id.tv_operation_left);
        mTvOperationRight = (TextView) findViewById(R.id.tv_operation_right);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
    }

    @Override
    protected void bindContentView() {
        // The holder is recycled, so a countdown started for the previously bound message is
        // cancelled first. Otherwise its ticks would keep writing that message's remaining time
        // into this row.
        removeCountDownTask(mTvCountDown);
        Map<String, Object> localExtension = message.getLocalExtension();
        // Without local extension data there is nothing to render, so a recycled holder hides the
        // card and tip of the message it showed before.
        if (localExtension == null || localExtension.isEmpty()) {
            mRlContent.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            return;
        }
        try {
            // A value under KEY_DATA that is not a String throws ClassCastException. A null string
            // makes Gson return null, so the next call throws. Both cases end in the catch at the
            // bottom of this method.
            String data = (String) localExtension.get("KEY_DATA");
            IMAppointmentGuide imAppointmentGuide = mGson.fromJson(data, IMAppointmentGuide.class);
            List<IMAppointmentGuide.IMAppointmentGuideHouseInfo> houseInfoList = imAppointmentGuide.getHouseInfoList();
            // A plan with no houses shows only its tip text, and the card stays hidden.
            if (houseInfoList == null || houseInfoList.isEmpty()) {
                mRlContent.setVisibility(View.GONE);
                mTvTips.setVisibility(View.VISIBLE);
                mTvTips.setText(imAppointmentGuide.getMessageTips());
                return;
            }
            // From here the card is shown, and each later binder sets or resets the views it owns.
            mRlContent.setVisibility(View.VISIBLE);
            // isReceivedMessage is false for messages this user sent. The flag picks the card
            // background here and the button set in bindOperation.
            boolean fromMine = !isReceivedMessage();
            mRlContent.setBackgroundResource(fromMine ? R.drawable.shape_ffffff_bg_top_left_10dp_bottom_10dp_round : R.drawable.shape_ffffff_bg_top_right_10dp_bottom_10dp_round);
            // Orders houses newest first. Entries with an empty updateTime go after all dated
            // ones, and dated ones compare by parsed timestamp in reverse. For example, timestamps
            // 1000 for o1 and 2000 for o2 give Long(2000).compareTo(1000) = 1, so o2 comes first.
            // The sort reorders the list inside the freshly parsed object, so the element at index
            // 0 afterwards is the house that the binders below treat as representative.
            Collections.sort(houseInfoList, (o1, o2) -> {
                if (TextUtils.isEmpty(o1.getUpdateTime()) && TextUtils.isEmpty(o2.getUpdateTime())) {
                    return 0;
                } else if (TextUtils.isEmpty(o1.getUpdateTime()) && !TextUtils.isEmpty(o2.getUpdateTime())) {
                    return 1;
                } else if (!TextUtils.isEmpty(o1.getUpdateTime()) && !TextUtils.isEmpty(o2.getUpdateTime())) {
                    long l1 = DateUtils.getTimestamp("yyyy-MM-dd HH:mm:ss", o1.getUpdateTime());
                    long l2 = DateUtils.getTimestamp("yyyy-MM-dd HH:mm:ss", o2.getUpdateTime());
                    return Long.valueOf(l2).compareTo(l1);
                } else {
                    return -1;
                }
            });
            IMAppointmentGuide.IMAppointmentGuideHouseInfo firstHouseInfo = houseInfoList.get(0);
            // subList is a view over the sorted list, capped at three entries. With five houses
            // only the newest three are bound, while status, transaction info and buttons still
            // come from the first house alone.
            List<IMAppointmentGuide.IMAppointmentGuideHouseInfo> houseInfoSubList = houseInfoList.subList(0, Math.min(3, houseInfoList.size()));
            String planStartTime = imAppointmentGuide.getPlanStartTime();
            String planEndTime = imAppointmentGuide.getPlanEndTime();
            // Both lines are blank when the plan lacks the times they need.
            mTvDate.setText(getDate(planStartTime));
            mTvTime.setText(getTime(planStartTime, planEndTime));
            addCountDownTask(imAppointmentGuide, firstHouseInfo);
            // One house gets the inline detail block, while two or three get the non-scrolling
            // list. bindOperation is told which case applies, since several of its buttons open
            // the detail page instead of acting on a single house.
            if (houseInfoSubList.size() == 1) {
                mClDetail.setVisibility(View.VISIBLE);
                mRvList.setVisibility(View.GONE);
                bindData(firstHouseInfo);
            } else {
                mClDetail.setVisibility(View.GONE);
                mRvList.setVisibility(View.VISIBLE);
                bindData(imAppointmentGuide, houseInfoSubList);
            }
            // These three read status from the first house only, even when the list shows more
            // houses.
            bindHouseStatus(imAppointmentGuide, firstHouseInfo);
            bindTransactionInfo(imAppointmentGuide, firstHouseInfo);
            bindOperation(fromMine, imAppointmentGuide, firstHouseInfo, houseInfoSubList.size() == 1);
            if (!TextUtils.isEmpty(imAppointmentGuide.getMessageTips())) {
                mTvTips.setVisibility(View.VISIBLE);
                // needAppendSuffix adds a coloured six-character link text. The span range 0 to 6
                // matches that text's length, so changing the string means changing the end index.
                if (imAppointmentGuide.needAppendSuffix()) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(imAppointmentGuide.getMessageTips());
                    SpannableString ss = new SpannableString("点击了解活动");
                    int color = ContextCompat.getColor(context, R.color.color_3396fb);
                    ss.setSpan(new ForegroundColorSpan(color), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.append(ss);
                    mTvTips.setText(ssb);
                    // The listener captures the objects parsed in this bind. Binding again
                    // replaces it, so a click never carries a previous message's data. Taps are
                    // dropped when TimeUtils.isIntervalEffective(1000L) returns false.
                    mTvTips.setOnClickListener(v -> {
                        if (!TimeUtils.isIntervalEffective(1000L)) {
                            return;
                        }
                        IMAppointmentGuideEvent.CommissionActivities commissionActivities = new IMAppointmentGuideEvent.CommissionActivities();
                        commissionActivities.mIMAppointmentGuide = imAppointmentGuide;
                        commissionActivities.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                        sendBroadcast(context, commissionActivities);
                    });
                } else {
                    mTvTips.setText(imAppointmentGuide.getMessageTips());
                    // Setting the listener in both branches keeps a recycled tip view from keeping
                    // the broadcast click of an earlier message.
                    mTvTips.setOnClickListener(v -> onItemClick());
                }
            } else {
                mTvTips.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A payload that is missing or cannot be read leaves no card to act on.
            mRlContent.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void release() {
        super.release();
        removeCountDownTask(mTvCountDown);
    }

    /**
     * Returns an empty string for a null or empty start time, so the date line is blanked instead
     * of being formatted from nothing.
     */
    private String getDate(String planStartTime) {
        if (TextUtils.isEmpty(planStartTime)) {
            return "";
        }
        return DateUtils.getStringDateMonth(planStartTime);
    }

    /**
     * Both ends must be present, or the result is empty. Each time is parsed as yyyy-MM-dd
     * HH:mm:ss and cut to HH:mm, then the two are joined by a tilde and followed by a fixed
     * suffix. For example, inputs ending in 09:30:00 and 11:00:00 give 09:30~11:00 plus the
     * suffix.
     */
    private String getTime(String planStartTime, String planEndTime) {
        if (TextUtils.isEmpty(planStartTime) || TextUtils.isEmpty(planEndTime)) {
            return "";
        }
        String startTime = DateUtils.convert(planStartTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        String endTime = DateUtils.convert(planEndTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        return startTime + "~" + endTime + "看房";
    }

    /**
     * Shows the countdown only while the plan status is 1 and the first house's status is 0, 1, 2
     * or 6. Any other combination hides it and cancels a running timer. The view is hidden first
     * so that each early return leaves it hidden.
     */
    private void addCountDownTask(IMAppointmentGuide imAppointmentGuide, final IMAppointmentGuide.IMAppointmentGuideHouseInfo firstHouseInfo) {
        mTvCountDown.setVisibility(View.GONE);
        if (imAppointmentGuide.getPlanStatus() != 1) {
            removeCountDownTask(mTvCountDown);
            return;
        }
        int houseStatus = firstHouseInfo.getHouseStatus();
        if (houseStatus != 0 && houseStatus != 1 && houseStatus != 2 && houseStatus != 6) {
            removeCountDownTask(mTvCountDown);
            return;
        }
        mTvCountDown.setVisibility(View.VISIBLE);
        // getTimeDiff never returns below zero, so a start time that has already passed lands in
        // the else branch and shows the final text at once.
        final long timeDiff = getTimeDiff(imAppointmentGuide.getPlanStartTime());
        if (timeDiff > 0) {
            // Ticks every 1000 ms with the remaining milliseconds. Once fewer than 1000 remain,
            // the subscription cancels itself from inside the callback and the final text replaces
            // the countdown. The null check guards ticks that arrive when the field is unset.
            Subscription subscription = RxTimerUtil.countDown(timeDiff, 1 * 1000, remain -> {
                if (mTvCountDown != null) {
                    if (remain < 1000) {
                        removeCountDownTask(mTvCountDown);
                        mTvCountDown.setText("请确认带看");
                    } else {
                        mTvCountDown.setText(getCountDownFormat(mTvCountDown.getContext(), remain));
                    }
                }
            });
            // removeCountDownTask finds the subscription through this tag. A later bind or release
            // can cancel the timer only because it is stored here.
            mTvCountDown.setTag(subscription);
        } else {
            mTvCountDown.setText("请确认带看");
        }
    }

    /**
     * Returns the milliseconds that DateUtils.diffNow reports for the start time, clamped at zero.
     * For example, a result of -5000 becomes 0, which addCountDownTask treats as already started.
     */
    private long getTimeDiff(String planStartTime) {
        long diffNow = DateUtils.diffNow(planStartTime, "yyyy-MM-dd HH:mm:ss");
        return Math.max(0, diffNow);
    }

    /**
     * Cancels the subscription held in the view's tag, if there is one and it is still active,
     * then clears the tag. With no timer running, or on a second call, it only clears an already
     * empty tag. A null view returns at once.
     */
    private void removeCountDownTask(TextView view) {
        if (view == null) {
            return;
        }
        if (view.getTag() != null && view.getTag() instanceof Subscription) {
            Subscription timerSubscription = (Subscription) view.getTag();
            if (!timerSubscription.isUnsubscribed()) {
                timerSubscription.unsubscribe();
            }
        }
        view.setTag(null);
    }

    /**
     * Splits the remaining milliseconds into whole days and the whole hours left over, drops
     * minutes and seconds, and colours both numbers. For example, 90,000,000 ms gives 1 day
     * (86,400,000 ms) with 3,600,000 ms left, which is 1 hour. The constants are int products that
     * fit in an int, and because remain is a long the divisions run in long.
     */
    private CharSequence getCountDownFormat(Context context, long remain) {
        long countdownDay = remain / (24 * 60 * 60 * 1000);
        long countdownHour = (remain - countdownDay * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("距看房还有");
        SpannableString ss = new SpannableString(String.valueOf(countdownDay < 0 ? 0 : countdownDay));
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.customer_take_look)),
                0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(ss).append("天");
        SpannableString ss2 = new SpannableString(String.valueOf(countdownHour));
        ss2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.customer_take_look)),
                0, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(ss2).append("小时");
        return ssb;
    }

    /**
     * Fills the inline block for a single house. The total price is the formatted number followed
     * by the house's own unit text. The per-square-metre price shows only when caseType equals
     * "1", and it is hidden for any other value, including null.
     */
    private void bindData(IMAppointmentGuide.IMAppointmentGuideHouseInfo firstHouseInfo) {
        GlideLoadUtils.load(mIvPicture, firstHouseInfo.getThumbUrl(), R.drawable.default_house_details, R.drawable.default_house_details);
        mTvTitle.setText(firstHouseInfo.getSubject());
        mTvDetail.setText(firstHouseInfo.getShowDetail());
        mTvTotalPrice.setText(String.format("%s%s", NumberHelper.formatNumber(firstHouseInfo.getTotalPrice(), "##0.##"), firstHouseInfo.getShowUnit()));
        mTvUnitPrice.setText(String.format("%s元/㎡", NumberHelper.formatNumber(firstHouseInfo.getUnitPrice(), "##0.##")));
        mTvUnitPrice.setVisibility("1".equalsIgnoreCase(firstHouseInfo.getCaseType()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates the list's adapter once per RecyclerView and caches it in the view's tag. Later
     * binds take it back from the tag and only update the plan status, the click handler and the
     * data. The layout manager refuses both scroll directions, so the list does not scroll inside
     * the chat row. Any item tap opens the detail page through onItemClick and ignores which house
     * was tapped.
     */
    private void bindData(IMAppointmentGuide imAppointmentGuide, List<IMAppointmentGuide.IMAppointmentGuideHouseInfo> houseInfoSubList) {
        AppointmentGuideHouseAdapter adapter;
        if (mRvList.getTag() == null || !(mRvList.getTag() instanceof AppointmentGuideHouseAdapter)) {
            mRvList.setLayoutManager(new LinearLayoutManager(mRvList.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            adapter = new AppointmentGuideHouseAdapter();
            mRvList.setAdapter(adapter);
            mRvList.setTag(adapter);
        }
        adapter = (AppointmentGuideHouseAdapter) mRvList.getTag();
        adapter.setPlanStatus(imAppointmentGuide.getPlanStatus());
        adapter.setOnItemClickListener(houseInfo -> onItemClick());
        adapter.setData(houseInfoSubList);
    }

    /**
     * Chooses the badge on the card. The badge is cleared first so a recycled holder never keeps
     * the previous message's image. Plan status 4 shows its own badge whatever the house status.
     * Otherwise house statuses 2 to 8 each map to a drawable, with 3 and 6 sharing one, and 0, 1
     * or any other value show no badge.
     */
    private void bindHouseStatus(IMAppointmentGuide imAppointmentGuide, IMAppointmentGuide.IMAppointmentGuideHouseInfo firstHouseInfo) {
        mIvStatus.setVisibility(View.GONE);
        mIvStatus.setImageResource(0);
        int planStatus = imAppointmentGuide.getPlanStatus();
        int houseStatus = firstHouseInfo.getHouseStatus();
        // 当预约状态为取消时，房源状态无效
        if (planStatus == 4) {
            mIvStatus.setVisibility(View.VISIBLE);
            mIvStatus.setImageResource(R.drawable.icon_entrust_cancel2);
            return;
        }
        switch (houseStatus) {
            case 2:
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.drawable.icon_status_wait_guide);
                break;
            case 3:
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.drawable.icon_refuse_entrust2);
                break;
            case 4:
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.drawable.icon_not_look_house);
                break;
            case 5:
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.drawable.icon_has_look_house);
                break;
            case 6:
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.drawable.icon_refuse_entrust2);
                break;
            case 7:
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.drawable.icon_stay_deal);
                break;
            case 8:
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.drawable.icon_has_deal);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the price and commission block only when the plan status is 5 or 6 and the first
     * house's status is 7 or 8. Otherwise it stays hidden. The label is the price string when
     * caseType is "1" and the rent string for any other value. The amount reuses the house's unit
     * text, as in the single-house block.
     */
    private void bindTransactionInfo(IMAppointmentGuide imAppointmentGuide, IMAppointmentGuide.IMAppointmentGuideHouseInfo firstHouseInfo) {
        mClTransactionInfo.setVisibility(View.GONE);
        int planStatus = imAppointmentGuide.getPlanStatus();
        if (planStatus != 5 && planStatus != 6) {
            return;
        }
        int houseStatus = firstHouseInfo.getHouseStatus();
        if (houseStatus != 7 && houseStatus != 8) {
            return;
        }
        mClTransactionInfo.setVisibility(View.VISIBLE);
        mTvLabelPrice.setText("1".equalsIgnoreCase(firstHouseInfo.getCaseType()) ? R.string.house_price : R.string.house_rent);
        mTvPrice.setText(String.format("%s%s", NumberHelper.formatNumber(firstHouseInfo.getTransactionAmount(), "##0.##"), firstHouseInfo.getShowUnit()));
        mTvCommission.setText(String.format("%s元", NumberHelper.formatNumber(firstHouseInfo.getCommissionAmount(), "##0.##")));
    }

    /**
     * Chooses the buttons from the plan status, the first house's status and the sender side.
     * Before the switch the bar is reset to hidden, with 15 dp bottom padding and no divider, so
     * combinations that match no branch leave it hidden. Each action broadcasts an event holding
     * the plan and the first house. A handler that checks singleHouse first opens the detail page
     * instead when the card lists several houses.
     */
    private void bindOperation(boolean fromMyself, IMAppointmentGuide imAppointmentGuide, IMAppointmentGuide.IMAppointmentGuideHouseInfo firstHouseInfo, boolean singleHouse) {
        mClOperation.setVisibility(View.GONE);
        mClOperation.setPadding(0, 0, 0, ScreenUtil.dip2px(15));
        mVLine.setVisibility(View.GONE);
        int planStatus = imAppointmentGuide.getPlanStatus();
        int houseStatus = firstHouseInfo.getHouseStatus();
        switch (planStatus) {
            // Plan status 0: the sender sees a cancel button only while the house status is 0. The
            // receiver gets refuse and agree for house status 1, or cancel for house status 6.
            case 0: {
                if (fromMyself) {
                    if (houseStatus == 0) {
                        mClOperation.setVisibility(View.VISIBLE);
                        initOperation(mTvOperationLeft, 0, 0, null, null);
                        initOperation(mTvOperationRight, R.color.color_101d36, R.drawable.shape_ffd900_bg_3dp_radius, "取消预约", view -> {
                            if (!TimeUtils.isIntervalEffective(1000L)) {
                                return;
                            }
                            IMAppointmentGuideEvent.Cancel cancel = new IMAppointmentGuideEvent.Cancel();
                            cancel.mIMAppointmentGuide = imAppointmentGuide;
                            cancel.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                            sendBroadcast(context, cancel);
                        });
                    }
                } else {
                    if (houseStatus == 1) {
                        mClOperation.setVisibility(View.VISIBLE);
                        initOperation(mTvOperationLeft, R.color.color_7a8190, R.drawable.shape_1a7a8190_bg_3dp_radius, "拒绝看房", view -> {
                            if (!singleHouse) {
                                onItemClick();
                                return;
                            }
                            if (!TimeUtils.isIntervalEffective(1000L)) {
                                return;
                            }
                            IMAppointmentGuideEvent.RefuseLook refuseLook = new IMAppointmentGuideEvent.RefuseLook();
                            refuseLook.mIMAppointmentGuide = imAppointmentGuide;
                            refuseLook.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                            sendBroadcast(context, refuseLook);
                        });
                        initOperation(mTvOperationRight, R.color.color_101d36, R.drawable.shape_ffd900_bg_3dp_radius, "同意看房", view -> {
                            if (!singleHouse) {
                                onItemClick();
                                return;
                            }
                            if (!TimeUtils.isIntervalEffective(1000L)) {
                                return;
                            }
                            IMAppointmentGuideEvent.AgreeLook agreeLook = new IMAppointmentGuideEvent.AgreeLook();
                            agreeLook.mIMAppointmentGuide = imAppointmentGuide;
                            agreeLook.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                            sendBroadcast(context, agreeLook);
                        });
                    } else if (houseStatus == 6) {
                        mClOperation.setVisibility(View.VISIBLE);
                        initOperation(mTvOperationLeft, 0, 0, null, null);
                        initOperation(mTvOperationRight, R.color.color_101d36, R.drawable.shape_ffd900_bg_3dp_radius, "取消预约", view -> {
                            if (!singleHouse) {
                                onItemClick();
                                return;
                            }
                            if (!TimeUtils.isIntervalEffective(1000L)) {
                                return;
                            }
                            IMAppointmentGuideEvent.Cancel cancel = new IMAppointmentGuideEvent.Cancel();
                            cancel.mIMAppointmentGuide = imAppointmentGuide;
                            cancel.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                            sendBroadcast(context, cancel);
                        });
                    }
                }
                break;
            }
            // Plan status 1: house status 1 repeats the refuse and agree pair, and 2 offers the
            // two viewing-outcome buttons. Each of those branches breaks out on its own.
            case 1: {
                if (houseStatus == 1) {
                    mClOperation.setVisibility(View.VISIBLE);
                    initOperation(mTvOperationLeft, R.color.color_7a8190, R.drawable.shape_1a7a8190_bg_3dp_radius, "拒绝看房", view -> {
                        if (!singleHouse) {
                            onItemClick();
                            return;
                        }
                        if (!TimeUtils.isIntervalEffective(1000L)) {
                            return;
                        }
                        IMAppointmentGuideEvent.RefuseLook refuseLook = new IMAppointmentGuideEvent.RefuseLook();
                        refuseLook.mIMAppointmentGuide = imAppointmentGuide;
                        refuseLook.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                        sendBroadcast(context, refuseLook);
                    });
                    initOperation(mTvOperationRight, R.color.color_101d36, R.drawable.shape_ffd900_bg_3dp_radius, "同意看房", view -> {
                        if (!singleHouse) {
                            onItemClick();
                            return;
                        }
                        if (!TimeUtils.isIntervalEffective(1000L)) {
                            return;
                        }
                        IMAppointmentGuideEvent.AgreeLook agreeLook = new IMAppointmentGuideEvent.AgreeLook();
                        agreeLook.mIMAppointmentGuide = imAppointmentGuide;
                        agreeLook.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                        sendBroadcast(context, agreeLook);
                    });
                    break;
                }
                if (houseStatus == 2) {
                    mClOperation.setVisibility(View.VISIBLE);
                    initOperation(mTvOperationLeft, R.color.color_7a8190, R.drawable.shape_1a7a8190_bg_3dp_radius, "未看房", view -> {
                        if (!singleHouse) {
                            onItemClick();
                            return;
                        }
                        if (!TimeUtils.isIntervalEffective(1000L)) {
                            return;
                        }
                        IMAppointmentGuideEvent.NotLookHouse notLookHouse = new IMAppointmentGuideEvent.NotLookHouse();
                        notLookHouse.mIMAppointmentGuide = imAppointmentGuide;
                        notLookHouse.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                        sendBroadcast(context, notLookHouse);
                    });
                    initOperation(mTvOperationRight, R.color.color_101d36, R.drawable.shape_ffd900_bg_3dp_radius, "已看房", view -> {
                        if (!singleHouse) {
                            onItemClick();
                            return;
                        }
                        if (!TimeUtils.isIntervalEffective(1000L)) {
                            return;
                        }
                        IMAppointmentGuideEvent.LookedHouse lookedHouse = new IMAppointmentGuideEvent.LookedHouse();
                        lookedHouse.mIMAppointmentGuide = imAppointmentGuide;
                        lookedHouse.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                        sendBroadcast(context, lookedHouse);
                    });
                    break;
                }
                // Only house statuses 0, 4 and 6 reach the evaluation and cancel buttons. Any
                // other status leaves the bar hidden.
                if (houseStatus != 0 && houseStatus != 4 && houseStatus != 6) {
                    break;
                }
                mClOperation.setVisibility(View.VISIBLE);
                // The evaluation button is hidden once isGuideEvaluate is true, leaving cancel
                // alone on the right. Both handlers here broadcast without checking singleHouse.
                if (imAppointmentGuide.isGuideEvaluate()) {
                    initOperation(mTvOperationLeft, 0, 0, null, null);
                } else {
                    initOperation(mTvOperationLeft, R.color.color_7a8190, R.drawable.shape_1a7a8190_bg_3dp_radius, "服务评价", view -> {
                        if (!TimeUtils.isIntervalEffective(1000L)) {
                            return;
                        }
                        IMAppointmentGuideEvent.ServiceEvaluation serviceEvaluation = new IMAppointmentGuideEvent.ServiceEvaluation();
                        serviceEvaluation.mIMAppointmentGuide = imAppointmentGuide;
                        serviceEvaluation.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                        sendBroadcast(context, serviceEvaluation);
                    });
                }
                initOperation(mTvOperationRight, R.color.color_101d36, R.drawable.shape_ffd900_bg_3dp_radius, "取消预约", view -> {
                    if (!TimeUtils.isIntervalEffective(1000L)) {
                        return;
                    }
                    IMAppointmentGuideEvent.Cancel cancel = new IMAppointmentGuideEvent.Cancel();
                    cancel.mIMAppointmentGuide = imAppointmentGuide;
                    cancel.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                    sendBroadcast(context, cancel);
                });
                break;
            }
            // Plan status 2 offers only the service-confirmation button, and only for house
            // statuses 4, 5 and 6.
            case 2: {
                if (houseStatus == 4 || houseStatus == 5 || houseStatus == 6) {
                    mClOperation.setVisibility(View.VISIBLE);

                    initOperation(mTvOperationLeft, 0, 0, null, null);
                    initOperation(mTvOperationRight, R.color.color_101d36, R.drawable.shape_ffd900_bg_3dp_radius, "服务确认", view -> {
                        if (!singleHouse) {
                            onItemClick();
                            return;
                        }
                        if (!TimeUtils.isIntervalEffective(1000L)) {
                            return;
                        }
                        IMAppointmentGuideEvent.ConfirmService confirmService = new IMAppointmentGuideEvent.ConfirmService();
                        confirmService.mIMAppointmentGuide = imAppointmentGuide;
                        confirmService.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                        sendBroadcast(context, confirmService);
                    });
                }
                break;
            }
            // Plan status 3 with house status 4, 5 or 6: once isGuideEvaluate is true, the left
            // button becomes a label with no background that opens the existing evaluation, shown
            // with the divider and zero bottom padding. Before that, the right button starts an
            // evaluation.
            case 3: {
                if (houseStatus == 4 || houseStatus == 5 || houseStatus == 6) {
                    mClOperation.setVisibility(View.VISIBLE);
                    if (imAppointmentGuide.isGuideEvaluate()) {
                        mVLine.setVisibility(View.VISIBLE);
                        mClOperation.setPadding(0, 0, 0, 0);

                        initOperation(mTvOperationLeft, R.color.color_7a8190, 0, "已评价", view -> {
                            if (!TimeUtils.isIntervalEffective(1000L)) {
                                return;
                            }
                            IMAppointmentGuideEvent.LookEvaluation lookEvaluation = new IMAppointmentGuideEvent.LookEvaluation();
                            lookEvaluation.mIMAppointmentGuide = imAppointmentGuide;
                            lookEvaluation.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                            sendBroadcast(context, lookEvaluation);
                        });
                        initOperation(mTvOperationRight, 0, 0, null, null);
                    } else {
                        initOperation(mTvOperationLeft, 0, 0, null, null);
                        initOperation(mTvOperationRight, R.color.color_101d36, R.drawable.shape_ffd900_bg_3dp_radius, "服务评价", view -> {
                            if (!TimeUtils.isIntervalEffective(1000L)) {
                                return;
                            }
                            IMAppointmentGuideEvent.ServiceEvaluation serviceEvaluation = new IMAppointmentGuideEvent.ServiceEvaluation();
                            serviceEvaluation.mIMAppointmentGuide = imAppointmentGuide;
                            serviceEvaluation.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                            sendBroadcast(context, serviceEvaluation);
                        });
                    }
                }
                break;
            }
            // Plan status 5 offers transaction confirmation, in its own colours, only while the
            // house status is 7.
            case 5: {
                if (houseStatus == 7) {
                    mClOperation.setVisibility(View.VISIBLE);

                    initOperation(mTvOperationLeft, 0, 0, null, null);
                    initOperation(mTvOperationRight, R.color.color_f04428, R.drawable.shape_1af04428_bg_3dp_radius, "确认成交", view -> {
                        if (!singleHouse) {
                            onItemClick();
                            return;
                        }
                        if (!TimeUtils.isIntervalEffective(1000L)) {
                            return;
                        }
                        IMAppointmentGuideEvent.ConfirmTransaction confirmTransaction = new IMAppointmentGuideEvent.ConfirmTransaction();
                        confirmTransaction.mIMAppointmentGuide = imAppointmentGuide;
                        confirmTransaction.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                        sendBroadcast(context, confirmTransaction);
                    });
                }
                break;
            }
            // Plan status 6 mirrors plan status 3, but it also accepts house status 8 and checks
            // isTransactionEvaluate instead of isGuideEvaluate. Its two branches send the same
            // event types as plan status 3.
            case 6: {
                if (houseStatus == 4 || houseStatus == 5 || houseStatus == 6 || houseStatus == 8) {
                    mClOperation.setVisibility(View.VISIBLE);
                    if (imAppointmentGuide.isTransactionEvaluate()) {
                        mVLine.setVisibility(View.VISIBLE);
                        mClOperation.setPadding(0, 0, 0, 0);

                        initOperation(mTvOperationLeft, R.color.color_7a8190, 0, "已评价", view -> {
                            if (!TimeUtils.isIntervalEffective(1000L)) {
                                return;
                            }
                            IMAppointmentGuideEvent.LookEvaluation lookEvaluation = new IMAppointmentGuideEvent.LookEvaluation();
                            lookEvaluation.mIMAppointmentGuide = imAppointmentGuide;
                            lookEvaluation.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                            sendBroadcast(context, lookEvaluation);
                        });
                        initOperation(mTvOperationRight, 0, 0, null, null);
                    } else {
                        initOperation(mTvOperationLeft, 0, 0, null, null);
                        initOperation(mTvOperationRight, R.color.color_101d36, R.drawable.shape_ffd900_bg_3dp_radius, "交易服务评价", view -> {
                            if (!TimeUtils.isIntervalEffective(1000L)) {
                                return;
                            }
                            IMAppointmentGuideEvent.ServiceEvaluation serviceEvaluation = new IMAppointmentGuideEvent.ServiceEvaluation();
                            serviceEvaluation.mIMAppointmentGuide = imAppointmentGuide;
                            serviceEvaluation.mIMAppointmentGuideHouseInfo = firstHouseInfo;
                            sendBroadcast(context, serviceEvaluation);
                        });
                    }
                }
                break;
            }
            // Plan status 4, and any value not listed above, shows no bar.
            default:
                break;
        }
    }

    /**
     * An empty or null text hides the button and leaves its colour, background and listener
     * untouched. Otherwise a textColor of 0 keeps the current text colour, which on a recycled
     * view is whatever an earlier bind set, and a backgroundResource of 0 removes the background.
     */
    private void initOperation(TextView operation, int textColor, int backgroundResource, String text, View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            operation.setVisibility(View.GONE);
        } else {
            operation.setVisibility(View.VISIBLE);
            operation.setText(text);
            if (textColor != 0) {
                operation.setTextColor(ContextCompat.getColor(operation.getContext(), textColor));
            }
            operation.setBackgroundResource(backgroundResource);
            operation.setOnClickListener(listener);
        }
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        Map<String, Object> localExtension = message.getLocalExtension();
        if (localExtension == null || localExtension.isEmpty()) {
            return;
        }
        try {
            String data = (String) localExtension.get("KEY_DATA");
            IMAppointmentGuide imAppointmentGuide = mGson.fromJson(data, IMAppointmentGuide.class);
            Intent intent = new Intent(context, Web2Activity.class);
            intent.putExtra("url", imAppointmentGuide.getEntrustDetailUrl());
            intent.putExtra("navigation", true);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the event into an intent with action IMAppointmentGuidePresenter.ACTION_OPERATION under
     * KEY_DATA and sends it through LocalBroadcastManager. It therefore reaches only receivers
     * registered for that action inside this app process.
     */
    private void sendBroadcast(Context context, Parcelable parcelable) {
        Intent intent = new Intent(IMAppointmentGuidePresenter.ACTION_OPERATION);
        intent.putExtra("KEY_DATA", parcelable);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }
}
