/*
 * Shows a four-choice grid for the kind of room being rented when the loaded registration has
 * house type 3 and type "hz", and hides itself otherwise. After onCreateView binds the views,
 * onSaleRegisterInfoLoaded keeps the bean and calls initView. initView translates the bean's
 * house_type code into a preselected grid cell, then subscribes to the adapter's clicks to
 * translate each tapped cell back into a code. Each time the grid is shown, it gets a fresh
 * adapter and subscription.
 */
package com.taldetor.yjk.ui.house.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.ui.house.HouseRegManager;
import com.taldetor.yjk.ui.house.adapter.RentEntrustSelectAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HouseRoomTypeFragment extends Fragment implements OnLoadedListener {

    private HouseRegManager mReleaseBean;
    TextView mTxtRobotAlert;
    RecyclerView mRecycleView;
    private List<String> roomTypeList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_type, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager bean, int houseType, HouseDetailsModel houseDetailsModel) {
        // A null type counts as not "hz", which hides the grid.
        boolean showUi = houseType == 3 &&
                "hz".equals(bean.getType());
        if (showUi) {
            // commitAllowingStateLoss commits the show even if the activity's state is already
            // saved.
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            // Set before initView, which reads house_type and may overwrite it.
            this.mReleaseBean = bean;
            initView();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    private void initView() {
        mTxtRobotAlert.setText("您出租房间的类型？");
        // Each call puts a new adapter and subscription on the same recycler view, and setAdapter
        // replaces the previous adapter.
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        RentEntrustSelectAdapter adapter = new RentEntrustSelectAdapter();
        mRecycleView.setAdapter(adapter);
        // The mapping below assumes the array's first four labels come in the order of codes 2, 3,
        // 4 and 1.
        roomTypeList = Arrays.asList(getResources().getStringArray(R.array.chooseHouseRoomType));
        // Map the stored room type code to the adapter position, defaulting to "2"
        int pos = 0;
        // "2", "3", "4" and "1" map to positions 0, 1, 2 and 3, the inverse of the click mapping
        // below. Any other value is replaced by "2" and position 0 is shown.
        if (!TextUtils.isEmpty(mReleaseBean.getHouse_type())) {
            switch (mReleaseBean.getHouse_type()) {
                case "2":
                    pos = 0;
                    break;
                case "3":
                    pos = 1;
                    break;
                case "4":
                    pos = 2;
                    break;
                case "1":
                    pos = 3;
                    break;
                default:
                    mReleaseBean.setHouse_type("2");
                    break;
            }
        } else {
            mReleaseBean.setHouse_type("2");
        }
        // Example: a stored "4" gives pos 2, the third cell. Tapping that cell emits 3, which
        // stores "4" again.
        adapter.setData(roomTypeList, pos);
        // Clicked positions are 1-based
        adapter.getOnClickSubject().subscribe(clickedPosition -> {
            // Position 4 stores "1", which a later load maps back to position 3. Any other
            // emitted value leaves the bean unchanged.
            switch (clickedPosition) {
                case 1:
                    mReleaseBean.setHouse_type("2");
                    break;
                case 2:
                    mReleaseBean.setHouse_type("3");
                    break;
                case 3:
                    mReleaseBean.setHouse_type("4");
                    break;
                case 4:
                    mReleaseBean.setHouse_type("1");
                    break;
            }
        });
    }
}
