/*
 * Binds the content text, positive button, content container, title and close image button of the
 * second tips dialog. It attaches debouncing click listeners to the positive and close buttons,
 * and both call the dialog's onClick. Each view is a required lookup cast to its field's type. The
 * unbinder holds the two clickable views so unbind can clear their listeners before nulling the
 * fields.
 */
package com.taldetor.yjk.ui.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class CenterTipsDialog2$$ViewBinder<T extends CenterTipsDialog2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so each clickable view can be recorded on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_contens, "field 'dialogContens'");
    target.dialogContens = finder.castView(view, R.id.dialog_contens, "field 'dialogContens'");
    view = finder.findRequiredView(source, R.id.dialog_positive, "field 'dialogPositive' and method 'onClick'");
    target.dialogPositive = finder.castView(view, R.id.dialog_positive, "field 'dialogPositive'");
    unbinder.dialogPositiveView = view;
    // Debouncing means a quick double tap reaches onClick only once; onClick tells the two buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_content, "field 'linear_content'");
    target.linear_content = finder.castView(view, R.id.linear_content, "field 'linear_content'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.txt_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_determine, "field 'mBtnDetermine' and method 'onClick'");
    target.mBtnDetermine = finder.castView(view, R.id.btn_determine, "field 'mBtnDetermine'");
    // Kept so unbind can detach the close button's listener once mBtnDetermine is nulled.
    unbinder.determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CenterTipsDialog2> implements Unbinder {
    private T target;

    View dialogPositiveView;

    View determineView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialogContens = null;
      // Listeners are removed so the anonymous listeners, which hold target, no longer stay
      // attached to the views.
      dialogPositiveView.setOnClickListener(null);
      target.dialogPositive = null;
      target.linear_content = null;
      target.mTvTitle = null;
      determineView.setOnClickListener(null);
      target.mBtnDetermine = null;
    }
  }
}
