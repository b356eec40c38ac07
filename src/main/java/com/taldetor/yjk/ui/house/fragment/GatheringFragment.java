/*
 * Shows a single-choice grid for how rent is collected, but only when the loaded registration has
 * house type 3 and a case type other than "1"; otherwise the fragment hides itself. onCreateView
 * inflates the layout and binds the views, and onSaleRegisterInfoLoaded must come after that,
 * because initView writes into those views. On load the fragment keeps the bean, preselects the
 * stored choice, and writes each later tap back into the bean's house_acount.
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

public class GatheringFragment extends Fragment implements OnLoadedListener {

    private HouseRegManager mReleaseBean;
    TextView mTxtRobotAlert;
    RecyclerView mRecycleView;
    private List<String> choosePayWayArr = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gathering, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager bean, int houseType, HouseDetailsModel houseDetailsModel) {
        // Example: houseType 3 with case type "2" shows the grid, while houseType 3 with case type
        // "1", or any other houseType, hides it. A null case type counts as not "1".
        boolean showUi = houseType == 3 &&
                !"1".equals(bean.getCase_type());
        if (showUi) {
            // commitAllowingStateLoss lets this transaction commit even after the activity has
            // saved its state.
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            // Stored before initView, which reads and writes this bean.
            this.mReleaseBean = bean;
            initView();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    private void initView() {
        mTxtRobotAlert.setText("您的租金收款方式？");
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        RentEntrustSelectAdapter adapter = new RentEntrustSelectAdapter();
        mRecycleView.setAdapter(adapter);
        choosePayWayArr = Arrays.asList(getResources().getStringArray(R.array.choosePayWay));
        // Stored value is 1-based, adapter position is 0-based
        int pos = 0;
        // An empty value is filled with "1", so the bean matches the first cell that pos 0
        // preselects. A stored "3" preselects position 2, and a non-numeric value makes parseInt
        // throw.
        if (TextUtils.isEmpty(mReleaseBean.getHouse_acount())){
            mReleaseBean.setHouse_acount("1");
        }else {
            pos =  Integer.parseInt(mReleaseBean.getHouse_acount()) - 1;
        }
        adapter.setData(choosePayWayArr,pos);
        // Each tap stores the emitted position unchanged, so the load mapping above agrees with
        // taps only while the adapter emits 1-based positions.
        adapter.getOnClickSubject().subscribe(clickedPosition -> {
            mReleaseBean.setHouse_acount(String.valueOf(clickedPosition));
        });
    }
}
