/*
 * Koin factory that exposes the getSaveSurvey result of the scope's Database as its own
 * definition, instead of building a new object.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import dralalio.launcher.savesystem.Database;

public final class DatabaseQueryFactory extends Lambda implements Function2 {
    public static final DatabaseQueryFactory INSTANCE = new
            DatabaseQueryFactory();

    public DatabaseQueryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope scope = (Scope) scopeArg;
        // The parameters argument is never read. The Database is resolved with no qualifier, so it
        // must be reachable from this scope.
        return ((Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null)).getSaveSurvey();
    }
}
