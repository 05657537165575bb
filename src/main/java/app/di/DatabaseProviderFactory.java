/*
 * Koin definition callback that resolves the Database and returns its save events rather than the
 * Database, so consumers receive just that part.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import dralalio.launcher.savesystem.Database;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Exposes the save events of the resolved Database.
public final class DatabaseProviderFactory extends Lambda implements Function2 {
    public static final DatabaseProviderFactory INSTANCE = new DatabaseProviderFactory();
    public DatabaseProviderFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope single = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) paramsArg;
        // The Database is looked up with no qualifier or parameters; if no definition exists, get
        // throws before getSaveEvents is reached.
        return ((Database) single.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null)).getSaveEvents();
    }
}
