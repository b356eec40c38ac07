/*
 * Shows an array of strings as selectable TextView rows and keeps the checked positions in a
 * sorted set. Each row's click toggles its position in that set and its selected state.
 * setEvaluateList swaps the array and drops every check.
 */
package com.taldetor.yjk.ui.entrust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Evaluation tags in a grid: tapping a tag checks it, tapping it again unchecks it.
 */
public class EvaluateAdapter extends BaseAdapter {

    private final Context context;
    private final int layoutRes;
    private String[] evaluateList = new String[0];
    /**
     * Holds positions, not strings, and a TreeSet yields them in ascending order. For example,
     * tapping rows 3 then 0 gives [0, 3].
     */
    private final TreeSet<Integer> checked = new TreeSet<>();

    /** {@code layoutRes}: the row, a TextView (its selected state shows a checked tag). */
    public EvaluateAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public void setEvaluateList(String[] evaluateList) {
        this.evaluateList = evaluateList;
        // The checks refer to positions in the old array, so they are dropped along with it.
        checked.clear();
        notifyDataSetChanged();
    }

    /** The checked positions, in the list's order. */
    public List<Integer> getCheckedEvaluate() {
        return new ArrayList<>(checked);
    }

    @Override
    public int getCount() {
        return evaluateList.length;
    }

    @Override
    public Object getItem(int position) {
        return evaluateList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutRes, parent, false));
        view.setText(evaluateList[position]);
        view.setSelected(checked.contains(position));
        view.setOnClickListener(v -> {
            // remove returns false when the position was not checked, so one tap adds it and the
            // next removes it. The listener is rebound on every getView, so a recycled view
            // toggles the position it now shows.
            if (!checked.remove(position)) checked.add(position);
            v.setSelected(checked.contains(position));
        });
        return view;
    }
}
