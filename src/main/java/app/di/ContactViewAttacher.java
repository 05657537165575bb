package app.di;

import android.view.View;

/**
 * Function of one argument that hands the given View to the factory's view attacher.
 */
public final class ContactViewAttacher extends LambdaBase implements SingleArgFunction {
    public final ContactIconFactory container;

    public ContactViewAttacher(ContactIconFactory factory) {
        super(1);
        this.container = factory;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a View; anything else throws ClassCastException.
        View it = (View) p1;
        this.container.viewAttacher.attach(it);
        return VoidResult.INSTANCE;
    }
}
