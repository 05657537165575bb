package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import dralalio.launcher.savesystem.Database;

// Hands out the Shortcut table's DAO of the app database.
public final class ShortcutDaoFactory extends Lambda implements Function2 {
    public static final ShortcutDaoFactory INSTANCE = new ShortcutDaoFactory();

    public ShortcutDaoFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope scope = (Scope) scopeArg;
        return ((Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null)).getSaveStore();
    }
}
