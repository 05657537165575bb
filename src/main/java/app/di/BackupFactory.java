/*
 * Koin factory that builds a SaveDataBundle. On each call, invoke looks up five dependencies from
 * the scope by their Kotlin class, with no qualifier and no parameters, and passes them in order
 * to the constructor. The ParametersHolder argument is ignored.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.savesystem.Database;

public final class BackupFactory extends Lambda<SaveDataBundle>
        implements Function2<Scope, ParametersHolder, SaveDataBundle> {
    public static final BackupFactory INSTANCE = new BackupFactory();

    public BackupFactory() {
        // Arity 2 matches invoke(Scope, ParametersHolder) from Function2.
        super(2);
    }

    @Override
    public final SaveDataBundle invoke(Scope scope, ParametersHolder params) {
        // The argument order must match SaveDataBundle's constructor. If a type is missing from
        // the scope, that lookup fails before anything is built.
        return new SaveDataBundle(
                (ClockProvider) scope.get(JvmClassMappingKt.getKotlinClass(ClockProvider.class), null, null),
                (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
                (PermissionOptions) scope.get(JvmClassMappingKt.getKotlinClass(PermissionOptions.class), null, null),
                (ActivityInfoResolver) scope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null),
                (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null));
    }
}
