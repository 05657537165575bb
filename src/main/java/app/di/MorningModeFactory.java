/*
 * Produces a MorningModeController wired to seven collaborators taken from the Koin scope. invoke
 * resolves each one by class and passes them by position, with DialogHost first and Context last.
 * A change to the controller's constructor order has to be repeated here.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

public final class MorningModeFactory extends Lambda implements Function2 {

   /**
    * The class has no fields, so every caller can share one instance.
    */
   public static final MorningModeFactory INSTANCE = new MorningModeFactory();

   public MorningModeFactory() {
      // The arity of 2 tells Lambda that invoke takes a receiver and one argument.
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object args) {
      // The first argument must be a Scope, or this cast throws a ClassCastException.
      Scope scope = (Scope) receiver;
      // Lookups below pass null for the qualifier and for the parameters.
      ParametersHolder parameters = (ParametersHolder) args;
      // Each dependency is resolved from the scope by its class.
      return new MorningModeController((DialogHost)scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
         (MorningModeScheduler)scope.get(JvmClassMappingKt.getKotlinClass(MorningModeScheduler.class), null, null),
         (SharedPreferences)scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
         (PermissionChecker)scope.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null),
         (ListAdapter)scope.get(JvmClassMappingKt.getKotlinClass(ListAdapter.class), null, null),
         (UsageAnalyticsController)scope.get(JvmClassMappingKt.getKotlinClass(UsageAnalyticsController.class), null, null),
         (Context)scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
   }
}
