package dralalio.launcher.dialog;

import app.di.AbstractCollector;
import app.di.ActiveCheck;
import app.di.ActivityScopeProvider;
import app.di.ColorPalette2;
import app.di.CoroutineBuilders;
import app.di.DelayedCoroutineTask;
import app.di.DialogHostContext;
import app.di.DurationConverter;
import app.di.DurationMath;
import app.di.DurationUnit;
import app.di.ObjectsUtils;
import app.di.ResolverHelper;
import app.di.ResolverRef;

import dralalio.launcher.ui.LauncherBaseActivity;

/**
 * Base for dialogs bound to one model; it registers with the palette manager on construction and
 * must unregister through cancelWork.
 */
public abstract class BaseDialog<DM extends AbstractCollector> implements ColorPalette2.Listener {
    public final DialogHost dialogManager;

    public final LauncherBaseActivity context;

    public final ResolverRef mainScope;
    public final ResolverRef workScope;

    public final DialogHostContext host;
    public final DM model;
    public final ColorPalette2 dimensionsManager;

    public BaseDialog(final DialogHostContext host, final DM model, final DialogPayload payload) {
        this.host = host;
        this.model = model;
        // Main and work scopes are separate refs on the same activity scope, so cancelling the
        // work scope leaves the main scope running.
        this.mainScope = ResolverHelper.createRef(ActivityScopeProvider.scopeOf(host.getContext()));
        this.workScope = ResolverHelper.createRef(ActivityScopeProvider.scopeOf(host.getContext()));
        this.context = host.getContext();
        this.dialogManager = payload.dialogManager;
        this.dimensionsManager = payload.dimensionsManager;
        // Registration happens in the constructor; without a later cancelWork call the manager
        // keeps a reference to this dialog.
        this.dimensionsManager.addListener(this);
    }

    public final void show() {
        // Passes false as the toggle flag, so dismiss-style handling applies rather than a
        // selection result.
        DialogHost.DialogHostKt.toggleSelectionDefaults(this.dialogManager, this.model, false, null, 4);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onPaletteChanged(ColorPalette2 palette) {
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void onResumed() {
    }

    /**
     * Unregisters first so no palette callback reaches a dialog whose work is being torn down.
     */
    public void cancelWork() {
        this.dimensionsManager.removeListener(this);

        // Cancels only background work; the delayed task below is still launched on the main
        // scope.
        ActiveCheck.cancel(this.workScope, null);
        int defaultDelay = DurationConverter.DEFAULT_DELAY;
        DurationUnit $this$sameUnit$iv = DurationUnit.SECONDS;
        // 60 seconds as a duration value
        long delay = $this$sameUnit$iv.compareTo($this$sameUnit$iv) <= 0
                ? DurationMath.fromNanos(DurationUnit.NANOSECONDS.timeUnit.convert(60, $this$sameUnit$iv.timeUnit))
                : DurationMath.ofUnit(60, $this$sameUnit$iv);
        ResolverRef scope = this.mainScope;
        CoroutineBuilders.launch$default(scope, null, new DelayedCoroutineTask(delay, scope, null), 3);
    }

    /**
     * Value holder for the shared dialog services; equality and hash use both fields.
     */
    public static final class DialogPayload {
        public final DialogHost dialogManager;
        public final ColorPalette2 dimensionsManager;

        public DialogPayload(DialogHost dialogManager, ColorPalette2 dimensionsManager) {
            super();
            this.dialogManager = dialogManager;
            this.dimensionsManager = dimensionsManager;
        }

        @Override
        public String toString() {
            return "Payload(dialogManager=" + this.dialogManager + ", dimensionsManager=" + this.dimensionsManager + ')';
        }

        @Override
        public int hashCode() {
            // Both fields are dereferenced here, so a null manager throws.
            return this.dialogManager.hashCode() * 31 + this.dimensionsManager.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DialogPayload)) {
                return false;
            } else {
                final DialogPayload only = (DialogPayload) other;
                if (!ObjectsUtils.areEqual(this.dialogManager, only.dialogManager)) {
                    return false;
                } else if (!ObjectsUtils.areEqual(this.dimensionsManager, only.dimensionsManager)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
