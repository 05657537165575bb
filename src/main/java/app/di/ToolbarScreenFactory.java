/*
 * Creates a BadgeStore from four dependencies resolved by type out of a Koin scope, using the same
 * stateless two-argument function form with a shared INSTANCE.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ToolbarScreenFactory extends Lambda implements Function2 {
    public static final ToolbarScreenFactory INSTANCE = new ToolbarScreenFactory();

    public ToolbarScreenFactory() {
        super(2);
    }

    // Builds the badge store from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope s = (Scope) o;
        // Lookups go in constructor order: AppRepository2, AnalyticsTracker2,
        // AppModule.Dependencies, ResourceResolver. None uses a qualifier or parameters, so each
        // type needs an unqualified definition. AppModule.Dependencies is the same type that
        // DownloadQueueFactory resolves.
        return new BadgeStore(
                (AppRepository2) s.get(JvmClassMappingKt.getKotlinClass(AppRepository2.class), null, null
                ),
                (AnalyticsTracker2) s.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null
                ),
                (AppModule.Dependencies) s.get(JvmClassMappingKt.getKotlinClass(AppModule.Dependencies.class), null, null
                ),
                (ResourceResolver) s.get(JvmClassMappingKt.getKotlinClass(ResourceResolver.class), null, null
                )
        );
    }
}
