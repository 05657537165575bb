package app.di;

import android.content.Context;

public final class ProfileFactory extends ArityLambda implements BinaryFunction {
   public static final ProfileFactory INSTANCE = new ProfileFactory();

   public ProfileFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      DependencyScope $this$factory = (DependencyScope) scope;
      FactoryParameters it = (FactoryParameters) parameters;
      return new UserProfileCache((Context)$this$factory.get(null, TypeTokens.typeOf(Context.class), null), (ImageLoader)$this$factory.get(null, TypeTokens.typeOf(ImageLoader.class), null));
   }
}
