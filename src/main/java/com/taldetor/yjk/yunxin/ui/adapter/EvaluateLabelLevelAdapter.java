/*
 * Shows a row of level strings with one highlighted choice: the chosen level gets the check icon
 * and the accent colour. choiceItem is set from outside, and setting it redraws every row.
 */
package com.taldetor.yjk.yunxin.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.widget.adapter.MyBaseSimpleAdapter;

public class EvaluateLabelLevelAdapter extends MyBaseSimpleAdapter<String> {

    private String choiceItem;

    @Override
    protected void onBindData(MyBaseViewHolder holder, int position) {
        String level = getItem(position);
        // The comparison ignores case, and a null choiceItem matches no level.
        boolean isChoice = level.equalsIgnoreCase(choiceItem);
        holder.setVisibilityHide(R.id.iv_choice, isChoice);
        holder.setText(R.id.tv_level, level);
        holder.setTextColor(R.id.tv_level, ContextCompat.getColor(holder.itemView.getContext(),
                isChoice ? R.color.color_09ada7 : R.color.color_b3101d36));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_evaluate_label_level;
    }

    public void setChoiceItem(String choiceItem) {
        this.choiceItem = choiceItem;
        notifyDataSetChanged();
    }

    public String getChoiceItem() {
        return choiceItem;
    }
}
