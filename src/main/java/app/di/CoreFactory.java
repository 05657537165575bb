package app.di;

import android.content.Context;

import dralalio.launcher.core.MemoryManager;

public final class CoreFactory extends Lambda implements Function2<Scope, ParametersHolder, MemoryManager> {
    public static final CoreFactory INSTANCE = new CoreFactory();

    public CoreFactory() {
        super(2);
    }

    @Override
    public final MemoryManager invoke(Scope scope, ParametersHolder params) {
        return new MemoryManager((Context) scope.get(
            null,
            Reflection.factory(Context.class),
            null
        ));
    }
}
