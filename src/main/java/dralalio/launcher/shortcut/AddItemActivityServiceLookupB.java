/*
 * Zero-argument supplier that asks the Koin container reachable from the given ComponentCallbacks
 * for its UserHandleHelper definition. Each invoke does a new lookup.
 */
package dralalio.launcher.shortcut;

import android.content.ComponentCallbacks;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import app.di.UserHandleHelper;

public final class AddItemActivityServiceLookupB extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;

   public AddItemActivityServiceLookupB(ComponentCallbacks callbacks) {
      super(0);
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke() {
      // Null qualifier and null parameters select the default unnamed definition; whether the
      // instance is shared depends on the module declaration.
      return ComponentCallbackExtKt.getKoin(this.callbacks).get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null);
   }
}
