/*
 * A Runnable that asks the input method manager to show the soft keyboard for a given EditText
 * when it runs.
 */
package app.di;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ShowKeyboardRunnable implements Runnable {
    public final View view;

    public ShowKeyboardRunnable(EditText editText) {
        this.view = editText;
    }

    @Override
    public final void run() {
        View view2 = this.view;
        // The service is looked up through the view's own context, and the keyboard request is
        // made for that same view.
        Object systemService = view2.getContext().getSystemService("input_method");
        ((InputMethodManager) systemService).showSoftInput(view2, 1);
    }
}
