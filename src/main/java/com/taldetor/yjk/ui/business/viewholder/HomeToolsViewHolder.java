/*
 * Shows a row of tool menu entries in a grid and opens the screen for whichever entry is tapped.
 * The constructor binds mGridViewTools and attaches a MenuToolsAdapter. setToolsInfo loads entries
 * from getCurrentLocate(), falls back to getDefaultLocate(), hides the whole row when there are
 * none, and sizes the grid to one column per entry. navigateToActivity reads the tapped entry back
 * from that same adapter.
 */
package com.taldetor.yjk.ui.business.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.taldetor.yjk.data.repository.CommonRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.IndexBean;
import com.taldetor.yjk.ui.account.LoginActivity;
import com.taldetor.yjk.ui.business.DynamicMenu;
import com.taldetor.yjk.ui.business.adapter.MenuToolsAdapter;

import java.util.List;

public class HomeToolsViewHolder extends DynamicMenu {


    /**
     * Once there are at least this many entries, a screen width is divided into this many cells.
     */
    private static final int MAX_SCREEN_PAGE_ITEMS_SIZE = 5;

    GridView mGridViewTools;

    private MenuToolsAdapter menuAdapter;

    private View parentView;

    public HomeToolsViewHolder(View view) {
        // Kept for its Context when starting activities and for showing or hiding the row.
        parentView = view;
        // Must run before the adapter setup, which uses the mGridViewTools field it fills.
        ButterKnife.bind(this, view);
        menuAdapter = new MenuToolsAdapter(mGridViewTools.getContext());
        mGridViewTools.setAdapter(menuAdapter);
    }

    void navigateToActivity(int position) {
        IndexBean homeMenuInfo = menuAdapter.getItem(position);
        Intent intent;
        // An entry whose needLogin is "1" opens LoginActivity while no user info is held; any
        // other entry gets its intent from getIntent, and a null intent starts nothing.
        if("1".equals(homeMenuInfo.getNeedLogin())
                &&PersonalRepository.getInstance().getUserInfos()==null){
            intent = new Intent(parentView.getContext(),LoginActivity.class);
        }else{
            intent = getIntent(homeMenuInfo,parentView.getContext());
        }

        if (intent != null) {
            // Any exception from startActivity is caught and ignored.
            try {
                parentView.getContext().startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }


    public void setToolsInfo() {
        // get data
        List<IndexBean> homeMenuInfos = CommonRepository.getInstance().getCurrentLocate().getToolsMenu();
        if (homeMenuInfos == null) {
            homeMenuInfos = CommonRepository.getInstance().getDefaultLocate().getToolsMenu();
        }

        if (homeMenuInfos == null || homeMenuInfos.isEmpty()) {
            parentView.setVisibility(View.GONE);
            return;
        }
        parentView.setVisibility(View.VISIBLE);
        menuAdapter.addMenuData(homeMenuInfos);

        // at most 5 items per screen width; more items widen the grid for scrolling
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)parentView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Example: a 1080 px screen with 8 entries gives cellWidth 216 and a grid 1728 px wide.
        // With 3 entries the grid stays 1080 px, making 360 px columns.
        if (homeMenuInfos.size() >= MAX_SCREEN_PAGE_ITEMS_SIZE) {
            int cellWidth = dm.widthPixels/MAX_SCREEN_PAGE_ITEMS_SIZE;
            width = homeMenuInfos.size()*cellWidth;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        mGridViewTools.setLayoutParams(params);
        // All entries sit in one row.
        mGridViewTools.setNumColumns(homeMenuInfos.size());
    }
}
