/*
 * Adapts a multi-select result to a single-value callback: when the selection holds exactly one
 * element, that element is passed with the sheet to the stored callback, and any other size is
 * treated as an error.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import java.util.Collection;

public final class SingleSelectionCallback extends Lambda implements Function2 {
    public final Function2<SurveyDialogs<Object>, Object, Unit> callback;

    public SingleSelectionCallback(Function2<? super SurveyDialogs<Object>, Object, Unit> callback) {
        super(2);
        this.callback = (Function2<SurveyDialogs<Object>, Object, Unit>) (Function2) callback;
    }

    @Override
    public final Object invoke(Object sheetObject, Object selectionObject) {
        SurveyDialogs sheet = (SurveyDialogs) sheetObject;
        Collection selection = (Collection) selectionObject;
        // A selection of zero or two items, for example, skips this branch and reaches the throw
        // below.
        if (selection.size() == 1) {
            Function2 it = this.callback;
            if (it != null) {
                // A null callback makes a one-item selection a no-op that still returns normally.
                it.invoke(sheet, CollectionsKt.first((Iterable) selection));
            }
            return Unit.INSTANCE;
        }
        String str = "Single selection failed: Selection size of " + sheet + " is " + selection.size() + " instead of 1";
        throw new IllegalStateException(str.toString());
    }
}
