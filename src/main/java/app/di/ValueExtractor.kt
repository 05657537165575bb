/*
 * Gives each purchase entry's display name as its text.
 */
package app.di

internal object ValueExtractor : Function1<PurchaseInfo, CharSequence> {
	public override fun invoke(item: PurchaseInfo): CharSequence {
		return item.displayName()
	}
}
