/*
 * Builds a DialogBinder for Koin from the scope's DialogHost and QueueTracker, resolved in that
 * order by type alone with no qualifier or parameters; the class is a stateless arity-2 Kotlin
 * function reached through its shared INSTANCE.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.DialogHost;

public final class DialogPairProvider extends Lambda<DialogBinder> implements Function2<Scope, ParametersHolder, DialogBinder> {
    public static final DialogPairProvider INSTANCE = new DialogPairProvider();

    public DialogPairProvider() {
        super(2);
    }

    @Override
    public DialogBinder invoke(Scope factory, ParametersHolder parameters) {
        // The argument order must match DialogBinder's constructor.
        return new DialogBinder(
                (DialogHost) factory.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
                (QueueTracker) factory.get(JvmClassMappingKt.getKotlinClass(QueueTracker.class), null, null)
        );
    }
}
