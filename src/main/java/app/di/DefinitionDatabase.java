/*
 * Builds a MostUsedAppsTask from five values taken from the Koin scope passed in as receiver. One
 * of the five is not a scope object but a fresh ItemTransaction created on the LauncherModel that
 * the scope holds.
 */
package app.di;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

// Definition factory: resolves the dependencies of a MostUsedAppsTask from the scope.
public final class DefinitionDatabase extends Lambda implements Function2 {
        /**
         * The instance is stateless, so every registration can reuse it.
         */
        public static final DefinitionDatabase INSTANCE = new DefinitionDatabase();

        public DefinitionDatabase() {
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            // The parameters argument is ignored, so nothing supplied at the call site reaches the
            // task.
            Scope $this$single = (Scope) receiver;
            // The LauncherModel is resolved only to create a new inner ItemTransaction on each
            // invoke; the model itself is not passed on. Apart from that, the arguments come from
            // the scope in the order they appear.
            return new MostUsedAppsTask((CoroutineScope) $this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), (Qualifier) null, (Function0) null), ((LauncherModel) $this$single.get(JvmClassMappingKt.getKotlinClass(LauncherModel.class), (Qualifier) null, (Function0) null)).new ItemTransaction(), (Database) $this$single.get(JvmClassMappingKt.getKotlinClass(Database.class), (Qualifier) null, (Function0) null), (SharedPreferences) $this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), (Qualifier) null, (Function0) null), (Navigator) $this$single.get(JvmClassMappingKt.getKotlinClass(Navigator.class), (Qualifier) null, (Function0) null));
        }
    }
