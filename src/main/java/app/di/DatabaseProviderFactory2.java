/*
 * Hands out the save listener held by the scope's Database instead of constructing a new object;
 * the Database is resolved first.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import dralalio.launcher.savesystem.Database;

public final class DatabaseProviderFactory2 extends Lambda implements Function2 {
    public static final DatabaseProviderFactory2 INSTANCE;
    
    public DatabaseProviderFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        // Whatever getSaveListener returns is passed back unchanged, null included.
        return ((Database)scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null)).getSaveListener();
    }
    
    static {
        INSTANCE = new DatabaseProviderFactory2();
    }
}
