package dralalio.launcher.shortcut;

import android.content.ComponentCallbacks;

import app.di.DependencyLookup;
import app.di.LambdaBase;
import app.di.Navigator;
import app.di.NoArgFunction;
import app.di.TypeTokens;

public final class AddItemActivity$DependencyProvider4 extends LambdaBase implements NoArgFunction {
    public final ComponentCallbacks activity;

    public AddItemActivity$DependencyProvider4(ComponentCallbacks componentCallbacks) {
        super(0);
        this.activity = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return DependencyLookup.getContainer(this.activity).get(null, TypeTokens.of(Navigator.class), null);
    }
}
