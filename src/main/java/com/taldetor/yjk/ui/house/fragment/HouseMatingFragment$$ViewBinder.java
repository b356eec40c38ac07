/*
 * Binds a HouseMatingFragment's prompt text view and eight facility checkboxes, and routes every
 * checkbox's checked-state change to the fragment's onDecorateSelect. For each checkbox, bind
 * stores the cast view in the fragment field, keeps the same view in a matching InnerUnbinder
 * field, and installs a listener that forwards the button and its new state. unbind uses those
 * kept views to remove the listeners before nulling the fragment's fields, and it may run only
 * once.
 */
package com.taldetor.yjk.ui.house.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

@SuppressWarnings({"unchecked", "NewApi"})
public class HouseMatingFragment$$ViewBinder<T extends HouseMatingFragment> implements ViewBinder<T> {
  // The same three steps repeat for every checkbox: find and cast the view into the fragment
  // field, keep it in the unbinder, then attach a forwarding listener. A missing id or a view of
  // the wrong type stops binding at that point.
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The prompt text view gets no listener, so unbind only has to clear its field.
    view = finder.findRequiredView(source, R.id.txt_robot_alert, "field 'mTxtRobotAlert'");
    target.mTxtRobotAlert = finder.castView(view, R.id.txt_robot_alert, "field 'mTxtRobotAlert'");
    // The description names both the field and the handler because the same view feeds both. It is
    // the text reported if this lookup fails.
    view = finder.findRequiredView(source, R.id.check_bb, "field 'mCheckBb' and method 'onDecorateSelect'");
    target.mCheckBb = finder.castView(view, R.id.check_bb, "field 'mCheckBb'");
    // Kept separately so unbind can still reach this view to remove its listener, whatever the
    // fragment field holds by then.
    unbinder.bbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind replaces the listener with null.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // CompoundButton calls this whenever the checked state changes, including setChecked
          // from code, so the fragment's own preselection also passes through onDecorateSelect.
          target.onDecorateSelect(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.check_water_heater, "field 'mCheckWaterHeater' and method 'onDecorateSelect'");
    target.mCheckWaterHeater = finder.castView(view, R.id.check_water_heater, "field 'mCheckWaterHeater'");
    unbinder.waterHeaterView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onDecorateSelect(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.check_washer, "field 'mCheckWasher' and method 'onDecorateSelect'");
    target.mCheckWasher = finder.castView(view, R.id.check_washer, "field 'mCheckWasher'");
    unbinder.washerView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onDecorateSelect(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.check_icebox, "field 'mCheckIcebox' and method 'onDecorateSelect'");
    target.mCheckIcebox = finder.castView(view, R.id.check_icebox, "field 'mCheckIcebox'");
    unbinder.iceboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onDecorateSelect(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.check_aircon, "field 'mCheckAircon' and method 'onDecorateSelect'");
    target.mCheckAircon = finder.castView(view, R.id.check_aircon, "field 'mCheckAircon'");
    unbinder.airconView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onDecorateSelect(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.check_chest, "field 'mCheckChest' and method 'onDecorateSelect'");
    target.mCheckChest = finder.castView(view, R.id.check_chest, "field 'mCheckChest'");
    unbinder.chestView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onDecorateSelect(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.check_kitchen, "field 'mCheckKitchen' and method 'onDecorateSelect'");
    target.mCheckKitchen = finder.castView(view, R.id.check_kitchen, "field 'mCheckKitchen'");
    unbinder.kitchenView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onDecorateSelect(p0, p1);
        }
      });
    // This is the last of eight identical blocks. Adding a checkbox needs a block here, a matching
    // unbinder field and a matching detach line in unbind.
    view = finder.findRequiredView(source, R.id.check_heating, "field 'mCheckHeating' and method 'onDecorateSelect'");
    target.mCheckHeating = finder.castView(view, R.id.check_heating, "field 'mCheckHeating'");
    unbinder.heatingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onDecorateSelect(p0, p1);
        }
      });
    // The returned unbinder is the only object holding the eight kept views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  // Holds the bound target and, for each checkbox, the view whose listener unbind must remove.
  protected static class InnerUnbinder<T extends HouseMatingFragment> implements Unbinder {
    private T target;
    View bbView;
    View waterHeaterView;
    View washerView;
    View iceboxView;
    View airconView;
    View chestView;
    View kitchenView;
    View heatingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the first call, so calling unbind twice throws here.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each checkbox the listener is detached through the kept view before the fragment field
     * is cleared, so no later check change can call into the fragment.
     */
    protected void unbind(T target) {
      target.mTxtRobotAlert = null;
      ((CompoundButton) bbView).setOnCheckedChangeListener(null);
      target.mCheckBb = null;
      ((CompoundButton) waterHeaterView).setOnCheckedChangeListener(null);
      target.mCheckWaterHeater = null;
      ((CompoundButton) washerView).setOnCheckedChangeListener(null);
      target.mCheckWasher = null;
      ((CompoundButton) iceboxView).setOnCheckedChangeListener(null);
      target.mCheckIcebox = null;
      ((CompoundButton) airconView).setOnCheckedChangeListener(null);
      target.mCheckAircon = null;
      ((CompoundButton) chestView).setOnCheckedChangeListener(null);
      target.mCheckChest = null;
      ((CompoundButton) kitchenView).setOnCheckedChangeListener(null);
      target.mCheckKitchen = null;
      ((CompoundButton) heatingView).setOnCheckedChangeListener(null);
      target.mCheckHeating = null;
    }
  }
}
