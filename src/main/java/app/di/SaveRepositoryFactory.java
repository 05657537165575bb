/*
 * Koin definition lambda that assembles a SaveRepository from three scope-resolved dependencies: a
 * CoroutineScope, the save-system Database and SharedPreferences, passed to the constructor in
 * that order.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class SaveRepositoryFactory extends Lambda implements Function2 {
    public static final SaveRepositoryFactory INSTANCE = new SaveRepositoryFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        // Each lookup is unqualified, so any CoroutineScope or SharedPreferences defined only
        // under a qualifier is not picked here.
        return new SaveRepository((CoroutineScope) _this.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (Database) _this.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null), (SharedPreferences) _this.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null));
    }

    public SaveRepositoryFactory() {
        super(2);
    }
}
