/*
 * Binds the VR-code dialog's close icon, title, message, two buttons, divider and waiting panel to
 * VrCodeDialog fields, and routes close-icon taps to its close method. Only the close icon gets a
 * listener here; the two text buttons receive theirs at run time through the dialog's setters. The
 * returned unbinder remembers the close view, so unbinding can remove that listener before nulling
 * the fields.
 */
package com.taldetor.yjk.yunxin.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class VrCodeDialog$$ViewBinder<T extends VrCodeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the field and the click binding, so the message names both.
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'close'");
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
    unbinder.imgCloseView = view;
    // Debounced, so a quick double tap triggers close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    target.mTitle = finder.castView(finder.<View>findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mTvMessage = finder.castView(finder.<View>findRequiredView(source, R.id.tv_message, "field 'mTvMessage'"), R.id.tv_message, "field 'mTvMessage'");
    target.mRvRebroadcast = finder.castView(finder.<View>findRequiredView(source, R.id.rv_rebroadcast, "field 'mRvRebroadcast'"), R.id.rv_rebroadcast, "field 'mRvRebroadcast'");
    target.mView = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvKnow = finder.castView(finder.<View>findRequiredView(source, R.id.tv_know, "field 'mTvKnow'"), R.id.tv_know, "field 'mTvKnow'");
    target.mLinearWaiting = finder.castView(finder.<View>findRequiredView(source, R.id.linear_waiting, "field 'mLinearWaiting'"), R.id.linear_waiting, "field 'mLinearWaiting'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VrCodeDialog> implements Unbinder {
    private T target;

    View imgCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the target reference is dropped after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Uses the stored view, since the field is cleared on the next line.
      imgCloseView.setOnClickListener(null);
      target.mImgClose = null;
      target.mTitle = null;
      target.mTvMessage = null;
      target.mRvRebroadcast = null;
      target.mView = null;
      target.mTvKnow = null;
      target.mLinearWaiting = null;
    }
  }
}
