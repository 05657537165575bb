/*
 * A Callable that runs a raw SQL query against the wrapped database and turns each result row into
 * a PurchaseInfo, returning them as a list in cursor order. The query object is closed only when
 * this loader is finalized, not at the end of call.
 */
package app.di;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PurchaseLoader implements Callable {
    public final Database2 database;
    public final PurchaseQuery query;

    public PurchaseLoader(Database2 database, PurchaseQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.close();
    }

    @Override
    public final Object call() {
        Cursor cursor = this.database.db.rawQuery(this.query, null);
        try {
            // Column indices are resolved once by name before iterating rather than per row.
            int purchaseTokenIndex = CursorColumns.getColumnIndex(cursor, "purchase_token");
            int skuIndex = CursorColumns.getColumnIndex(cursor, "sku");
            int purchaseTimeIndex = CursorColumns.getColumnIndex(cursor, "purchase_time");
            int orderIdIndex = CursorColumns.getColumnIndex(cursor, "order_id");
            int jwtIndex = CursorColumns.getColumnIndex(cursor, "jwt");
            int flagsIndex = CursorColumns.getColumnIndex(cursor, "flags");
            // Presized to the row count; the list is returned even when no rows match.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String purchaseToken;
                // Each text column maps SQL NULL to null explicitly.
                if (cursor.isNull(purchaseTokenIndex)) {
                    purchaseToken = null;
                } else {
                    purchaseToken = cursor.getString(purchaseTokenIndex);
                }
                String sku;
                if (cursor.isNull(skuIndex)) {
                    sku = null;
                } else {
                    sku = cursor.getString(skuIndex);
                }
                // Numeric columns are read without a null check; in Android SQLite a NULL reads as
                // 0 through getLong and getInt.
                long purchaseTime = cursor.getLong(purchaseTimeIndex);
                String orderId;
                if (cursor.isNull(orderIdIndex)) {
                    orderId = null;
                } else {
                    orderId = cursor.getString(orderIdIndex);
                }
                String jwt;
                if (cursor.isNull(jwtIndex)) {
                    jwt = null;
                } else {
                    jwt = cursor.getString(jwtIndex);
                }
                int flags = cursor.getInt(flagsIndex);
                PurchaseInfo purchaseInfo = new PurchaseInfo(purchaseToken, sku, purchaseTime, orderId, jwt, flags);
                list.add(purchaseInfo);
            }
            return list;
        } finally {
            // The cursor is closed on every exit, including when a read throws.
            cursor.close();
        }
    }
}
