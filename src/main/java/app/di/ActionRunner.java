/*
 * Declares the contract for a component that offers a paid action and binds that offer to views
 * and a launcher activity. Callers use it to build purchase-button data, format counts, read the
 * current and upcoming product id snapshots, resolve keys, and dismiss, clear or refresh the
 * offer. Two value types travel with it: PurchaseButtonData carries a button's two texts and its
 * click handler, and Sheet carries a dismiss handler.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import android.view.View;

import dralalio.launcher.ui.LauncherBaseActivity;

import java.util.Set;

public interface ActionRunner {
   void attachView(View view);

   /**
    * The trailing Continuation makes this a Kotlin suspend function, so it returns either its
    * result or the coroutine-suspended marker.
    */
   Object bindButton(LauncherBaseActivity activity, Continuation<? super Unit> continuation);

   void bindView(View view, ProSource source);

   void clear();

   PurchaseButtonData createButtonData(boolean enabled, ProSource source);

   void dismiss();

   /** Takes back the offer shown for an action that can't run unpaid (tAaenUifFYretAk.launchAction). */
   default void cancelPending() {
      // Implementations that don't override this cancel by dismissing.
      dismiss();
   }

   String formatCount(int count, boolean flag);

   Deadline getBinding();

   String getDescription();

   Set<String> getTags();

   boolean isEnabled();

   ProductSnapshot<String> getUpcomingProductIds();

   ProductSnapshot<String> getCurrentProductIds();

   /**
    * Also a suspend function: the result comes back directly or through the continuation after
    * suspending.
    */
   Object resolve(String key, Continuation<? super Object> continuation);

   void refresh();

   /**
    * Value type whose equality and hash cover all three fields, including the click handler.
    */
   public static final class PurchaseButtonData {
      public final CharSequence primaryText;
      public final CharSequence secondaryText;
      public final Function1<View, Unit> onClick;

      public PurchaseButtonData(CharSequence primaryText, CharSequence secondaryText, Function1<View, Unit> onClick) {
         this.primaryText = primaryText;
         this.secondaryText = secondaryText;
         this.onClick = onClick;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionRunner.PurchaseButtonData)) {
            return false;
         } else {
            ActionRunner.PurchaseButtonData data = (ActionRunner.PurchaseButtonData)other;
            // Intrinsics.areEqual treats two nulls as equal, so equality tolerates a null
            // secondaryText.
            if (!Intrinsics.areEqual(this.primaryText, data.primaryText)) {
               return false;
            } else if (!Intrinsics.areEqual(this.secondaryText, data.secondaryText)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.onClick, data.onClick);
            }
         }
      }

      @Override
      public final int hashCode() {
         // primaryText and onClick are hashed directly, so both must be non-null to hash; only
         // secondaryText may be null.
         int primaryHash = this.primaryText.hashCode();
         CharSequence secondary = this.secondaryText;
         int secondaryHash;
         if (secondary == null) {
            secondaryHash = 0;
         } else {
            secondaryHash = secondary.hashCode();
         }

         // With primaryHash 1, secondaryHash 0 and onClick hash h, the result is h + (1*31 + 0)*31
         // = h + 961.
         return this.onClick.hashCode() + (primaryHash * 31 + secondaryHash) * 31;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("PurchaseButtonData(primaryText=");
         builder.append(this.primaryText);
         builder.append(", secondaryText=");
         builder.append(this.secondaryText);
         builder.append(", onClick=");
         builder.append(this.onClick);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * A sheet of the runner's offer, with what a tap on its dismiss view does (DismissClickListener hands the
    * tapped view to it).
    */
   public static class Sheet {
      public final Function1<View, Unit> dismissAction;

      public Sheet(Function1<View, Unit> dismissAction) {
         this.dismissAction = dismissAction;
      }
   }
}
