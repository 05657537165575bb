/*
 * Reads Timestamp values by delegating to whatever Date adapter the JSON context provides and
 * wrapping the result. FACTORY is the entry point: the context asks it for an adapter per type.
 */
package app.di;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampAdapter extends TypeAdapter {
    public final TypeAdapter<Date> dateAdapter;

    public static final AdapterFactory FACTORY = new AdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(JsonContext context, TypeKey2<T> typeKey) {
            // Only the exact Timestamp class matches; returning null lets other factories handle
            // every other type, subclasses included.
            if (typeKey.rawType != Timestamp.class) {
                return null;
            }
            context.getClass();
            TypeKey2<Date> dateKey = new TypeKey2<>(Date.class);
            TypeAdapter<Date> dateAdapter = context.getAdapter(dateKey);
            return (TypeAdapter<T>) new TimestampAdapter(dateAdapter);
        }
    };

    public TimestampAdapter(TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final Object read(JsonInput in) {
        Date date = (Date) dateAdapter.read(in);
        // Keeps the same milliseconds, and a null date stays null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }
}
