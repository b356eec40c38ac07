/*
 * Shows the house-facilities checklist when the loaded registration has house type 3 and type
 * "hz", and hides itself otherwise. Once shown, it checks boxes from the bean's comma-separated
 * house_set, or six defaults when that field is empty, and collects each checked box's tag into
 * setTags. The binder forwards every later check change to onDecorateSelect, which adds or removes
 * the tag and rewrites house_set as the tags joined by commas. That keeps the list and the bean's
 * string in step. Views are bound in onCreateView, which must run before the load callback.
 */
package com.taldetor.yjk.ui.house.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.ui.house.HouseRegManager;

import java.util.ArrayList;
import java.util.List;

public class HouseMatingFragment extends Fragment implements OnLoadedListener {

    private HouseRegManager mReleaseBean;
    TextView mTxtRobotAlert;
    CheckBox mCheckBb;
    CheckBox mCheckWaterHeater;
    CheckBox mCheckWasher;
    CheckBox mCheckIcebox;
    CheckBox mCheckAircon;
    CheckBox mCheckChest;
    CheckBox mCheckKitchen;
    CheckBox mCheckHeating;
    /**
     * Holds the tags of the checked boxes in the order they were added. house_set is only ever
     * written as these tags joined with commas.
     */
    List<String> setTags = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mating, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager bean, int houseType, HouseDetailsModel houseDetailsModel) {
        // Example: houseType 3 with type "hz" shows the checklist, while a null type or houseType
        // 2 hides it.
        boolean showUi = houseType == 3 &&
                "hz".equals(bean.getType());
        if (showUi) {
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            this.mReleaseBean = bean;
            initView();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    private void initView() {
        mTxtRobotAlert.setText("您的房屋配套情况？");
        // Cleared on every load so tags from an earlier bean do not carry into this one.
        setTags.clear();
        if (!TextUtils.isEmpty(mReleaseBean.getHouse_set())){
            // Example: "7,13,99" checks the bb and water heater boxes, and "99" matches no case
            // and is dropped.
            String[] setSplitArr = mReleaseBean.getHouse_set().split(",");

            // Map stored facility codes to their checkboxes
            for (int i = 0; i < setSplitArr.length; i++) {
                switch (setSplitArr[i]) {
                    case "11":
                        setDefault(mCheckAircon);
                        break;
                    case "7":
                        setDefault(mCheckBb);
                        break;
                    case "21":
                        setDefault(mCheckChest);
                        break;
                    case "27":
                        setDefault(mCheckHeating);
                        break;
                    case "10":
                        setDefault(mCheckIcebox);
                        break;
                    case "25":
                        setDefault(mCheckKitchen);
                        break;
                    case "9":
                        setDefault(mCheckWasher);
                        break;
                    case "13":
                        setDefault(mCheckWaterHeater);
                        break;
                }
            }

        }else {
            // With no stored set, six boxes start checked, and the aircon and heating boxes are
            // left as they are.
            setDefault(mCheckBb);
            setDefault(mCheckWaterHeater);
            setDefault(mCheckWasher);
            setDefault(mCheckIcebox);
            setDefault(mCheckChest);
            setDefault(mCheckKitchen);
        }
        // The bean is written only when something was checked. A stored set with none of the eight
        // codes stays as it was, while "7,13,99" becomes the two matched tags joined by a comma.
        if (setTags.size() > 0) {
            mReleaseBean.setHouse_set(TextUtils.join(",", setTags));
        }
    }

    private void setDefault(CheckBox checkBox){
        // The tag is added before setChecked, so the listener this call triggers on a state change
        // finds it already present and adds no duplicate. A box without a tag makes toString
        // throw.
        setTags.add(checkBox.getTag().toString());
        checkBox.setChecked(true);
    }

    /**
     * The binder calls this on every check change, including the ones setDefault causes. The
     * contains checks keep setTags free of duplicates. Unchecking the last box writes an empty
     * house set.
     */
    void onDecorateSelect(CompoundButton checkBox, boolean checked) {
        String mTag = checkBox.getTag().toString();
        if (checked) {
            if (!setTags.contains(mTag)) {
                setTags.add(mTag);
            }
        } else {
            if (setTags.contains(mTag)) {
                setTags.remove(mTag);
            }
        }

        // The whole string is rebuilt on every change, so the bean mirrors setTags in its current
        // order.
        mReleaseBean.setHouse_set(TextUtils.join(",", setTags));
    }
}
