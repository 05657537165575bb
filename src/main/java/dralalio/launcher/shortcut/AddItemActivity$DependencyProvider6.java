package dralalio.launcher.shortcut;

import android.content.ComponentCallbacks;

import app.di.DependencyLookup;
import app.di.LambdaBase;
import app.di.NoArgFunction;
import app.di.TaskScope;
import app.di.TypeTokens;

public final class AddItemActivity$DependencyProvider6 extends LambdaBase implements NoArgFunction {
    public final ComponentCallbacks activity;

    public AddItemActivity$DependencyProvider6(ComponentCallbacks componentCallbacks) {
        super(0);
        this.activity = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return DependencyLookup.getContainer(this.activity).get(null, TypeTokens.of(TaskScope.class), null);
    }
}
