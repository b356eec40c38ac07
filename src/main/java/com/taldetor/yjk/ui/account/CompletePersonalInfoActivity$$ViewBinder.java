/*
 * Wires the views of a CompletePersonalInfoActivity to its fields and handlers, and undoes that
 * wiring on request. bind looks up each required view through the Finder and casts it into the
 * matching target field. Where the view has a handler, bind attaches a text watcher or a debounced
 * click listener that forwards to a target method. Each view and watcher that gets a handler is
 * recorded in an InnerUnbinder. That unbinder holds the only references needed to detach them, so
 * its unbind must run after bind, and only once, to remove every listener and null the fields; a
 * second call throws.
 */
package com.taldetor.yjk.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

@SuppressWarnings("ALL")
public class CompletePersonalInfoActivity$$ViewBinder<T extends CompletePersonalInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view and watcher can be stored in it as it is
    // bound; unbind later reads exactly these references.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and this description names the
    // field and method in that error, so it should stay in step with the target's member names.
    view = finder.findRequiredView(source, R.id.edit_name, "field 'mEditName' and method 'nameEditWatcher'");
    target.mEditName = finder.castView(view, R.id.edit_name, "field 'mEditName'");
    unbinder.nameView = view;
    // Only onTextChanged forwards, passing the text, start, before and count through unchanged;
    // the other two callbacks are empty, so the target reacts to every edit as it happens.
    unbinder.nameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.nameEditWatcher(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.nameWatcher);
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone' and method 'phoneEditWatcher'");
    target.mEditPhone = finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
    unbinder.phoneView = view;
    unbinder.phoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.phoneEditWatcher(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.phoneWatcher);
    view = finder.findRequiredView(source, R.id.editAuthCodeReg, "field 'mEditAuthCodeReg' and method 'authCodeEditWatcher'");
    target.mEditAuthCodeReg = finder.castView(view, R.id.editAuthCodeReg, "field 'mEditAuthCodeReg'");
    unbinder.authCodeView = view;
    unbinder.authCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.authCodeEditWatcher(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.authCodeWatcher);
    view = finder.findRequiredView(source, R.id.btn_getAuthCode, "field 'mBtnGetAuthCode' and method 'getAuthCode'");
    target.mBtnGetAuthCode = finder.castView(view, R.id.btn_getAuthCode, "field 'mBtnGetAuthCode'");
    unbinder.getAuthCodeView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a quick
    // double tap does not start two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthCode();
      }
    });
    view = finder.findRequiredView(source, R.id.button_login, "field 'mButtonLogin' and method 'onClick'");
    target.mButtonLogin = finder.castView(view, R.id.button_login, "field 'mButtonLogin'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two image views are bound to fields only; they get no listener, so the unbinder keeps no
    // reference to them.
    view = finder.findRequiredView(source, R.id.img_head_bg, "field 'mImgHeadBg'");
    target.mImgHeadBg = finder.castView(view, R.id.img_head_bg, "field 'mImgHeadBg'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'mImgHead'");
    target.mImgHead = finder.castView(view, R.id.img_head, "field 'mImgHead'");
    // The head area, the login button and the back image all call the same target.onClick, which
    // tells them apart by the view passed in.
    view = finder.findRequiredView(source, R.id.rela_head, "field 'mRelaHead' and method 'onClick'");
    target.mRelaHead = finder.castView(view, R.id.rela_head, "field 'mRelaHead'");
    unbinder.headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back has no field on the target, only a click handler, so it is stored solely so that
    // its listener can be removed later.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    unbinder.imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T>  createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target and every view that got a listener, because Unbinder.unbind takes no
   * arguments and must find them here.
   */
  protected static class InnerUnbinder<T extends CompletePersonalInfoActivity>  implements Unbinder {
    private T target;

    View nameView;

    TextWatcher nameWatcher;

    View phoneView;

    TextWatcher phoneWatcher;

    View authCodeView;

    TextWatcher authCodeWatcher;

    View getAuthCodeView;

    View loginView;

    View headView;

    View imgBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run, so a second call
      // fails here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each watcher from the same view it was added to and clears the click listeners, then
     * nulls the target fields so that the activity no longer refers to its views.
     */
    protected void unbind(T target) {
      ((TextView) nameView).removeTextChangedListener(nameWatcher);
      target.mEditName = null;
      ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
      target.mEditPhone = null;
      ((TextView) authCodeView).removeTextChangedListener(authCodeWatcher);
      target.mEditAuthCodeReg = null;
      getAuthCodeView.setOnClickListener(null);
      target.mBtnGetAuthCode = null;
      loginView.setOnClickListener(null);
      target.mButtonLogin = null;
      target.mImgHeadBg = null;
      target.mImgHead = null;
      headView.setOnClickListener(null);
      target.mRelaHead = null;
      imgBackView.setOnClickListener(null);
    }
  }
}
