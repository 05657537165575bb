package app.di;

import android.view.View;
import kotlin.Unit;
import app.DataRepository;

public final class ViewClickHandler3 extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        DataRepository presenter = this.presenter;
        AppListViewModel item = target;
        presenter.showAutoRestoreOptions(item);
        return Unit.INSTANCE;
    }

    public ViewClickHandler3(DataRepository presenter, AppListViewModel target) {
        super(1);
        this.presenter = presenter;
        this.target = target;

    }

    public final DataRepository presenter;
    public final AppListViewModel target;
}
