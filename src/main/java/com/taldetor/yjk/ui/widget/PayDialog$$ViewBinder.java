/*
 * Connects a PayDialog to its content views. bind casts the amount text into mTvPayMoney and hooks
 * three debouncing click listeners. The alipay and wechat views both call selectPayWay with the
 * clicked view, and the cancel button calls selectCancel. InnerUnbinder keeps all three clicked
 * views so unbind can remove their listeners and null the field. A second unbind throws because
 * the target is cleared after the first.
 */
package com.taldetor.yjk.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class PayDialog$$ViewBinder<T extends PayDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvPayMoney = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money, "field 'mTvPayMoney'"), R.id.tv_pay_money, "field 'mTvPayMoney'");
    unbinder.viewAlipay = finder.findRequiredView(source, R.id.tv_alipay, "method 'selectPayWay'");
    unbinder.viewAlipay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because both payment views share selectPayWay, which
        // tells them apart by getId.
        target.selectPayWay(p0);
      }
    });
    unbinder.viewWechat = finder.findRequiredView(source, R.id.tv_wechat, "method 'selectPayWay'");
    unbinder.viewWechat.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPayWay(p0);
      }
    });
    unbinder.viewCancel = finder.findRequiredView(source, R.id.btn_cancel, "method 'selectCancel'");
    unbinder.viewCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCancel();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PayDialog> implements Unbinder {
    private T target;

    View viewAlipay;

    View viewWechat;

    View viewCancel;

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
      target.mTvPayMoney = null;

      viewAlipay.setOnClickListener(null);
      viewWechat.setOnClickListener(null);
      viewCancel.setOnClickListener(null);
    }
  }
}
