/*
 * Presenter that adds nothing to BasePresenter, passing its view and error handler straight up.
 */
package app.di;

public final class DefaultLayoutPresenter extends BasePresenter {
    public DefaultLayoutPresenter(LayoutView view, ErrorHandler errorHandler) {
        super(view, errorHandler);
    }
}
