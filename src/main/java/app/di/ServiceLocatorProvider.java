/*
 * Resolves an AppListModel from the Koin scope captured at construction, looking it up anew on
 * each invoke.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import kotlin.reflect.KClass;

public final class ServiceLocatorProvider extends Lambda implements Function0 {
    public final Scope locator;

    @Override
    public final Object invoke() {
        KClass<?> mKClass = JvmClassMappingKt.getKotlinClass(AppListModel.class);
        // Passes no qualifier and no parameters, so the scope's plain AppListModel definition is
        // returned.
        return (AppListModel) locator.get(mKClass, null, null);
    }

    public ServiceLocatorProvider(Scope scope2) {
        super(0);
        locator = scope2;
    }
}
