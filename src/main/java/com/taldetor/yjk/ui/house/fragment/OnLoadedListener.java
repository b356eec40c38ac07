package com.taldetor.yjk.ui.house.fragment;

import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.ui.house.HouseRegManager;

/**
 * A step of the registration screen: told once the registration info is loaded, with the bean it
 * writes its choice into and the kind of house (3 = rent).
 */
public interface OnLoadedListener {
    void onSaleRegisterInfoLoaded(HouseRegManager bean, int houseType, HouseDetailsModel houseDetailsModel);
}
