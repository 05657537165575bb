package app.di;

import android.content.Context;

import dralalio.launcher.dialog.DialogManagerImpl;

public final class DialogManagerFactory extends Lambda implements Function2 {
    public static final DialogManagerFactory INSTANCE = new DialogManagerFactory();

    public DialogManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        return new DialogManagerImpl((Context) $this$single.get(null, Reflection.getOrCreateKotlinClass(Context.class), null), (ColorPalette) $this$single.get(null, Reflection.getOrCreateKotlinClass(ColorPalette.class), null));
    }
}
