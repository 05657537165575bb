/*
 * Koin definition lambda that assembles a new WidgetHostManager from seven dependencies resolved
 * in the given Scope. They are passed in the exact order the constructor takes them: Context,
 * UserHandleHelper, AppLifecycle, CoroutineScope, WidgetExecutor, WidgetContainerStore and
 * ItemInfo.Payload. The ParametersHolder is ignored.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import app.ItemInfo;

public final class MainModuleFactory extends Lambda implements Function2 {
   public static final MainModuleFactory INSTANCE = new MainModuleFactory();

   public MainModuleFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      Scope $this$factory = (Scope) scope;
      ParametersHolder it = (ParametersHolder) parameters;
      // Arguments are evaluated left to right. If a later type such as ItemInfo.Payload has no
      // binding, the earlier lookups have already run, but no manager is constructed.
      return new WidgetHostManager((Context)$this$factory.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (UserHandleHelper)$this$factory.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null), (AppLifecycle)$this$factory.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null), (CoroutineScope)$this$factory.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (WidgetExecutor)$this$factory.get(JvmClassMappingKt.getKotlinClass(WidgetExecutor.class), null, null), (WidgetContainerStore)$this$factory.get(JvmClassMappingKt.getKotlinClass(WidgetContainerStore.class), null, null), (ItemInfo.Payload)$this$factory.get(JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class), null, null));
   }
}
