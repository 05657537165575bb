/*
 * Value holder for an integer font type; two instances are equal exactly when their fontType
 * values match.
 */
package app.di;

public final class StandardFontOption extends BaseMarker {
	
	public final int fontType;
	
	public StandardFontOption(int fontType) {
		this.fontType = fontType;
	}
	
	@Override
	public String toString() {
		return StringUtils.appendWithSuffix(new StringBuilder("StandardFontOption(fontType="), this.fontType, ')');
	}
	
	@Override
	public int hashCode() {
		// Using fontType itself as the hash keeps hashCode consistent with equals.
		return this.fontType;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof StandardFontOption)) {
			return false;
		}
		return this.fontType == ((StandardFontOption) obj).fontType;
	}
}
