package app.di;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Tracks which kinds of foreground UI are showing (a dialog, ...). Callers change activeKinds and
 * then call notifyChanged, which publishes a copy of the set to the observers of state.
 */
public final class QueueTracker {

    public enum Kind {
        DIALOG
    }

    public final Set<Kind> activeKinds = EnumSet.noneOf(Kind.class);

    private final MutableStateFlow<Set<Kind>> mutableState = StateFlowKt.MutableStateFlow(Collections.<Kind>emptySet());

    public final StateFlow<Set<Kind>> state = mutableState;

    public final void notifyChanged() {
        Set<Kind> copy = activeKinds.isEmpty() ? EnumSet.noneOf(Kind.class) : EnumSet.copyOf(activeKinds);
        mutableState.setValue(Collections.unmodifiableSet(copy));
    }
}
