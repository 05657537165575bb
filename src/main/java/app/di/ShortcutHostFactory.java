/*
 * A Koin definition that builds a ShortcutHost. Koin calls invoke with the scope as receiver and
 * the definition parameters. Six dependencies are looked up by class and passed to the constructor
 * in its order.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

public final class ShortcutHostFactory extends Lambda implements Function2 {
   public static final ShortcutHostFactory INSTANCE = new ShortcutHostFactory();

   public ShortcutHostFactory() {
      // The arity of 2 matches Function2's two arguments.
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      // Each get uses no qualifier and no parameters. A type with no Koin binding makes get throw,
      // so no host is built.
      return new ShortcutHost(
         (UserHandleHelper)$this$single.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
         (Context)$this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
         (CoroutineScope)$this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
         (AppClock)$this$single.get(JvmClassMappingKt.getKotlinClass(AppClock.class), null, null),
         (FileStore)$this$single.get(JvmClassMappingKt.getKotlinClass(FileStore.class), null, null),
         (Notifier)$this$single.get(JvmClassMappingKt.getKotlinClass(Notifier.class), null, null)
      );
   }
}
