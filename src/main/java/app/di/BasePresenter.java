package app.di;

/**
 * The presenter base that DefaultLayoutPresenter hands its view and error handler to. Declared nowhere in
 * the first commit; no file reads a member of it, so it keeps the two.
 */
public abstract class BasePresenter {
    public final LayoutView view;
    public final ErrorHandler errorHandler;

    protected BasePresenter(LayoutView view, ErrorHandler errorHandler) {
        this.view = view;
        this.errorHandler = errorHandler;
    }
}
