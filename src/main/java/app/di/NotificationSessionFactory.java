/*
 * Koin definition that builds a ChannelSpec. It resolves a NotificationController, a
 * UserHandleHelper, a ClockSource2 and a CacheStore4 from the calling Scope into locals, then
 * hands them to the constructor.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.notification.NotificationController;

public final class NotificationSessionFactory extends Lambda implements Function2 {
   public static final NotificationSessionFactory INSTANCE = new NotificationSessionFactory();

   public NotificationSessionFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      // These lookups run in this order, which only fixes the resolution order; the constructor
      // below takes the values in a different order.
      NotificationController notificationController = (NotificationController)scope.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null);
      UserHandleHelper userHandleHelper = (UserHandleHelper)scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null);
      ClockSource2 clockSource = (ClockSource2)scope.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null);
      CacheStore4 cacheStore = (CacheStore4)scope.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null);
      // The order here is cache store, handle helper, controller, clock, which matches the
      // ChannelSpec constructor rather than the lookups above.
      return new ChannelSpec(cacheStore, userHandleHelper, notificationController, clockSource);
   }
}
