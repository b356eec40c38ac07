/*
 * Binds HousePriceTrendActivity's list, title and no-data views by id, and forwards clicks on the
 * back button to onViewClicked. It returns an unbinder that removes that click listener and nulls
 * the three fields. The unbinder can be used only once; a second unbind throws because its target
 * is already cleared.
 */
package com.taldetor.yjk.ui.house;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class HousePriceTrendActivity$$ViewBinder<T extends HousePriceTrendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.list = finder.castView(finder.findRequiredView(source, R.id.listview_data, "field 'list'"), R.id.listview_data, "field 'list'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // mNoData is assigned as a plain View without castView, since the field is declared as View.
    target.mNoData = finder.findRequiredView(source, R.id.img_nodata, "field 'mNoData'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    unbinder.btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can check its id.
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HousePriceTrendActivity> implements Unbinder {
    private T target;

    View btnBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Repeating unbind is rejected instead of nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.list = null;
      target.mTvTitle = null;
      target.mNoData = null;
      // btnBackView is set by bind, so it is non-null whenever unbind runs.
      btnBackView.setOnClickListener(null);
    }
  }
}
