package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FourDependencyFactory extends Lambda implements Function2 {
    public static final FourDependencyFactory INSTANCE = new FourDependencyFactory();

    public FourDependencyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        final DialogState dialogState = (DialogState) scope.get(JvmClassMappingKt.getKotlinClass(DialogState.class), null, null);
        final Ticker softKeyboardObserver = (Ticker) scope.get(JvmClassMappingKt.getKotlinClass(Ticker.class), null, null);
        return new ServiceBundle(dialogState, softKeyboardObserver, (EventBus) scope.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null), (OnboardingState) scope.get(JvmClassMappingKt.getKotlinClass(OnboardingState.class), null, null));
    }
}
