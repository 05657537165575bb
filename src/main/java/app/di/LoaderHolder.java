/*
 * Contract for suspending icon work on favorite items: fetching a Drawable, dropping an icon, and
 * applying or updating an IconRequest for a single item or for a collection of item-request pairs.
 * Each call delivers its outcome through the continuation passed last.
 */
package app.di;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface LoaderHolder {
    Object applyConfig(FavoriteItem favoriteItem, IconRequest iconRequest, Continuation<? super Unit> continuation);

    Object loadIcon(FavoriteItem favoriteItem, Continuation<? super Drawable> continuation);

    Object removeIcon(FavoriteItem favoriteItem, Continuation<? super Unit> continuation);

    Object syncAll(ArrayList arrayList, Continuation continuation);

    Object update(FavoriteItem favoriteItem, IconRequest iconRequest, boolean z, Continuation<? super Unit> continuation);

    Object updateAll(Collection<? extends PointPair<? extends FavoriteItem, ? extends IconRequest>> collection, boolean z, Continuation<? super Unit> continuation);
}
