/*
 * Subclasses supply the row layout and onBindData. onCreateViewHolder attaches one click listener
 * per holder; it looks up the current position at tap time, calls the optional listener first and
 * then emits on the subject. MyBaseViewHolder caches findViewById results per id, so a recycled
 * row looks each view up only once.
 */
package com.taldetor.yjk.ui.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * 单一布局的 RecyclerView 适配器：子类给出行布局并绑定数据；点击一行时通知点击监听并发到 {@link #getItemPublishSubject()}
 */
public abstract class MyBaseSimpleAdapter<T> extends RecyclerView.Adapter<MyBaseSimpleAdapter.MyBaseViewHolder> {

    /**
     * setData copies the caller's elements into this list, so later edits to the caller's list
     * reach the adapter only through another setData.
     */
    private final List<T> mData = new ArrayList<>();
    /**
     * Shared with subclasses; ChoiceAdapter subscribes in its constructor. Only subscribers
     * present at tap time receive the item.
     */
    private final PublishSubject<T> mItemPublishSubject = PublishSubject.create();
    private OnItemClickListener<T> mOnItemClickListener;

    protected abstract void onBindData(MyBaseViewHolder holder, int position);

    protected abstract int getLayoutId();

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        final MyBaseViewHolder holder = new MyBaseViewHolder(view);
        // The listener is attached once per holder rather than per bind, and it reads
        // getAdapterPosition when tapped, so it follows the row even after insertions or moves.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION arrives while the holder is being removed or while a
            // notifyDataSetChanged waits for layout; returning early avoids get(-1), which would
            // throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            T item = getItem(position);
            // The listener runs before the subject emits, so it sees the state from before any
            // subscriber, such as ChoiceAdapter, changes it.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item);
            }
            mItemPublishSubject.onNext(item);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        onBindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * 替换全部数据并刷新，null 为清空
     */
    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public PublishSubject<T> getItemPublishSubject() {
        return mItemPublishSubject;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    public static class MyBaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views of this row keyed by view id, filled lazily by findView.
         */
        private final SparseArray<View> mViews = new SparseArray<>();

        public MyBaseViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findView(int id) {
            // An id that is missing from the row stays null in the cache, so each later call for
            // it repeats findViewById.
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            // The cast is unchecked, so a mismatch shows up only at use; for example, setText on
            // an ImageView id throws ClassCastException.
            return (V) view;
        }

        public void setText(int id, CharSequence text) {
            this.<TextView>findView(id).setText(text);
        }

        public void setTextColor(int id, int color) {
            this.<TextView>findView(id).setTextColor(color);
        }

        public void setImageResourceId(int id, int resId) {
            this.<ImageView>findView(id).setImageResource(resId);
        }

        public void setBackgroundResourceId(int id, int resId) {
            findView(id).setBackgroundResource(resId);
        }

        /**
         * visible 为 false 时隐藏但保留位置（INVISIBLE）
         */
        public void setVisibilityHide(int id, boolean visible) {
            findView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
