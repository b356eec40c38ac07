/*
 * Connects an OpenPermissionDialog to its content views. bind finds the three required views by id
 * and casts them into the dialog's fields. It also attaches debouncing click listeners that
 * forward the open-permission button to onViewClicked and the close image to close. The returned
 * InnerUnbinder keeps both clicked views so that unbind can later detach their listeners and null
 * the dialog's fields.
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

public class OpenPermissionDialog$$ViewBinder<T extends OpenPermissionDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from source, so the dialog's layout must contain
    // all five ids looked up here.
    target.mLlType = finder.castView(finder.findRequiredView(source, R.id.ll_type, "field 'mLlType'"), R.id.ll_type, "field 'mLlType'");
    target.mTvFunctioning = finder.castView(finder.findRequiredView(source, R.id.tv_functioning, "field 'mTvFunctioning'"), R.id.tv_functioning, "field 'mTvFunctioning'");
    target.mTvPermissions = finder.castView(finder.findRequiredView(source, R.id.tv_permissions, "field 'mTvPermissions'"), R.id.tv_permissions, "field 'mTvPermissions'");
    // Clicked views are kept on the unbinder, not the target, because the dialog has no fields for
    // them and unbind still needs them to remove the listeners.
    unbinder.viewBtnOpenPermission = finder.findRequiredView(source, R.id.btn_open_permission, "method 'onViewClicked'");
    unbinder.viewBtnOpenPermission.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    unbinder.viewImgClose = finder.findRequiredView(source, R.id.img_close, "method 'close'");
    unbinder.viewImgClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OpenPermissionDialog> implements Unbinder {
    private T target;

    View viewBtnOpenPermission;

    View viewImgClose;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once, so a second call fails instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mLlType = null;
      target.mTvFunctioning = null;
      target.mTvPermissions = null;

      viewBtnOpenPermission.setOnClickListener(null);
      viewImgClose.setOnClickListener(null);
    }
  }
}
