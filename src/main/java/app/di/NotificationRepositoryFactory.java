/*
 * A Koin definition body that builds a new NotificationRepository on each call from the
 * NotificationHelper and RepositoryStorage that its scope resolves.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class NotificationRepositoryFactory extends Lambda implements Function2 {
    public static final NotificationRepositoryFactory INSTANCE;
    
    public NotificationRepositoryFactory() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        return new NotificationRepository((NotificationHelper)scope.get(JvmClassMappingKt.getKotlinClass(NotificationHelper.class), null, null), (RepositoryStorage)scope.get(JvmClassMappingKt.getKotlinClass(RepositoryStorage.class), null, null));
    }
    
    static {
        // This single instance is created when the class loads and serves as the two-argument
        // definition function.
        INSTANCE = new NotificationRepositoryFactory();
    }
}
