/*
 * Constructs an AccountExpiryHandler by pulling its five collaborators, SharedPreferences among
 * them, from the Koin Scope passed as receiver. Each one is looked up by Kotlin class with no
 * qualifier, so each needs a default definition in the graph.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class ProfileBindingFactory extends Lambda implements Function2 {
   public static final ProfileBindingFactory INSTANCE = new ProfileBindingFactory();

   public ProfileBindingFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      // Arguments are resolved in constructor order; if any type has no definition, Koin throws
      // and no handler is built.
      return new AccountExpiryHandler(
         (EventBus)$this$single.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null),
         (AppDispatchers)$this$single.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null),
         (AccountManager)$this$single.get(JvmClassMappingKt.getKotlinClass(AccountManager.class), null, null),
         (ActionRunner)$this$single.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null),
         (SharedPreferences)$this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null)
      );
   }
}
