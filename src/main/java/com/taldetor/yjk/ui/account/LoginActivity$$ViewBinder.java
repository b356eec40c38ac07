/*
 * Binds LoginActivity's views to its fields and handlers. bind looks up each required view in the
 * source, casts it and assigns the four view fields. It attaches text watchers and debounced click
 * listeners that call back into the activity, and it records every touched view and watcher in an
 * InnerUnbinder. The returned unbinder later detaches those listeners and nulls the fields, so
 * bind must run before the activity touches its view fields, and unbind may run only once.
 */
package com.taldetor.yjk.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each view and watcher can be recorded on it as
    // soon as it is attached; unbind later dereferences every one of these fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error if the layout lacks this id, and the description string
    // names the field and method being bound in that error.
    view = finder.findRequiredView(source, R.id.editPhone, "field 'phoneEdit' and method 'phoneEditWatcher'");
    target.phoneEdit = finder.<EditText>castView(view, R.id.editPhone, "field 'phoneEdit'");
    unbinder.phoneView = view;
    // Only onTextChanged forwards to the activity, passing its four arguments through unchanged;
    // the other two callbacks do nothing. The watcher is kept on the unbinder because removing it
    // later needs this same instance.
    unbinder.phoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.phoneEditWatcher(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.phoneWatcher);
    view = finder.findRequiredView(source, R.id.editPassword, "field 'passwordEdit' and method 'passwordEditWatcher'");
    target.passwordEdit = finder.<EditText>castView(view, R.id.editPassword, "field 'passwordEdit'");
    unbinder.passwordView = view;
    unbinder.passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.passwordEditWatcher(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.passwordWatcher);
    view = finder.findRequiredView(source, R.id.lookImage, "field 'lookImage' and method 'seePassword'");
    target.lookImage = finder.<ImageView>castView(view, R.id.lookImage, "field 'lookImage'");
    unbinder.lookView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so one double
    // tap does not reach seePassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.button_login, "field 'loginButton' and method 'login'");
    target.loginButton = finder.<Button>castView(view, R.id.button_login, "field 'loginButton'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // The last five views have no activity field, so only the view reference is kept, which unbind
    // needs in order to clear the listener.
    view = finder.findRequiredView(source, R.id.regigter, "method 'goRegister'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pwd, "method 'forgetPassword'");
    unbinder.forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.login_wx, "method 'loadForWX'");
    unbinder.wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadForWX();
      }
    });
    view = finder.findRequiredView(source, R.id.login_qq, "method 'loadForQQ'");
    unbinder.qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadForQQ();
      }
    });
    view = finder.findRequiredView(source, R.id.login_wb, "method 'loadForWB'");
    unbinder.wbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadForWB();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory hook, so a subclassed binder can return its own InnerUnbinder subclass with
   * extra unbind steps.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    /**
     * Set to null once unbinding has finished; a null here is how a repeated unbind call is
     * detected.
     */
    private T target;

    View phoneView;

    TextWatcher phoneWatcher;

    View passwordView;

    TextWatcher passwordWatcher;

    View lookView;

    View loginView;

    View registerView;

    View forgetView;

    View wxView;

    View qqView;

    View wbView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws instead of touching views whose listeners and fields were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
      // Each watcher is removed through the instance stored during bind before the matching
      // activity field is nulled.
      target.phoneEdit = null;

      ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
      target.passwordEdit = null;

      lookView.setOnClickListener(null);
      target.lookImage = null;

      loginView.setOnClickListener(null);
      target.loginButton = null;

      // These five views never had a field assigned, so only their click listeners are detached.
      registerView.setOnClickListener(null);
      forgetView.setOnClickListener(null);
      wxView.setOnClickListener(null);
      qqView.setOnClickListener(null);
      wbView.setOnClickListener(null);
    }
  }
}
