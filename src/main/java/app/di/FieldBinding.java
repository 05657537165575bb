/*
 * Binds one reflected field to a value adapter so that a JSON reader's next value can be stored
 * straight into an object's field.
 */
package app.di;

import java.lang.reflect.Field;

public final class FieldBinding extends Reflection.BoundField {
    public final ValueAdapter adapter;
    public final Field field;
    public final boolean skipNullValues;

    public FieldBinding(String fieldName, boolean serialized, boolean deserialized, Field field, boolean blockInlineValues, ValueAdapter adapter, TypeHint hint, ParsedValue parsedAnnotation, boolean skipNullValues) {
        super(fieldName, serialized, deserialized);
        this.field = field;
        this.adapter = adapter;
        this.skipNullValues = skipNullValues;
    }

    /**
     * Reads exactly one value through the adapter and then stores it. When skipNullValues is set,
     * a null read leaves the field's current value in place; otherwise null is written like any
     * other value.
     */
    @Override // app.di.Reflection.BoundField
    public final void writeFieldValue(JsonReader reader, Object obj) throws IllegalAccessException {
        Object value = this.adapter.read(reader);
        if (value != null || !this.skipNullValues) {
            this.field.set(obj, value);
        }
    }
}
