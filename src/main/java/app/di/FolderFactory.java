/*
 * Gives Koin a stateless factory that looks up the scope's ItemInfo.Payload and wraps it in a new
 * FolderManager each time it is invoked; the ParametersHolder argument is never read.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.ItemInfo;

// Koin definition: builds the FolderManager (the widget rows' payload) from the scope's item payload.
public final class FolderFactory extends Lambda<FolderManager>
        implements Function2<Scope, ParametersHolder, FolderManager> {
    public static final FolderFactory INSTANCE = new FolderFactory();

    public FolderFactory() {
        // Arity 2 matches the scope and parameters of Function2.
        super(2);
    }

    @Override
    public final FolderManager invoke(Scope scope, ParametersHolder params) {
        // The payload is resolved with no qualifier or parameters, so the scope must already bind
        // ItemInfo.Payload or the lookup throws.
        return new FolderManager((ItemInfo.Payload) scope.get(JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class), null, null));
    }
}
