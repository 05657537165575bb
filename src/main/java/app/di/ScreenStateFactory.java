/*
 * Creates an AppSearchRepository from dispatchers, an API client, a stream sink and a clock
 * source, all fetched from the Koin Scope that invokes it.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ScreenStateFactory extends Lambda implements Function2 {
   public static final ScreenStateFactory INSTANCE = new ScreenStateFactory();

   public ScreenStateFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$factory = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      // Each call builds a new repository, and its four dependencies are whatever the Scope
      // returns for those classes with no qualifier.
      return new AppSearchRepository(
         (AppDispatchers)$this$factory.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null),
         (ApiClient)$this$factory.get(JvmClassMappingKt.getKotlinClass(ApiClient.class), null, null),
         (StreamSink)$this$factory.get(JvmClassMappingKt.getKotlinClass(StreamSink.class), null, null),
         (ClockSource)$this$factory.get(JvmClassMappingKt.getKotlinClass(ClockSource.class), null, null)
      );
   }
}
