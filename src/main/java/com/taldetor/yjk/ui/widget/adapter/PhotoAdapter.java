/*
 * Backs a grid of ScrollItems. Items with a path show a loaded image and a delete mark; items
 * without one show their drawable and no delete mark. After setList the list is the caller's own,
 * and addItem keeps a trailing add button last by inserting before it. Each bind attaches both tap
 * listeners anew with the bound item, and they go to one OnClickListener as onClick or onDelete.
 */
package com.taldetor.yjk.ui.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taldetor.yjk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片格子：每张图片带删除按钮，“添加”按钮（没有路径的项）放在最后
 */
public class PhotoAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Starts empty so that getCount and addItem work before setList is called.
     */
    private List<ScrollItem> mList = new ArrayList<>();
    private OnClickListener<ScrollItem> mOnClickListener;

    public PhotoAdapter(Context context) {
        mContext = context;
    }

    /**
     * 直接使用调用方的列表，之后的增删都改在这个列表上
     */
    public void setList(List<ScrollItem> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * 加一张图片：最后一项是添加按钮时插在它前面，否则加在最后
     */
    public void addItem(ScrollItem item) {
        int size = mList.size();
        // A last item without a path is the add button, so the new photo goes just before it. For
        // example, [A, add] plus B becomes [A, B, add]. An empty list, or one ending in a photo,
        // gets B appended.
        if (size > 0 && !mList.get(size - 1).isPath()) {
            mList.add(size - 1, item);
        } else {
            mList.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * 在最后加上添加按钮
     */
    public void addButton(ScrollItem item) {
        // Appends without checking for an existing button; addItem relies on the button being the
        // last item.
        mList.add(item);
        notifyDataSetChanged();
    }

    public void deleteItem(ScrollItem item) {
        // ScrollItem does not override equals, so this removes that exact instance and nothing
        // else.
        mList.remove(item);
        notifyDataSetChanged();
    }

    public void deleteItemForIndex(int index) {
        // Later items shift down by one; an index outside 0 to size-1 throws.
        mList.remove(index);
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener<ScrollItem> onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false);
        }
        final ScrollItem item = mList.get(position);
        ImageView photo = (ImageView) convertView.findViewById(R.id.iv_photo);
        View delete = convertView.findViewById(R.id.iv_delete);
        if (item.isPath()) {
            Glide.with(mContext).load(item.getPath()).centerCrop()
                    .placeholder(R.drawable.icon_photo_placeholder)
                    .error(R.drawable.icon_photo_placeholder)
                    .into(photo);
            delete.setVisibility(View.VISIBLE);
        } else {
            // Cancels any Glide load still pending on this recycled ImageView, so an earlier photo
            // cannot land on top of the button icon.
            Glide.clear(photo);
            photo.setImageResource(item.getDrawableRes());
            delete.setVisibility(View.GONE);
        }
        // Both listeners are reassigned on every bind, so a recycled view reports the item it now
        // shows.
        convertView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(item);
            }
        });
        delete.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onDelete(item);
            }
        });
        return convertView;
    }

    public interface OnClickListener<T> {
        void onClick(T item);

        void onDelete(T item);
    }
}
