package app.di;

import dralalio.launcher.savesystem.Database;

public final class BackupFactory extends LambdaBase
        implements Function2<Scope2, ParametersHolder, PermissionChecker> {
    public static final BackupFactory INSTANCE = new BackupFactory();

    public BackupFactory() {
        super(2);
    }

    @Override
    public final PermissionChecker invoke(Scope2 scope, ParametersHolder params) {
        return new PermissionChecker(
                (ClockProvider) scope.get(null, TypeTokens.get(ClockProvider.class), null),
                (Database) scope.get(null, TypeTokens.get(Database.class), null),
                (StorageProvider) scope.get(null, TypeTokens.get(StorageProvider.class), null),
                (UserHandleHelper) scope.get(null, TypeTokens.get(UserHandleHelper.class), null),
                (ActivityInfoResolver) scope.get(null, TypeTokens.get(ActivityInfoResolver.class), null));
    }
}
