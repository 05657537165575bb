/*
 * Reloads all labels from the shortcut repository on each owner state change; constructing one
 * registers it in the owner's listener list.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

/** Registers itself with the given owner and reloads all labels when asked. */
public final class LabelSyncListener implements AnalyticsTracker.LifecycleCompanion {
  public final ShortcutRepository labelRepository;

  public LabelSyncListener(ShortcutRepository labelRepository, AnalyticsTracker lifecycleOwner) {
    this.labelRepository = labelRepository;
    lifecycleOwner.getListeners().addItem(this);
  }

  @Override
  public final Object onStateChanged(Continuation<? super Unit> completion) {
    Object load =
        labelRepository
            .getLabels(DatabaseReinitializer.ReinitializationType.ALL_LABELS)
            .load(completion);
    // A suspension marker is passed back so the caller waits; otherwise the load finished at once
    // and Unit is returned.
    return load == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? load : Unit.INSTANCE;
  }
}
