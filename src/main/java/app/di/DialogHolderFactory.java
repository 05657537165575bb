/*
 * Builds a DialogFactoryImpl from the Context and BaseDialog.DialogPayload that the invoking Koin
 * scope resolves by type.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import dralalio.launcher.dialog.BaseDialog;

public final class DialogHolderFactory extends Lambda
        implements Function2 {
    public static final DialogHolderFactory INSTANCE = new DialogHolderFactory();

    public DialogHolderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // Java evaluates the arguments left to right, so Context is looked up before the payload,
        // and if either lookup throws, no DialogFactoryImpl is created.
        return new DialogFactoryImpl((Context) factory.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (BaseDialog.DialogPayload) factory.get(JvmClassMappingKt.getKotlinClass(BaseDialog.DialogPayload.class), null, null));
    }
}
