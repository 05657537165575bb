package dralalio.launcher.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.di.AbstractCollector;
import app.di.DialogHostContext;

/**
 * A {@link BaseDialog} that inflates its layout into the host container.
 */
public abstract class InflatingDialogController<DM extends AbstractCollector> extends BaseDialog<DM>
        implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LayoutInflater layoutInflater;

    public final ViewGroup container;

    public ViewGroup inflatedView;

    public InflatingDialogController(DialogHostContext host, DM data, BaseDialog.DialogPayload dialogPayload) {
        super(host, data, dialogPayload);
        layoutInflater = host.getActivity().getLayoutInflater();
        container = host.getRoot();
    }

    /** Returns the root {@link ViewGroup} on which the inflated layout will be added. */
    public ViewGroup getContainer() {
        return container;
    }

    /** Inflates the layout, adds it to the container and listens for its first layout pass. */
    public final ViewGroup inflateView() {
        // With attachToRoot false, the container supplies only the layout params, and the explicit
        // addView below attaches the view.
        final ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(getLayoutResId(), getContainer(), false);
        getContainer().addView(viewGroup);
        // Registration follows addView, so the listener is placed on the observer of the attached
        // tree.
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Stored last so that onGlobalLayout can find the view and unregister itself.
        inflatedView = viewGroup;
        return viewGroup;
    }

    @Override
    public void onGlobalLayout() {
        final View dialogRoot = inflatedView;
        // Nothing is removed before inflateView has run.
        if (dialogRoot != null) {
            ViewTreeObserver viewTreeObserver = dialogRoot.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
        onShow();
    }

    /** Layout resource ID that should be inflated into the container. */
    public abstract int getLayoutResId();
}
