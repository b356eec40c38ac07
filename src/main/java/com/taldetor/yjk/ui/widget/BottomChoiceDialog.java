/*
 * A bottom-anchored dialog that lists ChoiceBean options in a RecyclerView and reports the picked
 * ones. The constructor sets the layout and the window. onCreate binds the views and hands the
 * options, the preselected items and the single-choice flag to a ChoiceAdapter. Tapping the
 * operation text passes the adapter's current choices to the OnListener.
 */
package com.taldetor.yjk.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.model.ChoiceBean;
import com.taldetor.yjk.ui.widget.adapter.ChoiceAdapter;
import com.taldetor.yjk.util.DialogCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择弹窗
 *
 */
public class BottomChoiceDialog extends Dialog {

    /**
     * Builds the cancel-appointment reason picker: five reasons with ids 1 to 5, nothing
     * preselected and single choice, titled with cancel_appointment_reason and confirmed with
     * confirm1.
     */
    public static BottomChoiceDialog getCancelAppointmentGuideInstance(Context context) {
        final List<ChoiceBean> data = new ArrayList<>();
        data.add(new ChoiceBean(1,
                context.getString(R.string.cancel_appointment_guide_reason1)));
        data.add(new ChoiceBean(2,
                context.getString(R.string.cancel_appointment_guide_reason2)));
        data.add(new ChoiceBean(3,
                context.getString(R.string.cancel_appointment_guide_reason3)));
        data.add(new ChoiceBean(4,
                context.getString(R.string.cancel_appointment_guide_reason4)));
        data.add(new ChoiceBean(5,
                context.getString(R.string.cancel_appointment_guide_reason5)));
        return new BottomChoiceDialog(context,
                context.getString(R.string.cancel_appointment_reason),
                context.getString(R.string.confirm1), data, new ArrayList<>(), true);
    }

    TextView mTvDialogTitle;
    TextView mTvDialogOperation;
    View mVLine;

    RecyclerView mRvList;

    private final List<ChoiceBean> data;
    private final List<ChoiceBean> mChoiceItems;
    private final boolean isSingle;
    private final CharSequence mTitle;
    private final CharSequence mOperation;

    public BottomChoiceDialog(Context context,
                              CharSequence title, CharSequence operation,
                              List<ChoiceBean> data, List<ChoiceBean> choiceItems, boolean isSingle) {
        super(context, R.style.Theme_DefaultDialog);
        // The content view is set in the constructor, so it already exists when onCreate calls
        // ButterKnife.bind. The window is bottom-aligned and uses the bottom sheet animation.
        setContentView(R.layout.dialog_bottom_choice);

        mTitle = title;
        mOperation = operation;
        this.data = data;
        mChoiceItems = choiceItems;
        this.isSingle = isSingle;
        DialogCompat.makeDialogWindow(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
    }


    private OnListener mOnListener;

    /**
     * Can be set any time before the confirm tap, since the listener is read only when the tap
     * happens; with none set, the dialog still closes.
     */
    public void setOnListener(OnListener onListener) {
        mOnListener = onListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mTvDialogTitle.setText(mTitle);
        mTvDialogOperation.setText(mOperation);

        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        final ChoiceAdapter choiceAdapter = new ChoiceAdapter();
        mRvList.setAdapter(choiceAdapter);
        choiceAdapter.setSingle(isSingle);
        choiceAdapter.setChoiceItems(mChoiceItems);
        choiceAdapter.setData(data);

        mTvDialogOperation.setOnClickListener(v -> {
            final List<ChoiceBean> choiceItems = choiceAdapter.getChoiceItems();
            // An empty selection leaves the dialog open and reports nothing. Otherwise the dialog
            // closes first and then delivers the list the adapter returned.
            if (choiceItems.isEmpty()){
                return;
            }
            dismiss();
            if (mOnListener != null){
                mOnListener.onResult(choiceItems);
            }
        });
    }

    public interface OnListener {
        void onResult(List<ChoiceBean> result);
    }
}
