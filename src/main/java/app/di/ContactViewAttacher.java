/*
 * Kotlin one-argument function that, when invoked with a view, passes it to the openPlayStore
 * method of the factory's LauncherIconCache and returns Unit.
 */
package app.di;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContactViewAttacher extends Lambda<Unit> implements Function1<View, Unit> {
    public final ContactIconFactory container;

    public ContactViewAttacher(ContactIconFactory factory) {
        // The 1 declares the lambda's arity of one parameter.
        super(1);
        this.container = factory;
    }

    @Override
    public final Unit invoke(View p1) {
        View it = (View) p1;
        this.container.viewAttacher.openPlayStore(it);
        return Unit.INSTANCE;
    }
}
