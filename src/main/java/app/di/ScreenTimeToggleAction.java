/*
 * Handles a numeric onboarding flag by calling setFlag(false, flag) on the held OnboardingManager.
 * Flag 32768 first depends on a dependency looked up through Koin; every other flag goes straight
 * through.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;

public final class ScreenTimeToggleAction extends Lambda implements Function1 {
    public final OnboardingManager scope;

    public ScreenTimeToggleAction(final OnboardingManager scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public final Object invoke(final Object o) {
        // Any Number is accepted, so an Integer 32768 and a Long 32768 both take the gated branch.
        final long n = ((Number) o).longValue();
        if (n == 32768L) {
            // The CoroutineScopeHolder comes from the manager's own Koin scope when it is a
            // KoinScopeComponent, otherwise from the global root scope.
            final OnboardingManager onboardingManager = this.scope;
            // This flag is only set when the resolved holder has a value
            if (((CoroutineScopeHolder) (((Object) onboardingManager instanceof KoinScopeComponent) ? ((KoinScopeComponent) (Object) onboardingManager).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null)).getValue() != null) {
                this.scope.setFlag(false, n);
            }
        }
        else {
            this.scope.setFlag(false, n);
        }
        return Unit.INSTANCE;
    }
}
