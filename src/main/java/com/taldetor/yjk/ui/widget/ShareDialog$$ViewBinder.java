/*
 * Connects a ShareDialog to its inflated layout. bind looks up each required view by id and casts
 * it into the dialog's field. For the five share options and the cancel button, it also installs a
 * click listener that calls selectShareWay or mcancel on the dialog. Each clickable view is
 * recorded in an InnerUnbinder, which bind returns. Calling unbind on that object removes the
 * listeners and nulls the dialog's fields, and it may be called only once.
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

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // source, so every view bound here must exist in the layout.
    target.linContent = finder.castView(finder.<View>findRequiredView(source, R.id.lin_content, "field 'linContent'"), R.id.lin_content, "field 'linContent'");
    View view;
    view = finder.<View>findRequiredView(source, R.id.tv_pengyouquan, "field 'tvPengyouquan' and method 'selectShareWay'");
    target.tvPengyouquan = finder.castView(view, R.id.tv_pengyouquan, "field 'tvPengyouquan'");
    unbinder.pengyouquanView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
    // handled, so a double tap triggers one share. The clicked view is passed through so that
    // selectShareWay can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'selectShareWay'");
    target.tvWechat = finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    unbinder.wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.tv_qq, "field 'tvQQ' and method 'selectShareWay'");
    target.tvQQ = finder.castView(view, R.id.tv_qq, "field 'tvQQ'");
    unbinder.qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    // This container gets no click handler, so it is not recorded on the unbinder and needs no
    // listener removal later.
    target.mLinQQWeibo = finder.castView(finder.<View>findRequiredView(source, R.id.lin_qq_weibo, "field 'mLinQQWeibo'"), R.id.lin_qq_weibo, "field 'mLinQQWeibo'");
    view = finder.<View>findRequiredView(source, R.id.tv_qqzone, "field 'tvQQZone' and method 'selectShareWay'");
    target.tvQQZone = finder.castView(view, R.id.tv_qqzone, "field 'tvQQZone'");
    unbinder.qqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo' and method 'selectShareWay'");
    target.tvWeibo = finder.castView(view, R.id.tv_weibo, "field 'tvWeibo'");
    unbinder.weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.cancel, "field 'cancel' and method 'mcancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mcancel();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareDialog> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    View pengyouquanView;

    View wechatView;

    View qqView;

    View qqzoneView;

    View weiboView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a repeated call fails here instead of
      // touching a dialog whose bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the recorded views rather than through the dialog's fields,
     * because those fields are nulled in this same pass.
     */
    protected void unbind(T target) {
      target.linContent = null;
      pengyouquanView.setOnClickListener(null);
      target.tvPengyouquan = null;
      wechatView.setOnClickListener(null);
      target.tvWechat = null;
      qqView.setOnClickListener(null);
      target.tvQQ = null;
      target.mLinQQWeibo = null;
      qqzoneView.setOnClickListener(null);
      target.tvQQZone = null;
      weiboView.setOnClickListener(null);
      target.tvWeibo = null;
      cancelView.setOnClickListener(null);
      target.cancel = null;
    }
  }
}
