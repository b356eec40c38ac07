package com.taldetor.yjk.yunxin.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.widget.adapter.MyBaseSimpleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows plain string labels as toggle chips and tracks the chosen ones in choiceItems. Taps arrive
 * through the base adapter's item subject, which the constructor subscribes to; in single mode
 * choosing a label drops any earlier choice, while in multi mode labels toggle independently.
 * After each change the whole list is redrawn, so each chip's background and text colour follow
 * choiceItems.
 */
public class EvaluateLabelAdapter2 extends MyBaseSimpleAdapter<String> {

    private boolean isSingle = false; // 是否单选
    private List<String> choiceItems = new ArrayList<>();

    public EvaluateLabelAdapter2() {
        // Example in single mode with A chosen: tapping B leaves only B, and tapping B again
        // leaves nothing chosen.
        getItemPublishSubject().subscribe(label -> {
            if (isSingle) {
                if (choiceItems.contains(label)) {
                    choiceItems.remove(label);
                } else {
                    choiceItems.clear();
                    choiceItems.add(label);
                }
            } else {
                if (choiceItems.contains(label)) {
                    choiceItems.remove(label);
                } else {
                    choiceItems.add(label);
                }
            }
            notifyDataSetChanged();
        });
    }

    @Override
    protected void onBindData(MyBaseViewHolder holder, int position) {
        String label = getItem(position);
        holder.setText(R.id.tv_label, label);
        // Choices match by string equality, so two rows with the same text share one chosen state.
        boolean isChoice = choiceItems.contains(label);
        holder.setBackgroundResourceId(R.id.tv_label, isChoice ?
                R.drawable.shape_1affd900_bg_ffd900_line_3dp_radius
                : R.drawable.shape_f7f7f7_bg_3dp_radius);
        holder.setTextColor(R.id.tv_label, ContextCompat.getColor(holder.itemView.getContext(),
                isChoice ? R.color.color_ffd900 : R.color.color_a3a5a8));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_evaluate_label2;
    }

    public void setSingle(boolean single) {
        this.isSingle = single;
    }

    /**
     * Adds to the current choices rather than replacing them.
     */
    public void setChoiceItems(List<String> data) {
        choiceItems.addAll(data);
        notifyDataSetChanged();
    }

    public List<String> getChoiceItems() {
        return choiceItems;
    }
}
