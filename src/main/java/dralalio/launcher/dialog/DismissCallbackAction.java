package dralalio.launcher.dialog;

import android.view.View;

import app.di.Function1;
import app.di.Function2;
import app.di.LambdaBase;
import app.di.Unit;

public final class DismissCallbackAction extends LambdaBase implements Function2 {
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
