/*
 * Holds the state of a tracked operation and starts in the initial state. Each setState call posts
 * the new state to the observable state holder. A Done state also completes the result with that
 * state, and a Failed state sets the result's error; other states only update the observable
 * state.
 */
package app.di;

public final class StateViewModel implements TrackedOperation {
    public final MutableState<TrackedOperation.State> stateLiveData = new MutableState<>();
    public final SettableResult<TrackedOperation.State.Done> failureEvents = new SettableResult<>();

    public StateViewModel() {
        setState(TrackedOperation.INITIAL_STATE);
    }

    public final void setState(TrackedOperation.State viewModelState) {
        this.stateLiveData.postValue(viewModelState);
        if (viewModelState instanceof TrackedOperation.State.Done) {
            this.failureEvents.set((TrackedOperation.State.Done) viewModelState);
        } else if (viewModelState instanceof TrackedOperation.State.Failed) {
            this.failureEvents.setError(((TrackedOperation.State.Failed) viewModelState).error);
        }
    }
}
