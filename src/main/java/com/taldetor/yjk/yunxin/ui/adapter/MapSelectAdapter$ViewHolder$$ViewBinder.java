/*
 * Fills and clears the content text view of a MapSelectAdapter.ViewHolder for ButterKnife. bind
 * looks up the required tv_content view and casts it into mTvContent, and the unbinder it returns
 * sets that field back to null.
 */
package com.taldetor.yjk.yunxin.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class MapSelectAdapter$ViewHolder$$ViewBinder<T extends MapSelectAdapter.ViewHolder>
implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    // findRequiredView fails with this field description when tv_content is absent, instead of
    // leaving the field null.
    target.mTvContent = finder.castView(finder.<View>findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MapSelectAdapter.ViewHolder>
  implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {

      target.mTvContent = null;
    }
  }
}
