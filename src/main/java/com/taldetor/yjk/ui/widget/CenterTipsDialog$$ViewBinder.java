/*
 * Binds seven views of the tips dialog into its fields and routes taps on the negative and
 * positive buttons to the dialog's onClick. Each view is found by id with a required lookup and
 * cast to its field's type; viewSpilt is stored as a plain View without a cast. The two clickable
 * views are also kept on the unbinder, so unbind can remove their listeners as well as null the
 * fields.
 */
package com.taldetor.yjk.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class CenterTipsDialog$$ViewBinder<T extends CenterTipsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so the clickable views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_contens, "field 'dialogContens'");
    target.dialogContens = finder.castView(view, R.id.dialog_contens, "field 'dialogContens'");
    view = finder.findRequiredView(source, R.id.dialog_negative, "field 'dialogNegative' and method 'onClick'");
    target.dialogNegative = finder.castView(view, R.id.dialog_negative, "field 'dialogNegative'");
    // Kept on the unbinder so unbind can clear this listener after the target's field has been
    // nulled.
    unbinder.dialogNegativeView = view;
    // A DebouncingOnClickListener ignores further taps until it re-enables itself, so a quick
    // double tap on either button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_positive, "field 'dialogPositive' and method 'onClick'");
    target.dialogPositive = finder.castView(view, R.id.dialog_positive, "field 'dialogPositive'");
    unbinder.dialogPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_spilt, "field 'viewSpilt'");
    // No cast is needed because the field is declared as View.
    target.viewSpilt = view;
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
    target.dialogTitle = finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");
    view = finder.findRequiredView(source, R.id.linear_content, "field 'linear_content'");
    target.linear_content = finder.castView(view, R.id.linear_content, "field 'linear_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CenterTipsDialog> implements Unbinder {
    private T target;

    View dialogNegativeView;

    View dialogPositiveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first, so unbinding happens only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialogContens = null;
      // Each listener is removed before its field is nulled, so the anonymous listener, which
      // holds target, no longer stays attached to the view.
      dialogNegativeView.setOnClickListener(null);
      target.dialogNegative = null;
      dialogPositiveView.setOnClickListener(null);
      target.dialogPositive = null;
      target.viewSpilt = null;
      target.mTvLine = null;
      target.dialogTitle = null;
      target.linear_content = null;
    }
  }
}
