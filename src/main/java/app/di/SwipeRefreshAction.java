/*
 * Two-argument Kotlin function that ignores both its view and boolean arguments and calls the
 * owner's refresher with the negation of the flag fixed at construction.
 */
package app.di;

import dralalio.launcher.session.NotificationHelper;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SwipeRefreshAction extends Lambda implements Function2 {

    public final NotificationHelper owner;
    public final boolean refresh;

    public SwipeRefreshAction(NotificationHelper owner, boolean refresh) {
        super(2);
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        View view = (View) p1;
        ((Boolean) p2).booleanValue();
        // For example, an action built with refresh true calls refresher with false each time.
        owner.refresher.invoke(!refresh);
        return Unit.INSTANCE;
    }
}
