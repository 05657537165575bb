/*
 * Assembles a ClipboardBridge: invoke casts its first argument to a Koin Scope, asks that scope
 * for four collaborators by Kotlin class with no qualifier or parameters, and passes them
 * positionally to the constructor. The static instance holds no state, so one object can serve
 * every call.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.BaseDialog.DialogPayload;

/**
 * Definicja DI — tworzy ClipboardBridge z zależności pobranych ze scope.
 */
public final class DialogDefinition extends Lambda implements Function2 {

    public DialogDefinition() {
        super(2);
    }
    
    /**
     * Java evaluates constructor arguments left to right, so DialogPayload is looked up first and
     * Navigator last. If get finds no matching definition, it fails before the bridge is built.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $this$factory = (Scope) p1;
        ParametersHolder it = (ParametersHolder) p2;
        return new ClipboardBridge(
            (DialogPayload) $this$factory.get(JvmClassMappingKt.getKotlinClass(DialogPayload.class), null, null),
            (AppLifecycle) $this$factory.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null),
            (DialogOptions) $this$factory.get(JvmClassMappingKt.getKotlinClass(DialogOptions.class), null, null),
            (Navigator) $this$factory.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null)
        );
    }
    
    public static final DialogDefinition instance = new DialogDefinition();
    
}
