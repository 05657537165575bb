/*
 * Creates a SessionStoreImpl for Koin by pulling a Clock3, an AnalyticsTracker2 and the
 * SharedPreferences from the scope passed to invoke and handing them to its constructor.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class SessionStoreFactory extends Lambda implements Function2 {
    public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    public SessionStoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        // The three lookups run left to right; if any type lacks a definition in the scope, Koin's
        // get throws and no SessionStoreImpl is created.
        SessionStoreImpl sessionStoreImpl = new SessionStoreImpl(
            (Clock3) module.get(JvmClassMappingKt.getKotlinClass(Clock3.class), null, null),
            (AnalyticsTracker2) module.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null),
            (SharedPreferences) module.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null)
        );
        return sessionStoreImpl;
    }
}
