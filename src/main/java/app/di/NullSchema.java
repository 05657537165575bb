package app.di;

/**
 * A Schema whose every instance is built with the same single NullSchemaKey. Code that looks it up
 * by key therefore finds it through INSTANCE.
 */
public final class NullSchema extends Schema
{
    public static final NullSchema.NullSchemaKey INSTANCE = new NullSchema.NullSchemaKey();

    public static final class NullSchemaKey implements CoroutineContext2.TypeFactory<NullSchema> {}

    public NullSchema()
    {
        super(INSTANCE);
    }
}
