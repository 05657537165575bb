package app.di

/**
 * How the signed-in account holds Pro (the session token's "grt" claim, upper-cased): through its own
 * billing (the web purchase it manages in the customer portal) or through an organization.
 */
enum class GrantType {
    BILLING,
    ORGANIZATION,
}
