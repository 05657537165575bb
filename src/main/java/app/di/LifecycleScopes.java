package app.di;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** An activity's lifecycle scope as the decompiled callers hold it (androidx's lifecycleScope, J36's command coroutines run in it). */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    /** The owner's lifecycle coroutine scope, cancelled when the owner is destroyed. */
    public static LifecycleCoroutineScopeImpl of(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
