/*
 * Binds the views of ServiceEvaluationActivtiy's layout to its fields, wires two listeners, and
 * undoes all of it on unbind. bind looks up each required view by id in the source, casts it to
 * the field's type and stores it on the target. The check box forwards check changes to
 * target.onCheckedChanged, and the submit view forwards clicks to target.submit. Those two views
 * are also kept on the InnerUnbinder so unbind can clear their listeners before nulling the
 * fields. A second unbind for one bind throws.
 */
package com.taldetor.yjk.yunxin.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class ServiceEvaluationActivtiy$$ViewBinder<T extends ServiceEvaluationActivtiy> implements ViewBinder<T> {
  /**
   * Each description string names the field or method for the error that findRequiredView raises
   * when the id is missing from the layout.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the listener views can be recorded on it while they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mToolbarActionbar = finder.castView(finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'mToolbarActionbar'"), R.id.toolbar_actionbar, "field 'mToolbarActionbar'");
    target.mImgHead = finder.castView(finder.findRequiredView(source, R.id.img_head, "field 'mImgHead'"), R.id.img_head, "field 'mImgHead'");
    target.mTvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'"), R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvCompanyName = finder.castView(finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'"), R.id.tv_center, "field 'mTvCenter'");
    target.mCustomRatingbar = finder.castView(finder.findRequiredView(source, R.id.custom_ratingbar, "field 'mCustomRatingbar'"), R.id.custom_ratingbar, "field 'mCustomRatingbar'");
    target.mGrid = finder.castView(finder.findRequiredView(source, R.id.grid, "field 'mGrid'"), R.id.grid, "field 'mGrid'");
    target.mEditMessageBoard = finder.castView(finder.findRequiredView(source, R.id.edit_message_board, "field 'mEditMessageBoard'"), R.id.edit_message_board, "field 'mEditMessageBoard'");
    View view;
    view = finder.findRequiredView(source, R.id.chceck_box, "field 'mChceckBox' and method 'onCheckedChanged'");
    target.mChceckBox = finder.castView(view, R.id.chceck_box, "field 'mChceckBox'");
    // Kept here so unbind can still reach the view after target.mChceckBox has been nulled.
    unbinder.checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    unbinder.submitView = view;
    // The debouncing listener ignores a click that follows another too quickly, so rapid taps
    // don't each start a submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.submit();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceEvaluationActivtiy> implements Unbinder {
    private T target;

    View checkBoxView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so the second call throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and arms the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbarActionbar = null;
      target.mImgHead = null;
      target.mTvUserName = null;
      target.mTvCompanyName = null;
      target.mTvCenter = null;
      target.mCustomRatingbar = null;
      target.mGrid = null;
      target.mEditMessageBoard = null;
      ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
      target.mChceckBox = null;
      submitView.setOnClickListener(null);
      target.mTvSubmit = null;
    }
  }
}
