package dralalio.launcher.dialog;

import android.view.View;


public final class ViewClickAdapter extends LambdaBase implements Function2 {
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
