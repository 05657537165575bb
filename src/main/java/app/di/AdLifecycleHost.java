/*
 * Abstract base whose subclasses must supply a lifecycle through getLifecycle.
 */
package app.di;

public abstract class AdLifecycleHost implements CoroutineScope3 {
    public abstract androidx.lifecycle.ED8KpkTSVd getLifecycle();
}
