/*
 * Binds each plan bean to a reused row view and sends taps two ways. The VR mark pushes the bean
 * into a subject that callers reach through getVrClick(). A row tap, when a listener is set,
 * counts plans per room value over the whole current list and hands those counts, the position and
 * the list to the listener. The list reference is shared with the caller and is swapped by
 * setData, which also redraws.
 */
package com.taldetor.yjk.ui.newhouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.model.AllHouseTypeModel;
import com.taldetor.yjk.util.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The floor plans of a building: picture, name, rooms and area, price, and a VR mark on the plans
 * that have a panorama. A row tap goes to the OnClickListener, a tap on the VR mark to getVrClick().
 */
public class AllHouseTypeAdapter extends BaseAdapter {

    /** A tap on a plan, with the shown list's room counts and the number of plans of each. */
    public interface OnClickListener {
        void onClick(int position, List roomHouseTypes, List oneRoomTotal, List<AllHouseTypeModel.AllHouseTypeBean> list);
    }

    private final Context context;
    private List<AllHouseTypeModel.AllHouseTypeBean> list;
    private OnClickListener onClickListener;
    /**
     * A PublishSubject emits only to subscribers present at tap time, so VR taps made before
     * anyone subscribes are lost.
     */
    private final PublishSubject<AllHouseTypeModel.AllHouseTypeBean> vrClick = PublishSubject.create();

    public AllHouseTypeAdapter(Context context, List<AllHouseTypeModel.AllHouseTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public Observable<AllHouseTypeModel.AllHouseTypeBean> getVrClick() {
        return vrClick;
    }

    public void setData(List<AllHouseTypeModel.AllHouseTypeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public AllHouseTypeModel.AllHouseTypeBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps whatever the last bind set on it. Every text, image, visibility
        // and listener below is therefore set again on each bind, so nothing from an earlier row
        // shows through.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_all_house_type, parent, false);
        AllHouseTypeModel.AllHouseTypeBean bean = getItem(position);
        GlideLoadUtils.load((ImageView) view.findViewById(R.id.iv_layout_pic), bean.getPicUrl(),
                R.drawable.icon_photo_placeholder, R.drawable.icon_photo_placeholder);
        ((TextView) view.findViewById(R.id.tv_layout_name)).setText(bean.getLayoutName());
        ((TextView) view.findViewById(R.id.tv_layout_info)).setText(
                context.getString(R.string.layout_info, bean.getRooms(), bean.getArea()));
        ((TextView) view.findViewById(R.id.tv_layout_price)).setText(
                context.getString(R.string.layout_price, bean.getPrice()));
        View vr = view.findViewById(R.id.iv_layout_vr);
        // When the panorama path is null or empty, the mark is GONE and takes no space; otherwise
        // it is shown.
        vr.setVisibility(TextUtils.isEmpty(bean.getPanoramaPicsUrlPath()) ? View.GONE : View.VISIBLE);
        // The lambda captures this bind's bean, and the listener is replaced on every bind, so a
        // recycled view reports its current row.
        vr.setOnClickListener(v -> vrClick.onNext(bean));
        view.setOnClickListener(v -> {
            if (onClickListener == null) return;
            // rooms and totals are parallel lists in order of first appearance, and totals.get(i)
            // is the number of plans whose rooms value equals rooms.get(i). For example, rooms
            // values "2", "3", "2" give rooms [2, 3] and totals [2, 1].
            List<String> rooms = new ArrayList<>();
            List<Integer> totals = new ArrayList<>();
            // The counts are built from the whole list as it is at tap time, not from the tapped
            // row alone.
            for (AllHouseTypeModel.AllHouseTypeBean each : list) {
                int index = rooms.indexOf(each.getRooms());
                if (index < 0) {
                    rooms.add(each.getRooms());
                    totals.add(1);
                } else {
                    totals.set(index, totals.get(index) + 1);
                }
            }
            onClickListener.onClick(position, rooms, totals, list);
        });
        return view;
    }
}
