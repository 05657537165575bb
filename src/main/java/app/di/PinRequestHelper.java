package app.di;

import android.content.pm.LauncherApps;
import android.os.Bundle;

public final class PinRequestHelper {
   public static void acceptPinRequest(LauncherApps.PinItemRequest request, Bundle options) {
      request.accept(options);
   }
}
