/*
 * RecyclerView adapter that shows a list of strings as text rows in item_map_select and emits the
 * tapped row's position through a PublishSubject. Callers subscribe to getPublishSubject() to
 * receive that position as an Integer.
 */
package com.taldetor.yjk.yunxin.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;

import java.util.ArrayList;

import rx.subjects.PublishSubject;

public class MapSelectAdapter extends RecyclerView.Adapter<MapSelectAdapter.ViewHolder> {

    /**
     * The initial empty list is replaced by the constructor's argument.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Emits the index of each tapped row; only subscribers present at tap time receive it.
     */
    private PublishSubject<Integer> publishSubject = PublishSubject.create();

    public MapSelectAdapter(ArrayList<String> dataList) {
        this.dataList = dataList;
    }

    @Override
    public MapSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvContent.setText(dataList.get(position));
        // The position is captured when the row is bound, so the emitted value is the index the
        // row had at its last bind.
        holder.mTvContent.setOnClickListener(v -> {
            publishSubject.onNext(position);
        });

    }

    public PublishSubject<Integer> getPublishSubject() {
        return publishSubject;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills mTvContent through the matching ViewBinder in this package.
            ButterKnife.bind(this, itemView);
        }
    }
}
