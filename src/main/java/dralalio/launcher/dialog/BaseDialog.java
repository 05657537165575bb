/*
 * Base for dialogs shown over a launcher activity, each bound to one model that the dialog host
 * tracks. The constructor makes two child coroutine scopes under the activity's lifecycle scope,
 * `mainScope` and `workScope`, takes the host and dimensions manager from a `DialogPayload`, and
 * registers the dialog as a dimensions listener. `show` passes the model to the host. `cancel`
 * leads to `dismiss`, which leads to `cancelWork`. That last step unregisters the listener,
 * cancels `workScope` and starts a delayed task on `mainScope`.
 */
package dralalio.launcher.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import app.di.AbstractCollector;
import app.di.ActivityScopeProvider;
import app.di.ColorPalette2;
import app.di.DelayedCoroutineTask;
import app.di.DialogHostContext;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import dralalio.launcher.ui.LauncherBaseActivity;

public abstract class BaseDialog<DM extends AbstractCollector> implements ColorPalette2.Listener {
    public final DialogHost dialogManager;

    public final LauncherBaseActivity context;
    /** The same activity under the name the sheets' lambdas read it (SecretCommandsCoroutine, ChangelogOpenCoroutine). */
    public final LauncherBaseActivity activity;

    /**
     * Kept apart from `workScope` so that `cancelWork` can stop background work while leaving this
     * scope alive for the delayed task it launches.
     */
    public final CoroutineScope mainScope;
    public final CoroutineScope workScope;

    public final DialogHostContext host;
    public final DM model;
    public final ColorPalette2 dimensionsManager;

    public BaseDialog(final DialogHostContext host, final DM model, final DialogPayload payload) {
        this.host = host;
        this.model = model;
        // Both scopes are built the same way but get separate jobs, so cancelling one leaves the
        // other running.
        this.mainScope = childScope(LifecycleOwnerKt.getLifecycleScope(host.getActivity()));
        this.workScope = childScope(LifecycleOwnerKt.getLifecycleScope(host.getActivity()));
        this.context = host.getActivity();
        this.activity = this.context;
        this.dialogManager = payload.dialogManager;
        this.dimensionsManager = payload.dimensionsManager;
        // The registration lasts until `cancelWork` removes it, so a dialog that is never
        // dismissed or cancelled stays listed with the dimensions manager.
        this.dimensionsManager.addListener(this);
    }

    public final void show() {
        // Only the model reaches the host here; the remaining arguments are fixed by this call.
        DialogHost.DialogHostKt.toggleSelectionWithDefaults(this.dialogManager, this.model, false, null, 4);
    }

    @Override
    public void onLayoutUpdated() {
    }

    /** Told once the dialog's views are first laid out, as it comes on screen (InflatingDialogController). */
    public void onShow() {
    }

    @Override
    public void onPaddingsChanged(ColorPalette2 dimensions) {
    }

    /**
     * Final and empty, so no subclass can react to side-inset changes.
     */
    @Override
    public final void onSideInsetChanged() {
    }

    @Override
    public final void onTopPaddingChanged() {
    }

    /**
     * Takes the dialog off the screen; its model stays with the dialog host. Subclasses animate
     * their views out and call this.
     */
    public void dismiss() {
        cancelWork();
    }

    /** Drops the dialog at once, e.g. when its activity stops; its model stays with the host. */
    public void cancel() {
        // Going through `dismiss` means a subclass's override, such as an exit animation, runs on
        // cancel too.
        dismiss();
    }

    public void cancelWork() {
        this.dimensionsManager.removeListener(this);

        // Cancelling this scope's own job stops only `workScope`, not the activity scope or
        // `mainScope`.
        CoroutineScopeKt.cancel(this.workScope, null);
        // 60 seconds, in milliseconds
        long delay = TimeUnit.SECONDS.toMillis(60);
        CoroutineScope scope = this.mainScope;
        // The task runs on `mainScope`, which this method does not cancel, so it can outlive the
        // dismissal for the full 60 000 ms.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedCoroutineTask(delay, scope));
    }

    /** A scope under the activity's scope with its own job, so that it can be cancelled alone. */
    private static CoroutineScope childScope(CoroutineScope activityScope) {
        // This can be null if the activity scope carries no job. The new job then has no parent.
        Job parent = (Job) activityScope.getCoroutineContext().get(Job.Key);
        // The new job replaces the activity's job in the context while keeping it as the parent.
        // Cancelling the activity scope cancels this one too, but not the other way round.
        return CoroutineScopeKt.CoroutineScope(activityScope.getCoroutineContext().plus(JobKt.Job(parent)));
    }

    /**
     * Immutable pair that carries the shared host and dimensions manager into every dialog's
     * constructor.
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
            // Combines both hashes the usual way: the first hash times 31 plus the second. It
            // agrees with `equals`, which compares both fields.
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
                // `areEqual` compares with `equals` and also accepts two nulls as equal.
                if (!Intrinsics.areEqual(this.dialogManager, only.dialogManager)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.dimensionsManager, only.dimensionsManager)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
