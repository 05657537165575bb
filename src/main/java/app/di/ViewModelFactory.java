package app.di;

import android.content.Context;
import dralalio.launcher.dialog.DialogHost;

public final class ViewModelFactory extends ArityLambda implements BinaryFunction {
   public static final ViewModelFactory INSTANCE = new ViewModelFactory();

   public ViewModelFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      DependencyScope $this$single = (DependencyScope) scope;
      FactoryParameters it = (FactoryParameters) parameters;
      return new ErrorHandler((Context)$this$single.get(null, TypeTokens.typeOf(Context.class), null), (DialogHost)$this$single.get(null, TypeTokens.typeOf(DialogHost.class), null), (ApiClient2)$this$single.get(null, TypeTokens.typeOf(ApiClient2.class), null), (JobRunner)$this$single.get(null, TypeTokens.typeOf(JobRunner.class), null), (AnalyticsTracker2)$this$single.get(null, TypeTokens.typeOf(AnalyticsTracker2.class), null));
   }
}
