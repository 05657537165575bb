package app;

/**
 * Where the colours the home screen is given come from (HomePresenter.onFeedChanged: a popup
 * feed's own colour is the DEFAULT source).
 */
public enum ColorSource {
    DEFAULT
}
