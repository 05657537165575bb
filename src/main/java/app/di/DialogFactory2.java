/*
 * Koin factory that creates a WidgetHost2 around the ItemInfo.Payload resolved from the scope. The
 * call parameters are not read, so each WidgetHost2 gets whatever Payload the scope supplies.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.ItemInfo;

public final class DialogFactory2 extends Lambda<WidgetHost2>
        implements Function2<Scope, ParametersHolder, WidgetHost2> {
    public static final DialogFactory2 INSTANCE = new DialogFactory2();

    public DialogFactory2() {
        super(2);
    }

    @Override
    public final WidgetHost2 invoke(Scope scope, ParametersHolder params) {
        return new WidgetHost2((ItemInfo.Payload) scope.get(JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class), null, null));
    }
}
