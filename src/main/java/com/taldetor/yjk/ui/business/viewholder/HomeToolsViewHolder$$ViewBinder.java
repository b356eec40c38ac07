/*
 * Binds the HomeToolsViewHolder's grid from a source view and sends each grid item click to
 * navigateToActivity with the clicked position. The returned unbinder later removes that listener
 * and clears the field. bind has to run before the holder uses mGridViewTools, and unbind may run
 * only once.
 */
package com.taldetor.yjk.ui.business.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class HomeToolsViewHolder$$ViewBinder<T extends HomeToolsViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when R.id.gridview_tools is absent, and this description names the
    // field and method in that failure.
    view = finder.findRequiredView(source, R.id.gridview_tools, "field 'mGridViewTools' and method 'navigateToActivity'");
    target.mGridViewTools = finder.castView(view, R.id.gridview_tools, "field 'mGridViewTools'");
    // The view is kept on the unbinder so unbind can still reach it to remove the listener.
    unbinder.gridviewToolsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.navigateToActivity(position);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeToolsViewHolder> implements Unbinder {
    private T target;

    View gridviewToolsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind call throws instead of
      // touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ((AdapterView<?>) gridviewToolsView).setOnItemClickListener(null);
      target.mGridViewTools = null;
    }
  }
}
