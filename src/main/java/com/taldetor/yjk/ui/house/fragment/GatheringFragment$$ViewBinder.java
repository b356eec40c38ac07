/*
 * Binds a GatheringFragment's prompt text view and recycler view from its inflated layout and
 * returns an unbinder that clears both fields. bind finds each view by id, casts it to the field's
 * type and stores it on the target. InnerUnbinder holds the target until its single unbind call.
 */
package com.taldetor.yjk.ui.house.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

@SuppressWarnings({"unchecked", "NewApi"})
public class GatheringFragment$$ViewBinder<T extends GatheringFragment> implements ViewBinder<T> {
  // The lookup fails at the first id missing from the layout, so the fragment never receives a
  // partly bound pair of fields.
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

  protected static class InnerUnbinder<T extends GatheringFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same two fields bind filled, so the fragment no longer references the views.
     */
    protected void unbind(T target) {
      target.mTxtRobotAlert = null;
      target.mRecycleView = null;
    }
  }
}
