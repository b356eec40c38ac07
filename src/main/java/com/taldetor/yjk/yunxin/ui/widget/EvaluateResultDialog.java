/*
 * Bottom-anchored dialog that shows an evaluation result, optionally with the agent it concerns.
 * The constructor fixes the layout and window placement. Views are bound and filled only in
 * onCreate, which Dialog runs on first show, so the view fields stay null until then. The agent
 * block appears only when an agent bean was passed. The rating, authenticity icon and label always
 * come from the result, and the comment block appears only for a non-empty comment.
 */
package com.taldetor.yjk.yunxin.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.model.EntrustListModel;
import com.taldetor.yjk.util.DialogCompat;
import com.taldetor.yjk.util.GlideLoadUtils;
import com.taldetor.yjk.yunxin.model.EvaluateResult;

public class EvaluateResultDialog extends Dialog {

    /**
     * Package-visible so the binder in this package can assign them directly.
     */
    ImageView mIvDialogClose;
    View mVLine;
    ImageView mIvHeader;
    TextView mTvName;
    ImageView mIvLocation;
    TextView mTvLocation;
    RelativeLayout mRlAgentInfo;
    RatingBar mRbLevel;
    TextView mTvLevel;
    ImageView mIvHouseAuthenticity;
    TextView mTvHouseAuthenticity;
    RelativeLayout mRlHouseAuthenticity;
    View mVLine2;
    TextView mTvContent;


    private final EvaluateResult mEvaluateResult;
    private final EntrustListModel.ListBean.EntrustUsersBean mEntrustUsersBean;


    public EvaluateResultDialog(Context context, EvaluateResult evaluateResult,
                                EntrustListModel.ListBean.EntrustUsersBean entrustUsersBean) {
        super(context, R.style.Theme_DefaultDialog);
        setContentView(R.layout.dialog_evaluate_result);
        mEvaluateResult = evaluateResult;
        mEntrustUsersBean = entrustUsersBean;
        DialogCompat.makeDialogWindow(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A null agent bean is allowed and collapses the agent row with GONE, so it takes no
        // space.
        if (mEntrustUsersBean != null) {
            mRlAgentInfo.setVisibility(View.VISIBLE);
            GlideLoadUtils.loadCircle(mIvHeader, mEntrustUsersBean.getBrokerUserPicUrl(), R.drawable.default_head, R.drawable.default_head);
            mTvName.setText(mEntrustUsersBean.getBrokerName());
            mTvLocation.setText(mEntrustUsersBean.getDeptName());
        } else {
            mRlAgentInfo.setVisibility(View.GONE);
        }
        mRbLevel.setRating(mEvaluateResult.getLevel());
        // One boolean drives both the icon and the label, keeping them consistent.
        mIvHouseAuthenticity.setImageResource(mEvaluateResult.isTrueHouse() ? R.drawable.icon_orange_happy : R.drawable.icon_orange_unhappy);
        mTvHouseAuthenticity.setText(mEvaluateResult.isTrueHouse() ? R.string.true_house : R.string.false_house);
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the divider
        // and the text together.
        if (!TextUtils.isEmpty(mEvaluateResult.getAppraiseContent())) {
            mVLine2.setVisibility(View.VISIBLE);
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(mEvaluateResult.getAppraiseContent());
        } else {
            mVLine2.setVisibility(View.GONE);
            mTvContent.setVisibility(View.GONE);
        }
        // The close icon's only action is to dismiss.
        mIvDialogClose.setOnClickListener(v -> dismiss());
    }
}
