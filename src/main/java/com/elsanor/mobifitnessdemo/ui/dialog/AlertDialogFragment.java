/*
 * Shows an OK-only alert whose message and request code travel in the fragment arguments set by
 * AlertDialogBuilder. Pressing OK calls onPositiveButtonClicked on the hosting activity with the
 * request code and the same arguments. That activity must therefore implement AlertDialogListener,
 * or the click throws ClassCastException.
 */
package com.elsanor.mobifitnessdemo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {

    public interface AlertDialogListener {
        void onPositiveButtonClicked(int requestCode, Bundle args);

        void onNegativeButtonClicked(int requestCode, Bundle args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without build.
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setMessage(args.getString("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ((AlertDialogListener) requireActivity())
                        .onPositiveButtonClicked(args.getInt("requestCode"), args))
                .create();
    }

    public static class AlertDialogBuilder {

        private final Bundle args = new Bundle();

        public AlertDialogBuilder(Context context) { }

        public AlertDialogBuilder setMessage(String message) {
            args.putString("message", message);
            return this;
        }

        /**
         * If this is never called, the request code reads as 0 when OK is pressed.
         */
        public AlertDialogBuilder setRequestCode(int requestCode) {
            args.putInt("requestCode", requestCode);
            return this;
        }

        public AlertDialogFragment build() {
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
