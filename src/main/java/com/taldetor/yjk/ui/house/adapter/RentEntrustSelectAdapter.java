/*
 * Shows a list of option strings as a grid of selectable text cells, with at most one marked as
 * selected. setData replaces the options and the chosen index, then redraws. A tap moves the
 * choice to the tapped cell and redraws every cell so the old one loses its selected state. It
 * then pushes the 1-based position to subscribers of getOnClickSubject.
 */
package com.taldetor.yjk.ui.house.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldetor.yjk.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A grid of options of a registration step, one of them chosen; a tap chooses it and emits its
 * 1-based position.
 */
public class RentEntrustSelectAdapter extends RecyclerView.Adapter<RentEntrustSelectAdapter.Holder> {

    /**
     * A subscriber receives only taps made after it subscribes; no earlier position is replayed.
     */
    private final PublishSubject<Integer> onClickSubject = PublishSubject.create();
    private List<String> data = new ArrayList<>();
    /**
     * 0-based index of the chosen cell, compared with each bound position; it is 0 until setData
     * sets it.
     */
    private int selected;

    /** The options and the 0-based position of the chosen one. */
    public void setData(List<String> data, int selected) {
        this.data = data;
        this.selected = selected;
        notifyDataSetChanged();
    }

    public Observable<Integer> getOnClickSubject() {
        return onClickSubject;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rent_entrust_select, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(data.get(position));
        text.setSelected(position == selected);
        text.setOnClickListener(v -> {
            // Reads the holder's position at tap time instead of the position captured when the
            // cell was bound, which can be stale once items move. For example, a tap on the third
            // cell sets selected to 2 and emits 3.
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
            onClickSubject.onNext(selected + 1);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
