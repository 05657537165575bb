/*
 * Builds a purchase panel whose button text and header line come from billing state and remote
 * configuration. The constructor pulls its views from the inflated layout and its helpers from a
 * Payload, and works out once whether only the subscription plan is shown. buildPriceText turns
 * one PlanOffer into the two-line text for a plan button. initLayout builds the header from the
 * user's e-mail, the trial or renewal notice from appendTrialNotice, and clickable help,
 * view-plans and restore links. Subclasses supply isTrialEligible, which decides the asterisk
 * markers in both texts.
 */
package app.di;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.MathContext;

import dralalio.launcher.R;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseSheet extends AnimatedPanel {
    public static final Companion Companion = new Companion();

    /**
     * Points to the same view as secondaryButton. getTextView returns it, so the secondary button
     * is the one handed out to the parent class.
     */
    public final TextView actionButton;
    public final Clock3 repository;
    public final AccountManager dialogCreator;
    public final BillingState.StateWithUserData viewModel;
    public final TextView secondaryButton;
    public final TextView headerTextView;
    public final TextView primaryButton;
    public final TextView tertiaryButton;
    public final TextView infoTextView;
    public final ActionRunner uiManager;
    /**
     * Set once in the constructor and returned by isSubPlanOnly. It decides whether initLayout
     * adds the view-plans link.
     */
    public final boolean onlySubPlan;

    public PurchaseSheet(CardHost cardHost, BillingState.StateWithUserData stateWithUserData, Payload payload) {
        super(
            cardHost,
            payload.purchaseRemoteConfig,
            R.layout.purchase_sheet_purchase_plan
        );
        RemoteConfig config = payload.purchaseRemoteConfig;
        this.viewModel = stateWithUserData;
        View view = this.panelView;
        this.headerTextView = (TextView) view.findViewById(R.id.header_text_view);
        this.primaryButton = (TextView) view.findViewById(R.id.button_primary);
        this.secondaryButton = (TextView) view.findViewById(R.id.button_secondary);
        this.infoTextView = (TextView) view.findViewById(R.id.info_text_view);
        this.repository = payload.purchaseRepository;
        this.uiManager = payload.purchaseUiManager;
        this.dialogCreator = payload.dialogCreator;
        this.tertiaryButton = (TextView) view.findViewById(R.id.button_tertiary);
        this.actionButton = this.secondaryButton;
        boolean z = false;
        // Boolean.TRUE.equals counts a missing key (null) as false. Either the monthly-sub flag or
        // the "only_show_sub_plan" key turns the mode on.
        if (config.isShowMonthlySub() || Boolean.TRUE.equals(config.getBoolean("only_show_sub_plan"))) {
            z = true;
        }
        this.onlySubPlan = z;
    }

    public abstract boolean isTrialEligible();

    public boolean isSubPlanOnly() {
        return this.onlySubPlan;
    }

    @Override
    public final TextView getTextView() {
        return this.actionButton;
    }

    /**
     * Appends the renewal line, with a leading asterisk when the user is not trial eligible. A
     * trial notice follows on its own line for Days, a different notice for Forever, and nothing
     * more for NoNotice. Any other PeriodInfo subtype throws.
     */
    public void appendTrialNotice(SpannableStringBuilder spannableStringBuilder, PeriodInfo periodInfo) {
        Integer stringId = null;

        if (periodInfo instanceof PeriodInfo.NoNotice) {
            stringId = null;
        } else if (periodInfo instanceof PeriodInfo.Days) {
            stringId = R.string.purchase_free_trial_notice;
        } else if (periodInfo instanceof PeriodInfo.Forever) {
            stringId = R.string.purchase_trial_participated_notice_v2;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        String renewalInfo = StringResources.concat(
            this.activity,
            R.string.concatenation_dot,
            R.string.sub_button_renewal_automatic,
            R.string.sub_button_cancel,
            null,
            null,
            24
        );

        // This asterisk matches the trailing asterisk that buildPriceText adds to non-lifetime
        // prices in the same case.
        if (!isTrialEligible()) {
            spannableStringBuilder.append(this.owner.getText(R.string.asterisk));
            spannableStringBuilder.append(' ');
        }

        spannableStringBuilder.append(renewalInfo);

        if (stringId != null) {
            spannableStringBuilder.append('\n');
            spannableStringBuilder.append(this.owner.getText(stringId));
        }
    }

    /**
     * Returns two lines: a highlight line (trial length, discount, or a default label), then the
     * price line at a smaller relative size. The price line can show a struck original price, a
     * discount note, a free-trial wrapper and an asterisk.
     */
    public final SpannableStringBuilder buildPriceText(PlanOffer planOffer) {
        PlanPrice currentPrice = planOffer.price;
        PlanPrice originalPrice = planOffer.originalPrice;

        // Any trial other than Days counts as zero days. formatCount decides what zero gives: a
        // null result makes the highlight fall back to a plan label, and no free-trial wrapper is
        // added.
        int trialDays = currentPrice.trialInfo instanceof PeriodInfo.Days ? ((PeriodInfo.Days) currentPrice.trialInfo).days : 0;
        String formattedTrial = this.uiManager.formatCount(trialDays, false);

        String localizedPeriod;
        ProLicensePeriod licensePeriod = currentPrice.licensePeriod;
        // Works on the enum's ordinal, so the string chosen depends on the order of
        // ProLicensePeriod's constants. Adding or reordering constants changes which label each
        // period gets.
        switch (licensePeriod.ordinal()) {
            case 0:
                localizedPeriod = this.owner.getString(R.string.sub_button_period_month);
                break;
            case 1:
                localizedPeriod = this.owner.getString(R.string.sub_button_period);
                break;
            case 2:
                localizedPeriod = this.owner.getString(R.string.iap_button_period);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String highlightText;
        if (formattedTrial != null) {
            highlightText = formattedTrial;
        } else if (licensePeriod == ProLicensePeriod.LIFETIME) {
            highlightText = this.owner.getString(R.string.iap_button);
        } else {
            highlightText = this.owner.getString(R.string.sub_button_v2);
        }

        String priceText;
        // The reduced-price format is used only when the original price has the same period and a
        // strictly larger amount. An equal or lower original falls back to the plain price.
        if (originalPrice != null &&
            originalPrice.licensePeriod == licensePeriod &&
            originalPrice.amount.compareTo(currentPrice.amount) > 0) {
            String originalFormattedPrice = originalPrice.formattedPrice;
            String currentFormattedPrice = currentPrice.formattedPrice;
            priceText = this.owner.getString(R.string.concatenation_reduced_price_with_period, originalFormattedPrice, currentFormattedPrice, localizedPeriod);
        } else {
            String currentFormattedPrice = currentPrice.formattedPrice;
            priceText = this.owner.getString(R.string.concatenation_price_with_period, currentFormattedPrice, localizedPeriod);
        }

        // A different period on the original price means a plan comparison, not a markdown. Only
        // monthly-to-yearly yields a number; other pairs leave discount at 0 and add nothing.
        if (originalPrice != null && originalPrice.licensePeriod != licensePeriod) {
            int discount = 0;
            // Saving of a yearly plan compared with twelve monthly payments, in percent.
            if (originalPrice.licensePeriod == ProLicensePeriod.MONTHLY && licensePeriod == ProLicensePeriod.YEARLY) {
                BigDecimal yearlyEquivalent = originalPrice.amount.multiply(BigDecimal.valueOf(12));
                // If the yearly price exceeds twelve monthly payments there is no saving, so
                // discount stays 0.
                if (yearlyEquivalent.compareTo(currentPrice.amount) >= 0) {
                    BigDecimal ratio = currentPrice.amount.divide(yearlyEquivalent, MathContext.DECIMAL64);
                    BigDecimal savings = BigDecimal.ONE.subtract(ratio);

                    // The savings fraction is scaled to percent, and intValue cuts off the
                    // fraction. Monthly 9.99 and yearly 99.99: 119.88 a year, ratio 0.83408…,
                    // savings 16.59…%, shown as 16%.
                    discount = savings.scaleByPowerOfTen(2).intValue();
                }
            }

            if (discount > 0) {
                String discountText = this.activity.getString(R.string.purchase_discount_message, discount + "%");
                // The discount takes the highlight line only when that line is free: a
                // non-lifetime plan with no trial. Otherwise it is joined to the price text with
                // the dot separator.
                if (licensePeriod != ProLicensePeriod.LIFETIME && formattedTrial == null) {
                    highlightText = discountText;
                } else {
                    priceText = this.owner.getString(R.string.concatenation_dot, priceText, discountText);
                }
            }
        }

        // Wrapped after any discount suffix, so the free-trial format encloses the whole price
        // phrase.
        if (formattedTrial != null) {
            priceText = this.owner.getString(R.string.sub_button_price_free_trial, priceText);
        }

        boolean needAsterisk = !this.isTrialEligible() && licensePeriod != ProLicensePeriod.LIFETIME;

        if (needAsterisk) {
            priceText = this.owner.getString(R.string.asterisk_at_the_end, priceText);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder spannableStringBuilder = builder.append(highlightText)
            .append('\n');
        // From API N on, the flag-taking HtmlUtils overload is used; older releases fall back to
        // the single-argument Html.fromHtml.
        CharSequence dynamicPriceText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ? HtmlUtils.fromHtml(priceText, 63)
            : Html.fromHtml(priceText);

        // The price line is set to about 86% of the size of the highlight line above it.
        spannableStringBuilder.append(dynamicPriceText, new RelativeSizeSpan(0.85714287F), 0);
        return spannableStringBuilder;
    }

    /**
     * Rebuilds the header text view from scratch, as a single spannable. Its parts are separated
     * by newlines and " • " and carry LambdaClickableSpan actions.
     */
    @Override
    public void initLayout() {
        Boolean showHelpFlag = getDataSource().getBoolean("purchase_screen_show_help_in_sheet");
        // A missing "purchase_screen_show_help_in_sheet" key shows the help link.
        boolean showHelp = showHelpFlag != null ? showHelpFlag : true;

        BillingState.StateWithUserData viewState = this.viewModel;
        ProductSnapshot<PlanOffer> productSnapshot = (ProductSnapshot<PlanOffer>) viewState.getOffers();

        // The primary offer is preferred, with the secondary as a fallback. Its trial info picks
        // the notice, and NoNotice is used when there is no offer or price.
        PlanOffer selectedOffer = null;
        if (productSnapshot != null) {
            selectedOffer = productSnapshot.primaryOffer;
        }
        if (selectedOffer == null && productSnapshot != null) {
            selectedOffer = productSnapshot.secondaryOffer;
        }

        PeriodInfo trialInfo = null;
        if (selectedOffer != null) {
            PlanPrice price = selectedOffer.price;
            if (price != null) {
                trialInfo = price.trialInfo;
            }
        }
        if (trialInfo == null) {
            trialInfo = PeriodInfo.NoNotice.INSTANCE;
        }

        SourceRepository userData = viewState.getUserData();
        String userEmail = null;
        if (userData != null) {
            userEmail = userData.email;
        }

        SpannableStringBuilder part1 = new SpannableStringBuilder();
        if (userEmail != null) {
            String signedInMessage = this.owner.getString(R.string.account_signed_in_as, userEmail);
            final SourceRepository foundaUserData = userData;
            // Tapping the signed-in line starts a SourceSync coroutine in this panel's scope,
            // using the user data captured here.
            Function1<View, Unit> onClick = new Function1<View, Unit>() {
                @Override
                public final Unit invoke(View v) {
                    PurchaseSheet viewModel = PurchaseSheet.this;
                    SourceSync context = new SourceSync(viewModel, foundaUserData);
                    BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, context);
                    return Unit.INSTANCE;
                }
            };
            int flags = 0;
            part1.append(signedInMessage, new LambdaClickableSpan(onClick), flags);
            part1.append('\n');
        }

        // Comes to the same result as selectedOffer != null. The trial or renewal notice is shown
        // only when some offer exists.
        boolean hasOffer = (productSnapshot == null ? null : productSnapshot.primaryOffer) != null;
        if (!hasOffer) {
            hasOffer = (productSnapshot == null ? null : productSnapshot.secondaryOffer) != null;
        }

        if (hasOffer) {
            this.appendTrialNotice(part1, trialInfo);
            part1.append('\n');
        }

        if (showHelp) {
            Function1<View, Unit> helpClick = new Function1<View, Unit>() {
                @Override
                public final Unit invoke(View v) {
                    Opener.open(PurchaseSheet.this.activity, "https://support.example/article/10-purchase-help");
                    return Unit.INSTANCE;
                }
            };
            int flags = 0;
            part1.append(this.owner.getText(R.string.button_help), new LambdaClickableSpan(helpClick), flags);
        }

        if (this.isSubPlanOnly()) {
            // The separator goes here only when a help link precedes the view-plans link.
            if (showHelp) {
                part1.append(" • ");
            }

            CharSequence viewActionText;
            // The link reads "go back" while offlineOnly is set and "view plans" otherwise,
            // matching the toggle the click performs.
            if (this.dispatcher.offlineOnly) {
                viewActionText = this.owner.getText(R.string.button_go_back);
            } else {
                viewActionText = this.owner.getText(R.string.purchase_view_plans);
            }

            Function1<View, Unit> viewPlanClick = new Function1<View, Unit>() {
                @Override
                public final Unit invoke(View v) {
                    BillingManager manager = PurchaseSheet.this.dispatcher;
                    // XOR with true flips the flag. The analytics event is logged only on the
                    // switch to true, and dispatchState then pushes the new state out.
                    boolean offlineOnly = manager.offlineOnly ^ true;
                    manager.offlineOnly = offlineOnly;
                    if (manager.offlineOnly) {
                        AnalyticsTracker2.Companion.logEvent(manager.billingRepo, "pro_show_all_plans");
                    }
                    manager.dispatchState();
                    return Unit.INSTANCE;
                }
            };
            int flags = 0;
            part1.append(viewActionText, new LambdaClickableSpan(viewPlanClick), flags);
        }

        // The separator before the restore link appears only if a help or view-plans link came
        // before it. Otherwise restore follows the notice with no bullet.
        if (showHelp || this.isSubPlanOnly()) {
            part1.append(" • ");
        }

        Function1<View, Unit> restoreClick = new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View v) {
                DelayedCallJob context = new DelayedCallJob(PurchaseSheet.this, null);
                // Unlike the e-mail click, this job runs in the activity's lifecycle scope, not
                // the panel's own scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(PurchaseSheet.this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, context);
                return Unit.INSTANCE;
            }
        };
        int flags = 0;
        part1.append(
            this.owner.getText(R.string.restore_membership),
            new LambdaClickableSpan(restoreClick),
            flags
        );

        TextView headerText = this.headerTextView;
        headerText.setVisibility(View.VISIBLE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the links
        // render but do nothing.
        headerText.setMovementMethod(LinkMovementMethod.getInstance());
        headerText.setText(part1, TextView.BufferType.SPANNABLE);
    }

    public static final class Companion {
    }

    /**
     * Groups the four helpers the constructor needs. It has value semantics: equality, hash and
     * string form all use the four fields.
     */
    public static final class Payload {
        public final Clock3 purchaseRepository;
        public final RemoteConfig purchaseRemoteConfig;
        public final ActionRunner purchaseUiManager;
        public final AccountManager dialogCreator;

        public Payload(Clock3 purchaseRepository, RemoteConfig purchaseRemoteConfig, ActionRunner purchaseUiManager, AccountManager dialogCreator) {
            this.purchaseRepository = purchaseRepository;
            this.purchaseRemoteConfig = purchaseRemoteConfig;
            this.purchaseUiManager = purchaseUiManager;
            this.dialogCreator = dialogCreator;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Payload)) {
                return false;
            }
            Payload otherPayload = (Payload) other;
            return Intrinsics.areEqual(this.purchaseRepository, otherPayload.purchaseRepository) &&
                Intrinsics.areEqual(this.purchaseRemoteConfig, otherPayload.purchaseRemoteConfig) &&
                Intrinsics.areEqual(this.purchaseUiManager, otherPayload.purchaseUiManager) &&
                Intrinsics.areEqual(this.dialogCreator, otherPayload.dialogCreator);
        }

        @Override
        public final int hashCode() {
            // Folds the fields in declaration order, each step multiplying by 31, so payloads that
            // are equal field by field hash the same.
            return this.dialogCreator.hashCode() + (this.purchaseUiManager.hashCode() + (this.purchaseRemoteConfig.hashCode() + this.purchaseRepository.hashCode() * 31) * 31) * 31;
        }

        @Override
        public final String toString() {
            return "Payload(purchaseRepository=" + this.purchaseRepository + ", purchaseRemoteConfig=" + this.purchaseRemoteConfig + ", purchaseUiManager=" + this.purchaseUiManager + ", niagaraldDialogCreator=" + this.dialogCreator + ")";
        }
    }
}
