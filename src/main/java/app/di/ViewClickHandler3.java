/*
 * One-argument click callback that ignores the clicked View and asks its DataRepository to show
 * auto-restore options for the HomePresenter captured at construction, then returns Unit.
 */
package app.di;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.HomePresenter;
import app.DataRepository;

public final class ViewClickHandler3 extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        DataRepository presenter = this.presenter;
        HomePresenter item = target;
        // Both fields are set once in the constructor, so every click targets the same item.
        presenter.showAutoRestoreOptions(item);
        return Unit.INSTANCE;
    }

    public ViewClickHandler3(DataRepository presenter, HomePresenter target) {
        super(1);
        this.presenter = presenter;
        this.target = target;

    }

    public final DataRepository presenter;
    public final HomePresenter target;
}
