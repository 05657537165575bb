/*
 * Koin definition that builds a WallpaperThemeController from seven instances resolved by type
 * from the calling scope and passed positionally to its constructor. Lookups run in constructor
 * order before anything is built, so a missing definition for any of them makes Koin throw and no
 * controller is created.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class StorageFactory extends Lambda implements Function2 {
    public static final StorageFactory INSTANCE = new StorageFactory();

    public StorageFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        // Null qualifier picks the unqualified definition of each type, so a CoroutineScope or
        // SharedPreferences registered only under a qualifier would not be found here.
        Object coroutineScope = scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null);
        Object context = scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
        Object preferences = scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        Object lifecycle = scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null);
        Object networkClient = scope.get(JvmClassMappingKt.getKotlinClass(NetworkClient.class), null, null);
        Object imageLoader = scope.get(JvmClassMappingKt.getKotlinClass(ImageLoader.class), null, null);
        Object tracker = scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker.class), null, null);
        return new WallpaperThemeController((CoroutineScope) coroutineScope, (Context) context, (SharedPreferences) preferences, (AppLifecycle) lifecycle, (NetworkClient) networkClient, (ImageLoader) imageLoader, (AnalyticsTracker) tracker);
    }
}
