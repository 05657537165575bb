/*
 * Converts a raw preference value, which must be a CharSequence, to true or false by matching
 * shared boolean patterns.
 */
package app.di;

public final class BooleanPreferenceConverter extends PreferenceValue {

	public BooleanPreferenceConverter(
			PreferenceSpec spec,
			String key,
			Boolean defValue) {
		super(spec, key, defValue);
	}

	@Override
	public Object convert(Object raw) {
		CharSequence value = (CharSequence) raw;

		if (BooleanPatterns.truePattern
				.matcher(value)
				.matches()) {
			return true;
		}

		if (BooleanPatterns.falsePattern
				.matcher(value)
				.matches()) {
			return false;
		}

		// Text that matches neither pattern gives null rather than a default.
		return null;
	}
}
