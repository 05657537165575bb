/*
 * Koin definition body that builds an AccessDeniedComponents from ten dependencies, each resolved
 * by type from one scope. They include a DialogHost, a Serializer and two coroutine-related
 * objects. The lookups run one per line in the constructor's argument order, and the parameters
 * argument is ignored.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.DialogHost;

public final class SessionFactory extends Lambda implements Function2 {

    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope scope2 = (Scope) scopeArg;
        // Each value goes into a local first, so all ten lookups run in a fixed order before
        // construction; a missing definition aborts at its own line.
        SessionHost.SessionSource sessionSource = (SessionHost.SessionSource) scope2.get(JvmClassMappingKt.getKotlinClass(SessionHost.SessionSource.class), null, null);
        AppLifecycle appLifecycle = (AppLifecycle) scope2.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null);
        CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) scope2.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null);
        // CacheStore4 is requested here and WidgetBindings two lines later; WrapperFactory builds
        // a WidgetBindings from a CacheStore4, so the same store type can be reached twice.
        CacheStore4 cacheStore4 = (CacheStore4) scope2.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null);
        LoaderHolder loaderHolder = (LoaderHolder) scope2.get(JvmClassMappingKt.getKotlinClass(LoaderHolder.class), null, null);
        WidgetBindings widgetBindings = (WidgetBindings) scope2.get(JvmClassMappingKt.getKotlinClass(WidgetBindings.class), null, null);
        SessionOptions sessionOptions = (SessionOptions) scope2.get(JvmClassMappingKt.getKotlinClass(SessionOptions.class), null, null);
        // A CoroutineScopeHolder and a plain CoroutineScope are both requested; they are separate
        // types and separate lookups.
        CoroutineScope coroutineScope = (CoroutineScope) scope2.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null);
        DialogHost dialogHost = (DialogHost) scope2.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null);
        Serializer serializer = (Serializer) scope2.get(JvmClassMappingKt.getKotlinClass(Serializer.class), null, null);
        return new AccessDeniedComponents(sessionSource, appLifecycle, coroutineScopeHolder, cacheStore4, loaderHolder, widgetBindings, sessionOptions, coroutineScope, dialogHost, serializer);
    }
}
