/*
 * Connects BottomChoiceDialog's title, confirm text, divider and list to its fields for
 * ButterKnife. No click listeners are attached, so the InnerUnbinder keeps only the target, and
 * unbinding just nulls the four fields. A second unbind throws IllegalStateException.
 */
package com.taldetor.yjk.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class BottomChoiceDialog$$ViewBinder<T extends BottomChoiceDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field name if the id is absent from the dialog's content
    // view.
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'");
    target.mTvDialogTitle = finder.castView(view, R.id.tv_dialog_title, "field 'mTvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_dialog_operation, "field 'mTvDialogOperation'");
    target.mTvDialogOperation = finder.castView(view, R.id.tv_dialog_operation, "field 'mTvDialogOperation'");
    // mVLine is a plain View, so it is stored without the castView step the other three use.
    target.mVLine = finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRvList = finder.castView(view, R.id.rv_list, "field 'mRvList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BottomChoiceDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is cleared after unbinding, which is what makes a repeat call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvDialogTitle = null;
      target.mTvDialogOperation = null;
      target.mVLine = null;
      target.mRvList = null;
    }
  }
}
