/*
 * Lists evaluation labels, each row holding a label name and a horizontal RecyclerView of that
 * label's levels. Picking a level records it per label in choiceItems, which getChoiceItems
 * exposes, and tells the child adapter to highlight it. Because the map is keyed by label objects,
 * lookups rely on EvaluateLabel's equals and hashCode.
 */
package com.taldetor.yjk.yunxin.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.widget.adapter.MyBaseSimpleAdapter;
import com.taldetor.yjk.yunxin.model.EvaluateLabel;

import java.util.HashMap;
import java.util.Map;

public class EvaluateLabelAdapter extends MyBaseSimpleAdapter<EvaluateLabel> {

    /**
     * At most one chosen level string per label; a label with no pick has no entry.
     */
    private Map<EvaluateLabel, String> choiceItems = new HashMap<>();

    @Override
    protected void onBindData(MyBaseViewHolder holder, int position) {
        final EvaluateLabel labelData = getItem(position);
        // 设置标签
        holder.setText(R.id.tv_label, labelData.getLabel());
        // 设置子标签
        RecyclerView rvLevel = holder.findView(R.id.rv_level);
        // The level adapter is created once per row view and cached in the inner list's tag, so
        // later binds on a recycled row reuse it.
        if (null == rvLevel.getTag() || !(rvLevel.getTag() instanceof EvaluateLabelLevelAdapter)) {
            // Both scroll directions are turned off so the levels stay a fixed strip inside the
            // outer list.
            rvLevel.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            EvaluateLabelLevelAdapter levelAdapter = new EvaluateLabelLevelAdapter();
            rvLevel.setAdapter(levelAdapter);
            rvLevel.setTag(levelAdapter);
        }
        final EvaluateLabelLevelAdapter adapter = (EvaluateLabelLevelAdapter) rvLevel.getTag();
        // The listener is replaced on every bind so that it writes the choice for the label bound
        // now, not for the label the recycled row showed before.
        adapter.setOnItemClickListener(level -> {
            // 将当前子标签加入选择列表
            choiceItems.put(labelData, level);
            adapter.setChoiceItem(level);
        });
        // A recycled row shows this label's own choice, not the level chosen for its earlier one.
        adapter.setChoiceItem(choiceItems.get(labelData));
        adapter.setData(labelData.getLevels());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_evaluate_label;
    }

    public Map<EvaluateLabel, String> getChoiceItems() {
        return choiceItems;
    }
}
