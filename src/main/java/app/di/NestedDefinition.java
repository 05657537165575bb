package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

public final class NestedDefinition extends LambdaBase implements Function2 {
   public static final NestedDefinition INSTANCE = new NestedDefinition();

   public NestedDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      return new ComponentRegistry.Factory(
         (Context)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(Context.class), null),
         (SharedPreferences)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null),
         (AppRegistry)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(AppRegistry.class), null),
         (ActionRunner)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(ActionRunner.class), null),
         (Logger3)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(Logger3.class), null),
         (NotificationHelper)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(NotificationHelper.class), null),
         (DialogHost)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null),
         (AnalyticsTracker2)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class), null),
         (CoroutineScope3)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(CoroutineScope3.class), null)
      );
   }
}
