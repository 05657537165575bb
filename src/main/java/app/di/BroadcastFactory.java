package app.di;

import app.ItemInfo;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's Broadcaster binding, the catalogue of the launcher's own
 * actions as items, built on the item payload.
 */
public final class BroadcastFactory extends Lambda<Broadcaster> implements Function2<Scope, ParametersHolder, Broadcaster> {
    public static final BroadcastFactory INSTANCE = new BroadcastFactory();

    public BroadcastFactory() {
        super(2);
    }

    @Override
    public final Broadcaster invoke(Scope scope, ParametersHolder parameters) {
        return new Broadcaster((ItemInfo.Payload) scope.get(JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class), null, null));
    }
}
