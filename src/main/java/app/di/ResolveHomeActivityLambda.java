/*
 * Resolves, as a Kotlin suspend lambda, which activity currently answers the home intent. It reads
 * the package manager from the DefaultLauncherPrompt's context. It yields that activity's
 * ActivityInfo, or null. The body has no suspension points, so one invokeSuspend call completes
 * it.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public final class ResolveHomeActivityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final DefaultLauncherPrompt context;

  public ResolveHomeActivityLambda(DefaultLauncherPrompt context, Continuation<? super ResolveHomeActivityLambda> d) {
    super(2, (Continuation)d);
    this.context = context;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> d) {
    // Each start builds a fresh instance sharing the same prompt, as coroutine builders expect
    // from create.
    return (Continuation<Unit>)(Continuation)new ResolveHomeActivityLambda(context, (Continuation)d);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // Creates the coroutine instance for this continuation and runs its body directly with a Unit
    // result.
    return ((ResolveHomeActivityLambda)(Object)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if this coroutine was resumed with a failure, before any lookup is done.
    ResultKt.throwOnFailure(result);

    ResolveInfo resolveInfo;
    try {
      PackageManager packageManager = this.context.context.getPackageManager();
      Intent homeIntent = (new Intent("android.intent.action.MAIN")).addCategory("android.intent.category.HOME");
      // Flags 0 asks for the best match for a MAIN/HOME intent and returns null when nothing
      // resolves.
      resolveInfo = packageManager.resolveActivity(homeIntent, 0);
    } catch (SecurityException e) {
      // A refused lookup is treated like no match, so callers see null in both cases.
      resolveInfo = null;
    }

    return resolveInfo != null ? resolveInfo.activityInfo : null;
  }
}
