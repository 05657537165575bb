/*
 * Koin definition of Presenter: resolves seven bindings from the scope at once and one lazily,
 * then passes all eight to the constructor in its parameter order.
 */
package app.di;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.DialogHost;
import app.Dispatcher2;

public final class PresenterDefinition extends Lambda implements Function2 {
    public static final PresenterDefinition INSTANCE = new PresenterDefinition();

    public PresenterDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        // The app list model is wrapped in a Kotlin lazy over a ServiceLocatorProvider given this
        // scope. That provider therefore runs only when Presenter's appListModel value is first
        // read, not while the Presenter is built. The other seven lookups run now and fail here if
        // a type is unbound.
        return new Presenter((Navigator) $this$single.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null), (DialogHost) $this$single.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null), (ActionHandler) $this$single.get(JvmClassMappingKt.getKotlinClass(ActionHandler.class), null, null), (Dispatcher2) $this$single.get(JvmClassMappingKt.getKotlinClass(Dispatcher2.class), null, null), (AppLifecycle) $this$single.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null), LazyKt.lazy(new ServiceLocatorProvider($this$single)), (AnalyticsTracker) $this$single.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker.class), null, null), (EntryHolder) $this$single.get(JvmClassMappingKt.getKotlinClass(EntryHolder.class), null, null));
    }
}
