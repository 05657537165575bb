/*
 * Coroutine callback that takes a dialog, the clicked view and a continuation, and opens the
 * auto-start settings screen. Each call to invoke builds a new instance that holds the clicked
 * view, then runs invokeSuspend at once. invokeSuspend asks AutoStartHelper for the intent and
 * starts it through ActivityLauncher only when one exists.
 */
package app.di;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class AutoStartClickHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public View view;
  public final Context user;

  public AutoStartClickHandler(Context context, Continuation<? super AutoStartClickHandler> continuation) {
    super(3, (Continuation) continuation);
    this.user = context;
  }

  @Override
  public final Object invoke(Object dialog, Object clickedView, Object continuation) {
    // The dialog argument is dropped; only the clicked view is kept, on the new instance.
    AutoStartClickHandler handler = new AutoStartClickHandler(user, (Continuation) continuation);
    handler.view = ((View) clickedView);
    return handler.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the incoming result carries a failure.
    ResultKt.throwOnFailure(result);
    View view = this.view;
    Intent intent = AutoStartHelper.getAutoStartIntent();
    // With no intent nothing is launched, but Unit is still returned.
    if (intent != null) {
      ActivityLauncher.launch(user, intent, view);
    }
    return Unit.INSTANCE;
  }
}
