package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

public final class ServiceDefinition extends LambdaBase implements Function2 {
   public static final ServiceDefinition INSTANCE = new ServiceDefinition();

   public ServiceDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      return new ActionService.Dependencies(
         (Context)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(Context.class), null),
         (SharedPreferences)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null),
         // these two are resolved from the scope only on first use
         new LazyValue<>(new ResolveServiceAction((Scope)receiver)),
         new LazyValue<>(new ServiceResolverFunction((Scope)receiver)),
         (FabTintBinder)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(FabTintBinder.class), null),
         (DialogRenderer)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(DialogRenderer.class), null),
         (ColorPalette2)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(ColorPalette2.class), null),
         (ColorTransform)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(ColorTransform.class), null),
         (IconCache)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(IconCache.class), null),
         (AppRegistry)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(AppRegistry.class), null),
         (ContextHelperImpl)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(ContextHelperImpl.class), null),
         (ControllerBundle)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(ControllerBundle.class), null),
         (TaskRunner)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(TaskRunner.class), null),
         (DialogHost)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null),
         (UsageAnalyticsController)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(UsageAnalyticsController.class), null),
         (ResourceResolver)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(ResourceResolver.class), null),
         (ShortcutPinner)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(ShortcutPinner.class), null),
         (ProBenefitPresenter)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(ProBenefitPresenter.class), null),
         (CoroutineScope3)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(CoroutineScope3.class), null)
      );
   }
}
