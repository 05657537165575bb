/*
 * Queries a content resolver for a two-column projection and copies the rows into a map, with the
 * first column as key and the second as value. A missing cursor or a cursor with zero rows yields
 * an immutable empty map, and any cursor obtained is closed in the finally block, even when
 * reading throws.
 */
package app.di;

import android.database.Cursor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CursorToMapReader {
    public final QuerySpec source;

    public CursorToMapReader(QuerySpec querySpec) {
        this.source = querySpec;
    }

    public final Object readCursorMap() {
        Object emptyMap;
        QuerySpec querySpec = this.source;
        Cursor query = querySpec.resolver.query(querySpec.uri, QuerySpec.PROJECTION, null, null, null);
        if (query == null) {
            emptyMap = Collections.emptyMap();
        } else {
            try {
                int count = query.getCount();
                if (count == 0) {
                    return Collections.emptyMap();
                }
                // Small results use the compact map, larger ones a HashMap
                Map map = count <= 256 ? new SmallArrayMap(count) : new HashMap(count, 1.0f);
                while (query.moveToNext()) {
                    // A key that appears in several rows keeps the value from the last of those
                    // rows.
                    map.put(query.getString(0), query.getString(1));
                }
                return map;
            } finally {
                query.close();
            }
        }
        return emptyMap;
    }
}
