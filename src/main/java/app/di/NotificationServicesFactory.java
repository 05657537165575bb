/*
 * Has the shape of a Koin definition: it fetches an ItemInfo.Payload and a DatabaseSaveManager
 * from the scope and builds a new WorkerPool from them.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.ItemInfo;

// Resolves each dependency from the scope and builds a WorkerPool.
public final class NotificationServicesFactory
        extends Lambda
        implements Function2 {
    public static final NotificationServicesFactory INSTANCE = new NotificationServicesFactory();

    public NotificationServicesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope scope = (Scope) scopeArgument;
        ParametersHolder parameters = (ParametersHolder) parametersArgument;
        // The payload, a type nested in ItemInfo, is resolved first and passed first. Both lookups
        // use the default definition, and if either fails, construction stops.
        return new WorkerPool((ItemInfo.Payload) scope.get(JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class), null, null), (DatabaseSaveManager) scope.get(JvmClassMappingKt.getKotlinClass(DatabaseSaveManager.class), null, null));
    }
}
