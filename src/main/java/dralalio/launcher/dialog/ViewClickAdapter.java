/*
 * Adapts a one-argument view click handler to a two-argument view-and-flag callback, passing only
 * the view on.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;


public final class ViewClickAdapter extends Lambda implements Function2 {
    public final Function1<View, Unit> onClick;

    public ViewClickAdapter(Function1<? super View, Unit> onClick) {
        super(2);
        this.onClick = (Function1<View, Unit>) onClick;
    }

    @Override
    public final Object invoke(Object viewObject, Object checkedObject) {
        View view = (View) viewObject;
        ((Boolean) checkedObject).booleanValue();
        this.onClick.invoke(view);
        return Unit.INSTANCE;
    }
}
