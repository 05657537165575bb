/*
 * Exposes the Database's save metadata as its own injectable value: Koin supplies the scope, the
 * Database is looked up in it, and the result of getSaveMetadata is returned.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.savesystem.Database;

public final class DatabaseResolver extends Lambda implements Function2 {
    public static final DatabaseResolver INSTANCE = new DatabaseResolver();

    public DatabaseResolver() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope $this$single = (Scope) o;
        ParametersHolder $params = (ParametersHolder) o1;
        // A Database must already be resolvable in this scope, and the parameters holder is
        // ignored.
        return ((Database) $this$single.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null)).getSaveMetadata();
    }
}
