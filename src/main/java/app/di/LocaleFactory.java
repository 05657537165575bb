/*
 * Turns a Koin scope into a LocaleProvider. invoke casts its two arguments, resolves six services
 * from the scope by their Kotlin class and passes them to the constructor in its parameter order.
 * The factory keeps no state, so the one shared INSTANCE serves every resolution.
 */
package app.di;

import dralalio.launcher.savesystem.Database;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * RegistryAction's definition of the LocaleProvider: the services of a shortcut update, each looked
 * up in Koin (the home model under its ModelApi binding).
 */
public final class LocaleFactory extends Lambda implements Function2 {
    public static final LocaleFactory INSTANCE = new LocaleFactory();

    public LocaleFactory() {
        // Arity two tells the Kotlin function machinery that invoke takes the scope and the
        // parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Each lookup passes no qualifier and no parameters, so it gets the scope's default
        // binding for that class.
        return new LocaleProvider(
            (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
            (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
            (ClockProvider) scope.get(JvmClassMappingKt.getKotlinClass(ClockProvider.class), null, null),
            (ActivityInfoResolver) scope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null),
            (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
            (ModelApi) scope.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null)
        );
    }
}
