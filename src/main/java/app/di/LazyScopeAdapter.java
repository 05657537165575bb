package app.di;

import app.HomePresenter;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * The initializer of the Lazy that LockScreenFactory hands LockScreenController: it looks up the
 * home presenter (whose current page type the lock screen action checks) in the definition's scope
 * when the Lazy is first read, not while the controller is built. ServiceProvider hands
 * ShortcutActionHandler the same Lazy (its ShortcutViewModel is the home presenter; the first
 * commit named that initializer LazyScopeInitializer).
 */
public final class LazyScopeAdapter extends Lambda implements Function0 {
    public final Scope scope;

    public LazyScopeAdapter(Scope scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return scope.get(JvmClassMappingKt.getKotlinClass(HomePresenter.class), null, null);
    }
}
