/*
 * Provider that returns the single value given at construction.
 */
package app.di;

public final class ValueHolder3<T> implements Provider<T> {

	public final T value;

	public ValueHolder3(T value) {
		this.value = value;
	}

	@Override
	public final T get() {
		return this.value;
	}
}
