/*
 * A Material text field that gives up focus when the back key reaches it before the input method
 * does, while still passing the key on to the normal pre-IME handling.
 */
package dralalio.launcher.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;

public final class ClearFocusEditText extends TextInputEditText {
    public ClearFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // 4 is the back key
        if (keyCode == 4) {
            clearFocus();
        }
        // Clearing focus does not consume the key; the superclass result is returned unchanged.
        return super.onKeyPreIme(keyCode, event);
    }
}
