/*
 * Four-argument callback that ignores its arguments, hands the owner of its WidgetSection to the
 * WallpaperLoader's applyToOwner with false, and returns a fixed constant.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ViewActionTask extends Lambda<Object> implements Function4<Object, Object, Object, Object, Object> {
  public final WallpaperLoader receiver;
  public final WidgetSection scroll;

  public ViewActionTask(WallpaperLoader receiver, WidgetSection scroll) {
    super(4);
    this.receiver = receiver;
    this.scroll = scroll;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
    FeedGroup owner = this.scroll.owner;
    this.receiver.applyToOwner(owner, false);
    return Unit.INSTANCE;
  }
}
