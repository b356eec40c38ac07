package com.taldetor.yjk.ui.business;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.IndexBean;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.Web2Activity;
import com.taldetor.yjk.ui.house.RegisterSaleOrLeaseActivity;
import com.taldetor.yjk.util.DynamicNavigationUtil;

/**
 * Base of the home's menus: turns a menu entry into the intent that opens its target, reading the
 * entry the way AdvertisementDialog does. actionType "1" is an app action (a zshft router URL, the
 * sell / rent-out registration, or an intent action), "2" a web page.
 */
public class DynamicMenu {

    /** The intent for the entry, or null when the entry names no target. */
    public Intent getIntent(IndexBean menu, Context context) {
        if ("1".equals(menu.getActionType())) {
            String action = menu.getAction4Android();
            if (TextUtils.isEmpty(action)) {
                return null;
            }
            if (action.startsWith(DynamicNavigationUtil.NATIVE_NAVIATION_ACTION_SCHEME)) {
                return DynamicNavigationUtil.getNavigationIntent(context, action);
            }
            if ("uuapp.action.woyaochushou".equals(action)) {
                return RegisterSaleOrLeaseActivity.navigateToRegist(context, "1");
            }
            if ("uuapp.action.woyaochuzu".equals(action)) {
                return RegisterSaleOrLeaseActivity.navigateToRegist(context, "2");
            }
            return new Intent(action);
        }
        if ("2".equals(menu.getActionType())) {
            if (TextUtils.isEmpty(menu.getUrl())) {
                return null;
            }
            String url = menu.getUrl();
            UserModel user = PersonalRepository.getInstance().getUserInfos();
            // The user id goes right after the configured URL, which ends where it belongs.
            if ("1".equals(menu.getNeedLogin()) && "1".equals(menu.getNeedYouYouUserId()) && user != null) {
                url = url + user.getUserId();
            }
            Intent intent = new Intent(context, Web2Activity.class);
            intent.putExtra("url", url);
            intent.putExtra("navigation", "1".equals(menu.getNeedNavigation()));
            intent.putExtra("title", menu.getIndexName());
            return intent;
        }
        return null;
    }
}
