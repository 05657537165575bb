/*
 * Koin definition callback that builds an ItemEventHandler from four resolved dependencies: an
 * analytics tracker, a coroutine scope, a time formatter and an entry writer.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Builds an ItemEventHandler from the dependencies resolved in the given scope.
public final class SaveSlotFactory extends Lambda implements Function2 {
    public static final SaveSlotFactory INSTANCE = new SaveSlotFactory();
    public SaveSlotFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope single = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) paramsArg;
        // The CoroutineScope here is a kotlinx coroutine scope fetched from the container as an
        // ordinary dependency, distinct from the Koin Scope used for lookup; all four lookups are
        // unqualified.
        return new ItemEventHandler((AnalyticsTracker2) single.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null), (CoroutineScope) single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (TimeTextFormatter) single.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null), (EntryWriter) single.get(JvmClassMappingKt.getKotlinClass(EntryWriter.class), null, null));
    }
}
