package app.di;

/**
 * Holds one purchase sheet payload that is supplied at construction.
 */
public final class ProStateHolder {
	public final PurchaseSheet.Payload delegate;

	public ProStateHolder(PurchaseSheet.Payload delegate) {
		this.delegate = delegate;
	}
}
