/*
 * List adapter that shows Baidu map POI results in mapview_location_poi_lv_item rows, each with a
 * name, an address and a selection mark. The list comes from the constructor or is swapped through
 * setNewList(list, selected), while setNewList(selected) only moves the mark within the current
 * list. getView reuses rows through a RecordHolder kept in the view tag, and it marks only the row
 * whose position equals selected.
 */
package com.taldetor.yjk.yunxin.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.taldetor.yjk.R;

import java.util.List;

public class AroundPoiAdapter extends BaseAdapter {

    private List<PoiInfo> mkPoiInfoList;
    private Context mContext;
    /**
     * Position of the marked row; -1 or any other negative value marks no row.
     */
    private int selected = -1;
    private boolean isFirst = false;

    public AroundPoiAdapter(Context mContext,List<PoiInfo> mkPoiInfoList){
        this.mContext = mContext;
        this.mkPoiInfoList = mkPoiInfoList;

    }

    @Override
    public int getCount() {
        return mkPoiInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mkPoiInfoList != null){
            return mkPoiInfoList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the list and the marked position together, then redraws all rows.
     */
    public void setNewList(List<PoiInfo> mkPoiInfoList, int selected){
        this.mkPoiInfoList = mkPoiInfoList;
        this.selected = selected;
        notifyDataSetChanged();
        isFirst = true;
    }

    public void setNewList(int selected){
        // Ignored while no list is held, so the mark cannot be moved before a list arrives.
        if (this.mkPoiInfoList == null)return;
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder = null;
        // A new row is inflated without a parent and its views are cached in a RecordHolder tag,
        // so a recycled row reads them back instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mapview_location_poi_lv_item, null);
            holder = new RecordHolder();
            holder.ivMLISelected = (ImageView) convertView.findViewById(R.id.ivMLISelected);
            holder.tvMLIPoiName = (TextView) convertView.findViewById(R.id.tvMLIPoiName);
            holder.tvMLIPoiAddress = (TextView) convertView.findViewById(R.id.tvMLIPoiAddress);
            holder.rlMLPIItem = (RelativeLayout) convertView.findViewById(R.id.rlMLPIItem);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }

        // The address is trimmed only for the emptiness check, so an all-blank address hides the
        // line, while a non-blank one is shown untrimmed.
        if (!TextUtils.isEmpty(mkPoiInfoList.get(position).address.trim())) {
            holder.tvMLIPoiAddress.setVisibility(View.VISIBLE);
            holder.tvMLIPoiAddress.setText(mkPoiInfoList.get(position).address);
        } else {
            holder.tvMLIPoiAddress.setVisibility(View.GONE);
        }

        // The name is not trimmed, so only a null or empty name hides it.
        if (!TextUtils.isEmpty(mkPoiInfoList.get(position).name)) {
            holder.tvMLIPoiName.setText(mkPoiInfoList.get(position).name);
            holder.tvMLIPoiName.setVisibility(View.VISIBLE);
        } else {
            holder.tvMLIPoiName.setVisibility(View.GONE);
        }

        // Both the selected state and the visibility are reset on the else branch, because a
        // recycled row may still carry the mark from another position.
        if (selected >= 0 && selected == position) {
            holder.ivMLISelected.setSelected(true);
            holder.ivMLISelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivMLISelected.setSelected(false);
            holder.ivMLISelected.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the row's views so that getView does not look them up on each bind.
     */
    public class RecordHolder {
        public ImageView ivMLISelected;
        public TextView tvMLIPoiName;
        public TextView tvMLIPoiAddress;
        public RelativeLayout rlMLPIItem;
    }
}
