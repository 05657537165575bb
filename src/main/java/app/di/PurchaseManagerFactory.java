package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;

public final class PurchaseManagerFactory extends Lambda implements Function2 {

   public static final PurchaseManagerFactory INSTANCE = new PurchaseManagerFactory();

   public PurchaseManagerFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object args) {
      Scope scope = (Scope) receiver;
      ParametersHolder parameters = (ParametersHolder) args;
      // Each dependency is resolved from the scope by its class.
      return new PurchaseManager((EventBus)scope.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null),
         (CoroutineScope)scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
         (SharedPreferences)scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
         (Context)scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
         (AnalyticsTracker2)scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null),
         (SettingsStore)scope.get(JvmClassMappingKt.getKotlinClass(SettingsStore.class), null, null),
         (FeedSnapshot)scope.get(JvmClassMappingKt.getKotlinClass(FeedSnapshot.class), null, null),
         (ProductRepository)scope.get(JvmClassMappingKt.getKotlinClass(ProductRepository.class), null, null));
   }
}
