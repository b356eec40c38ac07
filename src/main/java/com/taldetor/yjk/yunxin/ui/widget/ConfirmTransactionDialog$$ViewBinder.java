/*
 * Wires the views of a ConfirmTransactionDialog's layout into that dialog's fields and later
 * clears them again. bind looks up each id in the source, checks the view's type and assigns the
 * matching field on the target. It then returns an InnerUnbinder holding that target. Calling
 * unbind on it nulls the same fields and drops the target, so each binding can be cleared only
 * once.
 */
package com.taldetor.yjk.yunxin.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

/**
 * The bound T extends ConfirmTransactionDialog, so one binder can serve the dialog or any subclass
 * of it. It writes straight into the dialog's package-private fields, which is why those fields
 * are not private.
 */
public class ConfirmTransactionDialog$$ViewBinder<T extends ConfirmTransactionDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first but handed back only after every field is set. If any lookup
    // below fails, the exception leaves bind and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description, naming the field, when the id is absent
    // from the source. castView fails the same way when the found view is not an ImageView. So the
    // dialog layout must contain every id used below, each with a matching view type.
    target.mIvDialogClose = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_dialog_close, "field 'mIvDialogClose'"), R.id.iv_dialog_close, "field 'mIvDialogClose'");
    target.mTvLabel = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_label, "field 'mTvLabel'"), R.id.tv_label, "field 'mTvLabel'");
    target.mTvLabelPrice = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_label_price, "field 'mTvLabelPrice'"), R.id.tv_label_price, "field 'mTvLabelPrice'");
    target.mTvPriceUnit = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_price_unit, "field 'mTvPriceUnit'"), R.id.tv_price_unit, "field 'mTvPriceUnit'");
    target.mTvPrice = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mTvLabelCommission = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_label_commission, "field 'mTvLabelCommission'"), R.id.tv_label_commission, "field 'mTvLabelCommission'");
    target.mTvCommissionUnit = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_commission_unit, "field 'mTvCommissionUnit'"), R.id.tv_commission_unit, "field 'mTvCommissionUnit'");
    target.mTvCommission = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_commission, "field 'mTvCommission'"), R.id.tv_commission, "field 'mTvCommission'");
    target.mIvCashCoupon = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_cash_coupon, "field 'mIvCashCoupon'"), R.id.iv_cash_coupon, "field 'mIvCashCoupon'");
    target.mTvCashCouponUnit = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_cash_coupon_unit, "field 'mTvCashCouponUnit'"), R.id.tv_cash_coupon_unit, "field 'mTvCashCouponUnit'");
    target.mTvCashCoupon = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_cash_coupon, "field 'mTvCashCoupon'"), R.id.tv_cash_coupon, "field 'mTvCashCoupon'");
    target.mTvLabelCashCoupon = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_label_cash_coupon, "field 'mTvLabelCashCoupon'"), R.id.tv_label_cash_coupon, "field 'mTvLabelCashCoupon'");
    target.mTvCouponPurpose = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_coupon_purpose, "field 'mTvCouponPurpose'"), R.id.tv_coupon_purpose, "field 'mTvCouponPurpose'");
    target.mTvCouponTerm = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_coupon_term, "field 'mTvCouponTerm'"), R.id.tv_coupon_term, "field 'mTvCouponTerm'");
    target.mTvNotice = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'"), R.id.tv_notice, "field 'mTvNotice'");
    target.mTvDialogOperation = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_dialog_operation, "field 'mTvDialogOperation'"), R.id.tv_dialog_operation, "field 'mTvDialogOperation'");
    // Only fields are bound here and no click listeners are attached; the dialog wires its own
    // listeners in onCreate after binding.
    target.mIvPicture = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'"), R.id.iv_picture, "field 'mIvPicture'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConfirmTransactionDialog> implements Unbinder {
    /**
     * The reference is left non-final on purpose: a null value marks the bindings as already
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference means the unbinder no longer keeps the dialog reachable.
      target = null;
    }

    /**
     * This method must list the same fields that bind assigns. A field set in bind but missing
     * here would keep its view after unbind.
     */
    protected void unbind(T target) {
      target.mIvDialogClose = null;
      target.mTvLabel = null;
      target.mTvLabelPrice = null;
      target.mTvPriceUnit = null;
      target.mTvPrice = null;
      target.mTvLabelCommission = null;
      target.mTvCommissionUnit = null;
      target.mTvCommission = null;
      target.mIvCashCoupon = null;
      target.mTvCashCouponUnit = null;
      target.mTvCashCoupon = null;
      target.mTvLabelCashCoupon = null;
      target.mTvCouponPurpose = null;
      target.mTvCouponTerm = null;
      target.mTvNotice = null;
      target.mTvDialogOperation = null;
      target.mIvPicture = null;
    }
  }
}
