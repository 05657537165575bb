/*
 * Builds one shared JsonStream.Options from three codes when the class loads.
 */
package app.di;

public final class ReservedCodes {

	public static final JsonStream.Options codes;

	static {
		codes = JsonStream.Options.of(new String[]{"nm", "mm", "hd"});
	}
}
