package dralalio.launcher.shortcut;

import android.content.ComponentCallbacks;

import app.di.DependencyLookup;
import app.di.ErrorReporter3;
import app.di.LambdaBase;
import app.di.NoArgFunction;
import app.di.TypeTokens;

public final class AddItemActivity$ErrorReporterProvider extends LambdaBase implements NoArgFunction {
    public final ComponentCallbacks activity;

    public AddItemActivity$ErrorReporterProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.activity = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return DependencyLookup.getContainer(this.activity).get(null, TypeTokens.of(ErrorReporter3.class), null);
    }
}
