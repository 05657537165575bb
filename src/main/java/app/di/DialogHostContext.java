package app.di;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LifecycleOwner;

import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.ui.LauncherBaseActivity;

/**
 * The activity side of the dialog host: the screen that shows the dialog models of its
 * {@link PlanType}, the view group that dialogs are added to, and the dialog now on screen.
 */
public interface DialogHostContext extends LifecycleOwner {
    LauncherBaseActivity getActivity();

    /** The screen's context (its activity), as the icon pack lookups take it for the pack's app icon. */
    default Context getContext() {
        return getActivity();
    }

    BaseDialog<? extends AbstractCollector> getCurrentDialog();

    void setCurrentDialog(BaseDialog<? extends AbstractCollector> dialog);

    InputMethodManager getInputMethodManager();

    /** The view group that dialogs are added to. */
    ViewGroup getRoot();

    /** The kind of screen this is: only dialog models of this type (or of none) show here. */
    PlanType getPlanType();
}
