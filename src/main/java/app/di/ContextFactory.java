package app.di;

import android.content.Context;

public final class ContextFactory extends ArityLambda implements BinaryFunction {
   public static final ContextFactory INSTANCE = new ContextFactory();

   public ContextFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      DependencyScope $this$factory = (DependencyScope) scope;
      FactoryParameters it = (FactoryParameters) parameters;
      return new SlotIndex((Context)$this$factory.get(null, TypeTokens.typeOf(Context.class), null));
   }
}
