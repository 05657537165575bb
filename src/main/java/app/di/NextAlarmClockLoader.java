/*
 * Coroutine body that asks the system AlarmManager, taken lazily from the PrefsStore, for the next
 * scheduled alarm clock. create builds a fresh instance bound to the same owner for each run, and
 * invoke passes Unit into invokeSuspend, which does the work without suspending.
 */
package app.di;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import android.app.AlarmManager;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

/** Reads the trigger time of the next alarm clock, or null when none is set. */
public final class NextAlarmClockLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  /** Supplies the lazily created {@code AlarmManager}. */
  public final PrefsStore owner;

  public NextAlarmClockLoader(
      PrefsStore owner, Continuation<? super NextAlarmClockLoader> creationCallback) {
    super(2, (Continuation) creationCallback);
    this.owner = owner;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> resultCallback4) {
    return (Continuation<Unit>)
        (Continuation) new NextAlarmClockLoader(owner, (Continuation) resultCallback4);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((NextAlarmClockLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows a failure carried in the incoming result before touching the alarm manager.
    ResultKt.throwOnFailure(obj);
    AlarmManager.AlarmClockInfo nextAlarmClock =
        ((AlarmManager) owner.alarmManager.getValue()).getNextAlarmClock();
    // The trigger time is boxed as epoch milliseconds; null means no alarm clock is set.
    return nextAlarmClock != null ? new Long(nextAlarmClock.getTriggerTime()) : null;
  }
}
