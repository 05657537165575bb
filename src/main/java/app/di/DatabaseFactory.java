/*
 * Koin definition callback that resolves the Database and returns only its save cache, letting
 * consumers depend on the cache type without the Database.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import dralalio.launcher.savesystem.Database;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Exposes the save cache of the resolved Database.
public final class DatabaseFactory extends Lambda implements Function2 {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();
    public DatabaseFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope single = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) paramsArg;
        // With a null qualifier and no parameters, the unqualified Database definition is used;
        // getSaveCache is called afresh on every invocation.
        return ((Database) single.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null)).getSaveCache();
    }
}
