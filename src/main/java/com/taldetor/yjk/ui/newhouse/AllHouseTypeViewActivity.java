/*
 * Shows a single floor plan chosen from a list: its picture, name, rooms and area, and price. When
 * its room count is known, it also shows how many plans share that count. newInstance packs the
 * plan list, the building model, the chosen index and two parallel lists (room values and their
 * totals) into Serializable extras. onCreate unpacks them under the same keys, picks the plan by
 * index and fills the views.
 */
package com.taldetor.yjk.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.model.AllHouseTypeModel;
import com.taldetor.yjk.model.NewHouseDetailModel;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.util.GlideLoadUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One floor plan of a building, in its plainest form: the plan chosen in the list, with the number
 * of plans of its room count.
 */
public class AllHouseTypeViewActivity extends BaseActivity {
    private static final String EXTRA_LIST = "list";
    private static final String EXTRA_MODEL = "newHouseDetailModel";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_ROOMS = "roomHouseTypes";
    private static final String EXTRA_TOTALS = "oneRoomTotal";

    public static Intent newInstance(Context context, List<AllHouseTypeModel.AllHouseTypeBean> list, NewHouseDetailModel model,
                                     int position, List roomHouseTypes, List oneRoomTotal) {
        Intent intent = new Intent(context, AllHouseTypeViewActivity.class);
        // Copied into an ArrayList so that putExtra takes the Serializable overload. Its elements
        // must also be Serializable for the Intent to be written.
        intent.putExtra(EXTRA_LIST, new ArrayList<>(list));
        intent.putExtra(EXTRA_MODEL, model);
        intent.putExtra(EXTRA_POSITION, position);
        // The raw lists are copied into ArrayList<Object> for the same reason, and their elements
        // come back in onCreate typed as Serializable.
        intent.putExtra(EXTRA_ROOMS, new ArrayList<Object>(roomHouseTypes));
        intent.putExtra(EXTRA_TOTALS, new ArrayList<Object>(oneRoomTotal));
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_house_type_view);
        List<AllHouseTypeModel.AllHouseTypeBean> list = (List<AllHouseTypeModel.AllHouseTypeBean>) getIntent().getSerializableExtra(EXTRA_LIST);
        // May be null; the title then falls back to the plan's own name.
        NewHouseDetailModel model = (NewHouseDetailModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        List<Serializable> rooms = (List<Serializable>) getIntent().getSerializableExtra(EXTRA_ROOMS);
        List<Serializable> totals = (List<Serializable>) getIntent().getSerializableExtra(EXTRA_TOTALS);
        // Falls back to index 0 when no position extra is present. The index must lie within the
        // list.
        AllHouseTypeModel.AllHouseTypeBean bean = list.get(getIntent().getIntExtra(EXTRA_POSITION, 0));
        ((TextView) findViewById(R.id.tv_title)).setText(model != null ? model.getBuildName() : bean.getLayoutName());
        GlideLoadUtils.load((ImageView) findViewById(R.id.iv_layout_pic), bean.getPicUrl(),
                R.drawable.icon_photo_placeholder, R.drawable.icon_photo_placeholder);
        ((TextView) findViewById(R.id.tv_layout_name)).setText(bean.getLayoutName());
        ((TextView) findViewById(R.id.tv_layout_info)).setText(getString(R.string.layout_info, bean.getRooms(), bean.getArea()));
        ((TextView) findViewById(R.id.tv_layout_price)).setText(getString(R.string.layout_price, bean.getPrice()));
        // rooms and totals are parallel lists: the index of this plan's room value in rooms picks
        // its total. For example, rooms [1, 2, 3] with totals [4, 6, 2] and a plan of 2 rooms
        // gives group 1 and a total of 6. indexOf uses equals, so the value must match in type as
        // well as value.
        int group = rooms.indexOf(bean.getRooms());
        // When no entry matches, the group line keeps whatever text its layout gives it.
        if (group >= 0) {
            ((TextView) findViewById(R.id.tv_layout_group)).setText(
                    getString(R.string.layout_group, bean.getRooms(), String.valueOf(totals.get(group))));
        }
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }
}
