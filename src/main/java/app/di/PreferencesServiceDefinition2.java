/*
 * Supplies a Koin factory function that creates a PreferencesServices from six dependencies,
 * including a CoroutineScope, a ContextServiceImpl and the Android SharedPreferences. All six are
 * fetched by type from the scope passed to invoke.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class PreferencesServiceDefinition2 extends Lambda implements Function2 {
   public static final PreferencesServiceDefinition2 INSTANCE = new PreferencesServiceDefinition2();

   public PreferencesServiceDefinition2() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      // Casting the receiver to Scope gives access to get, which resolves each constructor
      // argument by its Kotlin class.
      Scope $this$single = (Scope) receiver;
      // ContextServiceImpl is requested by its concrete class, so a definition must be registered
      // under that type itself.
      return new PreferencesServices(
         (CoroutineScope) $this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
         (PreferenceStore) $this$single.get(JvmClassMappingKt.getKotlinClass(PreferenceStore.class), null, null),
         (PreferenceFactory) $this$single.get(JvmClassMappingKt.getKotlinClass(PreferenceFactory.class), null, null),
         (ContextServiceImpl) $this$single.get(JvmClassMappingKt.getKotlinClass(ContextServiceImpl.class), null, null),
         (TimeTextFormatter) $this$single.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null),
         (SharedPreferences) $this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null)
      );
   }
}
