/*
 * Koin factory for TrialViewModel. invoke resolves an ActionRunner, a Clock3 and HapticSettings
 * from the scope by class, with no qualifier, and passes them in that order to the constructor.
 * The passed parameters are ignored.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class MenuFactory extends Lambda<TrialViewModel>
        implements Function2<Scope, ParametersHolder, TrialViewModel> {
    public static final MenuFactory INSTANCE = new MenuFactory();

    public MenuFactory() {
        super(2);
    }

    @Override
    public final TrialViewModel invoke(Scope scope, ParametersHolder params) {
        return new TrialViewModel(
                (ActionRunner) scope.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null),
                (Clock3) scope.get(JvmClassMappingKt.getKotlinClass(Clock3.class), null, null),
                (HapticSettings) scope.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), null, null));
    }
}
