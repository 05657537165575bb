package app.di;

/**
 * Where a model task takes its app entity factory from (ItemLabelUpdateTask: the title formatter and the
 * activity's own label of a renamed app). Declared nowhere in the first commit; AppSetup is the one source.
 */
public interface TransactionSource {
    AppEntityFactory getEntityFactory();
}
