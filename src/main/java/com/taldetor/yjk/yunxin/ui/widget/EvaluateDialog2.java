/*
 * Bottom-aligned rating dialog. It shows a title, an optional agent row, a star rating, a two-way
 * toggle between two label sets, a length-capped comment box with a counter, and up to two action
 * buttons. The factory methods assemble fixed label sets and settings, and the constructor copies
 * them and configures the window. onCreate binds the views and wires them up, and the initial
 * toggle selection installs the label adapter. Either action button dismisses the dialog and
 * reports the rating, comment and current label choices through OnListener.
 */
package com.taldetor.yjk.yunxin.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.model.EntrustListModel;
import com.taldetor.yjk.util.DialogCompat;
import com.taldetor.yjk.util.GlideLoadUtils;
import com.taldetor.yjk.yunxin.model.EvaluateLabel;
import com.taldetor.yjk.yunxin.ui.adapter.EvaluateLabelAdapter;
import com.taldetor.yjk.yunxin.ui.adapter.EvaluateLabelAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EvaluateDialog2 extends Dialog {
    /**
     * Both label lists are filled by copying from the constructor arguments, so later changes to
     * the caller's lists do not reach the dialog.
     */
    private final List<String> falseHouseEvaluateLabels = new ArrayList<>();
    private final List<EvaluateLabel> trueHouseEvaluateLabels = new ArrayList<>();
    private final CharSequence mTitle;
    /**
     * When this is null, the agent info row is hidden.
     */
    private final EntrustListModel.ListBean.EntrustUsersBean mEntrustUsersBean;
    /**
     * This is the initial rating applied to the rating bar in onCreate.
     */
    private final int stars;
    /**
     * This picks which toggle is selected when the dialog is created: true selects the list-style
     * labels, false the grid labels.
     */
    private final boolean choiceTrueHouse;
    /**
     * This value serves both as the input length cap and as the denominator of the counter text.
     */
    private final int maxLength;
    /**
     * An empty or null text hides the matching button (see initOperation).
     */
    private final CharSequence mOperationLeft;
    private final CharSequence mOperationRight;
    /**
     * This is the icon of the bottom notice row, which is shown only when bottomNotice is
     * non-empty.
     */
    private final int bottomNoticeResourceId;
    private final CharSequence bottomNotice;
    /**
     * This field and the view fields that follow are null until ButterKnife.bind runs in onCreate.
     * They are package-private so the binder can assign them.
     */
    TextView mTvDialogTitle;
    ImageView mIvDialogClose;
    View mVLine;
    ImageView mIvHeader;
    TextView mTvName;
    ImageView mIvLocation;
    TextView mTvLocation;
    RelativeLayout mRlAgentInfo;
    TextView mTvNotice;
    RatingBar mRbLevel;
    ImageView mIvFalseHouse;
    TextView mTvFalseHouse;
    RelativeLayout mRlFalseHouse;
    ImageView mIvTrueHouse;
    TextView mTvTrueHouse;
    RelativeLayout mRlTrueHouse;
    LinearLayout mLlTab;
    RecyclerView mRvLabels;
    EditText mEtEvaluate;
    TextView mTvCount;
    TextView mTvOperationLeft;
    TextView mTvOperationRight;
    LinearLayout mLlBottomNotice;
    ImageView mIvBottomNotice;
    TextView mTvBottomNotice;
    /**
     * When this is null, tapping an action button only dismisses the dialog.
     */
    private OnListener mOnListener;

    /**
     * Guide variant. It supplies four flat labels for the grid and three categories, each with the
     * same three options, for the list. Other settings are a rating of 5, the list side
     * preselected, a 100-character cap, both buttons, and the agent row filled from
     * mEntrustUsersBean.
     */
    public static EvaluateDialog2 getGuideInstance(Context context, EntrustListModel.ListBean.EntrustUsersBean mEntrustUsersBean, CharSequence bottomNotice) {
        List<String> falseHouseEvaluateLabels = new ArrayList<>();
        falseHouseEvaluateLabels.add(context.getString(R.string.house_not_exist));
        falseHouseEvaluateLabels.add(context.getString(R.string.house_been_rented));
        falseHouseEvaluateLabels.add(context.getString(R.string.house_unreal));
        falseHouseEvaluateLabels.add(context.getString(R.string.price_unreal));

        // Category order matters: clickOperation reads items 0, 1 and 2 as service attitude,
        // professional level and professional image.
        List<EvaluateLabel> trueHouseEvaluateLabels = new ArrayList<>();

        List<String> attitudes = new ArrayList<>();
        attitudes.add(context.getString(R.string.very_good));
        attitudes.add(context.getString(R.string.commonly));
        attitudes.add(context.getString(R.string.not_good));
        trueHouseEvaluateLabels.add(new EvaluateLabel(context.getString(R.string.service_attitude), attitudes));

        List<String> levels = new ArrayList<>();
        levels.add(context.getString(R.string.very_good));
        levels.add(context.getString(R.string.commonly));
        levels.add(context.getString(R.string.not_good));
        trueHouseEvaluateLabels.add(new EvaluateLabel(context.getString(R.string.professional_level), levels));

        List<String> images = new ArrayList<>();
        images.add(context.getString(R.string.very_good));
        images.add(context.getString(R.string.commonly));
        images.add(context.getString(R.string.not_good));
        trueHouseEvaluateLabels.add(new EvaluateLabel(context.getString(R.string.professional_image), images));
        return new EvaluateDialog2(context, context.getString(R.string.anonymous_evaluation), mEntrustUsersBean, 5, true, falseHouseEvaluateLabels, trueHouseEvaluateLabels,
                100, context.getString(R.string.refuse_agent_service), context.getString(R.string.keep_agent_service), R.drawable.icon_green_checked2, bottomNotice);
    }

    /**
     * Transaction variant. It uses the same label sets, passes no agent (so the row is hidden),
     * and passes a null left text, so only the confirm button shows.
     */
    public static EvaluateDialog2 getTransactionInstance(Context context, CharSequence bottomNotice) {
        List<String> falseHouseEvaluateLabels = new ArrayList<>();
        falseHouseEvaluateLabels.add(context.getString(R.string.house_not_exist));
        falseHouseEvaluateLabels.add(context.getString(R.string.house_been_rented));
        falseHouseEvaluateLabels.add(context.getString(R.string.house_unreal));
        falseHouseEvaluateLabels.add(context.getString(R.string.price_unreal));

        List<EvaluateLabel> trueHouseEvaluateLabels = new ArrayList<>();

        List<String> attitudes = new ArrayList<>();
        attitudes.add(context.getString(R.string.very_good));
        attitudes.add(context.getString(R.string.commonly));
        attitudes.add(context.getString(R.string.not_good));
        trueHouseEvaluateLabels.add(new EvaluateLabel(context.getString(R.string.service_attitude), attitudes));

        List<String> levels = new ArrayList<>();
        levels.add(context.getString(R.string.very_good));
        levels.add(context.getString(R.string.commonly));
        levels.add(context.getString(R.string.not_good));
        trueHouseEvaluateLabels.add(new EvaluateLabel(context.getString(R.string.professional_level), levels));

        List<String> images = new ArrayList<>();
        images.add(context.getString(R.string.very_good));
        images.add(context.getString(R.string.commonly));
        images.add(context.getString(R.string.not_good));
        trueHouseEvaluateLabels.add(new EvaluateLabel(context.getString(R.string.professional_image), images));
        return new EvaluateDialog2(context, context.getString(R.string.anonymous_evaluation_transaction_service), null, 5, true, falseHouseEvaluateLabels, trueHouseEvaluateLabels,
                100, null, context.getString(R.string.confirm), R.drawable.icon_green_checked2, bottomNotice);
    }
    
    /**
     * falseHouses and trueHouses must be non-null, because addAll on a null collection throws
     * NullPointerException. The content view is set here, but the fields are only bound in
     * onCreate.
     */
    public EvaluateDialog2(@NonNull Context context, CharSequence mTitle, EntrustListModel.ListBean.EntrustUsersBean mEntrustUsersBean, int stars, boolean choiceTrueHouse, List<String> falseHouses
            , List<EvaluateLabel> trueHouses, int maxLength, CharSequence mOperationLeft, CharSequence mOperationRight, int bottomNoticeResourceId, CharSequence bottomNotice) {
        super(context, R.style.Theme_DefaultDialog);
        setContentView(R.layout.dialog_evaluate2);
        this.mTitle = mTitle;
        this.mEntrustUsersBean = mEntrustUsersBean;
        this.stars = stars;
        this.choiceTrueHouse = choiceTrueHouse;
        this.falseHouseEvaluateLabels.addAll(falseHouses);
        this.trueHouseEvaluateLabels.addAll(trueHouses);
        this.maxLength = maxLength;
        this.mOperationLeft = mOperationLeft;
        this.mOperationRight = mOperationRight;
        this.bottomNoticeResourceId = bottomNoticeResourceId;
        this.bottomNotice = bottomNotice;

        DialogCompat.makeDialogWindow(this);
        // The gravity and animation are applied to the window after DialogCompat has adjusted it.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
    }

    public void setOnListener(OnListener onListener) {
        mOnListener = onListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because every line below dereferences the bound view fields.
        ButterKnife.bind(this);

        mTvDialogTitle.setText(mTitle);
        if (null != mEntrustUsersBean) {
            mRlAgentInfo.setVisibility(View.VISIBLE);
            GlideLoadUtils.loadCircle(mIvHeader, mEntrustUsersBean.getBrokerUserPicUrl(), R.drawable.default_head, R.drawable.default_head);
            mTvName.setText(mEntrustUsersBean.getBrokerName());
            mTvLocation.setText(mEntrustUsersBean.getDeptName());
        } else
            mRlAgentInfo.setVisibility(View.GONE);

        // The int stars value is passed straight to setRating. For example, the factories' 5
        // starts the bar at rating 5.
        mRbLevel.setRating(stars);

        // This initialises the counter to zero, for example "0/100".
        countInput(0);

        // The row hides when bottomNotice is null or empty, but its icon and text are still set,
        // so they are ready if shown.
        mLlBottomNotice.setVisibility(TextUtils.isEmpty(bottomNotice) ? View.GONE : View.VISIBLE);
        mIvBottomNotice.setImageResource(bottomNoticeResourceId);
        mTvBottomNotice.setText(bottomNotice);

        // Listeners are registered before performClick. That way the initial selection runs
        // choiceTrueHouse or choiceFalseHouse, which installs the adapter clickOperation needs.
        mRlTrueHouse.setOnClickListener(v -> choiceTrueHouse());
        mRlFalseHouse.setOnClickListener(v -> choiceFalseHouse());
        if (choiceTrueHouse) {
            mRlTrueHouse.performClick();
        } else {
            mRlFalseHouse.performClick();
        }

        // LengthFilter caps typed and pasted text at maxLength characters, so the counter's first
        // number never exceeds the second.
        mEtEvaluate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        mEtEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is refreshed after each edit. For example, typing "abc" with a cap
                // of 100 shows "3/100".
                countInput(TextUtils.isEmpty(s) ? 0 : s.length());
            }
        });

        // The two buttons differ only in colours and background. Each is hidden when its text is
        // empty.
        initOperation(mTvOperationLeft, mOperationLeft, R.color.color_ffd900, R.drawable.shape_1affd900_bg_5dp_radius);
        mTvOperationLeft.setOnClickListener(v -> {
            // Dismissing first is harmless, because the view fields stay bound and clickOperation
            // can still read them.
            dismiss();
            clickOperation();
        });
        // The right button runs the same path as the left, so the listener receives identical
        // arguments whichever one is tapped.
        initOperation(mTvOperationRight, mOperationRight, R.color.white, R.drawable.shape_ffd900_bg_5dp_radius);
        mTvOperationRight.setOnClickListener(v -> {
            dismiss();
            clickOperation();
        });

        mIvDialogClose.setOnClickListener(v -> dismiss());
    }

    /**
     * The adapter type decides the report. With EvaluateLabelAdapter, type is "1" and the three
     * category choices are read from its map; a category with no entry yields null. With the other
     * adapter, type is "0" and the chosen labels are joined with commas, so ["a","b"] becomes
     * "a,b" and no choices give "". Fields not set by the chosen branch stay null.
     */
    private void clickOperation() {
        if (null == mOnListener)
            return;
        // This guards against a call before the views are bound.
        if (null == mRvLabels)
            return;

        String professionalLevel = null;
        String professionalImage = null;
        String wrongInfo = null;
        String serviceAttitude = null;
        String trueType;
        RecyclerView.Adapter rvAdapter = mRvLabels.getAdapter();
        if (rvAdapter instanceof EvaluateLabelAdapter) {
            trueType = "1";
            EvaluateLabelAdapter labelAdapter = (EvaluateLabelAdapter) rvAdapter;
            Map<EvaluateLabel, String> map = labelAdapter.getChoiceItems();
            serviceAttitude = map.get(labelAdapter.getItem(0));
            professionalLevel = map.get(labelAdapter.getItem(1));
            professionalImage = map.get(labelAdapter.getItem(2));
        } else {
            trueType = "0";
            // The cast relies on choiceFalseHouse and choiceTrueHouse being the only places that
            // set an adapter, so any adapter that is not EvaluateLabelAdapter is
            // EvaluateLabelAdapter2.
            EvaluateLabelAdapter2 labelAdapter2 = (EvaluateLabelAdapter2) rvAdapter;
            List<String> list = labelAdapter2.getChoiceItems();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                stringBuilder.append(list.get(i));
                // A comma goes between items only, never after the last one.
                if (i < list.size() - 1)
                    stringBuilder.append(",");
            }
            wrongInfo = stringBuilder.toString();
        }
        // transaction is always true here, and the rating is truncated by the cast, so 3.5 becomes
        // 3.
        mOnListener.onOperationResult(true, mEtEvaluate.getText().toString(),
                (int) mRbLevel.getRating(), trueType, serviceAttitude, professionalLevel, professionalImage, wrongInfo);
    }

    /**
     * This highlights the grid side and dims the list side. It then installs a fresh two-column
     * adapter, so any choices made under the other side are discarded when switching.
     */
    private void choiceFalseHouse() {
        mRlFalseHouse.setBackgroundResource(R.drawable.shape_ffd900_bg_20dp_radius);
        mIvFalseHouse.setImageResource(R.drawable.icon_orange_unhappy);
        mTvFalseHouse.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        mRlTrueHouse.setBackgroundResource(R.drawable.shape_f2f2f2_bg_20dp_radius);
        mIvTrueHouse.setImageResource(R.drawable.icon_grey_happy);
        mTvTrueHouse.setTextColor(ContextCompat.getColor(getContext(), R.color.color_a3a5a8));

        mRvLabels.setLayoutManager(new GridLayoutManager(getContext(), 2));
        EvaluateLabelAdapter2 labelAdapter2 = new EvaluateLabelAdapter2();
        mRvLabels.setAdapter(labelAdapter2);
        labelAdapter2.setData(falseHouseEvaluateLabels);
    }

    /**
     * This is the mirror of choiceFalseHouse. It uses a vertical list with a fresh
     * EvaluateLabelAdapter, so switching back also resets the category choices.
     */
    private void choiceTrueHouse() {
        mRlFalseHouse.setBackgroundResource(R.drawable.shape_f2f2f2_bg_20dp_radius);
        mIvFalseHouse.setImageResource(R.drawable.icon_grey_unhappy);
        mTvFalseHouse.setTextColor(ContextCompat.getColor(getContext(), R.color.color_a3a5a8));

        mRlTrueHouse.setBackgroundResource(R.drawable.shape_ffd900_bg_20dp_radius);
        mIvTrueHouse.setImageResource(R.drawable.icon_orange_happy);
        mTvTrueHouse.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        mRvLabels.setLayoutManager(new LinearLayoutManager(getContext()));
        EvaluateLabelAdapter labelAdapter = new EvaluateLabelAdapter();
        mRvLabels.setAdapter(labelAdapter);
        labelAdapter.setData(trueHouseEvaluateLabels);
    }

    /**
     * This formats the counter as "current/max", for example countInput(12) with maxLength 100
     * gives "12/100".
     */
    private void countInput(int input) {
        mTvCount.setText(String.format("%d/%d", input, maxLength));
    }

    /**
     * Null or empty content hides the button. Otherwise the text, the resolved colour and the
     * background are applied.
     */
    private void initOperation(TextView operation, CharSequence content, @ColorRes int textColor, @DrawableRes int background) {
        if (TextUtils.isEmpty(content)) {
            operation.setVisibility(View.GONE);
        } else {
            operation.setVisibility(View.VISIBLE);
            operation.setText(content);
            operation.setTextColor(ContextCompat.getColor(operation.getContext(), textColor));
            operation.setBackgroundResource(background);
        }
    }

    /**
     * Receives the result from clickOperation. When type is "1", wrongInfo is null; when type is
     * "0", the three category arguments are null.
     */
    public interface OnListener {
        /**
         * @param type              0-虚假房源 1-真实房源
         * @param serviceAttitude   服务态度
         * @param professionalLevel 专业水平
         * @param professionalImage 专业形象
         * @param wrongInfo         虚假信息
         */
        void onOperationResult(boolean transaction, String content, int rating, String type, String serviceAttitude, String professionalLevel, String professionalImage, String wrongInfo);
    }
}
