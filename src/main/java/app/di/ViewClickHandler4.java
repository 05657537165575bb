/*
 * A one-argument callback that takes the clicked View, launches a ViewClickCoroutine for the
 * stored host and action in the host's scope, and returns Unit at once.
 */
package app.di;

import android.view.View;
import kotlin.Unit;
import app.DataRepository;

public final class ViewClickHandler4 extends LambdaBase implements Function1 {

    public final DataRepository host;
    public final LauncherItem action;

    public ViewClickHandler4(DataRepository host, LauncherItem action) {
        super(1);
        this.host = host;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o1) {
        View view = (View) o1;
        CoroutineBuilders.launch$default(host.scope, null, new ViewClickCoroutine(host, action, null), 3);
        return Unit.INSTANCE;
    }
}
