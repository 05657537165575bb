package app.di;

/**
 * What RegistryAction binds as ModelBuilder: ModelFactory2 builds it from the ModelSource it looks up. Declared
 * nowhere in the first commit; no file looks it up or calls a member of it, so it only holds that source.
 */
public final class ModelBuilder {
    public final ModelSource source;

    public ModelBuilder(ModelSource source) {
        this.source = source;
    }
}
