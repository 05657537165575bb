package app.di;

/**
 * What PresenterDefinition looks up and hands to the Presenter it builds. Declared nowhere in the first commit and
 * bound by no module file (BootstrapModule binds it); nothing calls a member of it, so it holds nothing.
 */
public final class ActionHandler {
}
