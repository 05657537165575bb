/*
 * Configures a purchase sheet that shows up to two plan offers from the cached offer pair, one per
 * button, and always reports trial eligibility. Construction also reads a remote-config switch
 * that can turn on the yearly discount.
 */
package app.di;

import android.widget.TextView;

import androidx.core.util.Pair;

public class PlusPresenter extends PurchaseSheet {
   public final boolean isTrialEligible;
   /** The purchase screen's remote flags, and whether this sheet shows the yearly plan's saving (OfferCache). */
   public final PurchaseScreenConfig featureFlags = new PurchaseScreenConfig(getDataSource());

   @Override
   public boolean isTrialEligible() {
      return this.isTrialEligible;
   }

   @Override
   public void initLayout() {
      super.initLayout();
      // The cached pair may be null, in which case both buttons keep whatever state the superclass
      // layout gave them.
      Pair pair = OfferCache.getCurrentOffers(this);
      PlanOffer secondaryOffer = null;
      PlanOffer primaryOffer;
      if (pair != null) {
         primaryOffer = (PlanOffer)pair.first;
      } else {
         primaryOffer = null;
      }

      if (primaryOffer != null) {
         TextView primaryButton = this.primaryButton;
         // 0 is View.VISIBLE. Each button is revealed only when its offer exists, so a pair whose
         // second element is null shows just the primary button.
         primaryButton.setVisibility(0);
         primaryButton.setText(this.buildPriceText(primaryOffer));
         primaryButton.setOnClickListener(new PrimaryOfferClickListener(primaryOffer));
      }

      if (pair != null) {
         secondaryOffer = (PlanOffer)pair.second;
      }

      if (secondaryOffer != null) {
         TextView secondaryButton = this.secondaryButton;
         secondaryButton.setVisibility(0);
         secondaryButton.setText(this.buildPriceText(secondaryOffer));
         secondaryButton.setOnClickListener(new SecondaryOfferClickListener(secondaryOffer));
      }

   }

   public PlusPresenter(CardHost cardHost, BillingState.StateWithUserData billingStateWithUserData, PurchaseSheet.Payload callback) {
      super(cardHost, billingStateWithUserData, callback);
      PurchaseScreenConfig flags = this.featureFlags;
      Boolean showDiscount = flags.remoteConfig.getBoolean("show_yearly_sub_discount");
      // A missing value counts as enabled.
      if (showDiscount != null ? showDiscount.booleanValue() : true) {
         flags.enableYearlyDiscount();
      }

      // This is assigned after super, so an isTrialEligible call made during the superclass
      // constructor still sees false.
      this.isTrialEligible = true;
   }
}
