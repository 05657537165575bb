package app.di;

import android.view.View;

import dralalio.launcher.dialog.SimpleSheetDialog;

/**
 * Set on a text-input dialog's content: when the content loses the focus, the soft keyboard that
 * the dialog opened for its fields is hidden again.
 */
public final class DialogFocusChangeListener implements View.OnFocusChangeListener {
    public final SimpleSheetDialog dialog;

    public DialogFocusChangeListener(SimpleSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            dialog.host.getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
