/*
 * Reads java.sql.Date values from JSON strings laid out as month name, day and year, and a factory
 * hands out this adapter only when the requested raw type is exactly java.sql.Date. A JSON null
 * gives null, and a string that fails to parse throws JsonSyntaxException wrapping the
 * ParseException.
 */
package app.di;

import com.google.gson.JsonSyntaxException;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends JsonAdapter {
    public static final JsonAdapterFactory FACTORY = new JsonAdapterFactory() {
        @Override
        public final <T> JsonAdapter<T> create(JsonMapper jsonMapper, TypeDescriptor<T> typeDescriptor) {
            return typeDescriptor.rawType == Date.class
                    ? (JsonAdapter<T>) new SqlDateTypeAdapter() : null;
        }
    };
    /**
     * Without an explicit locale, month names are read in the device's default locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public final Object read(JsonReader jsonReader) {
        Date date;
        // SimpleDateFormat is not thread-safe, so peeking and parsing hold this adapter's lock.
        synchronized (this) {
            // 9 is the null token
            if (jsonReader.peek() == 9) {
                jsonReader.nextNull();
                date = null;
            } else {
                try {
                    date = new Date(this.dateFormat.parse(jsonReader.nextString()).getTime());
                } catch (ParseException e) {
                    throw new JsonSyntaxException(e);
                }
            }
        }
        return date;
    }
}
