package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * The widget picker's widget creator (WallpaperLoaderFactory hands it to WallpaperLoader as a lazy): resolves
 * the Storage binding from the scope when the first widget is created.
 */
public final class CoordinatorScope extends Lambda<Storage> implements Function0<Storage> {
    public final Scope scope;

    public CoordinatorScope(Scope scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Storage invoke() {
        return (Storage) scope.get(JvmClassMappingKt.getKotlinClass(Storage.class), null, null);
    }
}
