/*
 * A zero-argument function that resolves the ClockSource2 instance from the Koin container
 * reachable through the given component callbacks. FontStyleInflaterFactory wraps it in a
 * synchronized lazy, so the lookup runs only when its first text view is styled.
 */
package dralalio.launcher.ui;

import android.content.ComponentCallbacks;

import app.di.ClockSource2;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class FontServiceLazyInitializer extends Lambda<ClockSource2> implements Function0<ClockSource2> {
  public final ComponentCallbacks callbacks;

  public FontServiceLazyInitializer(ComponentCallbacks callbacks) {
    // Arity 0 matches the Function0 contract this lambda implements.
    super(0);
    this.callbacks = callbacks;
  }

  @Override
  public final ClockSource2 invoke() {
    // No qualifier and no parameters are passed, so the default binding for ClockSource2 is
    // returned.
    return (ClockSource2) ComponentCallbackExtKt.getKoin(this.callbacks).get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null);
  }
}
