package dralalio.launcher.dialog;

import android.view.View;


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
