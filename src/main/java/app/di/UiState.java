package app.di;

import dralalio.launcher.dialog.DialogHost;

/**
 * What a session's sheet shows (the at-a-glance sheet): whether it is open and the key of the row
 * it points at, if any. The sheet's settings button sets it closed before it opens the settings.
 */
public final class UiState {
    public final boolean visible;
    public final Object selectedKey;

    public UiState(boolean visible, Object selectedKey) {
        this.visible = visible;
        this.selectedKey = selectedKey;
    }

    /**
     * The session's sheet state (the session helper's uiState): a closed state takes the sheet
     * that the session's dialog host shows off the screen.
     */
    public static final class Holder {
        public final DialogHost dialogHost;
        public UiState value = new UiState(false, null);

        public Holder(DialogHost dialogHost) {
            this.dialogHost = dialogHost;
        }

        public final void setValue(UiState state) {
            this.value = state;
            if (!state.visible) {
                dialogHost.toggleSelection(null, false, null);
            }
        }
    }
}
