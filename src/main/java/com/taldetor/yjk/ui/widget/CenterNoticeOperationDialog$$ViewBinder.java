/*
 * Binds the five views of the notice dialog into its package-private fields and returns an
 * unbinder that clears them again. bind looks up each view by id in source through the Finder's
 * required lookup, then casts it to the field's type. The unbinder keeps a reference to the target
 * until unbind is called once. No click listeners are attached here; the dialog sets its own in
 * onCreate.
 */
package com.taldetor.yjk.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class CenterNoticeOperationDialog$$ViewBinder<T extends CenterNoticeOperationDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it can be returned once every field is assigned; a subclass
    // can override createUnbinder to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_dialog_close, "field 'mIvDialogClose'");
    target.mIvDialogClose = finder.castView(view, R.id.iv_dialog_close, "field 'mIvDialogClose'");
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'");
    target.mTvDialogTitle = finder.castView(view, R.id.tv_dialog_title, "field 'mTvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_operation_left, "field 'mTvOperationLeft'");
    target.mTvOperationLeft = finder.castView(view, R.id.tv_operation_left, "field 'mTvOperationLeft'");
    view = finder.findRequiredView(source, R.id.tv_operation_right, "field 'mTvOperationRight'");
    target.mTvOperationRight = finder.castView(view, R.id.tv_operation_right, "field 'mTvOperationRight'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CenterNoticeOperationDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first one, so unbinding can
      // happen only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the fields are nulled, since bind attached no listeners that would need removing.
     */
    protected void unbind(T target) {
      target.mIvDialogClose = null;
      target.mTvDialogTitle = null;
      target.mTvContent = null;
      target.mTvOperationLeft = null;
      target.mTvOperationRight = null;
    }
  }
}
