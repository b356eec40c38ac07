/*
 * Connects an AdvertisementDialog's views to its fields for ButterKnife. bind finds the photo, the
 * close button and the background in source, stores them on the target, and routes photo clicks to
 * onViewClick and close clicks to onViewClose. The returned InnerUnbinder keeps the two clickable
 * views so unbind can take their listeners off and null the fields.
 */
package com.taldetor.yjk.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class AdvertisementDialog$$ViewBinder<T extends AdvertisementDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method, and appears in the error raised when the
    // id is not in the layout.
    view = finder.findRequiredView(source, R.id.image_photo, "field 'mImagePhoto' and method 'onViewClick'");
    target.mImagePhoto = finder.castView(view, R.id.image_photo, "field 'mImagePhoto'");
    unbinder.imagePhotoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished, so
    // a quick double tap triggers doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.image_close, "field 'mImageClose' and method 'onViewClose'");
    target.mImageClose = finder.castView(view, R.id.image_close, "field 'mImageClose'");
    unbinder.imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClose();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_adv_bg, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linear_adv_bg, "field 'mLinearLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdvertisementDialog> implements Unbinder {
    private T target;

    View imagePhotoView;

    View imageCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, since the target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      imagePhotoView.setOnClickListener(null);
      target.mImagePhoto = null;
      imageCloseView.setOnClickListener(null);
      target.mImageClose = null;
      target.mLinearLayout = null;
    }
  }
}
