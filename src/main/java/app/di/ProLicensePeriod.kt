package app.di

/**
 * How long a Pro plan runs before it renews: the purchase sheet labels a plan's price by it (per
 * month, per year, once) and reads the constants in this order.
 */
enum class ProLicensePeriod {
    MONTHLY,
    YEARLY,
    LIFETIME,
}
