/*
 * Binds the views of the AllHouseTypeActivity layout into the activity's fields by resource id and
 * routes clicks on seven radio buttons to the activity's single onClick method. bind looks up each
 * view, casts it to its field's type and attaches a debounced click listener. It then returns an
 * InnerUnbinder that remembers those seven clickable views. Calling unbind on that object later
 * removes the listeners and nulls every bound field, and it can only be called once.
 */
package com.taldetor.yjk.ui.newhouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class AllHouseTypeActivity$$ViewBinder<T extends com.taldetor.yjk.ui.newhouse.AllHouseTypeActivity>
    implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and castView throws when a view has
   * the wrong type. The quoted description only feeds that error message, so a layout missing any
   * of these ids stops binding at that point.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.listAllHouseType = finder.castView(finder.<View>findRequiredView(source, R.id.list_all_house_type, "field 'listAllHouseType'"), R.id.list_all_house_type, "field 'listAllHouseType'");
    target.mRadioGroup = finder.castView(finder.<View>findRequiredView(source, R.id.radio_group_type, "field 'mRadioGroup'"), R.id.radio_group_type, "field 'mRadioGroup'");
    // The same view reference is used for the field, the listener and the unbinder's copy, so
    // unbind can still detach the listener after it has nulled the target's field.
    view = finder.<View>findRequiredView(source, R.id.radio_all_type, "field 'radioAllType' and method 'onClick'");
    target.radioAllType = finder.castView(view, R.id.radio_all_type, "field 'radioAllType'");
    unbinder.allTypeView = view;
    // Every button forwards the clicked view to target.onClick, where a switch on the view id
    // decides the action. DebouncingOnClickListener drops repeat clicks that arrive before it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.radio_first_position, "field 'radioFirstPosition' and method 'onClick'");
    target.radioFirstPosition = finder.castView(view, R.id.radio_first_position, "field 'radioFirstPosition'");
    unbinder.firstPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.radio_second_position, "field 'radioSecondPosition' and method 'onClick'");
    target.radioSecondPosition = finder.castView(view, R.id.radio_second_position, "field 'radioSecondPosition'");
    unbinder.secondPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.radio_thired_position, "field 'radioThiredPosition' and method 'onClick'");
    target.radioThiredPosition = finder.castView(view, R.id.radio_thired_position, "field 'radioThiredPosition'");
    unbinder.thiredPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.radio_four_position, "field 'radioFourPosition' and method 'onClick'");
    target.radioFourPosition = finder.castView(view, R.id.radio_four_position, "field 'radioFourPosition'");
    unbinder.fourPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.radio_five_position, "field 'radioFivePosition' and method 'onClick'");
    target.radioFivePosition = finder.castView(view, R.id.radio_five_position, "field 'radioFivePosition'");
    unbinder.fivePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.radio_other_position, "field 'radioOtherPosition' and method 'onClick'");
    target.radioOtherPosition = finder.castView(view, R.id.radio_other_position, "field 'radioOtherPosition'");
    unbinder.otherPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // statusBar stays a plain View without a cast, and since it gets no listener the unbinder
    // keeps no copy of it.
    target.statusBar = finder.<View>findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; the seven View fields are filled only by bind and are used
   * only to clear listeners.
   */
  protected static class InnerUnbinder<T extends com.taldetor.yjk.ui.newhouse.AllHouseTypeActivity> implements Unbinder {
    private T target;

    View allTypeView;

    View firstPositionView;

    View secondPositionView;

    View thiredPositionView;

    View fourPositionView;

    View fivePositionView;

    View otherPositionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes unbinding one-shot: a second call throws instead of touching views
     * again. target is cleared only after unbind(target) runs, so an override of that method still
     * receives the activity.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removing each listener drops the anonymous listener's hold on the target, and nulling the
     * fields releases the views themselves.
     */
    protected void unbind(T target) {
      target.listAllHouseType = null;
      target.mRadioGroup = null;
      target.radioAllType = null;
      allTypeView.setOnClickListener(null);
      target.radioFirstPosition = null;
      firstPositionView.setOnClickListener(null);
      target.radioSecondPosition = null;
      secondPositionView.setOnClickListener(null);
      target.radioThiredPosition = null;
      thiredPositionView.setOnClickListener(null);
      target.radioFourPosition = null;
      fourPositionView.setOnClickListener(null);
      target.radioFivePosition = null;
      fivePositionView.setOnClickListener(null);
      target.radioOtherPosition = null;
      otherPositionView.setOnClickListener(null);
      target.statusBar = null;
    }
  }
}
