/*
 * Lets the user rate the agent of a house listing, tick preset tags and leave a message, then
 * posts these as a VrEvaluateBody. onCreate needs a HouseDetailsModel extra and finishes without
 * one; an optional AgentModel extra decides whether agent info is fetched from the server or only
 * the passed portrait is shown. onCreate then fills the tag grid. The check box only relabels the
 * submit button, but submit also reads it to decide whether to leave out the WeChat id. submit
 * relies on detailModel and mAdapter having been set in onCreate.
 */
package com.taldetor.yjk.yunxin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.CommonRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.data.repository.SearchRepository;
import com.taldetor.yjk.model.AgentModel;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.ui.entrust.adapter.EvaluateAdapter;
import com.taldetor.yjk.ui.entrust.widget.RatingBarView;
import com.taldetor.yjk.ui.widget.GridViewForScrollView;
import com.taldetor.yjk.util.glide.GlideCircleTransform;
import com.taldetor.yjk.yunxin.model.VrEvaluateBody;

import java.util.ArrayList;
import java.util.List;

public class ServiceEvaluationActivtiy extends BaseActivity {

    private static final String INTENT_PARAMS_HOUSE_DETAIL = "intent_params_house_detail";
    public static final String INTENT_NEW_HOUSE_USEER_INFO = "INTENT_NEW_HOUSE_USEER_INFO";
    /**
     * Tag labels for the grid; their 0-based positions are sent as 1-based indexes in submit.
     */
    public static final String[] evaluateDataLease = {"讲解有待提升", "专业度有待提升", "反馈比较及时", "服务有待提升"};

    /**
     * With only the house passed, onCreate treats the agent as absent and queries by the house's
     * archive id.
     */
    public static Intent navigatetoServiceEvaluationActivtiy(Context context, HouseDetailsModel detailModel) {
        Intent intent = new Intent(context, ServiceEvaluationActivtiy.class);
        intent.putExtra(INTENT_PARAMS_HOUSE_DETAIL, detailModel);
        return intent;
    }
    public static Intent navigatetoServiceEvaluationActivtiy(Context context, HouseDetailsModel detailModel, AgentModel newHouseAgentModel) {
        Intent intent = new Intent(context, ServiceEvaluationActivtiy.class);
        intent.putExtra(INTENT_PARAMS_HOUSE_DETAIL, detailModel);
        intent.putExtra(INTENT_NEW_HOUSE_USEER_INFO, newHouseAgentModel);

        return intent;
    }

    private HouseDetailsModel detailModel;
    private AgentModel agentModel;
    private EvaluateAdapter mAdapter;

    /**
     * Package-visible so the binder can assign them; they are null after unbind.
     */
    Toolbar mToolbarActionbar;
    ImageView mImgHead;
    TextView mTvUserName;
    TextView mTvCompanyName;
    TextView mTvCenter;
    RatingBarView mCustomRatingbar;
    GridViewForScrollView mGrid;
    EditText mEditMessageBoard;
    CheckBox mChceckBox;
    TextView mTvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_evaluation_activtiy);
        // Must come before any view use, because it fills the fields above and attaches the check
        // box and submit listeners.
        ButterKnife.bind(this);
        detailModel = (HouseDetailsModel) getIntent().getSerializableExtra(INTENT_PARAMS_HOUSE_DETAIL);
        agentModel = (AgentModel) getIntent().getSerializableExtra(INTENT_NEW_HOUSE_USEER_INFO);
        // Without a house there is no archive id for the query and no case id for the submit body.
        if (detailModel == null ) {
            finish();
            return;
        }

        if (agentModel != null) {
            // User type "1" is fetched from the server using the house's archive id; any other
            // type only shows the passed agent's portrait, with no query.
            if ("1".equals(agentModel.getUserType())) {
                queryAgentUserInfo();
            } else {
                Glide.with(this)
                        .load(agentModel.getPortrait())
                        .transform(new GlideCircleTransform(MyApplication.getContext()))
                        .placeholder(R.drawable.default_head)
                        .error(R.drawable.default_head)
                        .into(mImgHead);
            }
        } else {
            queryAgentUserInfo();
        }
        // The adapter is created here, so submit can only work once onCreate has reached this
        // line.
        queryTag();

    }


    /**
     * Only the button label changes; submit reads the check box itself when building the body.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mTvSubmit.setText("匿名提交");
        } else {

            mTvSubmit.setText("提交");
        }
    }


    /**
     * Builds the request from the stars, tags, message and the ids that apply to the agent, then
     * posts it; success closes the screen.
     */
    public void submit() {
        // An unrated bar counts 0 stars: nothing is sent until a star is chosen.
        if (mCustomRatingbar.getStarCount() <= 0) {
            Toast.makeText(this, "请先评分后再次提交", Toast.LENGTH_SHORT).show();
            return;
        }
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        // Without user info nothing is sent and no message is shown.
        if (userModel == null) {
            return;
        }
        VrEvaluateBody vrEvaluateBody = new VrEvaluateBody();
        vrEvaluateBody.setCaseId(detailModel.getVipCaseId());
        vrEvaluateBody.setCaseType(detailModel.getCaseType() );
        // Type "1" agents are sent as archive id and others as channel user id; with no agent, the
        // house's archive id is used.
        if (agentModel != null) {
            vrEvaluateBody.setLayoutId(agentModel.getLayoutId());
            if ("1".equals(agentModel.getUserType())) {
                vrEvaluateBody.setArchiveId(agentModel.getId());

            } else {
                vrEvaluateBody.setChannelUserId(agentModel.getId());

            }
        } else {
            vrEvaluateBody.setArchiveId(detailModel.getArchiveId());

        }
        // 匿名提交时不带上微信号
        if (!mChceckBox.isChecked() && !TextUtils.isEmpty(userModel.getWxId())) {
            // String.replace strips every occurrence of the three prefixes, so "wd_abc" is sent as
            // "abc".
            vrEvaluateBody.setWxId(userModel.getWxId().replace("uu_","").replace("wd_","").replace("ld_",""));
        }
        vrEvaluateBody.setCityId(CommonRepository.getInstance().getCurrentLocate().getCityID());
        vrEvaluateBody.setEvaContent(mEditMessageBoard.getText().toString());
        // The star count is sent as text, so 4 stars becomes "4".
        vrEvaluateBody.setEvaStar(String.valueOf(mCustomRatingbar.getStarCount()));
        // With no tag checked the tag index field is left unset.
        if (mAdapter.getCheckedEvaluate().size() > 0) {
            List<Integer> integers = new ArrayList<>();

            // 标签序号从1开始
            for (Integer integer : mAdapter.getCheckedEvaluate()) {
                integers.add(integer + 1);
            }
            // Checked positions 0 and 2, in the adapter's order, are sent as "1,3".
            vrEvaluateBody.setEvaTagIndex(TextUtils.join(",", integers));
        }
        SearchRepository.getInstance().vrServiceEva(vrEvaluateBody).compose(this.<Object>bindToLifecycle())
                .subscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        dismissProgressBar();
                        Toast.makeText(ServiceEvaluationActivtiy.this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Runs from onCreate and replaces any previous adapter; the labels are fixed rather than
     * fetched.
     */
    private void queryTag() {
        mAdapter = new EvaluateAdapter(this, R.layout.item_evaluate_vr);
        mGrid.setAdapter(mAdapter);
        mAdapter.setEvaluateList(evaluateDataLease);
    }

    /**
     * Looks up the agent by the house's archive id, never by a passed agent's id. onNext shows a
     * non-null result, and an error only dismisses the progress bar.
     */
    public void queryAgentUserInfo() {
        SearchRepository.getInstance().searchAgentById(detailModel.getArchiveId())
                .compose(this.<AgentModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<AgentModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(AgentModel agentModel) {
                        super.onNext(agentModel);
                        if (agentModel != null) {
                            showAgentUserInfo(agentModel);

                        }
                    }
                });
    }

    /**
     * The photo and name come from the house detail's current-user fields; only the company name
     * comes from the fetched agent.
     */
    public void showAgentUserInfo(AgentModel model) {
        Glide.with(ServiceEvaluationActivtiy.this)
                .load(detailModel.getCurrUserPhotoUrlPath())
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head)
                .into(mImgHead);
        mTvUserName.setText(detailModel.getCurrUserName());
        mTvCompanyName.setText(model.getCompCname());
    }
}
