/*
 * Marker interface whose items compare with other ItemSpec values; it has no members.
 */
package app.di;

public interface ItemSpec extends Comparable<ItemSpec> {}
