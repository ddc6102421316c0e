/*
 * DialogFragment that builds either a message dialog or a list dialog from its arguments bundle.
 * The static factories only store the arguments and return the fragment without showing it.
 * show(manager, listener) stores the click listener and displays the fragment under a fixed tag,
 * and onCreateDialog picks the list form whenever an items array is present.
 */
package com.melrono.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * 消息对话框(确定、可选的取消)和列表对话框
 */
public class FastDialog extends DialogFragment {
    /**
     * Handed to AlertDialog.Builder in onCreateDialog, so it has to be set through show(manager,
     * listener) before the dialog is created.
     */
    private DialogInterface.OnClickListener listener;

    public static FastDialog showMessageDialog(String message, boolean showCancel) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putBoolean("showCancel", showCancel);
        FastDialog dialog = new FastDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static FastDialog showListDialog(String[] items) {
        Bundle args = new Bundle();
        args.putStringArray("items", items);
        FastDialog dialog = new FastDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * 消息对话框点确定时、列表对话框点某项时(which为序号)回调listener
     */
    public void show(FragmentManager manager, DialogInterface.OnClickListener listener) {
        this.listener = listener;
        show(manager, "FastDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The presence of the "items" key decides the form, so the message factory's arguments
        // never produce a list.
        if (args.containsKey("items")) {
            builder.setItems(args.getStringArray("items"), listener);
        } else {
            builder.setMessage(args.getString("message")).setPositiveButton(android.R.string.ok, listener);
            // The cancel button has a null listener, so it only dismisses the dialog.
            if (args.getBoolean("showCancel"))
                builder.setNegativeButton(android.R.string.cancel, null);
        }
        return builder.create();
    }
}
