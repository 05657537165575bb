package dralalio.launcher.ui;

import android.content.ComponentCallbacks;

import app.di.ClockSource2;
import app.Function0;
import app.LambdaBase;
import app.TypeKeys;
import app.di.ViewModelProvider;

/**
 * Supplies the ClockSource2 instance from the Koin container bound to the given callbacks.
 */
public final class FontServiceLazyInitializer extends LambdaBase implements Function0<ClockSource2> {
  public final ComponentCallbacks callbacks;

  public FontServiceLazyInitializer(ComponentCallbacks callbacks) {
    super(0);
    this.callbacks = callbacks;
  }

  @Override
  public final ClockSource2 invoke() {
    // Both qualifier and parameters are null, so this fetches the default unqualified binding.
    return (ClockSource2) ViewModelProvider.getKoin(this.callbacks).get(null, TypeKeys.getOrCreateKotlinClass(ClockSource2.class), null);
  }
}
