/*
 * Shows a message in a centred confirm dialog and, on confirm, hands the same message back to the
 * host activity. newInstance stores the message in the arguments bundle, which is read when the
 * dialog is built and again on each confirm click.
 */
package com.taldetor.yjk.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taldetor.yjk.R;

public class AlertDialogFragment extends DialogFragment {

    /**
     * The message goes into arguments rather than a field because a DialogFragment's arguments are
     * kept when the system re-creates it.
     */
    public static AlertDialogFragment newInstance(String message) {
        AlertDialogFragment f = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        f.setArguments(bundle);
        return f;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.center_tips_dialog, null);
        TextView tvPositive = (TextView) root.findViewById(R.id.dialog_positive);
        TextView tvNegative = (TextView) root.findViewById(R.id.dialog_negative);
        TextView mDialogContens = (TextView) root.findViewById(R.id.dialog_contens);
        mDialogContens.setText(getArguments().getString("message"));
        // The host activity must implement DialogFragmentDataImp, or the cast in this listener
        // throws ClassCastException when confirm is tapped. The negative button only dismisses.
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DialogFragmentDataImp)getActivity()).showMessage(getArguments().getString("message"));
                dismiss();
            }
        });
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return new AlertDialog.Builder(getActivity())
                .setView(root)
                .create();
    }

    public interface DialogFragmentDataImp {
        void showMessage(String msg);
    }

}
