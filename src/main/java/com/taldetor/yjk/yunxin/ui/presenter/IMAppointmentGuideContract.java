package com.taldetor.yjk.yunxin.ui.presenter;

import android.app.Activity;

import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * The chat screen that shows the appointment-guide cards, as IMAppointmentGuidePresenter uses it.
 */
public interface IMAppointmentGuideContract {

    interface View {
        /** The screen: context of the broadcasts, dialogs and started screens. */
        Activity getActivity();

        /** Ends a request when the screen goes away. */
        <T> LifecycleTransformer<T> bindToLifecycle();

        void toast(String message);

        void showProgressBar();

        void dismissProgressBar();
    }
}
