/*
 * Coroutine body, written as a two-argument SuspendLambda, that resolves an AccountManager through
 * Koin and calls showAccountDialog on it. Each call to create makes a fresh copy bound to the same
 * host, and invoke creates and runs that copy at once with Unit as input. The scope comes from the
 * host when it is a KoinScopeComponent, otherwise from the global root scope.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

public final class WidgetRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   public final ItemHolderHost host;


   public WidgetRefreshContinuation(ItemHolderHost host, Continuation<? super WidgetRefreshContinuation> completion) {
      super(2, (Continuation)completion);
      this.host = host;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new WidgetRefreshContinuation(this.host, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The body never suspends, so invoke returns Unit unless it throws.
      return ((WidgetRefreshContinuation)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure passed in as the resume result before doing any work.
      ResultKt.throwOnFailure(result);
      ItemHolderHost host = this.host;
      Scope scope;
      if((Object)host instanceof KoinScopeComponent) {
         scope = ((KoinScopeComponent)(Object)host).getScope();
      } else {
         // fall back to the global root scope
         scope = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
      }

      ((AccountManager)scope.get(JvmClassMappingKt.getKotlinClass(AccountManager.class), null, null)).showAccountDialog();
      return Unit.INSTANCE;
   }
}
