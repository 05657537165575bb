/*
 * Narrows a set of work specs to those a subclass says match its constraint, keeps itself
 * registered with a ConstraintTracker while any match, and reports each tracked value to a
 * ConstraintCallback as met or not met. replaceWorkSpecs drives the setup: it rebuilds the
 * matching and id lists, joins or leaves the tracker's listeners, and the tracker then feeds
 * values back through accept. The first listener to join makes the tracker create a fresh state
 * and start tracking.
 */
package app.di;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;

public abstract class ConstraintController<T> implements ValueCallback<T> {
    public final ConstraintTracker<T> tracker;
    /**
     * Holds only the specs that passed matchesConstraint on the latest replaceWorkSpecs call, and
     * is passed as is to the callback.
     */
    public final ArrayList matchingWorkSpecs;
    public final ArrayList workSpecIds;
    public T value;
    public ConstraintCallback callback;

    public interface ConstraintCallback {
        void onConstraintMet(ArrayList workSpecs);

        void onConstraintNotMet(ArrayList workSpecs);
    }

    public abstract boolean hasValidValue(T obj);

    public abstract boolean matchesConstraint(WorkInfoCheck workSpec);

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
        this.matchingWorkSpecs = new ArrayList();
        this.workSpecIds = new ArrayList();
    }

    @Override
    public final void accept(T newValue) {
        // The value is stored before notifying so that replaceWorkSpecs can report it again later.
        this.value = newValue;
        notifyCallback(this.callback, newValue);
    }

    public final void notifyCallback(ConstraintCallback callback, T state) {
        // Nothing is reported while no spec matches or no callback is set; a null state counts as
        // met, otherwise hasValidValue decides.
        if (!this.matchingWorkSpecs.isEmpty()) {
            if (callback == null) {
                return;
            }
            if (state == null || hasValidValue(state)) {
                callback.onConstraintMet(this.matchingWorkSpecs);
            } else {
                callback.onConstraintNotMet(this.matchingWorkSpecs);
            }
        }
    }

    public final void replaceWorkSpecs(Iterable<WorkInfoCheck> workSpecs) {
        // Both lists are cleared first, so repeated calls replace rather than accumulate specs.
        this.matchingWorkSpecs.clear();
        this.workSpecIds.clear();
        ArrayList matchingWorkSpecs = this.matchingWorkSpecs;
        for (Object spec : workSpecs) {
            if (matchesConstraint((WorkInfoCheck) spec)) {
                matchingWorkSpecs.add(spec);
            }
        }
        for (WorkInfoCheck workSpec : (ArrayList<WorkInfoCheck>) this.matchingWorkSpecs) {
            this.workSpecIds.add(workSpec.id);
        }
        if (this.matchingWorkSpecs.isEmpty()) {
            // With no matching specs the controller stops listening to the tracker.
            this.tracker.removeListener(this);
        } else {
            synchronized (this.tracker.lock) {
                // add reports whether this controller was newly registered; if it already was,
                // accept is not called here.
                if (this.tracker.listeners.add(this)) {
                    // The first listener starts the tracker with a fresh state
                    if (this.tracker.listeners.size() == 1) {
                        this.tracker.currentState = this.tracker.createState();
                        LogHelper log = LogHelper.get();
                        int i = LogTags.TAG;
                        Objects.toString(this.tracker.currentState);
                        log.getClass();
                        this.tracker.startTracking();
                    }
                    // Pushes the tracker's current state so a new listener is notified at once.
                    accept(this.tracker.currentState);
                }
                Unit unitInstance = Unit.INSTANCE;
            }
        }
        // Reports the stored value, which covers the already-registered case.
        notifyCallback(this.callback, this.value);
    }
}
