/*
 * A Koin factory definition that builds a ThemedIconsController. It takes each of the controller's
 * twelve constructor arguments from the calling scope by class alone, with no qualifier and no
 * injection parameters. Each call builds a new controller, because the lambda constructs one per
 * invocation.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class ThemedIconsControllerFactory extends Lambda implements Function2 {
   /**
    * The single instance that is registered as the definition. It has no fields, so one object can
    * serve every resolution.
    */
   public static final ThemedIconsControllerFactory INSTANCE = new ThemedIconsControllerFactory();

   public ThemedIconsControllerFactory() {
      // The arity given to Lambda is 2, matching Function2's scope and parameters arguments.
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      Scope $this$factory = (Scope) scope;
      ParametersHolder it = (ParametersHolder) parameters;
      // The arguments are resolved in the constructor's parameter order, so a change to the
      // constructor must be mirrored here. The ParametersHolder is never read, so any parameters
      // passed at injection time are ignored.
      return new ThemedIconsController((CacheStore4)$this$factory.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null), (CoroutineScopeHolder)$this$factory.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null), (TickScheduler)$this$factory.get(JvmClassMappingKt.getKotlinClass(TickScheduler.class), null, null), (ShortcutRepository)$this$factory.get(JvmClassMappingKt.getKotlinClass(ShortcutRepository.class), null, null), (SharedPreferences)$this$factory.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (SettingsReader)$this$factory.get(JvmClassMappingKt.getKotlinClass(SettingsReader.class), null, null), (AppRegistry)$this$factory.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null), (ServiceComponents)$this$factory.get(JvmClassMappingKt.getKotlinClass(ServiceComponents.class), null, null), (LoaderHolder)$this$factory.get(JvmClassMappingKt.getKotlinClass(LoaderHolder.class), null, null), (CoroutineScope)$this$factory.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (PageLoader)$this$factory.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null), (Navigator)$this$factory.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null));
   }
}
