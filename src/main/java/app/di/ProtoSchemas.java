/*
 * Loads the full map schema reflectively once, at class initialization, and always creates a lite
 * schema.
 */
package app.di;

public final class ProtoSchemas {

    public static final MapSchema fullSchema;
    public static final MapSchema liteSchema;

    static {
        MapSchema result;
        // The full runtime schema is optional and looked up reflectively.
        try {
            result = (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull")
                    .getDeclaredConstructor()
                    .newInstance();
        } catch (Exception e) {
            // Any failure, not only a missing class, leaves fullSchema null.
            result = null;
        }
        fullSchema = result;
        liteSchema = new MapSchema();
    }
}
