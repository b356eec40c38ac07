/*
 * Keeps the chosen beans in a list of its own, apart from the rows in MyBaseSimpleAdapter, and
 * updates it from the base class's item-click subject. Each bind shows the mark by testing
 * membership in that list, so each change to the selection ends with a full refresh.
 */
package com.taldetor.yjk.ui.widget.adapter;

import com.taldetor.yjk.R;
import com.taldetor.yjk.model.ChoiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选列表：点一行选中，再点取消；单选时选中新的一行会取消之前的
 */
public class ChoiceAdapter extends MyBaseSimpleAdapter<ChoiceBean> {

    /**
     * Read at every tap, so switching to single later does not trim a selection that already holds
     * several items.
     */
    private boolean isSingle = false; // 是否单选
    private final List<ChoiceBean> choiceItems = new ArrayList<>();

    public ChoiceAdapter() {
        getItemPublishSubject().subscribe(item -> {
            // contains and remove go by ChoiceBean's equals, so whether a bean from reloaded data
            // still counts as chosen depends on that method.
            if (choiceItems.contains(item)) {
                choiceItems.remove(item);
            } else {
                if (isSingle) {
                    choiceItems.clear();
                }
                choiceItems.add(item);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    protected void onBindData(MyBaseViewHolder holder, int position) {
        ChoiceBean item = getItem(position);
        holder.setText(R.id.tv_label, item.getLabel());
        // INVISIBLE keeps the mark's space, so labels stay aligned whether or not a row is chosen.
        holder.setVisibilityHide(R.id.iv_choice, choiceItems.contains(item));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_choice;
    }

    public void setSingle(boolean single) {
        this.isSingle = single;
    }

    /**
     * 预先选中的项
     */
    public void setChoiceItems(List<ChoiceBean> items) {
        choiceItems.clear();
        choiceItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so it keeps changing with later taps.
     */
    public List<ChoiceBean> getChoiceItems() {
        return choiceItems;
    }
}
