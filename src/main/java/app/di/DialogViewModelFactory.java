package app.di;

import android.content.Context;
import dralalio.launcher.dialog.LauncherDialog;

public final class DialogViewModelFactory extends LambdaBase implements Function2 {
    public static final DialogViewModelFactory INSTANCE = new
            DialogViewModelFactory();

    public DialogViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope2 scope = (Scope2) scopeArg;
        return new ProBenefitPresenter((LauncherDialog) scope.get
                (null, TypeTokens.get(LauncherDialog.class), null),
                (AppRegistry) scope.get(null, TypeTokens.get(AppRegistry.class), null),
                (ActionRunner) scope.get(null, TypeTokens.get(ActionRunner.class), null),
                (IconCache) scope.get(null, TypeTokens.get(IconCache.class), null),
                (DialogRenderer) scope.get(null, TypeTokens.get(DialogRenderer.class), null),
                (Context) scope.get(null, TypeTokens.get(Context.class), null));
    }
}
