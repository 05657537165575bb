/*
 * Koin definition body that builds a WidgetService from seven scope lookups. Among them are the
 * WidgetHost.WidgetRegistry and the RegisterOptions, which ModelFactory builds from that same
 * registry type.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ServiceFactory extends Lambda implements Function2 {

    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        // Arity 2 tells the Kotlin runtime that invoke takes the scope and the definition
        // parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope scope2 = (Scope) scopeArg;
        // The RegisterOptions lookup may itself need a WidgetRegistry, as ModelFactory's does;
        // whether both lookups return one instance depends on how that type is registered.
        return new WidgetService((WidgetHost.WidgetRegistry) scope2.get(JvmClassMappingKt.getKotlinClass(WidgetHost.WidgetRegistry.class), null, null),
                (HtmlFetcher) scope2.get(JvmClassMappingKt.getKotlinClass(HtmlFetcher.class), null, null),
                (JsonFetcher) scope2.get(JvmClassMappingKt.getKotlinClass(JsonFetcher.class), null, null),
                (PageLoader2) scope2.get(JvmClassMappingKt.getKotlinClass(PageLoader2.class), null, null),
                (RegisterOptions) scope2.get(JvmClassMappingKt.getKotlinClass(RegisterOptions.class), null, null),
                (WidgetSettings2) scope2.get(JvmClassMappingKt.getKotlinClass(WidgetSettings2.class), null, null),
                (WidgetPreferences) scope2.get(JvmClassMappingKt.getKotlinClass(WidgetPreferences.class), null, null));
    }
}
