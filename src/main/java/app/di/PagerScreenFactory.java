/*
 * Creates a MainItemProviderDependencies value by resolving twelve collaborators from a Koin scope
 * and passing them in constructor order. Like the other factories in this package, it is a
 * stateless two-argument Kotlin function with a shared INSTANCE, and only the scope argument is
 * read.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.dialog.DialogHost;
import app.Dispatcher2;

public final class PagerScreenFactory extends Lambda implements Function2 {
    public static final PagerScreenFactory INSTANCE = new PagerScreenFactory();

    public PagerScreenFactory() {
        super(2);
    }

    // Builds the pager screen from the dependencies registered in the scope.
    // (The home screen's main item provider dependencies, which HomeActivity gets for HomeScreen: the first
    // commit names them PagerScreen, like the purchase pager's holder that PagerDefinition builds.)
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is the receiver scope; any other type fails this cast with a
        // ClassCastException.
        final Scope $this$single = (Scope) o;
        // Each get looks up by class alone, with a null qualifier and null parameters, so the
        // scope needs an unqualified definition for all twelve types. That includes Dispatcher2,
        // imported from the app package rather than app.di. The order, Navigator first and
        // PageLoader last, must stay aligned with the constructor.
        return new MainItemProviderDependencies(
                (Navigator) $this$single.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null
                ),
                (CoroutineScope) $this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null
                ),
                (Context) $this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null
                ),
                (DialogHost) $this$single.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null
                ),
                (AppRegistry) $this$single.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null
                ),
                (ActionRunner) $this$single.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null
                ),
                (PermissionChecker) $this$single.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null
                ),
                (AppLifecycle) $this$single.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null
                ),
                (EventBus) $this$single.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null
                ),
                (Dispatcher2) $this$single.get(JvmClassMappingKt.getKotlinClass(Dispatcher2.class), null, null
                ),
                (Loader) $this$single.get(JvmClassMappingKt.getKotlinClass(Loader.class), null, null
                ),
                (PageLoader) $this$single.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null
                )
        );
    }
}
