/*
 * Connects the views of the evaluation-result layout to the matching fields of an
 * EvaluateResultDialog, and later detaches them. bind looks up each id in source through the
 * Finder, casts the view to the field's type and assigns it directly into the target's
 * package-visible fields. It then returns an InnerUnbinder that holds the target. Calling unbind
 * on that object nulls the same fields and drops the target, so a second call fails. No click
 * listeners are set here.
 */
package com.taldetor.yjk.yunxin.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class EvaluateResultDialog$$ViewBinder<T extends EvaluateResultDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the quoted field when the id is absent, and
    // castView does the same when the view is not of the field's type. A layout change therefore
    // shows up at bind time rather than as a later null.
    target.mIvDialogClose = finder.castView(finder.<View>findRequiredView(source, R.id.iv_dialog_close, "field 'mIvDialogClose'"), R.id.iv_dialog_close, "field 'mIvDialogClose'");
    // Plain View fields need no cast, so only the lookup is done.
    target.mVLine = finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mIvHeader = finder.castView(finder.<View>findRequiredView(source, R.id.iv_header, "field 'mIvHeader'"), R.id.iv_header, "field 'mIvHeader'");
    target.mTvName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvLocation = finder.castView(finder.<View>findRequiredView(source, R.id.iv_location, "field 'mIvLocation'"), R.id.iv_location, "field 'mIvLocation'");
    target.mTvLocation = finder.castView(finder.<View>findRequiredView(source, R.id.tv_location, "field 'mTvLocation'"), R.id.tv_location, "field 'mTvLocation'");
    target.mRlAgentInfo = finder.castView(finder.<View>findRequiredView(source, R.id.rl_agent_info, "field 'mRlAgentInfo'"), R.id.rl_agent_info, "field 'mRlAgentInfo'");
    target.mRbLevel = finder.castView(finder.<View>findRequiredView(source, R.id.rb_level, "field 'mRbLevel'"), R.id.rb_level, "field 'mRbLevel'");
    target.mTvLevel = finder.castView(finder.<View>findRequiredView(source, R.id.tv_level, "field 'mTvLevel'"), R.id.tv_level, "field 'mTvLevel'");
    target.mIvHouseAuthenticity = finder.castView(finder.<View>findRequiredView(source, R.id.iv_house_authenticity, "field 'mIvHouseAuthenticity'"), R.id.iv_house_authenticity, "field 'mIvHouseAuthenticity'");
    target.mTvHouseAuthenticity = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_authenticity, "field 'mTvHouseAuthenticity'"), R.id.tv_house_authenticity, "field 'mTvHouseAuthenticity'");
    target.mRlHouseAuthenticity = finder.castView(finder.<View>findRequiredView(source, R.id.rl_house_authenticity, "field 'mRlHouseAuthenticity'"), R.id.rl_house_authenticity, "field 'mRlHouseAuthenticity'");
    target.mVLine2 = finder.findRequiredView(source, R.id.v_line2, "field 'mVLine2'");
    target.mTvContent = finder.castView(finder.<View>findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EvaluateResultDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the target has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field assigned in bind; a field added there but not here keeps its view
     * reachable after unbinding.
     */
    protected void unbind(T target) {
      target.mIvDialogClose = null;
      target.mVLine = null;
      target.mIvHeader = null;
      target.mTvName = null;
      target.mIvLocation = null;
      target.mTvLocation = null;
      target.mRlAgentInfo = null;
      target.mRbLevel = null;
      target.mTvLevel = null;
      target.mIvHouseAuthenticity = null;
      target.mTvHouseAuthenticity = null;
      target.mRlHouseAuthenticity = null;
      target.mVLine2 = null;
      target.mTvContent = null;
    }
  }
}
