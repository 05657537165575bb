package app.di;

/**
 * Shared statement deleting surveys with timestamp strictly before the bound value.
 */
public final class DeleteOlderSurveysStatement extends SharedStatement {
    public DeleteOlderSurveysStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // app.di.SharedStatement
    public String createQuery() {
        return "DELETE FROM Survey WHERE timestamp < (?)";
    }
}
