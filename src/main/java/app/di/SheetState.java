package app.di;

public final class SheetState extends ObservableFlag {
    public final Function1<ObservableFlag, Unit> dispatcher;

    @Override
    public final void refresh() {
        dispatcher.invoke(this);
    }

    public SheetState(FlagChangeCallback dispatcher) {
        this.dispatcher = dispatcher;
    }
}
