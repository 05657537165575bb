/*
 * Builds a DatabaseSaveManager from a Koin scope. invoke takes a Context, a Database and a
 * UserHandleHelper from the scope and passes them to the constructor in that order. A single
 * instance is held in INSTANCE, set by the static initializer.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

public final class DatabaseServicesFactory extends Lambda implements Function2 {
    public static final DatabaseServicesFactory INSTANCE;

    public DatabaseServicesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        // Each lookup is by Kotlin class with no qualifier. Koin throws when a type has no
        // definition, so all three types must be registered before this runs.
        return new DatabaseSaveManager((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null), (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null));
    }

    static {
        DatabaseServicesFactory instance = new DatabaseServicesFactory();
        INSTANCE = instance;
    }
}
