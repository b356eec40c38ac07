/*
 * Connects LeaseHZFragment to its inflated layout. bind looks up each view by resource id and
 * assigns it to the fragment's field. It also attaches text watchers, debounced click listeners or
 * checked-change listeners that forward each event to a fragment method through target. Every view
 * that gets a listener, and every watcher, is also kept in an InnerUnbinder, which bind returns.
 * Calling unbind on that object removes those listeners and nulls the fragment's view fields. A
 * second call throws IllegalStateException.
 */
package com.taldetor.yjk.ui.house;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.yjk.R;

/**
 * The type parameter lets bind write the fragment's package-private fields and call its
 * package-private handler methods directly, for LeaseHZFragment or any subclass of it.
 */
public class LeaseHZFragment$$ViewBinder<T extends LeaseHZFragment> implements ViewBinder<T> {
    /**
     * finder resolves each id inside source, here the fragment's root view. findRequiredView fails
     * instead of returning null when an id is missing, and its description string names the field
     * or method for that failure message. castView then casts the view to the field's declared
     * type.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Records each view that gets a listener, and each text watcher added, so unbind can
        // still reach them after the fragment's own fields are nulled.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Reused for every lookup. Only the InnerUnbinder fields keep the views that unbind needs
        // later.
        View view;
        // Each view is assigned to its target field before its listener is attached. The
        // fragment's handlers also touch fields bound further down, such as editHall from the room
        // watcher, but they only run on text events after bind has returned.
        view = finder.findRequiredView(source, R.id.edit_room, "field 'editRoom' and method 'editRoomWatcher'");
        target.editRoom = finder.castView(view, R.id.edit_room, "field 'editRoom'");
        // Kept so unbind can remove the watcher from this same view after target.editRoom has
        // already been set to null.
        unbinder.editRoomView = view;
        // Only onTextChanged forwards. The fragment's watchers use start, before and count to tell
        // one typed character from a deletion or a paste, so the arguments are passed through
        // unchanged.
        unbinder.editRoomTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.editRoomWatcher(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(unbinder.editRoomTextWatcher);
        view = finder.findRequiredView(source, R.id.edit_hall, "field 'editHall' and method 'editHallWatcher'");
        target.editHall = finder.castView(view, R.id.edit_hall, "field 'editHall'");
        unbinder.editHallView = view;
        unbinder.editHallTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(unbinder.editHallTextWatcher);
        view = finder.findRequiredView(source, R.id.edit_toilet, "field 'editToilet' and method 'editToiletWatcher'");
        target.editToilet = finder.castView(view, R.id.edit_toilet, "field 'editToilet'");
        unbinder.editToiletView = view;
        unbinder.editToiletTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(unbinder.editToiletTextWatcher);
        view = finder.findRequiredView(source, R.id.edit_floor, "field 'editFloor' and method 'editFloorWatcher'");
        target.editFloor = finder.castView(view, R.id.edit_floor, "field 'editFloor'");
        unbinder.editFloorView = view;
        unbinder.editFloorTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(unbinder.editFloorTextWatcher);
        view = finder.findRequiredView(source, R.id.edit_floor_all, "field 'editFloorAll' and method 'editFloorAllWatcher'");
        target.editFloorAll = finder.castView(view, R.id.edit_floor_all, "field 'editFloorAll'");
        unbinder.editFloorAllView = view;
        unbinder.editFloorAllTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(unbinder.editFloorAllTextWatcher);
        // The grid gets no listener here, so it is not recorded in the unbinder, and unbind only
        // nulls its field.
        view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.edit_pay, "field 'editPay' and method 'choosePay'");
        target.editPay = finder.castView(view, R.id.edit_pay, "field 'editPay'");
        unbinder.editPayView = view;
        // DebouncingOnClickListener uses one enabled flag shared by every instance. A second click
        // that arrives before the flag is reset on a later main-thread pass is ignored, so two
        // quick taps on different choosers run only one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosePay();
            }
        });
        view = finder.findRequiredView(source, R.id.edit_house_type, "field 'editHouseType' and method 'chooseHouseType'");
        target.editHouseType = finder.castView(view, R.id.edit_house_type, "field 'editHouseType'");
        unbinder.editHouseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseHouseType();
            }
        });
        view = finder.findRequiredView(source, R.id.edit_fitment, "field 'editFitment' and method 'chooseFitment'");
        target.editFitment = finder.castView(view, R.id.edit_fitment, "field 'editFitment'");
        unbinder.editFitmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseFitment();
            }
        });
        view = finder.findRequiredView(source, R.id.edit_sex, "field 'editSex' and method 'chooseSex'");
        target.editSex = finder.castView(view, R.id.edit_sex, "field 'editSex'");
        unbinder.editSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseSex();
            }
        });
        view = finder.findRequiredView(source, R.id.edit_house, "field 'editHouse' and method 'chooseHouse'");
        target.editHouse = finder.castView(view, R.id.edit_house, "field 'editHouse'");
        unbinder.editHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseHouse();
            }
        });
        // Price, area and name are only looked up here. The fragment reads them at submit, and the
        // area field gets its own watcher in the fragment's onResume.
        view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
        target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
        view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea'");
        target.editArea = finder.castView(view, R.id.edit_area, "field 'editArea'");
        view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
        target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone' and method 'phoneEditWatcher'");
        target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        unbinder.editPhoneView = view;
        unbinder.editPhoneTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(unbinder.editPhoneTextWatcher);
        view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'textChanged'");
        target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
        unbinder.editContentView = view;
        unbinder.editContentTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the other forwarders, textChanged takes no arguments and reads
                // editContent itself.
                target.textChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(unbinder.editContentTextWatcher);
        // All eight check boxes forward to the same onDecorateSelect, which tells them apart by
        // the button's tag, so each listener passes the CompoundButton through.
        view = finder.findRequiredView(source, R.id.check_bb, "field 'checkBB' and method 'onDecorateSelect'");
        target.checkBB = finder.castView(view, R.id.check_bb, "field 'checkBB'");
        unbinder.checkBBView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onDecorateSelect(buttonView, isChecked);
            }
        });
        view = finder.findRequiredView(source, R.id.check_water_heater, "field 'checkWaterHeater' and method 'onDecorateSelect'");
        target.checkWaterHeater = finder.castView(view, R.id.check_water_heater, "field 'checkWaterHeater'");
        unbinder.checkWaterHeaterView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onDecorateSelect(buttonView, isChecked);
            }
        });
        view = finder.findRequiredView(source, R.id.check_washer, "field 'checkWasher' and method 'onDecorateSelect'");
        target.checkWasher = finder.castView(view, R.id.check_washer, "field 'checkWasher'");
        unbinder.checkWasherView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onDecorateSelect(buttonView, isChecked);
            }
        });
        view = finder.findRequiredView(source, R.id.check_icebox, "field 'checkIcebox' and method 'onDecorateSelect'");
        target.checkIcebox = finder.castView(view, R.id.check_icebox, "field 'checkIcebox'");
        unbinder.checkIceboxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onDecorateSelect(buttonView, isChecked);
            }
        });
        view = finder.findRequiredView(source, R.id.check_aircon, "field 'checkAircon' and method 'onDecorateSelect'");
        target.checkAircon = finder.castView(view, R.id.check_aircon, "field 'checkAircon'");
        unbinder.checkAirconView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onDecorateSelect(buttonView, isChecked);
            }
        });
        view = finder.findRequiredView(source, R.id.check_chest, "field 'checkChest' and method 'onDecorateSelect'");
        target.checkChest = finder.castView(view, R.id.check_chest, "field 'checkChest'");
        unbinder.checkChestView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onDecorateSelect(buttonView, isChecked);
            }
        });
        view = finder.findRequiredView(source, R.id.check_kitchen, "field 'checkKitchen' and method 'onDecorateSelect'");
        target.checkKitchen = finder.castView(view, R.id.check_kitchen, "field 'checkKitchen'");
        unbinder.checkKitchenView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onDecorateSelect(buttonView, isChecked);
            }
        });
        // The field name differs from the id check_heating. The description strings use the field
        // name, so a missing view is reported as checkCentralHeating.
        view = finder.findRequiredView(source, R.id.check_heating, "field 'checkCentralHeating' and method 'onDecorateSelect'");
        target.checkCentralHeating = finder.castView(view, R.id.check_heating, "field 'checkCentralHeating'");
        unbinder.checkCentralHeatingView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onDecorateSelect(buttonView, isChecked);
            }
        });
        view = finder.findRequiredView(source, R.id.authcode_layout, "field 'authCodeLayout'");
        target.authCodeLayout = finder.castView(view, R.id.authcode_layout, "field 'authCodeLayout'");
        view = finder.findRequiredView(source, R.id.split_view, "field 'splitView'");
        // splitView is declared as a plain View, so it is assigned without castView.
        target.splitView = view;
        view = finder.findRequiredView(source, R.id.editAuthCode, "field 'authCodeEdit'");
        target.authCodeEdit = finder.castView(view, R.id.editAuthCode, "field 'authCodeEdit'");
        view = finder.findRequiredView(source, R.id.getAuthCode, "field 'getAuthCodeBtn' and method 'getAuthCode'");
        target.getAuthCodeBtn = finder.castView(view, R.id.getAuthCode, "field 'getAuthCodeBtn'");
        unbinder.getAuthCodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getAuthCode();
            }
        });
        // Views bound only for a method have no target field. The unbinder reference is the only
        // one kept, which is the only way unbind can reach them.
        view = finder.findRequiredView(source, R.id.zz_choice, "method 'changeZZ'");
        unbinder.zzChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeZZ();
            }
        });
        view = finder.findRequiredView(source, R.id.hz_choice, "method 'changeHZ'");
        unbinder.hzChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeHZ();
            }
        });
        view = finder.findRequiredView(source, R.id.buttonReg, "method 'clickSub'");
        unbinder.buttonRegView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSub();
            }
        });
        // Returned to the fragment, which calls unbind on it in onDestroyView.
        return unbinder;
    }

    /**
     * Overridable, so a subclass binder can supply an InnerUnbinder subclass that also clears its
     * own bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target, the recorded views whose listeners are cleared on unbind, and the text
     * watchers added to them, which unbind removes.
     */
    protected static class InnerUnbinder<T extends LeaseHZFragment> implements Unbinder {
        /**
         * Set to null after the first unbind. unbind uses this to detect a second call.
         */
        private T target;

        /**
         * Views that carry listeners. Each is set in bind before its listener is attached, so all
         * are non-null once bind has returned this unbinder.
         */
        View editRoomView;
        View editHallView;
        View editToiletView;
        View editFloorView;
        View editFloorAllView;
        View editPayView;
        View editHouseTypeView;
        View editFitmentView;
        View editSexView;
        View editHouseView;
        View editPhoneView;
        View editContentView;
        View checkBBView;
        View checkWaterHeaterView;
        View checkWasherView;
        View checkIceboxView;
        View checkAirconView;
        View checkChestView;
        View checkKitchenView;
        View checkCentralHeatingView;
        View getAuthCodeBtnView;
        View hzChoiceView;
        View zzChoiceView;
        View buttonRegView;
        /**
         * The same watcher instances that were added in bind. removeTextChangedListener finds a
         * watcher by identity, so a newly built watcher would not remove these.
         */
        TextWatcher editRoomTextWatcher;
        TextWatcher editHallTextWatcher;
        TextWatcher editToiletTextWatcher;
        TextWatcher editFloorTextWatcher;
        TextWatcher editFloorAllTextWatcher;
        TextWatcher editPhoneTextWatcher;
        TextWatcher editContentTextWatcher;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a second call, so the same bindings cannot be cleared twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // target is cleared only after unbind(T) returns. If that method throws, a later call
            // can still reach the fragment.
            unbind(target);
            target = null;
        }

        /**
         * Removes the text watchers and the click and checked-change listeners of the recorded
         * views and nulls every bound field of the target.
         */
        protected void unbind(T target) {
            ((TextView) editRoomView).removeTextChangedListener(editRoomTextWatcher);
            // The watcher is removed before the field is nulled, so the fragment drops its
            // reference to a view that no longer calls back into it.
            target.editRoom = null;

            ((TextView) editHallView).removeTextChangedListener(editHallTextWatcher);
            target.editHall = null;

            ((TextView) editToiletView).removeTextChangedListener(editToiletTextWatcher);
            target.editToilet = null;

            ((TextView) editFloorView).removeTextChangedListener(editFloorTextWatcher);
            target.editFloor = null;

            ((TextView) editFloorAllView).removeTextChangedListener(editFloorAllTextWatcher);
            target.editFloorAll = null;
            // The grid has no listener, so nulling the field is all it needs.
            target.mGridView = null;


            // Drops the debounced listener, which holds a reference to target, before the field is
            // cleared.
            editPayView.setOnClickListener(null);
            target.editPay = null;

            editHouseTypeView.setOnClickListener(null);
            target.editHouseType = null;

            editFitmentView.setOnClickListener(null);
            target.editFitment = null;

            editSexView.setOnClickListener(null);
            target.editSex = null;

            editHouseView.setOnClickListener(null);
            target.editHouse = null;
            target.editPrice = null;
            target.editArea = null;
            target.editName = null;

            ((TextView) editPhoneView).removeTextChangedListener(editPhoneTextWatcher);
            target.editPhone = null;

            ((TextView) editContentView).removeTextChangedListener(editContentTextWatcher);
            target.editContent = null;

            ((CompoundButton) checkBBView).setOnCheckedChangeListener(null);
            target.checkBB = null;

            ((CompoundButton) checkWaterHeaterView).setOnCheckedChangeListener(null);
            target.checkWaterHeater = null;

            ((CompoundButton) checkWasherView).setOnCheckedChangeListener(null);
            target.checkWasher = null;

            ((CompoundButton) checkIceboxView).setOnCheckedChangeListener(null);
            target.checkIcebox = null;

            ((CompoundButton) checkAirconView).setOnCheckedChangeListener(null);
            target.checkAircon = null;

            ((CompoundButton) checkChestView).setOnCheckedChangeListener(null);
            target.checkChest = null;

            ((CompoundButton) checkKitchenView).setOnCheckedChangeListener(null);
            target.checkKitchen = null;

            ((CompoundButton) checkCentralHeatingView).setOnCheckedChangeListener(null);
            target.checkCentralHeating = null;
            target.authCodeLayout = null;
            target.splitView = null;

            target.authCodeEdit = null;

            getAuthCodeBtnView.setOnClickListener(null);
            target.getAuthCodeBtn = null;
            // These three have no target field, so clearing their listeners is all that unbind
            // does for them.
            zzChoiceView.setOnClickListener(null);
            hzChoiceView.setOnClickListener(null);
            buttonRegView.setOnClickListener(null);
        }
    }
}
