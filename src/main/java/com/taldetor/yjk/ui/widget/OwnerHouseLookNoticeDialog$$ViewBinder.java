/*
 * Connects an OwnerHouseLookNoticeDialog to its content views. bind casts the content text and the
 * yes button into the dialog's fields. It also hooks a debouncing click listener on the close
 * image that calls close. unbind nulls those fields and removes the close listener, and a second
 * unbind throws because the target is cleared after the first.
 */
package com.taldetor.yjk.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class OwnerHouseLookNoticeDialog$$ViewBinder<T extends OwnerHouseLookNoticeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    // mBtnYes is bound only as a field; its click listener comes from the dialog's
    // setBtnOnclickListener, so unbind leaves that listener in place.
    target.mBtnYes = finder.castView(finder.findRequiredView(source, R.id.btn_yes, "field 'mBtnYes'"), R.id.btn_yes, "field 'mBtnYes'");
    unbinder.viewImagClose = finder.findRequiredView(source, R.id.imag_close, "method 'close'");
    unbinder.viewImagClose.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends OwnerHouseLookNoticeDialog> implements Unbinder {
    private T target;

    View viewImagClose;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvContent = null;
      target.mBtnYes = null;

      viewImagClose.setOnClickListener(null);
    }
  }
}
