/*
 * Koin definition function that takes a Scope and a ParametersHolder and returns a new DialogParts
 * whose five constructor arguments are each looked up in that scope by Kotlin class.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.DialogHost;

// Builds DialogParts from dependencies resolved in the given scope.
public final class CompositeServiceDefinition extends Lambda implements Function2 {
    public static final CompositeServiceDefinition INSTANCE = new CompositeServiceDefinition();

    public CompositeServiceDefinition() {
        // Arity 2 tells the Kotlin Lambda base that invoke takes two arguments, matching
        // Function2.
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope ctx = (Scope) B;
        ParametersHolder ph = (ParametersHolder) P;
        // Java evaluates these arguments left to right, so a null qualifier picks each default
        // binding in turn, and a failed lookup stops construction before later types are
        // requested.
        return new DialogParts(
                (DialogHost) ctx.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
                (AuthProvider) ctx.get(JvmClassMappingKt.getKotlinClass(AuthProvider.class), null, null),
                (ColorPalette2) ctx.get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null),
                (ItemsModel) ctx.get(JvmClassMappingKt.getKotlinClass(ItemsModel.class), null, null),
                (OnboardingState) ctx.get(JvmClassMappingKt.getKotlinClass(OnboardingState.class), null, null));
    }
}
