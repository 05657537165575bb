/*
 * Creates a DialogManagerImpl from two scope lookups, the Context and then the ColorPalette2, and
 * passes them straight to its constructor.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.dialog.DialogManagerImpl;

public final class DialogManagerFactory extends Lambda implements Function2 {
    public static final DialogManagerFactory INSTANCE = new DialogManagerFactory();

    public DialogManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        // Both lookups use no qualifier and no parameters, so each takes the default definition
        // for its class; if either is missing, Koin throws before the constructor runs.
        return new DialogManagerImpl((Context) $this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (ColorPalette2) $this$single.get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null));
    }
}
