/*
 * Connects the new-house detail screen's layout to its activity. bind looks up each required view
 * by resource id in the given source, casts it to the type of the matching activity field and
 * assigns it. It also attaches click and page-change listeners that forward to the activity's
 * handler methods. Every view that gets a listener is also kept in an InnerUnbinder, which bind
 * creates first and returns last. Calling unbind on that object once removes those listeners and
 * sets every bound field back to null. bind must run after the layout is in place, since any
 * missing id stops the whole binding.
 */
package com.taldetor.yjk.ui.newhouse;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.TextureMapView;
import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.house.widget.LoadingView;
import com.taldetor.yjk.ui.widget.AutoWrapTextView;
import com.taldetor.yjk.ui.widget.CustomActionBar;
import com.taldetor.yjk.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.yjk.ui.widget.GridViewForScrollView;

/**
 * Bound to T rather than to the activity class itself, so a subclass of NewHouseDetailActivity can
 * be passed as the target and still have all these fields set.
 */
public class NewHouseDetailActivity$$ViewBinder<T extends NewHouseDetailActivity> implements ViewBinder<T> {
  /**
   * Views are looked up through finder in source. The first required id that cannot be found or
   * cast stops the method with an exception; fields assigned before it stay set, and no unbinder
   * is returned.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup because each view that gets a listener is stored in it as soon as
    // it is found. Some of those views, such as the last three, have no field on the target to
    // read them back from.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch variable reused for each view that needs both a field and a listener, so the same
    // instance is cast, remembered and given its listener.
    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not of the field's type; the string names the field so the error points at it.
    target.relContent = finder.castView(finder.findRequiredView(source, R.id.rel_content, "field 'relContent'"), R.id.rel_content, "field 'relContent'");
    target.scrollviewNewhouse = finder.castView(finder.findRequiredView(source, R.id.scrollview_newhouse, "field 'scrollviewNewhouse'"), R.id.scrollview_newhouse, "field 'scrollviewNewhouse'");
    // Bound to the framework's own content frame id rather than an app id, and stored uncast
    // because the field takes a plain View.
    target.contentView = finder.findRequiredView(source, android.R.id.content, "field 'contentView'");
    target.textPagerIndicator = finder.castView(finder.findRequiredView(source, R.id.text_pager_indicator, "field 'textPagerIndicator'"), R.id.text_pager_indicator, "field 'textPagerIndicator'");
    // The description names both the field and the handler, so a missing id reports that both
    // depend on it.
    view = finder.findRequiredView(source, R.id.newhouse_viewPager, "field 'newhouseViewPager' and method 'onPageSelected'");
    target.newhouseViewPager = finder.castView(view, R.id.newhouse_viewPager, "field 'newhouseViewPager'");
    // Kept so unbind can remove the page listener even after target.newhouseViewPager has been
    // nulled.
    unbinder.newhouseViewPagerView = view;
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Scroll progress is ignored; only the settled selection reaches the activity.
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // position is the index of the newly selected page.
        target.onPageSelected(position);
      }

      // Drag and settle state changes are not forwarded either.
      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    // All five bottom-bar containers are required, so the layout must contain each of them when
    // bind runs, not only the one the screen shows.
    target.mLinearBottomNofreecar = finder.castView(finder.findRequiredView(source, R.id.linear_bottom_nofreecar, "field 'mLinearBottomNofreecar'"), R.id.linear_bottom_nofreecar, "field 'mLinearBottomNofreecar'");
    target.mLinearBottomNofreecarNocounselor = finder.castView(finder.findRequiredView(source, R.id.linear_bottom_nofreecar_nocounselor, "field 'mLinearBottomNofreecarNocounselor'"), R.id.linear_bottom_nofreecar_nocounselor, "field 'mLinearBottomNofreecarNocounselor'");
    target.mLinearBottomBottomNocounselor = finder.castView(finder.findRequiredView(source, R.id.linear_bottom_bottom_nocounselor, "field 'mLinearBottomBottomNocounselor'"), R.id.linear_bottom_bottom_nocounselor, "field 'mLinearBottomBottomNocounselor'");
    target.mLinearBottomBottomHasfreecar = finder.castView(finder.findRequiredView(source, R.id.linear_bottom_bottom_hasfreecar, "field 'mLinearBottomBottomHasfreecar'"), R.id.linear_bottom_bottom_hasfreecar, "field 'mLinearBottomBottomHasfreecar'");
    target.mLinearBottomBottomSosoCounselor = finder.castView(finder.findRequiredView(source, R.id.linear_bottom_bottom_soso_counselor, "field 'mLinearBottomBottomSosoCounselor'"), R.id.linear_bottom_bottom_soso_counselor, "field 'mLinearBottomBottomSosoCounselor'");
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.lv_house_detail_loading, "field 'mLoadView'"), R.id.lv_house_detail_loading, "field 'mLoadView'");
    // Back, share and collect all call onViewClicked. The handler receives the clicked view, so it
    // has to tell the three apart by id.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
    unbinder.btnBackView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click, on
    // this or any other such listener, has been released by a posted main-thread task, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, here the back button.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
    target.mBtnShare = finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
    unbinder.btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as back; p0 here is the share button.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_collect, "field 'mBtnCollect' and method 'onViewClicked'");
    target.mBtnCollect = finder.castView(view, R.id.btn_collect, "field 'mBtnCollect'");
    unbinder.btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the collect button, the third view sharing onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.mCustomActionBar = finder.castView(finder.findRequiredView(source, R.id.customActionBar, "field 'mCustomActionBar'"), R.id.customActionBar, "field 'mCustomActionBar'");
    target.mRelaContent = finder.castView(finder.findRequiredView(source, R.id.rela_content, "field 'mRelaContent'"), R.id.rela_content, "field 'mRelaContent'");
    target.buildName = finder.castView(finder.findRequiredView(source, R.id.build_name, "field 'buildName'"), R.id.build_name, "field 'buildName'");
    target.imagState = finder.castView(finder.findRequiredView(source, R.id.imag_state, "field 'imagState'"), R.id.imag_state, "field 'imagState'");
    target.houseItemPrice = finder.castView(finder.findRequiredView(source, R.id.house_item_price, "field 'houseItemPrice'"), R.id.house_item_price, "field 'houseItemPrice'");
    target.mTvHouseTotalPrice = finder.castView(finder.findRequiredView(source, R.id.tv_house_total_price, "field 'mTvHouseTotalPrice'"), R.id.tv_house_total_price, "field 'mTvHouseTotalPrice'");
    target.mTvHouseMinType = finder.castView(finder.findRequiredView(source, R.id.tv_house_min_type, "field 'mTvHouseMinType'"), R.id.tv_house_min_type, "field 'mTvHouseMinType'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.house_type_recycler_view, "field 'mRecyclerView'"), R.id.house_type_recycler_view, "field 'mRecyclerView'");
    target.mLayoutHouseTags = finder.castView(finder.findRequiredView(source, R.id.layout_house_tags, "field 'mLayoutHouseTags'"), R.id.layout_house_tags, "field 'mLayoutHouseTags'");
    target.mTvHouseAcreage = finder.castView(finder.findRequiredView(source, R.id.tv_house_acreage, "field 'mTvHouseAcreage'"), R.id.tv_house_acreage, "field 'mTvHouseAcreage'");
    target.mTvHouseAge = finder.castView(finder.findRequiredView(source, R.id.tv_house_age, "field 'mTvHouseAge'"), R.id.tv_house_age, "field 'mTvHouseAge'");
    target.mTvHouseFitment = finder.castView(finder.findRequiredView(source, R.id.tv_house_fitment, "field 'mTvHouseFitment'"), R.id.tv_house_fitment, "field 'mTvHouseFitment'");
    // The address title, the location icon and the map container all route to toLocation with the
    // clicked view, so tapping any of the three reaches the same handler.
    view = finder.findRequiredView(source, R.id.build_addr_title, "field 'buildAddr' and method 'toLocation'");
    target.buildAddr = finder.castView(view, R.id.build_addr_title, "field 'buildAddr'");
    unbinder.buildAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLocation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imag_location, "field 'imagLocation' and method 'toLocation'");
    target.imagLocation = finder.castView(view, R.id.imag_location, "field 'imagLocation'");
    unbinder.imagLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLocation(p0);
      }
    });
    target.openTime = finder.castView(finder.findRequiredView(source, R.id.open_time, "field 'openTime'"), R.id.open_time, "field 'openTime'");
    target.mTvHouseRooms = finder.castView(finder.findRequiredView(source, R.id.tv_houserooms, "field 'mTvHouseRooms'"), R.id.tv_houserooms, "field 'mTvHouseRooms'");
    // Unlike the handlers that take a view, toDiscountActivity is called with no argument, so it
    // cannot tell which view was tapped; lin_apply is its only caller in this method.
    view = finder.findRequiredView(source, R.id.lin_apply, "field 'linApply' and method 'toDiscountActivity'");
    target.linApply = finder.castView(view, R.id.lin_apply, "field 'linApply'");
    unbinder.linApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDiscountActivity();
      }
    });
    // The discount container and its texts are bound as fields only; the clickable entry is
    // linApply above.
    target.mLinearDiscount = finder.castView(finder.findRequiredView(source, R.id.linear_discount, "field 'mLinearDiscount'"), R.id.linear_discount, "field 'mLinearDiscount'");
    target.tvDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscountTitle = finder.castView(finder.findRequiredView(source, R.id.tv_discount_title, "field 'tvDiscountTitle'"), R.id.tv_discount_title, "field 'tvDiscountTitle'");
    target.linHouseTypeTotal = finder.castView(finder.findRequiredView(source, R.id.lin_house_type_total, "field 'linHouseTypeTotal'"), R.id.lin_house_type_total, "field 'linHouseTypeTotal'");
    target.houseTypeNumber = finder.castView(finder.findRequiredView(source, R.id.house_type_number, "field 'houseTypeNumber'"), R.id.house_type_number, "field 'houseTypeNumber'");
    target.relTypepics = finder.castView(finder.findRequiredView(source, R.id.rel_typepics, "field 'relTypepics'"), R.id.rel_typepics, "field 'relTypepics'");
    // The field gridviewPics is bound to R.id.recycler_view, a different id from
    // house_type_recycler_view used for mRecyclerView.
    target.gridviewPics = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'gridviewPics'"), R.id.recycler_view, "field 'gridviewPics'");
    target.textOpentime = finder.castView(finder.findRequiredView(source, R.id.text_opentime, "field 'textOpentime'"), R.id.text_opentime, "field 'textOpentime'");
    target.textCommittime = finder.castView(finder.findRequiredView(source, R.id.text_committime, "field 'textCommittime'"), R.id.text_committime, "field 'textCommittime'");
    target.textFitment = finder.castView(finder.findRequiredView(source, R.id.text_fitment, "field 'textFitment'"), R.id.text_fitment, "field 'textFitment'");
    target.textBuildArea = finder.castView(finder.findRequiredView(source, R.id.text_build_area, "field 'textBuildArea'"), R.id.text_build_area, "field 'textBuildArea'");
    target.textCoverArea = finder.castView(finder.findRequiredView(source, R.id.text_cover_area, "field 'textCoverArea'"), R.id.text_cover_area, "field 'textCoverArea'");
    target.textStopcar = finder.castView(finder.findRequiredView(source, R.id.text_stopcar, "field 'textStopcar'"), R.id.text_stopcar, "field 'textStopcar'");
    target.textDeveloper = finder.castView(finder.findRequiredView(source, R.id.text_developer, "field 'textDeveloper'"), R.id.text_developer, "field 'textDeveloper'");
    target.textBuildType = finder.castView(finder.findRequiredView(source, R.id.text_build_type, "field 'textBuildType'"), R.id.text_build_type, "field 'textBuildType'");
    target.textProperty = finder.castView(finder.findRequiredView(source, R.id.text_property, "field 'textProperty'"), R.id.text_property, "field 'textProperty'");
    target.textPlotRatio = finder.castView(finder.findRequiredView(source, R.id.text_plot_ratio, "field 'textPlotRatio'"), R.id.text_plot_ratio, "field 'textPlotRatio'");
    target.textGreeningrate = finder.castView(finder.findRequiredView(source, R.id.text_greeningrate, "field 'textGreeningrate'"), R.id.text_greeningrate, "field 'textGreeningrate'");
    target.textPropertyright = finder.castView(finder.findRequiredView(source, R.id.text_propertyright, "field 'textPropertyright'"), R.id.text_propertyright, "field 'textPropertyright'");
    target.textPermission = finder.castView(finder.findRequiredView(source, R.id.text_permission, "field 'textPermission'"), R.id.text_permission, "field 'textPermission'");
    // Field name and id differ: textSellAddr reads from text_build_addr, while the buildAddr field
    // sits on build_addr_title above.
    target.textSellAddr = finder.castView(finder.findRequiredView(source, R.id.text_build_addr, "field 'textSellAddr'"), R.id.text_build_addr, "field 'textSellAddr'");
    target.mRelMproperty = finder.castView(finder.findRequiredView(source, R.id.rel_mproperty, "field 'mRelMproperty'"), R.id.rel_mproperty, "field 'mRelMproperty'");
    target.mRelMdeveloper = finder.castView(finder.findRequiredView(source, R.id.rel_mdeveloper, "field 'mRelMdeveloper'"), R.id.rel_mdeveloper, "field 'mRelMdeveloper'");
    target.mRelMbuildAddr = finder.castView(finder.findRequiredView(source, R.id.rel_mbuild_addr, "field 'mRelMbuildAddr'"), R.id.rel_mbuild_addr, "field 'mRelMbuildAddr'");
    target.mRelMpermission = finder.castView(finder.findRequiredView(source, R.id.rel_mpermission, "field 'mRelMpermission'"), R.id.rel_mpermission, "field 'mRelMpermission'");
    // Third view routed to toLocation, alongside the address title and the location icon.
    view = finder.findRequiredView(source, R.id.rel_map, "field 'relMap' and method 'toLocation'");
    target.relMap = finder.castView(view, R.id.rel_map, "field 'relMap'");
    unbinder.relMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLocation(p0);
      }
    });
    // The POI radio group and its nine buttons are bound as fields only; this method sets no
    // listener on any of them.
    target.radioPoiType = finder.castView(finder.findRequiredView(source, R.id.radio_poi_type, "field 'radioPoiType'"), R.id.radio_poi_type, "field 'radioPoiType'");
    target.layoutScroll = finder.castView(finder.findRequiredView(source, R.id.layout_scroll, "field 'layoutScroll'"), R.id.layout_scroll, "field 'layoutScroll'");
    target.btnPoiBus = finder.castView(finder.findRequiredView(source, R.id.btn_poi_bus, "field 'btnPoiBus'"), R.id.btn_poi_bus, "field 'btnPoiBus'");
    target.btnPoiSubway = finder.castView(finder.findRequiredView(source, R.id.btn_poi_subway, "field 'btnPoiSubway'"), R.id.btn_poi_subway, "field 'btnPoiSubway'");
    target.btnPoiSchool = finder.castView(finder.findRequiredView(source, R.id.btn_poi_school, "field 'btnPoiSchool'"), R.id.btn_poi_school, "field 'btnPoiSchool'");
    target.btnPoiHospital = finder.castView(finder.findRequiredView(source, R.id.btn_poi_hospital, "field 'btnPoiHospital'"), R.id.btn_poi_hospital, "field 'btnPoiHospital'");
    target.btnPoiBank = finder.castView(finder.findRequiredView(source, R.id.btn_poi_bank, "field 'btnPoiBank'"), R.id.btn_poi_bank, "field 'btnPoiBank'");
    target.btnPoiRecreation = finder.castView(finder.findRequiredView(source, R.id.btn_poi_recreation, "field 'btnPoiRecreation'"), R.id.btn_poi_recreation, "field 'btnPoiRecreation'");
    target.btnPoiShopping = finder.castView(finder.findRequiredView(source, R.id.btn_poi_shopping, "field 'btnPoiShopping'"), R.id.btn_poi_shopping, "field 'btnPoiShopping'");
    target.btnPoiRepast = finder.castView(finder.findRequiredView(source, R.id.btn_poi_repast, "field 'btnPoiRepast'"), R.id.btn_poi_repast, "field 'btnPoiRepast'");
    target.btnPoiFitness = finder.castView(finder.findRequiredView(source, R.id.btn_poi_fitness, "field 'btnPoiFitness'"), R.id.btn_poi_fitness, "field 'btnPoiFitness'");
    // tv_look_all calls toNewHouseList, while tv_look_new_all further down calls toHouseList;
    // match by id, not by handler name, when editing either.
    view = finder.findRequiredView(source, R.id.tv_look_all, "field 'mTvLookAll' and method 'toNewHouseList'");
    target.mTvLookAll = finder.castView(view, R.id.tv_look_all, "field 'mTvLookAll'");
    unbinder.tvLookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNewHouseList();
      }
    });
    // Two nearby sections, each a container plus a grid list, bound as fields only.
    target.mLlNearbyHouse = finder.castView(finder.findRequiredView(source, R.id.layout_nearby_house, "field 'mLlNearbyHouse'"), R.id.layout_nearby_house, "field 'mLlNearbyHouse'");
    target.mGvNearbyHouseList = finder.castView(finder.findRequiredView(source, R.id.gvfsv_nearby_house, "field 'mGvNearbyHouseList'"), R.id.gvfsv_nearby_house, "field 'mGvNearbyHouseList'");
    target.mLlNearbyNewHouse = finder.castView(finder.findRequiredView(source, R.id.linear_nearby_newhouse, "field 'mLlNearbyNewHouse'"), R.id.linear_nearby_newhouse, "field 'mLlNearbyNewHouse'");
    target.mGvNearbyNewHouseList = finder.castView(finder.findRequiredView(source, R.id.gvfsv_nearby_newhouse, "field 'mGvNearbyNewHouseList'"), R.id.gvfsv_nearby_newhouse, "field 'mGvNearbyNewHouseList'");
    target.mybottom = finder.castView(finder.findRequiredView(source, R.id.mybottom, "field 'mybottom'"), R.id.mybottom, "field 'mybottom'");
    // These fields are ViewStubs, and a ViewStub leaves the hierarchy once inflated, so each must
    // still be uninflated when bind runs or its lookup fails.
    target.mVsBottomNofreecar = finder.castView(finder.findRequiredView(source, R.id.vs_newhouse_detail_bottom_nofreecar, "field 'mVsBottomNofreecar'"), R.id.vs_newhouse_detail_bottom_nofreecar, "field 'mVsBottomNofreecar'");
    target.mVsBottomNofreecarNocounselor = finder.castView(finder.findRequiredView(source, R.id.vs_newhouse_detail_bottom_nofreecar_nocounselor, "field 'mVsBottomNofreecarNocounselor'"), R.id.vs_newhouse_detail_bottom_nofreecar_nocounselor, "field 'mVsBottomNofreecarNocounselor'");
    target.mVsBottomNocounselor = finder.castView(finder.findRequiredView(source, R.id.vs_newhouse_detail_bottom_nocounselor, "field 'mVsBottomNocounselor'"), R.id.vs_newhouse_detail_bottom_nocounselor, "field 'mVsBottomNocounselor'");
    target.mVsBottomHasfreecar = finder.castView(finder.findRequiredView(source, R.id.vs_newhouse_detail_bottom_hasfreecar, "field 'mVsBottomHasfreecar'"), R.id.vs_newhouse_detail_bottom_hasfreecar, "field 'mVsBottomHasfreecar'");
    target.mVsBottomSoSoCounselor = finder.castView(finder.findRequiredView(source, R.id.vs_newhouse_detail_bottom_soso_counselor, "field 'mVsBottomSoSoCounselor'"), R.id.vs_newhouse_detail_bottom_soso_counselor, "field 'mVsBottomSoSoCounselor'");
    target.mListViewSellerPhone = finder.castView(finder.findRequiredView(source, R.id.listview_newhouse_seller_phone, "field 'mListViewSellerPhone'"), R.id.listview_newhouse_seller_phone, "field 'mListViewSellerPhone'");
    target.mLinearCallSeller = finder.castView(finder.findRequiredView(source, R.id.linear_call_seller, "field 'mLinearCallSeller'"), R.id.linear_call_seller, "field 'mLinearCallSeller'");
    // Also a ViewStub, so the same rule holds: it must not be inflated before bind.
    target.mStubErpAgent = finder.castView(finder.findRequiredView(source, R.id.stub_erp_agent, "field 'mStubErpAgent'"), R.id.stub_erp_agent, "field 'mStubErpAgent'");
    // Both VR images call OnClick with the clicked view, so the handler has to check which one was
    // tapped.
    view = finder.findRequiredView(source, R.id.img_vr_anim, "field 'mImgVrAnim' and method 'OnClick'");
    target.mImgVrAnim = finder.castView(view, R.id.img_vr_anim, "field 'mImgVrAnim'");
    unbinder.imgVrAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_vr_online_look, "field 'mImgVrOnlineLook' and method 'OnClick'");
    target.mImgVrOnlineLook = finder.castView(view, R.id.img_vr_online_look, "field 'mImgVrOnlineLook'");
    unbinder.imgVrOnlineLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The photo-type scroller and its radio group are fields only; no checked-change listener is
    // attached here.
    target.mHscPhotoType = finder.castView(finder.findRequiredView(source, R.id.hsc_photo_type, "field 'mHscPhotoType'"), R.id.hsc_photo_type, "field 'mHscPhotoType'");
    target.mRadioGroup = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    target.mRelaAdv = finder.castView(finder.findRequiredView(source, R.id.rela_adv, "field 'mRelaAdv'"), R.id.rela_adv, "field 'mRelaAdv'");
    target.mImgIcon = finder.castView(finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon'"), R.id.img_icon, "field 'mImgIcon'");
    target.mTvCompanyName = finder.castView(finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyAdv = finder.castView(finder.findRequiredView(source, R.id.tv_company_adv, "field 'mTvCompanyAdv'"), R.id.tv_company_adv, "field 'mTvCompanyAdv'");
    // Only the reference is stored; this method calls none of the map view's lifecycle methods.
    target.mMapView = finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'"), R.id.bmapView, "field 'mMapView'");
    // From here on the views have a handler but no target field, so the unbinder's copy is the
    // only reference kept for clearing their listeners.
    view = finder.findRequiredView(source, R.id.rel_house_type_desc, "method 'toHouseRoomActivity'");
    unbinder.relHouseTypeDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHouseRoomActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_look_new_all, "method 'toHouseList'");
    unbinder.tvLookNewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHouseList();
      }
    });
    // Last binding. Because the unbinder is returned only after this, a caller receives one only
    // when every required view above was found.
    view = finder.findRequiredView(source, R.id.house_typepic_total, "method 'toTypePicsActivity'");
    unbinder.houseTypepicTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTypePicsActivity();
      }
    });
    // The caller must keep this object to call unbind later; it alone holds the three views that
    // have no field.
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subtype that also clears
   * extra fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that received a listener, so teardown can remove listeners
   * without relying on the target's fields.
   */
  protected static class InnerUnbinder<T extends NewHouseDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    /**
     * Each of these fourteen fields is written once in bind, right after its view is found, and
     * read only in unbind(T); package access lets bind set them.
     */
    View newhouseViewPagerView;

    View btnBackView;

    View btnShareView;

    View btnCollectView;

    View buildAddrView;

    View imagLocationView;

    View linApplyView;

    View relMapView;

    View tvLookAllView;

    View imgVrAnimView;

    View imgVrOnlineLookView;

    View relHouseTypeDescView;

    View tvLookNewAllView;

    View houseTypepicTotalView;

    /**
     * Protected so that instances come from this binder or a subclass, through createUnbinder.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses cannot skip the already-cleared check; they extend unbind(T) instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second call fails fast rather than running unbind(T) again on views already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(T) returns, so if it throws, the guard still sees a target and a
      // retry is possible.
      this.target = null;
    }

    /**
     * Each listener is removed from the stored view before the matching field is nulled. The
     * listeners capture target, so this drops the views' references back to it.
     */
    protected void unbind(T target) {
      target.relContent = null;
      target.scrollviewNewhouse = null;
      target.contentView = null;
      target.textPagerIndicator = null;
      ((ViewPager) newhouseViewPagerView).setOnPageChangeListener(null);
      target.newhouseViewPager = null;
      target.mLinearBottomNofreecar = null;
      target.mLinearBottomNofreecarNocounselor = null;
      target.mLinearBottomBottomNocounselor = null;
      target.mLinearBottomBottomHasfreecar = null;
      target.mLinearBottomBottomSosoCounselor = null;
      target.mLoadView = null;
      // Uses the saved view rather than target.mBtnBack, which is nulled on the next line.
      btnBackView.setOnClickListener(null);
      target.mBtnBack = null;
      target.mTvTitle = null;
      btnShareView.setOnClickListener(null);
      target.mBtnShare = null;
      btnCollectView.setOnClickListener(null);
      target.mBtnCollect = null;
      target.mCustomActionBar = null;
      target.mRelaContent = null;
      target.buildName = null;
      target.imagState = null;
      target.houseItemPrice = null;
      target.mTvHouseTotalPrice = null;
      target.mTvHouseMinType = null;
      target.mRecyclerView = null;
      target.mLayoutHouseTags = null;
      target.mTvHouseAcreage = null;
      target.mTvHouseAge = null;
      target.mTvHouseFitment = null;
      buildAddrView.setOnClickListener(null);
      target.buildAddr = null;
      imagLocationView.setOnClickListener(null);
      target.imagLocation = null;
      target.openTime = null;
      target.mTvHouseRooms = null;
      linApplyView.setOnClickListener(null);
      target.linApply = null;
      target.mLinearDiscount = null;
      target.tvDiscount = null;
      target.tvDiscountTitle = null;
      target.linHouseTypeTotal = null;
      target.houseTypeNumber = null;
      target.relTypepics = null;
      target.gridviewPics = null;
      target.textOpentime = null;
      target.textCommittime = null;
      target.textFitment = null;
      target.textBuildArea = null;
      target.textCoverArea = null;
      target.textStopcar = null;
      target.textDeveloper = null;
      target.textBuildType = null;
      target.textProperty = null;
      target.textPlotRatio = null;
      target.textGreeningrate = null;
      target.textPropertyright = null;
      target.textPermission = null;
      target.textSellAddr = null;
      target.mRelMproperty = null;
      target.mRelMdeveloper = null;
      target.mRelMbuildAddr = null;
      target.mRelMpermission = null;
      relMapView.setOnClickListener(null);
      target.relMap = null;
      target.radioPoiType = null;
      target.layoutScroll = null;
      target.btnPoiBus = null;
      target.btnPoiSubway = null;
      target.btnPoiSchool = null;
      target.btnPoiHospital = null;
      target.btnPoiBank = null;
      target.btnPoiRecreation = null;
      target.btnPoiShopping = null;
      target.btnPoiRepast = null;
      target.btnPoiFitness = null;
      tvLookAllView.setOnClickListener(null);
      target.mTvLookAll = null;
      target.mLlNearbyHouse = null;
      target.mGvNearbyHouseList = null;
      target.mLlNearbyNewHouse = null;
      target.mGvNearbyNewHouseList = null;
      target.mybottom = null;
      target.mVsBottomNofreecar = null;
      target.mVsBottomNofreecarNocounselor = null;
      target.mVsBottomNocounselor = null;
      target.mVsBottomHasfreecar = null;
      target.mVsBottomSoSoCounselor = null;
      target.mListViewSellerPhone = null;
      target.mLinearCallSeller = null;
      // Only the stub reference is dropped; the stub itself is neither inflated nor removed here.
      target.mStubErpAgent = null;
      imgVrAnimView.setOnClickListener(null);
      target.mImgVrAnim = null;
      imgVrOnlineLookView.setOnClickListener(null);
      target.mImgVrOnlineLook = null;
      target.mHscPhotoType = null;
      target.mRadioGroup = null;
      target.mRelaAdv = null;
      target.mImgIcon = null;
      target.mTvCompanyName = null;
      target.mTvCompanyAdv = null;
      // After this point every field that bind set is null, so activity code running after unbind
      // must not read them.
      target.mMapView = null;

      // These three have no target field, so clearing their listeners is all that is undone for
      // them.
      relHouseTypeDescView.setOnClickListener(null);
      tvLookNewAllView.setOnClickListener(null);
      houseTypepicTotalView.setOnClickListener(null);
    }
  }
}
