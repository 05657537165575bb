/*
 * Pairs a ConnectionHandle with the AlertDialog shown for it and keeps the dialog as a plain
 * Dialog.
 */
package app.di;

import android.app.AlertDialog;
import android.app.Dialog;

public final class DialogRequest {

    public final ConnectionHandle owner;

    public final Dialog dialog;

    public DialogRequest(ConnectionHandle c, AlertDialog d) {

        owner = c;

        dialog = d;
    }
}
