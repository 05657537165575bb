package app.di;

import android.view.ViewGroup;

/** What the launcher's screens promise the dialogs and the widget host they use. */
public final class ScreenContract {

    private ScreenContract() {
    }

    /**
     * A screen that adds a pinned shortcut or widget for another app (AddItemActivity): its
     * dialogs go into its root view, and the widget host goes on binding the widget only while
     * the app's request is still valid.
     */
    public interface ShortcutScreen extends DialogHostContext, DialogOptions.Callback {
        ViewGroup getRootView();

        boolean isRequestValid();

        @Override
        default ViewGroup getRoot() {
            return getRootView();
        }

        @Override
        default boolean shouldProceed() {
            return isRequestValid();
        }
    }
}
