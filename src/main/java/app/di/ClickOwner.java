package app.di;

/**
 * What a sheet's click reloads (ViewClickSuspendLambda): the owner keeps its current state and
 * loads it anew when asked; how it loads is the owner's own.
 */
public abstract class ClickOwner {
    public Object state;

    public abstract Object loadState();
}
