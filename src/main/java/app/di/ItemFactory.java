/*
 * Assembles an ItemRepository from six dependencies, each resolved by type from the invoking Koin
 * scope with no qualifier and no parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ItemFactory extends Lambda
        implements Function2 {
    public static final ItemFactory INSTANCE = new ItemFactory();

    public ItemFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // Each get call passes null for the qualifier and the parameter source, so only the
        // unqualified definition of each type is used; lookups run in argument order, TaskRunner2
        // first, and the first one that fails stops construction before later types are resolved.
        return new ItemRepository((TaskRunner2) factory.get(JvmClassMappingKt.getKotlinClass(TaskRunner2.class), null, null), (ListAdapterFactory) factory.get(JvmClassMappingKt.getKotlinClass(ListAdapterFactory.class), null, null), (GestureDetectorHolder) factory.get(JvmClassMappingKt.getKotlinClass(GestureDetectorHolder.class), null, null), (SortOrder) factory.get(JvmClassMappingKt.getKotlinClass(SortOrder.class), null, null), (BackoffPolicyFactory) factory.get(JvmClassMappingKt.getKotlinClass(BackoffPolicyFactory.class), null, null), (ActivityInfoResolver) factory.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null));
    }
}
