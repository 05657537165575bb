/*
 * Describes an item with checked, enabled and selected state, plus an action to run.
 */
package app.di;

public interface ToggleState {
    boolean isChecked();

    boolean isEnabled();

    boolean isSelected();

    void onAction();
}
