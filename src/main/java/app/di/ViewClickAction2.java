package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class ViewClickAction2 extends Lambda implements Function1 {
    public final CategoryMenuBuilder launcher;
    public final AppItem item;

    public ViewClickAction2(CategoryMenuBuilder launcher, AppItem item) {
        super(1);
        this.launcher = launcher;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        CoroutineLauncher.launch(this.launcher.scope, null, new ViewLaunchCoroutine(this.launcher, this.item, null), 3);
        return Unit.INSTANCE;
    }
}
