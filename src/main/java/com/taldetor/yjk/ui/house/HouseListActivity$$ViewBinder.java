/*
 * Binds HouseListActivity's view fields to views found by id in the given source, and forwards
 * check changes and clicks from those views to the activity's handler methods. bind looks up each
 * required view and casts it to the field's type. Every view that gets a listener is also stored
 * in an InnerUnbinder, which bind returns. A later unbind on that object removes those listeners
 * and nulls the activity's view fields. It works only once: a second call throws, because the
 * stored target has by then been cleared.
 */
package com.taldetor.yjk.ui.house;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.widget.refresh.RefreshLayout;

/**
 * Bounding T to HouseListActivity lets a subclass of the activity reuse this binder; the fields it
 * assigns are package-private members reached from this same package.
 */
public class HouseListActivity$$ViewBinder<T extends HouseListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is an overridable hook, so a subclass binder can return an InnerUnbinder
    // subclass that clears its own extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each view that gets a listener, so the same instance can be stored both in the
    // target field and in the unbinder.
    View view;
    // statusBar is assigned the found View directly, with no castView; findRequiredView throws
    // with the quoted description instead of returning null when the id is missing from the
    // layout.
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.mTvImNum = finder.castView(finder.findRequiredView(source, R.id.tv_im_num, "field 'mTvImNum'"), R.id.tv_im_num, "field 'mTvImNum'");
    target.mLinearTitle = finder.castView(finder.findRequiredView(source, R.id.linear_title, "field 'mLinearTitle'"), R.id.linear_title, "field 'mLinearTitle'");
    // All four filter check boxes share target.onCheckedChanged, which receives the CompoundButton
    // that changed and has to tell them apart itself.
    view = finder.findRequiredView(source, R.id.check_more, "field 'check_more' and method 'onCheckedChanged'");
    target.check_more = finder.castView(view, R.id.check_more, "field 'check_more'");
    // Kept so unbind can detach the listener from the view it was set on, separately from the
    // field it nulls.
    unbinder.checkMoreView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam casts p0 to the type of onCheckedChanged's first parameter; the name and index
        // 0 pair only identify that argument if the cast fails.
        target.onCheckedChanged(finder.castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_quyu, "field 'check_quyu' and method 'onCheckedChanged'");
    target.check_quyu = finder.castView(view, R.id.check_quyu, "field 'check_quyu'");
    unbinder.checkQuyuView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(finder.castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_house_type, "field 'check_house_type' and method 'onCheckedChanged'");
    target.check_house_type = finder.castView(view, R.id.check_house_type, "field 'check_house_type'");
    unbinder.checkHouseTypeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(finder.castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_price, "field 'check_price' and method 'onCheckedChanged'");
    target.check_price = finder.castView(view, R.id.check_price, "field 'check_price'");
    unbinder.checkPriceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(finder.castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    // listView and refreshLayout get no listeners, so the unbinder holds no reference to them and
    // only nulls the fields.
    target.listView = finder.castView(finder.findRequiredView(source, R.id.house_listView, "field 'listView'"), R.id.house_listView, "field 'listView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'"), R.id.load_dataView, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.search_clear, "field 'search_clear' and method 'clearSearchText'");
    target.search_clear = finder.castView(view, R.id.search_clear, "field 'search_clear'");
    unbinder.searchClearView = view;
    // DebouncingOnClickListener routes clicks through doClick; p0 is unused because
    // clearSearchText takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchText();
      }
    });
    target.search_text = finder.castView(finder.findRequiredView(source, R.id.search_text, "field 'search_text'"), R.id.search_text, "field 'search_text'");
    target.rela_enpty_list = finder.castView(finder.findRequiredView(source, R.id.rela_enpty_list, "field 'rela_enpty_list'"), R.id.rela_enpty_list, "field 'rela_enpty_list'");
    target.mLinearStartEntrust = finder.castView(finder.findRequiredView(source, R.id.linear_start_entrust, "field 'mLinearStartEntrust'"), R.id.linear_start_entrust, "field 'mLinearStartEntrust'");
    target.frame_list = finder.castView(finder.findRequiredView(source, R.id.frame_list, "field 'frame_list'"), R.id.frame_list, "field 'frame_list'");
    // The sort and map buttons get both a typed field and a click handler, so each is stored in
    // the field and in the unbinder.
    view = finder.findRequiredView(source, R.id.sort, "field 'sort' and method 'setSort'");
    target.sort = finder.castView(view, R.id.sort, "field 'sort'");
    unbinder.sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSort();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_map, "field 'mIbtnMap' and method 'gotoMapActivity'");
    target.mIbtnMap = finder.castView(view, R.id.ibtn_map, "field 'mIbtnMap'");
    unbinder.ibtnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMapActivity();
      }
    });
    target.mCvMap = finder.castView(finder.findRequiredView(source, R.id.cv_map, "field 'mCvMap'"), R.id.cv_map, "field 'mCvMap'");
    target.mToolbarContainer = finder.castView(finder.findRequiredView(source, R.id.toolbar_container, "field 'mToolbarContainer'"), R.id.toolbar_container, "field 'mToolbarContainer'");
    target.rlSortMapView = finder.castView(finder.findRequiredView(source, R.id.rl_sort_map_view, "field 'rlSortMapView'"), R.id.rl_sort_map_view, "field 'rlSortMapView'");
    // rela_search, btn_release, igv_back and frame_im have no matching field; they are looked up
    // only to attach click handlers, so the unbinder keeps the only reference to each of them.
    view = finder.findRequiredView(source, R.id.rela_search, "method 'gotoSearch'");
    unbinder.relaSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_release, "method 'releaseEntrust'");
    unbinder.btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseEntrust();
      }
    });
    view = finder.findRequiredView(source, R.id.igv_back, "method 'closeImage'");
    unbinder.igvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeImage();
      }
    });
    view = finder.findRequiredView(source, R.id.frame_im, "method 'jumpIm'");
    unbinder.frameImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpIm();
      }
    });
    // The caller must keep this unbinder to release the bindings; it is the only holder of the
    // views that carry only listeners.
    return unbinder;
  }

  /**
   * Builds the unbinder with a raw-type constructor call; the result is still typed by the
   * declared return type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target plus each view that received a listener, so unbinding can reverse
   * exactly what bind set up.
   */
  protected static class InnerUnbinder<T extends HouseListActivity> implements Unbinder {
    /**
     * Non-null only until the first unbind; null marks the bindings as already cleared.
     */
    private T target;

    /**
     * These view fields are filled in by bind before it returns, so unbind assumes none of them is
     * null.
     */
    View checkMoreView;

    View checkQuyuView;

    View checkHouseTypeView;

    View checkPriceView;

    View searchClearView;

    View sortView;

    View ibtnMapView;

    View relaSearchView;

    View btnReleaseView;

    View igvBackView;

    View frameImView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind on the same object is rejected here, not silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the protected unbind returns, so if that throws, the target stays set
      // and the call can be repeated.
      this.target = null;
    }

    /**
     * Pairs each listener removal with nulling its field, in bind order; views held only for a
     * listener just lose it. Stored views are cast back to CompoundButton because they are kept as
     * plain View.
     */
    protected void unbind(T target) {
      target.statusBar = null;
      target.mTvImNum = null;
      target.mLinearTitle = null;
      ((CompoundButton) checkMoreView).setOnCheckedChangeListener(null);
      target.check_more = null;
      ((CompoundButton) checkQuyuView).setOnCheckedChangeListener(null);
      target.check_quyu = null;
      ((CompoundButton) checkHouseTypeView).setOnCheckedChangeListener(null);
      target.check_house_type = null;
      ((CompoundButton) checkPriceView).setOnCheckedChangeListener(null);
      target.check_price = null;
      target.listView = null;
      target.refreshLayout = null;
      searchClearView.setOnClickListener(null);
      target.search_clear = null;
      target.search_text = null;
      target.rela_enpty_list = null;
      target.mLinearStartEntrust = null;
      target.frame_list = null;
      sortView.setOnClickListener(null);
      target.sort = null;
      ibtnMapView.setOnClickListener(null);
      target.mIbtnMap = null;
      target.mCvMap = null;
      target.mToolbarContainer = null;
      target.rlSortMapView = null;
      relaSearchView.setOnClickListener(null);
      btnReleaseView.setOnClickListener(null);
      igvBackView.setOnClickListener(null);
      frameImView.setOnClickListener(null);
    }
  }
}
