package app.di;

import java.util.Objects;

public final class PurchaseScreenConfig {
    public final int fiveStarReviewCount;
    public final SettingsReader remoteConfig;
    public final boolean showOverallRating;
    /** The yearly plan is shown with its saving against the monthly one (PlusPresenter turns it on). */
    public boolean yearlyDiscount;

    public PurchaseScreenConfig(SettingsReader remoteConfig) {
        this.remoteConfig = remoteConfig;
        Boolean bool = true;
        // A missing remote value means the overall rating is shown by default.
        Object firstNonNull = Objects.requireNonNullElse(remoteConfig.getBoolean("purchase_screen_show_overall_rating"), bool);
        this.showOverallRating = ((Boolean) firstNonNull).booleanValue();
        Integer integer = remoteConfig.getInteger("purchase_screen_number_five_star_reviews");
        // Missing count falls back to zero.
        this.fiveStarReviewCount = integer != null ? integer.intValue() : 0;
    }

    /** The remote settings themselves, for the screen's other flags (PurchaseProScreen). */
    public final SettingsReader getFlags() {
        return this.remoteConfig;
    }

    /** Shows the yearly plan's saving against twelve monthly payments (OfferCache). */
    public final void enableYearlyDiscount() {
        this.yearlyDiscount = true;
    }

    /**
     * Read on every call rather than cached, so later config changes are seen; missing means
     * hidden.
     */
    public final boolean isShowMonthlySub() {
        Boolean bool = this.remoteConfig.getBoolean("show_monthly_sub");
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }
}
