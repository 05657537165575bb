package dralalio.launcher.shortcut;

import android.content.ComponentCallbacks;

import app.di.DependencyLookup;
import app.di.DialogPresenter;
import app.di.LambdaBase;
import app.di.NoArgFunction;
import app.di.TypeTokens;

public final class AddItemActivity$DialogPresenterProvider extends LambdaBase implements NoArgFunction {
    public final ComponentCallbacks activity;

    public AddItemActivity$DialogPresenterProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.activity = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return DependencyLookup.getContainer(this.activity).get(null, TypeTokens.of(DialogPresenter.class), null);
    }
}
