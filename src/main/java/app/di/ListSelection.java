package app.di;

/**
 * The three services the yearly phone-usage cards are built from (DialogHost2 destructures it into
 * PhoneUsageCards' component, session and estimator); ScreenModelFactory builds it.
 */
public final class ListSelection {
    public final AppModule.Dependencies component;
    public final ListItemFactory session;
    public final ScreenState estimator;

    public ListSelection(AppModule.Dependencies component, ListItemFactory session, ScreenState estimator) {
        this.component = component;
        this.session = session;
        this.estimator = estimator;
    }

    public final AppModule.Dependencies component1() {
        return component;
    }

    public final ListItemFactory component2() {
        return session;
    }

    public final ScreenState component3() {
        return estimator;
    }
}
