/*
 * Abstract one-argument function over Throwable; subclasses implement handleError.
 */
package app.di;

public abstract class BaseProvider implements OneArgFunction<Throwable, UnitValue> {
    public abstract void handleError(Throwable error);
}
