package dralalio.launcher.purchase;

import android.view.View;
import app.di.ActionRunner;
import app.di.ProSource;

/**
 * The Pro purchase under the name the secret-command host (ItemHolderHost, J36) casts its purchase lookup to
 * (app.di.PurchaseFlow is another class, a loader's flow): the Koin ActionRunner, its members under the
 * commands' names. "pro"/"prointernal" open the purchase screen, "restorepurchases" restores the purchases,
 * "prointernal" first flips the internal Pro-dialog switch (the nearest member to its "reset").
 */
public interface PurchaseFlow extends ActionRunner {
   default void launchPurchase(View view, ProSource source) {
      bindView(view, source);
   }

   default void restore() {
      clear();
   }

   default void reset() {
      dismiss();
   }
}
