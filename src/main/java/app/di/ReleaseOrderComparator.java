package app.di;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares the second entry's versionCode against the first's; any argument that is not a
 * ChangelogEntry throws ClassCastException.
 */
public final class ReleaseOrderComparator<T> implements Comparator {
	// Newest versions first
	@Override
	public final int compare(Object first, Object second) {
		return ComparisonsKt.compareValues(((ChangelogEntry) second).versionCode, ((ChangelogEntry) first).versionCode);
	}
}
