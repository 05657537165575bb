package app.di;

import android.content.pm.LauncherApps;
import android.os.Bundle;

public final class PinRequestHelper {
   public static void acceptPinRequest(LauncherApps.PinItemRequest request, Bundle options) {
      request.accept(options);
   }

   /** AddItemActivity's name for accepting the request once the widget is bound (the bound id in the options). */
   public static void complete(LauncherApps.PinItemRequest request, Bundle options) {
      acceptPinRequest(request, options);
   }
}
