/*
 * Abstract base that pairs a count with a release hook.
 */
package app.di;

public abstract class ResourceTask {
    public abstract int count();

    public abstract void release();
}
