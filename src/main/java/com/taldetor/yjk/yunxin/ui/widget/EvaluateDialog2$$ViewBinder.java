/*
 * Binds the evaluation dialog's view fields to views looked up by resource id, and clears them
 * again on request. bind fetches each required view through the Finder, casts it to the field's
 * type where one is needed, and assigns it to the target. It then returns an InnerUnbinder that
 * keeps the target until unbind nulls the same fields and drops its reference. Each bind supports
 * exactly one unbind, because a second call on the same unbinder throws IllegalStateException.
 */
package com.taldetor.yjk.yunxin.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

/**
 * Binder for EvaluateDialog2 and its subclasses. It reaches the dialog's package-private view
 * fields directly, so it lives in the same package.
 */
public class EvaluateDialog2$$ViewBinder<T extends com.taldetor.yjk.yunxin.ui.widget.EvaluateDialog2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, findRequiredView
    // fails partway through, and the fields already assigned stay set on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field being bound, so that a failed lookup or cast can say
    // which field it was.
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'");
    target.mTvDialogTitle = finder.castView(view, R.id.tv_dialog_title, "field 'mTvDialogTitle'");
    view = finder.findRequiredView(source, R.id.iv_dialog_close, "field 'mIvDialogClose'");
    target.mIvDialogClose = finder.castView(view, R.id.iv_dialog_close, "field 'mIvDialogClose'");
    // mVLine is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mVLine = view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'");
    target.mIvHeader = finder.castView(view, R.id.iv_header, "field 'mIvHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation'");
    target.mIvLocation = finder.castView(view, R.id.iv_location, "field 'mIvLocation'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.rl_agent_info, "field 'mRlAgentInfo'");
    target.mRlAgentInfo = finder.castView(view, R.id.rl_agent_info, "field 'mRlAgentInfo'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
    target.mTvNotice = finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
    view = finder.findRequiredView(source, R.id.rb_level, "field 'mRbLevel'");
    target.mRbLevel = finder.castView(view, R.id.rb_level, "field 'mRbLevel'");
    view = finder.findRequiredView(source, R.id.iv_false_house, "field 'mIvFalseHouse'");
    target.mIvFalseHouse = finder.castView(view, R.id.iv_false_house, "field 'mIvFalseHouse'");
    view = finder.findRequiredView(source, R.id.tv_false_house, "field 'mTvFalseHouse'");
    target.mTvFalseHouse = finder.castView(view, R.id.tv_false_house, "field 'mTvFalseHouse'");
    view = finder.findRequiredView(source, R.id.rl_false_house, "field 'mRlFalseHouse'");
    target.mRlFalseHouse = finder.castView(view, R.id.rl_false_house, "field 'mRlFalseHouse'");
    view = finder.findRequiredView(source, R.id.iv_true_house, "field 'mIvTrueHouse'");
    target.mIvTrueHouse = finder.castView(view, R.id.iv_true_house, "field 'mIvTrueHouse'");
    view = finder.findRequiredView(source, R.id.tv_true_house, "field 'mTvTrueHouse'");
    target.mTvTrueHouse = finder.castView(view, R.id.tv_true_house, "field 'mTvTrueHouse'");
    view = finder.findRequiredView(source, R.id.rl_true_house, "field 'mRlTrueHouse'");
    target.mRlTrueHouse = finder.castView(view, R.id.rl_true_house, "field 'mRlTrueHouse'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'mLlTab'");
    target.mLlTab = finder.castView(view, R.id.ll_tab, "field 'mLlTab'");
    // The dialog later swaps this RecyclerView's layout manager and adapter, so the cast has to
    // succeed for those calls to work.
    view = finder.findRequiredView(source, R.id.rv_labels, "field 'mRvLabels'");
    target.mRvLabels = finder.castView(view, R.id.rv_labels, "field 'mRvLabels'");
    view = finder.findRequiredView(source, R.id.et_evaluate, "field 'mEtEvaluate'");
    target.mEtEvaluate = finder.castView(view, R.id.et_evaluate, "field 'mEtEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_operation_left, "field 'mTvOperationLeft'");
    target.mTvOperationLeft = finder.castView(view, R.id.tv_operation_left, "field 'mTvOperationLeft'");
    view = finder.findRequiredView(source, R.id.tv_operation_right, "field 'mTvOperationRight'");
    target.mTvOperationRight = finder.castView(view, R.id.tv_operation_right, "field 'mTvOperationRight'");
    view = finder.findRequiredView(source, R.id.ll_bottom_notice, "field 'mLlBottomNotice'");
    target.mLlBottomNotice = finder.castView(view, R.id.ll_bottom_notice, "field 'mLlBottomNotice'");
    view = finder.findRequiredView(source, R.id.iv_bottom_notice, "field 'mIvBottomNotice'");
    target.mIvBottomNotice = finder.castView(view, R.id.iv_bottom_notice, "field 'mIvBottomNotice'");
    view = finder.findRequiredView(source, R.id.tv_bottom_notice, "field 'mTvBottomNotice'");
    target.mTvBottomNotice = finder.castView(view, R.id.tv_bottom_notice, "field 'mTvBottomNotice'");
    // The caller keeps this unbinder and calls unbind to release the views.
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.yjk.yunxin.ui.widget.EvaluateDialog2> implements Unbinder {
    /**
     * This is non-null from construction until the first unbind, and serves as the marker that the
     * bindings are still live.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The field is read into a local first, so the null check and the clearing work on the same
      // reference.
      T target = this.target;
      // A second unbind finds the reference already nulled and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is nulled only after the fields are cleared. If unbind(target) throws, the
      // unbinder still counts as bound.
      this.target = null;
    }

    /**
     * This clears the same fields that bind assigns. Any field added to bind has to be added here
     * too, or its view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.mTvDialogTitle = null;
      target.mIvDialogClose = null;
      target.mVLine = null;
      target.mIvHeader = null;
      target.mTvName = null;
      target.mIvLocation = null;
      target.mTvLocation = null;
      target.mRlAgentInfo = null;
      target.mTvNotice = null;
      target.mRbLevel = null;
      target.mIvFalseHouse = null;
      target.mTvFalseHouse = null;
      target.mRlFalseHouse = null;
      target.mIvTrueHouse = null;
      target.mTvTrueHouse = null;
      target.mRlTrueHouse = null;
      target.mLlTab = null;
      target.mRvLabels = null;
      target.mEtEvaluate = null;
      target.mTvCount = null;
      target.mTvOperationLeft = null;
      target.mTvOperationRight = null;
      target.mLlBottomNotice = null;
      target.mIvBottomNotice = null;
      target.mTvBottomNotice = null;
    }
  }
}
