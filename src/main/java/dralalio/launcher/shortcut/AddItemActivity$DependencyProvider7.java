package dralalio.launcher.shortcut;

import android.content.ComponentCallbacks;

import app.di.DependencyLookup;
import app.di.LambdaBase;
import app.di.Logger2;
import app.di.NoArgFunction;
import app.di.TypeTokens;

public final class AddItemActivity$DependencyProvider7 extends LambdaBase implements NoArgFunction {
    public final ComponentCallbacks activity;

    public AddItemActivity$DependencyProvider7(ComponentCallbacks componentCallbacks) {
        super(0);
        this.activity = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return DependencyLookup.getContainer(this.activity).get(null, TypeTokens.of(Logger2.class), null);
    }
}
