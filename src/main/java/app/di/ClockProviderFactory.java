/*
 * Koin definition that builds a ClockProvider from eleven dependencies resolved out of the calling
 * Scope: context, preferences, database, and a set of caches and helpers. Koin calls invoke with a
 * Scope and a ParametersHolder. Each dependency is looked up by its class alone, with no
 * qualifier, so each type needs a default definition that the scope can reach.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class ClockProviderFactory extends Lambda implements Function2 {
   /**
    * It holds no per-call state, so this one shared instance serves every resolution.
    */
   public static final ClockProviderFactory INSTANCE = new ClockProviderFactory();

   public ClockProviderFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      // The arguments are positional, so their order must follow the ClockProvider constructor.
      // Java evaluates them left to right, so the lookups also run top to bottom in this order.
      return new ClockProvider(
         (Context)scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
         (SharedPreferences)scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
         (Database)scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
         (UserHandleHelper)scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
         (CacheStore4)scope.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null),
         (Serializer)scope.get(JvmClassMappingKt.getKotlinClass(Serializer.class), null, null),
         (DatabaseSaveManager)scope.get(JvmClassMappingKt.getKotlinClass(DatabaseSaveManager.class), null, null),
         (ActivityInfoResolver)scope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null),
         (ThumbnailCache)scope.get(JvmClassMappingKt.getKotlinClass(ThumbnailCache.class), null, null),
         (CoroutineScopeHolder)scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null),
         (IconShapeManager)scope.get(JvmClassMappingKt.getKotlinClass(IconShapeManager.class), null, null)
      );
   }
}
