/*
 * Binds a HouseRoomTypeFragment's prompt text view and recycler view by id into its fields, and
 * returns an unbinder that nulls them. bind finds each required view, casts it and assigns it.
 * InnerUnbinder keeps the target so unbind can clear the fields exactly once.
 */
package com.taldetor.yjk.ui.house.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

@SuppressWarnings({"unchecked", "NewApi"})
public class HouseRoomTypeFragment$$ViewBinder<T extends HouseRoomTypeFragment> implements ViewBinder<T> {
  // Binding stops at the first id the layout lacks, before any later field is assigned.
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txt_robot_alert, "field 'mTxtRobotAlert'");
    target.mTxtRobotAlert = finder.castView(view, R.id.txt_robot_alert, "field 'mTxtRobotAlert'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HouseRoomTypeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first unbind target is null, so a repeated call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTxtRobotAlert = null;
      target.mRecycleView = null;
    }
  }
}
