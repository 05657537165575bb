package app.di;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action when the keyboard's action key of a text field is one of the given IME actions
 * (InputFieldHelper.setupTextInput); consume says whether the key is then taken from the field.
 */
public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final int[] imeActions;
    public final boolean consume;
    public final Function0<?> action;

    public ImeActionListener(int[] imeActions, boolean consume, Function0<?> action) {
        this.imeActions = imeActions;
        this.consume = consume;
        this.action = action;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        for (int imeAction : imeActions) {
            if (imeAction == actionId) {
                action.invoke();
                return consume;
            }
        }
        return false;
    }
}
