package app.di;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** A query of the purchase table as PurchaseLoader runs it: Room's pooled query, released by close(). */
public final class PurchaseQuery implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;
    private boolean released;

    public PurchaseQuery(String sql) {
        this.query = RoomSQLiteQuery.acquire(sql, 0);
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    /** Hands the query back to Room's pool (once). */
    public synchronized void close() {
        if (!released) {
            released = true;
            query.release();
        }
    }
}
