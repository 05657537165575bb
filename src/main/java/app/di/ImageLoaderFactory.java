/*
 * A Koin definition: given the scope and the call's parameters, it returns a new ImageLoader built
 * over whatever Context the scope resolves, and the parameters go unused.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

// Builds the app's broadcast receiver hub (ImageLoader) over the application context.
public final class ImageLoaderFactory extends Lambda implements Function2 {
    public static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    public ImageLoaderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        // Resolves Context with no qualifier and no parameters; ImageLoader switches to that
        // context's application context itself before registering its receiver.
        return new ImageLoader((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
    }
}
