/*
 * Empty final subclass that adds nothing to BillingClientBase.
 */
package app.di;

public final class SheetTextTile extends BillingClientBase {
}
