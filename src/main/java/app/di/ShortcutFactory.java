/*
 * Koin factory for ShortcutHelper. invoke pulls a UserHandleHelper, a ColorPalette2, a Serializer,
 * Android's PackageManager and a Context out of the scope by class. It hands them to the
 * constructor in that order. Nothing is read from the ParametersHolder, and INSTANCE holds no
 * state.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ShortcutFactory extends Lambda<ShortcutHelper>
        implements Function2<Scope, ParametersHolder, ShortcutHelper> {
    public static final ShortcutFactory INSTANCE = new ShortcutFactory();

    public ShortcutFactory() {
        super(2);
    }

    @Override
    public final ShortcutHelper invoke(Scope scope, ParametersHolder params) {
        return new ShortcutHelper(
                (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
                (ColorPalette2) scope.get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null),
                (Serializer) scope.get(JvmClassMappingKt.getKotlinClass(Serializer.class), null, null),
                (PackageManager) scope.get(JvmClassMappingKt.getKotlinClass(PackageManager.class), null, null),
                (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
    }
}
