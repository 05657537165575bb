/*
 * Koin definition that returns the save index of the Database resolved from the calling scope,
 * making the index injectable as a dependency by itself.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.savesystem.Database;

public final class DatabaseQueryFactory2 extends Lambda implements Function2 {
    public static final DatabaseQueryFactory2 INSTANCE = new DatabaseQueryFactory2();

    public DatabaseQueryFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        Object database = scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null);
        // Called on each invocation; whether callers share one index depends on what getSaveIndex
        // returns and how this definition is registered.
        return ((Database) database).getSaveIndex();
    }
}
