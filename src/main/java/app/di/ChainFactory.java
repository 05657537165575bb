/*
 * Builds a TileBindings from five dependencies pulled out of a Koin scope. It takes the shape Koin
 * expects for a definition body: a two-argument function that receives the scope and the
 * definition parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ChainFactory extends Lambda implements Function2 {

    public static final ChainFactory INSTANCE = new ChainFactory();

    public ChainFactory() {
        // Arity 2 matches the scope and parameters arguments that invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope scope2 = (Scope) scopeArg;
        // Each get resolves by type with no qualifier and no parameters, and the results go to the
        // constructor in the order they were fetched.
        OnboardingState onboardingState = (OnboardingState) scope2.get(JvmClassMappingKt.getKotlinClass(OnboardingState.class), null, null);
        ColorPalette2 dialogPresenter = (ColorPalette2) scope2.get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null);
        ClockSource2 clockSource2 = (ClockSource2) scope2.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null);
        HapticSettings hapticSettings = (HapticSettings) scope2.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), null, null);
        SettingsRepository themeSettings = (SettingsRepository) scope2.get(JvmClassMappingKt.getKotlinClass(SettingsRepository.class), null, null);
        return new TileBindings(onboardingState, dialogPresenter, clockSource2, hapticSettings, themeSettings);
    }
}
