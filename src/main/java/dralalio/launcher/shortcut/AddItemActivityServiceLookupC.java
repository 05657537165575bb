package dralalio.launcher.shortcut;

import android.content.ComponentCallbacks;

import app.di.Function0;
import app.di.IconCache;
import app.di.LambdaBase;
import app.di.TypeTokens;
import app.di.ViewModelProvider;

public final class AddItemActivityServiceLookupC extends LambdaBase implements Function0 {
   public final ComponentCallbacks callbacks;

   public AddItemActivityServiceLookupC(ComponentCallbacks callbacks) {
      super(0);
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke() {
      return ViewModelProvider.getKoin(this.callbacks).get(null, TypeTokens.typeOf(IconCache.class), null);
   }
}
