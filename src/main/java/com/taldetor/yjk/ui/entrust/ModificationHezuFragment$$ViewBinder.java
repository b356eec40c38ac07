/*
 * Wires ModificationHezuFragment's widgets through ButterKnife. bind looks up each view in the
 * source by id, assigns it to the fragment's field, and attaches text, click or checked-change
 * listeners that call back into the fragment. Every view that gets a listener is also kept in an
 * InnerUnbinder field, with its TextWatcher where there is one, so unbind can later detach exactly
 * those listener instances. bind must run before any of the fragment's handlers touch these
 * fields. unbind reverses it by detaching the listeners and nulling every field bind assigned, and
 * a second unbind throws.
 */
package com.taldetor.yjk.ui.entrust;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.widget.GridViewForScrollView;

/**
 * The type parameter T lets a binder for a subclass of ModificationHezuFragment reuse these
 * bindings. The fragment calls ButterKnife.bind(this, view) in onCreateView, which ends up here
 * with the inflated view as the source.
 */
public class ModificationHezuFragment$$ViewBinder<T extends ModificationHezuFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each listened view can be recorded on it as soon as it is
    // found. The same object is returned at the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the layout lacks the id, and the description string names the
    // field and method in that message. Only onTextChanged is forwarded, with its start, before and
    // count.
    view = finder.findRequiredView(source, R.id.edit_room, "field 'editRoom' and method 'editRoomWatcher'");
    target.editRoom = finder.castView(view, R.id.edit_room, "field 'editRoom'");
    // The view is kept on the unbinder rather than read back from target.editRoom, so unbind can
    // still reach it after the fragment's field has changed.
    unbinder.view2131296823 = view;
    // The watcher is stored before it is added because removeTextChangedListener needs this exact
    // instance. An anonymous watcher that was not kept could never be removed in unbind.
    unbinder.view2131296823TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The full current text is passed along as s, so the fragment's handler works from that
        // sequence and the edit's position rather than re-reading the field.
        target.editRoomWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.view2131296823TextWatcher);
    view = finder.findRequiredView(source, R.id.edit_hall, "field 'editHall' and method 'editHallWatcher'");
    target.editHall = finder.castView(view, R.id.edit_hall, "field 'editHall'");
    unbinder.view2131296793 = view;
    unbinder.view2131296793TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editHallWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.view2131296793TextWatcher);
    view = finder.findRequiredView(source, R.id.edit_toilet, "field 'editToilet' and method 'editToiletWatcher'");
    target.editToilet = finder.castView(view, R.id.edit_toilet, "field 'editToilet'");
    unbinder.view2131296830 = view;
    unbinder.view2131296830TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editToiletWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.view2131296830TextWatcher);
    view = finder.findRequiredView(source, R.id.edit_floor, "field 'editFloor' and method 'editFloorWatcher'");
    target.editFloor = finder.castView(view, R.id.edit_floor, "field 'editFloor'");
    unbinder.view2131296791 = view;
    unbinder.view2131296791TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editFloorWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.view2131296791TextWatcher);
    view = finder.findRequiredView(source, R.id.edit_floor_all, "field 'editFloorAll' and method 'editFloorAllWatcher'");
    target.editFloorAll = finder.castView(view, R.id.edit_floor_all, "field 'editFloorAll'");
    unbinder.view2131296792 = view;
    unbinder.view2131296792TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editFloorAllWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.view2131296792TextWatcher);
    // No handler is declared for the grid, so only the field is set and the view is not recorded
    // on the unbinder.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.edit_pay, "field 'editPay' and method 'choosePay'");
    target.editPay = finder.castView(view, R.id.edit_pay, "field 'editPay'");
    unbinder.view2131296816 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs, so a quick double tap reaches choosePay once. The view argument is unused.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePay();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_house_type, "field 'editHouseType' and method 'chooseHouseType'");
    target.editHouseType = finder.castView(view, R.id.edit_house_type, "field 'editHouseType'");
    unbinder.view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHouseType();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_fitment, "field 'editFitment' and method 'chooseFitment'");
    target.editFitment = finder.castView(view, R.id.edit_fitment, "field 'editFitment'");
    unbinder.view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFitment();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_sex, "field 'editSex' and method 'chooseSex'");
    target.editSex = finder.castView(view, R.id.edit_sex, "field 'editSex'");
    unbinder.view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex();
      }
    });
    // editHouse is bound as a click target as well, even though the fragment's chooseHouse only
    // shows a message.
    view = finder.findRequiredView(source, R.id.edit_house, "field 'editHouse' and method 'chooseHouse'");
    target.editHouse = finder.castView(view, R.id.edit_house, "field 'editHouse'");
    unbinder.view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHouse();
      }
    });
    // Price, area and name need only their fields: their text is read when the fragment submits,
    // and the fragment attaches the area watcher itself.
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea'");
    target.editArea = finder.castView(view, R.id.edit_area, "field 'editArea'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    // Only onTextChanged reaches phoneEditWatcher, so the fragment sees the text as it stands
    // after each edit.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone' and method 'phoneEditWatcher'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    unbinder.view2131296817 = view;
    unbinder.view2131296817TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.phoneEditWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.view2131296817TextWatcher);
    // Unlike the other watchers, this one drops the callback arguments, because textChanged reads
    // the whole text from editContent itself.
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'textChanged'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    unbinder.view2131296787 = view;
    unbinder.view2131296787TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.view2131296787TextWatcher);
    // The auth-code row, its divider and its input have no handlers. The fragment only toggles
    // their visibility and reads the code on submit.
    view = finder.findRequiredView(source, R.id.authcode_layout, "field 'authCodeLayout'");
    target.authCodeLayout = finder.castView(view, R.id.authcode_layout, "field 'authCodeLayout'");
    // splitView is declared as a plain View, so the found view is assigned without a castView
    // step.
    target.splitView = finder.findRequiredView(source, R.id.split_view, "field 'splitView'");
    view = finder.findRequiredView(source, R.id.editAuthCode, "field 'authCodeEdit'");
    target.authCodeEdit = finder.castView(view, R.id.editAuthCode, "field 'authCodeEdit'");
    // The auth-code button is bound both as a field, so the fragment can disable it and show a
    // countdown on it, and as a click target.
    view = finder.findRequiredView(source, R.id.getAuthCode, "field 'getAuthCodeBtn' and method 'getAuthCode'");
    target.getAuthCodeBtn = finder.castView(view, R.id.getAuthCode, "field 'getAuthCodeBtn'");
    unbinder.view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthCode();
      }
    });
    // All eight facility boxes share onDecorateSelect, which tells them apart by the
    // CompoundButton passed in and its tag. p1 is the new checked state.
    view = finder.findRequiredView(source, R.id.check_bb, "field 'check_bb' and method 'onDecorateSelect'");
    target.check_bb = finder.castView(view, R.id.check_bb, "field 'check_bb'");
    unbinder.view2131296606 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_water_heater, "field 'checkWaterHeater' and method 'onDecorateSelect'");
    target.checkWaterHeater = finder.castView(view, R.id.check_water_heater, "field 'checkWaterHeater'");
    unbinder.view2131296621 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_washer, "field 'check_washer' and method 'onDecorateSelect'");
    target.check_washer = finder.castView(view, R.id.check_washer, "field 'check_washer'");
    unbinder.view2131296620 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_icebox, "field 'check_icebox' and method 'onDecorateSelect'");
    target.check_icebox = finder.castView(view, R.id.check_icebox, "field 'check_icebox'");
    unbinder.view2131296613 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_aircon, "field 'check_aircon' and method 'onDecorateSelect'");
    target.check_aircon = finder.castView(view, R.id.check_aircon, "field 'check_aircon'");
    unbinder.view2131296605 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_chest, "field 'checkChest' and method 'onDecorateSelect'");
    target.checkChest = finder.castView(view, R.id.check_chest, "field 'checkChest'");
    unbinder.view2131296608 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_kitchen, "field 'checkKitchen' and method 'onDecorateSelect'");
    target.checkKitchen = finder.castView(view, R.id.check_kitchen, "field 'checkKitchen'");
    unbinder.view2131296615 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_heating, "field 'check_heating' and method 'onDecorateSelect'");
    target.check_heating = finder.castView(view, R.id.check_heating, "field 'check_heating'");
    unbinder.view2131296611 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    // buttonReg has no field in the fragment. It is found only to attach the submit click and is
    // recorded so unbind can clear that listener.
    view = finder.findRequiredView(source, R.id.buttonReg, "method 'clickSub'");
    unbinder.view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSub();
      }
    });
    // Reached only after every lookup above has returned a view. The fragment keeps this object
    // and calls unbind on it in onDestroy.
    return unbinder;
  }

  /**
   * A binder subclass can override this to return a subclass of InnerUnbinder that carries extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the listened views and their watchers. target is set to null by the
   * first unbind, and that is how a repeat call is detected.
   */
  protected static class InnerUnbinder<T extends ModificationHezuFragment> implements Unbinder {
    private T target;

    /**
     * Each View field holds one view that got a listener, and a TextWatcher field that follows it
     * holds the watcher added to that view. Each pair must stay matched for removal to work.
     */
    View view2131296823;

    TextWatcher view2131296823TextWatcher;

    View view2131296793;

    TextWatcher view2131296793TextWatcher;

    View view2131296830;

    TextWatcher view2131296830TextWatcher;

    View view2131296791;

    TextWatcher view2131296791TextWatcher;

    View view2131296792;

    TextWatcher view2131296792TextWatcher;

    View view2131296816;

    View view2131296807;

    View view2131296790;

    View view2131296825;

    View view2131296794;

    View view2131296817;

    TextWatcher view2131296817TextWatcher;

    View view2131296787;

    TextWatcher view2131296787TextWatcher;

    View view2131296983;

    View view2131296606;

    View view2131296621;

    View view2131296620;

    View view2131296613;

    View view2131296605;

    View view2131296608;

    View view2131296615;

    View view2131296611;

    View view2131296555;

    /**
     * Protected so that only createUnbinder or a subclass constructs it.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the guard and the clearing of target always wrap the overridable unbind(T).
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice fails at once instead of detaching listeners and nulling fields a second
      // time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if detaching throws, the bindings are still
      // treated as live.
      this.target = null;
    }

    /**
     * Each listener is detached through the unbinder's own view reference before the matching
     * fragment field is nulled. Views bound without listeners, such as mGridView or editPrice,
     * only have their field nulled.
     */
    protected void unbind(T target) {
      ((TextView) view2131296823).removeTextChangedListener(view2131296823TextWatcher);
      target.editRoom = null;
      ((TextView) view2131296793).removeTextChangedListener(view2131296793TextWatcher);
      target.editHall = null;
      ((TextView) view2131296830).removeTextChangedListener(view2131296830TextWatcher);
      target.editToilet = null;
      ((TextView) view2131296791).removeTextChangedListener(view2131296791TextWatcher);
      target.editFloor = null;
      ((TextView) view2131296792).removeTextChangedListener(view2131296792TextWatcher);
      target.editFloorAll = null;
      // The grid had no listener, so clearing the field is all that is needed.
      target.mGridView = null;
      // Passing null drops the debouncing click listener, so the view no longer holds a path back
      // to the fragment.
      view2131296816.setOnClickListener(null);
      target.editPay = null;
      view2131296807.setOnClickListener(null);
      target.editHouseType = null;
      view2131296790.setOnClickListener(null);
      target.editFitment = null;
      view2131296825.setOnClickListener(null);
      target.editSex = null;
      view2131296794.setOnClickListener(null);
      target.editHouse = null;
      target.editPrice = null;
      target.editArea = null;
      target.editName = null;
      ((TextView) view2131296817).removeTextChangedListener(view2131296817TextWatcher);
      target.editPhone = null;
      ((TextView) view2131296787).removeTextChangedListener(view2131296787TextWatcher);
      target.editContent = null;
      target.authCodeLayout = null;
      target.splitView = null;
      target.authCodeEdit = null;
      view2131296983.setOnClickListener(null);
      target.getAuthCodeBtn = null;
      ((CompoundButton) view2131296606).setOnCheckedChangeListener(null);
      target.check_bb = null;
      ((CompoundButton) view2131296621).setOnCheckedChangeListener(null);
      target.checkWaterHeater = null;
      ((CompoundButton) view2131296620).setOnCheckedChangeListener(null);
      target.check_washer = null;
      ((CompoundButton) view2131296613).setOnCheckedChangeListener(null);
      target.check_icebox = null;
      ((CompoundButton) view2131296605).setOnCheckedChangeListener(null);
      target.check_aircon = null;
      ((CompoundButton) view2131296608).setOnCheckedChangeListener(null);
      target.checkChest = null;
      ((CompoundButton) view2131296615).setOnCheckedChangeListener(null);
      target.checkKitchen = null;
      ((CompoundButton) view2131296611).setOnCheckedChangeListener(null);
      target.check_heating = null;
      // buttonReg has no fragment field, so detaching its listener is the whole of its cleanup and
      // ends the sequence.
      view2131296555.setOnClickListener(null);
    }
  }
}
