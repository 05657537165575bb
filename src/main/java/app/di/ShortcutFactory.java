package app.di;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ShortcutFactory extends LambdaBase
        implements Function2<Scope2, ParametersHolder, ShortcutHelper> {
    public static final ShortcutFactory INSTANCE = new ShortcutFactory();

    public ShortcutFactory() {
        super(2);
    }

    @Override
    public final ShortcutHelper invoke(Scope2 scope, ParametersHolder params) {
        return new ShortcutHelper(
                (UserHandleHelper) scope.get(null, TypeTokens.get(UserHandleHelper.class), null),
                (ColorPalette2) scope.get(null, TypeTokens.get(ColorPalette2.class), null),
                (Serializer) scope.get(null, TypeTokens.get(Serializer.class), null),
                (PackageManager) scope.get(null, TypeTokens.get(PackageManager.class), null),
                (Context) scope.get(null, TypeTokens.get(Context.class), null));
    }
}
