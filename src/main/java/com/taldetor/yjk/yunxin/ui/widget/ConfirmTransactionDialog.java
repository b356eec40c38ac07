/*
 * Shows a confirmation dialog built from the house info given to the constructor. It displays a
 * price label and value, a price unit, a commission, optional coupon rows and an optional notice.
 * The constructor sets the layout and stores the data. onCreate binds the views through
 * ButterKnife and fills them, so the view fields are null until the dialog is first created. The
 * operation button dismisses the dialog and then calls the registered OnListener, if one is set.
 */
package com.taldetor.yjk.yunxin.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.util.DialogCompat;
import com.taldetor.yjk.util.NumberHelper;
import com.taldetor.yjk.yunxin.model.IMAppointmentGuide;

/**
 * @description:成交提示
 */

public class ConfirmTransactionDialog extends Dialog {
    private final IMAppointmentGuide mIMAppointmentGuide;
    private final IMAppointmentGuide.IMAppointmentGuideHouseInfo mIMAppointmentGuideHouseInfo;
    private final boolean isShowCoupon;
    private final CharSequence notice;
    private OnListener mOnListener;
    ImageView mIvDialogClose;
    TextView mTvLabel;
    TextView mTvLabelPrice;
    TextView mTvPriceUnit;
    TextView mTvPrice;
    TextView mTvLabelCommission;
    TextView mTvCommissionUnit;
    TextView mTvCommission;
    ImageView mIvCashCoupon;
    TextView mTvCashCouponUnit;
    TextView mTvCashCoupon;
    TextView mTvLabelCashCoupon;
    TextView mTvCouponPurpose;
    TextView mTvCouponTerm;
    TextView mTvNotice;
    TextView mTvDialogOperation;
    ImageView mIvPicture;

    public ConfirmTransactionDialog(Context context, IMAppointmentGuide imappointmentGuide, IMAppointmentGuide.IMAppointmentGuideHouseInfo houseInfo, boolean isShowCoupon, CharSequence noticeMsg) {
        super(context, R.style.Theme_DefaultDialog);
        // The content is set here in the constructor, so the views already exist when onCreate
        // binds them.
        setContentView(R.layout.dialog_confirm_transaction);
        this.mIMAppointmentGuide = imappointmentGuide;
        this.mIMAppointmentGuideHouseInfo = houseInfo;
        this.isShowCoupon = isShowCoupon;
        this.notice = noticeMsg;
        DialogCompat.makeDialogWindow(this);
    }

    /**
     * The listener is read when the button is clicked, not when the dialog is created, so it may
     * be set or replaced at any time before that click.
     */
    public void setOnListener(OnListener onListener) {
        this.mOnListener = onListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before every view access below, because all the view fields are null
        // until this call.
        ButterKnife.bind(this);

        // A case type of "1", compared without regard to case, picks the house_price label. Any
        // other value, including null, picks house_rent.
        mTvLabelPrice.setText("1".equalsIgnoreCase(mIMAppointmentGuideHouseInfo.getCaseType()) ? R.string.house_price : R.string.house_rent);
        mTvPrice.setText(NumberHelper.formatNumber(mIMAppointmentGuideHouseInfo.getTransactionAmount(), "##0.##"));
        mTvPriceUnit.setText(mIMAppointmentGuideHouseInfo.getShowUnit());

        mTvCommission.setText(NumberHelper.formatNumber(mIMAppointmentGuideHouseInfo.getCommissionAmount(), "##0.##"));
        // Coupon visibility is decided once, from the constructor flag; it cannot be switched
        // later.
        showHideCashCouponInfo(isShowCoupon);

        // A null or empty notice hides the notice view entirely rather than showing blank text.
        if (TextUtils.isEmpty(notice)) {
            mTvNotice.setVisibility(View.GONE);
        } else {
            mTvNotice.setVisibility(View.VISIBLE);
            mTvNotice.setText(notice);
        }
        mIvDialogClose.setOnClickListener(view -> dismiss());
        mTvDialogOperation.setOnClickListener(view -> {
            // The dialog is dismissed before the callback runs, so the listener always sees it
            // already closed.
            dismiss();
            if (mOnListener != null) {
                mOnListener.onOperation();
            }
        });
    }

    /**
     * Shows or hides all six coupon views together. The cash coupon text is still set when the
     * views are hidden.
     */
    private void showHideCashCouponInfo(boolean isShow) {
        mIvCashCoupon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTvCashCouponUnit.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTvCashCoupon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTvCashCoupon.setText(mIMAppointmentGuideHouseInfo.getCommissionAmount());
        mTvLabelCashCoupon.setVisibility(isShow ? View.VISIBLE : View.GONE);

        mTvCouponPurpose.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTvCouponTerm.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }

    /**
     * This is the callback for the operation button; it is not called when the dialog is closed
     * with the close icon.
     */
    public interface OnListener {
        void onOperation();
    }
}
