/*
 * Koin definition lambda that assembles a ComponentRegistry.Factory from nine dependencies, each
 * looked up in the receiver Scope by class with no qualifier and no parameters. The parameters
 * argument is not used. Each call performs fresh lookups and creates a new Factory, so whether one
 * Factory is shared depends on how this lambda is bound.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.session.NotificationHelper;

public final class NestedDefinition extends Lambda implements Function2 {
   public static final NestedDefinition INSTANCE = new NestedDefinition();

   public NestedDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      // Every dependency here is resolved eagerly and in argument order, so a missing binding
      // fails as soon as the Factory is requested rather than when it is first used.
      return new ComponentRegistry.Factory(
         (Context)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
         (SharedPreferences)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
         (AppRegistry)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
         (ActionRunner)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null),
         (SettingsReader)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(SettingsReader.class), null, null),
         (NotificationHelper)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(NotificationHelper.class), null, null),
         (DialogHost)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
         (AnalyticsTracker2)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null),
         (CoroutineScope)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null)
      );
   }
}
