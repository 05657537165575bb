/*
 * Contract for a store of icon pack data. It covers location accessors, queries, transactions and
 * tables, observer registration, version and time, closing, and an info load that takes a
 * Continuation and returns Object.
 */
package app.di;

import kotlin.coroutines.Continuation;

public interface CoroutineScopeHolder {
	String getDirectory();

	String getFileName();

	String getPath();

	void reset();

	IconPack query(Query query);

	IconPackInfo queryOne(Query query);

	void registerObserver(ItemSource2 localAppSource);

	CustomIconProvider beginTransaction();

	long getCurrentTime();

	void setVersion(long version);

	CustomIconProvider openTable(String table);

	Query prepare(String query);

	void close(IconPack database);

	Object loadInfo(Continuation<? super IconPackInfo> continuation);

	IconDecoder getStats();
}
