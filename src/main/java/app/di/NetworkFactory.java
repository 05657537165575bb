/*
 * A Koin definition written as a two-argument function object. The scope arrives as the receiver,
 * and each dependency is fetched from it by its Kotlin class, with no qualifier and no parameters.
 * Context and SharedPreferences must therefore already be resolvable in that scope when the client
 * is first requested.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds the wallpaper theme controller's NetworkClient from the context and preferences in the scope.
public final class NetworkFactory extends Lambda implements Function2 {
    public static final NetworkFactory INSTANCE = new NetworkFactory();

    public NetworkFactory() {
        // Arity 2 matches Function2: the scope and the parameters holder.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope $this$single = (Scope) scope;
        // The client takes nothing from the call-site parameters.
        ParametersHolder it = (ParametersHolder) parameters;
        return new NetworkClient(
                (Context) $this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                (SharedPreferences) $this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null));
    }
}
