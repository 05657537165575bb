package app.di;

/**
 * Shared statement deleting every survey of one question type.
 */
public final class DeleteByTypeStatement extends SharedStatement {
    public DeleteByTypeStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // app.di.SharedStatement
    public String createQuery() {
        return "DELETE FROM Survey WHERE question_type = (?)";
    }
}
