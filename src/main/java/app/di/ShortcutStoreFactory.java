/*
 * Koin's builder for ShortcutStore: invoke takes the scope and the parameters holder, fetches each
 * of the seven constructor dependencies from that scope by its Kotlin class, with no qualifier and
 * no parameters, and hands them to the constructor in order.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ShortcutStoreFactory extends Lambda
        implements Function2 {
    /**
     * Stateless, so one instance serves every resolution.
     */
    public static final ShortcutStoreFactory INSTANCE = new ShortcutStoreFactory();

    /**
     * Two arguments: the scope and the parameters holder.
     */
    public ShortcutStoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // Casts follow the constructor's order; a missing definition makes Koin throw here.
        return new ShortcutStore((CoroutineScope) factory.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (Context) factory.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (AppDao) factory.get(JvmClassMappingKt.getKotlinClass(AppDao.class), null, null), (ModelApi) factory.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null), (ActivityInfoResolver) factory.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null), (WidgetHost2) factory.get(JvmClassMappingKt.getKotlinClass(WidgetHost2.class), null, null), (ImageLoader) factory.get(JvmClassMappingKt.getKotlinClass(ImageLoader.class), null, null));
    }
}
