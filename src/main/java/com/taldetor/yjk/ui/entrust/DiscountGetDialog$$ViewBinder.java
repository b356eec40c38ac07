/*
 * Binds DiscountGetDialog's close icon, title and amount texts, phone and note inputs, code button
 * and commit area from a source. Clicks on the three clickable views all go to the dialog's single
 * onViewClicked handler, which tells them apart by view id. Those three views are also kept on the
 * unbinder so unbind can remove their listeners. unbind nulls every bound field and may run only
 * once.
 */
package com.taldetor.yjk.ui.entrust;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class DiscountGetDialog$$ViewBinder<T extends DiscountGetDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_close, "field 'mImageClose' and method 'onViewClicked'");
    target.mImageClose = finder.castView(view, R.id.image_close, "field 'mImageClose'");
    unbinder.imageCloseView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are not stored on the unbinder; unbind only nulls their fields.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
    target.mEditPhone = finder.castView(finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'"), R.id.edit_phone, "field 'mEditPhone'");
    target.mEditNote = finder.castView(finder.findRequiredView(source, R.id.edit_note, "field 'mEditNote'"), R.id.edit_note, "field 'mEditNote'");
    // The local view is reused; each clickable view is saved on the unbinder before the local is
    // overwritten.
    view = finder.findRequiredView(source, R.id.tv_get_auth_code, "field 'mTvGetAuthCode' and method 'onViewClicked'");
    target.mTvGetAuthCode = finder.castView(view, R.id.tv_get_auth_code, "field 'mTvGetAuthCode'");
    unbinder.tvGetAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_commit, "field 'mRelCommit' and method 'onViewClicked'");
    target.mRelCommit = finder.castView(view, R.id.rel_commit, "field 'mRelCommit'");
    unbinder.relCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DiscountGetDialog> implements Unbinder {
    private T target;

    View imageCloseView;

    View tvGetAuthCodeView;

    View relCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed from the view kept on the unbinder, and every field the bind set is
     * nulled.
     */
    protected void unbind(T target) {
      imageCloseView.setOnClickListener(null);
      target.mImageClose = null;
      target.mTvTitle = null;
      target.mTvMoney = null;
      target.mEditPhone = null;
      target.mEditNote = null;
      tvGetAuthCodeView.setOnClickListener(null);
      target.mTvGetAuthCode = null;
      relCommitView.setOnClickListener(null);
      target.mRelCommit = null;
    }
  }
}
