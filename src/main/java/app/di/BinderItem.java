package app.di;

import android.view.View;

/**
 * The at-a-glance header's content binder that ClockHeaderItem reads through its Koin Lazy (ScopeWrapper makes it): when the
 * glance state changes, it brings the header's content view up to date.
 */
public interface BinderItem {
    void update(View contentView);
}
