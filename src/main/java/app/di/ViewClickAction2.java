/*
 * One-argument callback that, when called with a view, launches a ViewLaunchCoroutine for the
 * captured launcher and item in the launcher's scope, then returns UnitResult.INSTANCE.
 */
package app.di;

import android.view.View;

public final class ViewClickAction2 extends LambdaBase implements UnaryFunction {
    public final CategoryMenuBuilder launcher;
    public final app.ItemInfo item;

    public ViewClickAction2(CategoryMenuBuilder launcher, app.ItemInfo item) {
        super(1);
        this.launcher = launcher;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        CoroutineLauncher.launch(this.launcher.scope, null, new ViewLaunchCoroutine(this.launcher, this.item, null), 3);
        return UnitResult.INSTANCE;
    }
}
