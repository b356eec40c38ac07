/*
 * RecyclerView adapter that lists customer questions as numbered text rows and reports taps
 * through a PublishSubject. Callers subscribe to getSubject() to receive the tapped question's
 * list item. The list given to the constructor is held as passed and read at bind time.
 */
package com.taldetor.yjk.yunxin.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.yunxin.model.CustomerQuestionModel;

import java.util.List;

import rx.subjects.PublishSubject;

public class CustomerQuestionAdapter extends RecyclerView.Adapter<CustomerQuestionAdapter.ViewHolder> {

    private List<CustomerQuestionModel.ListBean> listData;
    /**
     * Emits the ListBean of each tapped row; a PublishSubject replays nothing, so only subscribers
     * present at the moment of the tap receive it.
     */
    private PublishSubject<CustomerQuestionModel.ListBean> subject = PublishSubject.create();

    public CustomerQuestionAdapter(List<CustomerQuestionModel.ListBean> data) {
        listData = data;
    }

    public PublishSubject<CustomerQuestionModel.ListBean> getSubject() {
        return subject;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_question_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerQuestionModel.ListBean itemData = listData.get(position);
        // Numbering is 1-based, so the item at position 0 reads "1、" followed by its subject.
        holder.mTvQuestion.setText("" + (position + 1) + "、" + itemData.getNlgSubject());
        // The listener captures the item bound here, so a tap emits that item even after the row
        // is reused.
        holder.mTvQuestion.setOnClickListener(v -> subject.onNext(itemData));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listData == null ? 0 : listData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvQuestion;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills mTvQuestion through the matching ViewBinder in this package.
            ButterKnife.bind(this, view);
        }
    }
}
