/*
 * Binds appointment-guide house items into rows of the item_appointment_guide_house layout: a
 * rounded thumbnail, title, detail, total and unit price, and a status icon. The icon depends on
 * each house's own status and also on one plan status that callers set for the whole list through
 * setPlanStatus. The plan status is read only while rows are bound, so it should be set before
 * binding or followed by a refresh of the list.
 */
package com.taldetor.yjk.yunxin.ui.adapter;

import android.widget.ImageView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.widget.adapter.MyBaseSimpleAdapter;
import com.taldetor.yjk.util.GlideLoadUtils;
import com.taldetor.yjk.util.NumberHelper;
import com.taldetor.yjk.yunxin.model.IMAppointmentGuide;

public class AppointmentGuideHouseAdapter extends MyBaseSimpleAdapter<IMAppointmentGuide.IMAppointmentGuideHouseInfo> {

    /**
     * Plan-wide status shared by all rows; when it equals 4, every row shows the same cancel icon
     * whatever its house status is.
     */
    private int planStatus;

    @Override
    protected void onBindData(MyBaseViewHolder holder, int position) {
        IMAppointmentGuide.IMAppointmentGuideHouseInfo houseInfo = getItem(position);
        // The same default drawable serves as both placeholder and error image, and 2.0F is the
        // corner rounding passed to the loader.
        GlideLoadUtils.loadRound((ImageView) holder.findView(R.id.iv_picture), houseInfo.getThumbUrl(), 2.0F, R.drawable.default_house_details, R.drawable.default_house_details);
        holder.setText(R.id.tv_title, houseInfo.getSubject());
        holder.setText(R.id.tv_detail, houseInfo.getShowDetail());
        // The total price is followed by the item's own unit string, while the unit price below
        // always ends in a fixed 元/㎡ suffix.
        holder.setText(R.id.tv_total_price, String.format("%s%s", NumberHelper.formatNumber(houseInfo.getTotalPrice(), "##0.##"), houseInfo.getShowUnit()));
        holder.setText(R.id.tv_unit_price, String.format("%s元/㎡", NumberHelper.formatNumber(houseInfo.getUnitPrice(), "##0.##")));
        holder.setImageResourceId(R.id.iv_status, getStatusImageResource(houseInfo.getHouseStatus()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_appointment_guide_house;
    }

    /**
     * 设置方案状态
     * @param planStatus 方案状态
     */
    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    /**
     * 根据房源状态获取相应的图片资源
     * @param houseStatus 房源状态
     * @see IMAppointmentGuide.IMAppointmentGuideHouseInfo
     * @return 图片资源
     */
    private int getStatusImageResource(int houseStatus) {
        // Plan status 4 is checked first, so it overrides every house status below.
        if (planStatus == 4) {
            return R.drawable.icon_entrust_cancel2;
        }
        // Statuses 2 to 8 each map to their own icon; status 1 and any other value fall through
        // and return 0 rather than a drawable.
        switch (houseStatus) {
            case 1:
                break;
            case 2:
                return R.drawable.icon_status_wait_guide;
            case 3:
                return R.drawable.icon_refuse_entrust2;
            case 4:
                return R.drawable.icon_not_look_house;
            case 5:
                return R.drawable.icon_has_look_house;
            case 6:
                return R.drawable.icon_inappropriate;
            case 7:
                return R.drawable.icon_stay_deal;
            case 8:
                return R.drawable.icon_has_deal;
            default:
                break;
        }
        return 0;
    }
}
