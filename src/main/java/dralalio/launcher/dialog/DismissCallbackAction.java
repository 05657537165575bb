package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;


public final class DismissCallbackAction extends Lambda implements Function2 {
    public final SelectionModel model;

    public DismissCallbackAction(SelectionModel model) {
        super(2);
        this.model = model;
    }

    @Override
    public final Object invoke(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        Function1<View, Unit> onClick = ((SelectionModel.ActionItem) itemObject).onClick;
        if (onClick != null) {
            onClick.invoke(view);
        }
        this.model.onClearSelection.clear();
        return Unit.INSTANCE;
    }
}
