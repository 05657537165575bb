/*
 * Koin definition lambda that creates a new UserProfileCache from the Context and ImageLoader
 * found in the calling Scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ProfileFactory extends Lambda implements Function2 {
   public static final ProfileFactory INSTANCE = new ProfileFactory();

   public ProfileFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      Scope $this$factory = (Scope) scope;
      ParametersHolder it = (ParametersHolder) parameters;
      // Both lookups pass a null qualifier and null parameters, so the default binding of each
      // type is used. The ParametersHolder given to invoke is not forwarded to them.
      return new UserProfileCache((Context)$this$factory.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (ImageLoader)$this$factory.get(JvmClassMappingKt.getKotlinClass(ImageLoader.class), null, null));
   }
}
