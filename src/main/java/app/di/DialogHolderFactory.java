package app.di;

import android.content.Context;
import dralalio.launcher.dialog.BaseDialog;

public final class DialogHolderFactory extends LambdaBase
        implements Function2 {
    public static final DialogHolderFactory INSTANCE = new DialogHolderFactory();

    public DialogHolderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 factory = (Scope3) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new DialogFactoryImpl((Context) factory.get(null, TypeKeys.get(Context.class), null), (BaseDialog.DialogPayload) factory.get(null, TypeKeys.get(BaseDialog.DialogPayload.class), null));
    }
}
