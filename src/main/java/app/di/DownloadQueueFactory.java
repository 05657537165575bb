/*
 * Creates a DownloadQueue from AppModule.Dependencies, which it resolves out of a Koin scope; the
 * class has the shape of a Koin definition, a function taking a scope and a parameters argument.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class DownloadQueueFactory extends Lambda implements Function2 {
    public static final DownloadQueueFactory INSTANCE = new DownloadQueueFactory();

    public DownloadQueueFactory() {
        super(2);
    }

    // Builds the download queue from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope $this$single = (Scope) o;
        // The lookup is by class alone, with no qualifier and no parameters, and the second invoke
        // argument is never read.
        return new DownloadQueue((AppModule.Dependencies) $this$single.get(JvmClassMappingKt.getKotlinClass(AppModule.Dependencies.class), null, null));
    }
}
