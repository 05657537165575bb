package app.di

internal object ValueExtractor : Function1<PurchaseInfo, Any?> {
	public override fun invoke(item: PurchaseInfo): Any? {
		return item.displayName()
	}
}
